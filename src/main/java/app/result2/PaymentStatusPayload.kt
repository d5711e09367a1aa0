/*
 * Groups a payment outcome with a long-polling timeout flag and an optional message.
 */
package app.result2

internal data class PaymentStatusPayload(
    val paymentStatus: Outcome,
    val isRequestWithLongPoolingTimedOut: Boolean,
    val userMessage: String?
)
