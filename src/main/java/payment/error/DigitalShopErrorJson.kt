/*
 * Decodes a shop error payload whose name, code and description each default to null when absent,
 * and copies them one-to-one into a ShopError.
 */
package payment.error

import app.source.ShopError
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName sets the descriptor name kotlinx.serialization uses for this type,
 * not a JSON key.
 */
@Serializable
@SerialName("ru.melrano.sdakit.paylibpayment.domain.network.response.DigitalShopErrorJson")
internal data class DigitalShopErrorJson(
    @SerialName(value = "name")
    val name: String? = null,
    @SerialName(value = "code")
    val code: Int? = null,
    @SerialName(value = "description")
    val description: String? = null
) {

    /**
     * Nulls pass straight through, and no field is checked or filled in.
     */
    fun toDomain(): ShopError {
        return ShopError(
            name = name,
            code = code,
            description = description
        )
    }
}
