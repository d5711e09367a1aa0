/*
 * Implements CorePlatformDependencies by exposing the Context passed to its constructor.
 */
package ru.melrano.sdakit.core.platform.di

import android.content.Context
import androidx.annotation.Keep

@Keep
class DefaultCorePlatformDependencies(
    override val context: Context
) : CorePlatformDependencies
