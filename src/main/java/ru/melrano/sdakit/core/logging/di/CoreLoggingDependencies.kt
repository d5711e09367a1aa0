/*
 * Defines an interface of optional logging settings whose getters, each marked
 * @OverrideDependency, return null unless an implementation overrides them.
 */
package ru.melrano.sdakit.core.logging.di

import androidx.annotation.Keep
import ru.melrano.sdakit.core.di.platform.OverrideDependency
import ru.melrano.sdakit.core.logging.domain.CoreLogger
import ru.melrano.sdakit.core.logging.domain.LoggerFactory

@Keep
interface CoreLoggingDependencies {

    companion object {
        @Keep
        fun empty(): CoreLoggingDependencies {
            // An anonymous object with no overrides, so every property it exposes reads as null.
            return object : CoreLoggingDependencies {}
        }
    }

    @get:OverrideDependency
    val logMode: LoggerFactory.LogMode?
        get() = null

    /**
    При значении DISABLED не пишет логи в ротацию.
    При значении ENABLED пишет логи в ротацию.
     */
    @get:OverrideDependency
    val logRepoMode: LoggerFactory.LogRepoMode?
        get() = null

    @get:OverrideDependency
    val logWriterMode: LoggerFactory.LogWriterMode?
        get() = null

    /**
     * Null here means no logger is supplied; implementations override only the getters they need.
     */
    @get:OverrideDependency
    val coreLogger: CoreLogger?
        get() = null

    @get:OverrideDependency
    val logPrefix: LoggerFactory.LogPrefix?
        get() = null
}
