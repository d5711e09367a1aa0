/*
 * Caches Api instances process-wide, each under the class that directly extends Api, and creates
 * missing ones through an installed ApiResolver. getApi looks the cache up and otherwise resolves
 * and registers under a per-class lock. optApi does the same without the lock and returns null
 * when no resolver or provider exists. clear drops both the cache and the resolver.
 */
package ru.melrano.sdakit.core.di.platform

import androidx.annotation.Keep
import java.util.concurrent.ConcurrentHashMap
import app.dispatch.ClassMapLookup
import reporting.ErrorReporter

@Keep
object ApiRegistry {
    private val apis = ConcurrentHashMap<Class<out Api>, Api>()
    private val apiClass = Api::class.java

    var apiResolver: ApiResolver? = null

    internal fun <T : Api> registerApi(cls: Class<T>, api: T) {
        if (apis.containsKey(cls))
            throw RuntimeException("Trying to register Api, which was already registered: $cls")
        // The key is the direct Api descendant, so a sub-interface shares the entry of the
        // interface that extends Api.
        apis[cls.getDirectApiDescendant()] = api
    }

    fun <T : Api> getApi(cls: Class<T>): T {
        // Locking on the key class serialises lookup and creation for that Api.
        return synchronized(cls.getDirectApiDescendant()) {
            (ClassMapLookup.resolve(apis, cls) ?: run {
                // Unlike optApi, a missing resolver here throws instead of returning null.
                val api = (apiResolver ?: throw RuntimeException("No api resolver installed while trying to get api $cls"))
                    .resolveApi(cls)
                registerApi(cls, api)
                api
            })
        }
    }

    fun <T : Api> optApi(cls: Class<T>): T? =
        ClassMapLookup.resolve(apis, cls)
            ?: run {
                val resolver = apiResolver ?: return null
                resolver.optResolveApi(cls)?.also {
                    registerApi(cls, it)
                }
            }

    fun <T : Api> Class<T>.getDirectApiDescendant(): Class<T> = run {
        getDirectApiDescendantInternal<T>(this) ?: throw IllegalArgumentException("$this is not subclass of Api, this should not happen")
    }

    fun installResolver(newApiResolver: ApiResolver) {
        apiResolver.also {
            // The first installed resolver is kept; later ones only merge their providers into it.
            if (it == null) apiResolver = newApiResolver
            else {
                reportAssert@ ErrorReporter.reportAssert {
                    (newApiResolver.apiProviders.keys intersect it.apiProviders.keys).isNotEmpty()
                }
                it.extend(newApiResolver)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Api> getDirectApiDescendantInternal(c: Class<*>): Class<T>? {
        // This is a depth-first search: it returns c when c is Api or directly implements it, then
        // checks the interfaces, then the superclass. For example, Impl : BarApi with BarApi :
        // FooApi and FooApi : Api yields FooApi.
        if (c == apiClass || c.interfaces.any { it == apiClass })
            return c as Class<T>
        for(i in c.interfaces)
        {
            val descendant=getDirectApiDescendantInternal<T>(i)
            if(descendant!=null) return descendant
        }
        return c.superclass?.let { getDirectApiDescendantInternal<T>(it) }
    }

    fun clear() {
        apis.clear()
        apiResolver = null
    }
}
