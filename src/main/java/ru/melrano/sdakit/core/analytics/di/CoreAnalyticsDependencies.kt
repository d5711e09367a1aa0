/*
 * Declares an optional analytics dependency whose getter defaults to null; empty() returns an
 * instance that supplies none.
 */
package ru.melrano.sdakit.core.analytics.di

import androidx.annotation.Keep
import ru.melrano.sdakit.core.analytics.domain.CoreAnalytics

@Keep
interface CoreAnalyticsDependencies {
    val coreAnalytics: CoreAnalytics?
        get() = null

    companion object {
        @Keep
        fun empty(): CoreAnalyticsDependencies {
            return object : CoreAnalyticsDependencies {}
        }
    }
}
