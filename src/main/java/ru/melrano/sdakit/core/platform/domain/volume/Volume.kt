/*
 * Holds a volume level as a single integer percentage value.
 */
package ru.melrano.sdakit.core.platform.domain.volume

import androidx.annotation.Keep

@Keep
data class Volume(val percent: Int)
