package app.payment.applications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request model for buy application request
 *
 * @property appsCode application identifier
 * @property developerPayload developer payload, may be null
 */
@Serializable
@SerialName("ru.melrano.sdakit.paylibpayment.domain.network.request.applications.BuyApplicationRequestJson")
internal data class BuyApplicationRequestJson(
    @SerialName("application_code")
    val appsCode: String,

    @SerialName("developer_payload")
    val developerPayload: String?
)
