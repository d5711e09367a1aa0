/*
 * Serializable wrapper for a string list, stored under an explicit serial name.
 */
package domain.sbp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.melrano.sdakit.paylibdomain.impl.interactors.sbp.entity.KnownSbpPackages")
data class KnownSbpPackages(
    val packages: List<String>
)
