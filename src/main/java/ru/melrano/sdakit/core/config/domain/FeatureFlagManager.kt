package ru.melrano.sdakit.core.config.domain

import androidx.annotation.Keep
import kotlin.reflect.KClass

/**
 * Provides values of [FeatureFlag].
 */
@Keep
interface FeatureFlagManager {

    /**
     * Returns [FeatureFlag] instance of type [clazz] or `null` in case the flag is not found.
     */
    fun <T : FeatureFlag> getFeatureFlag(clazz: KClass<T>): T?

    companion object {

        /**
         * Creates [FeatureFlagManager] from [flags], registering each flag under its class and its interfaces.
         */
        @Keep
        fun fromList(vararg flags: FeatureFlag): FeatureFlagManager = flags.toList().associateBy { it.javaClass }
            .plus(
                flags.toList().flatMap { flag ->
                    flag.javaClass.interfaces
                        .filterNot { it == FeatureFlag::class.java }
                        .toSet()
                        .map { flagInterface -> (flagInterface as Class<out FeatureFlag>) to flag }
                }.toMap()
            ).let { fromMap(it) }

        // Lookup matches the exact Class key only. In fromList, when flags share an interface, the
        // last flag listed wins that key.
        @Keep
        fun fromMap(flags: Map<Class<out FeatureFlag>, FeatureFlag>): FeatureFlagManager {
            return object : FeatureFlagManager {
                override fun <T : FeatureFlag> getFeatureFlag(clazz: KClass<T>): T? {
                    // The cast is unchecked, so the caller must map each key to an instance of
                    // that key's class.
                    @Suppress("UNCHECKED_CAST")
                    return flags[clazz.java] as T?
                }
            }
        }
    }
}
