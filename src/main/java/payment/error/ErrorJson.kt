/*
 * Decodes an error response whose user_message, error_description and error_code keys have no
 * defaults, so decoding fails if any is missing, then maps them into an ErrorModel.
 */
package payment.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import welritec.error.ErrorModel

@Serializable
@SerialName("ru.melrano.sdakit.paylibpayment.domain.network.response.ErrorJson")
internal class ErrorJson(
    @SerialName("user_message")
    val userMessage: String,
    @SerialName("error_description")
    val errorDescription: String,
    @SerialName("error_code")
    val errorCode: Int
) {

    /**
     * errorDescription becomes the model's description and errorCode its code, while userMessage
     * keeps its name.
     */
    fun toDomain(): ErrorModel {
        return ErrorModel(
            userMessage = userMessage,
            description = errorDescription,
            code = errorCode
        )
    }
}
