@file:JvmName("ApiHelpers")

package ru.melrano.sdakit.core.di.platform

import androidx.annotation.Keep

/**
 * Lazily resolves API [A] and applies [getter] to it
 */
@Keep
inline fun <T, reified A : Api> api(crossinline getter: A.() -> T) =
    lazy { getter(getApi(A::class.java)) }

/**
 * Platform method to get API instances
 */
@Keep
inline fun <reified T : Api> getApi(): T = getApi(T::class.java)

/**
 * Delegates to ApiRegistry, which resolves and caches the instance on first request.
 */
@Keep
fun <T : Api> getApi(cls: Class<T>): T = ApiRegistry.getApi(cls)
