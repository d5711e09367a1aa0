/*
 * Maps Api classes to providers and resolves an instance by calling the provider's get(). Lookups
 * use a mutable copy of the constructor map, and extend merges another resolver's providers into
 * it, replacing entries for the same class.
 */
package ru.melrano.sdakit.core.di.platform

import androidx.annotation.Keep

@Keep
class ApiResolver(val apiProviders: Map<Class<out Api>, ApiProvider>) {

    val mutableProvides: MutableMap<Class<out Api>, ApiProvider> = apiProviders.toMutableMap()

    private fun <T: Api> getProvider(c: Class<T>): ApiProvider =
        mutableProvides[c]
            ?: throw RuntimeException("API Provider not found for $c")

    private fun <T: Api> optProvider(c: Class<T>): ApiProvider? =
        mutableProvides[c]


    fun extend(with: ApiResolver) {
        mutableProvides.apply {
            putAll(with.mutableProvides)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T: Api> optResolveApi(cls: Class<T>): T? =
        optProvider(cls)?.get() as T?

    @Suppress("UNCHECKED_CAST")
    fun <T: Api> resolveApi(cls: Class<T>): T =
        getProvider(cls).get() as T
}
