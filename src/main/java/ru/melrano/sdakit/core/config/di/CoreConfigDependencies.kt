/*
 * Declares optional overrides for the feature flag manager and the UUID provider. Both getters
 * default to null, so implementers override only what they supply, and empty() yields an instance
 * that overrides neither.
 */
package ru.melrano.sdakit.core.config.di

import androidx.annotation.Keep
import ru.melrano.sdakit.core.config.domain.FeatureFlagManager
import ru.melrano.sdakit.core.config.domain.UUIDProvider
import ru.melrano.sdakit.core.di.platform.OverrideDependency

/**
 * Dependencies of the `core` module.
 */
@Keep
interface CoreConfigDependencies {

    /**
     * Allows to override default [FeatureFlagManager].
     */
    @OverrideDependency
    val featureFlagManager: FeatureFlagManager?
        get() = null

    @OverrideDependency
    val uuidProvider: UUIDProvider?
        get() = null

    companion object {
        @Keep
        fun empty(): CoreConfigDependencies {
            return object : CoreConfigDependencies {}
        }
    }
}
