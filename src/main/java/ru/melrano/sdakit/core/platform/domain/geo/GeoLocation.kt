package ru.melrano.sdakit.core.platform.domain.geo

import androidx.annotation.Keep

/**
 * Describes location of a person
 */
@Keep
data class GeoLocation(
    val lat: Double,
    val lon: Double,
    val accuracy: Double,
    val timestamp: Long,
    val source: String//for example: network, gps, fake
)
