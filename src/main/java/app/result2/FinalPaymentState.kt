/*
 * Pairs an optional invoice id with an optional payment load result.
 */
package app.result2

import payment.PaymentResult

internal data class FinalPaymentState(
    val invoiceId: String?,
    val paymentState: LoadResult<PaymentResult>?,
)
