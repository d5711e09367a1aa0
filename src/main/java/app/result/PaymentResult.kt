/*
 * Models the outcome of a payment flow as a closed set of cases that a when over PaymentResult can
 * match exhaustively. InvoicePayment, ProductPurchase and ApplicationsPurchase carry a
 * WelritecFinishCode and non-null ids. Each Invalid case has no finish code and mostly nullable
 * fields.
 */
package app.result

import ru.melrano.sdakit.paylibnative.api.entity.WelritecFinishCode

sealed class PaymentResult {
    data class InvoicePayment(val invoiceId: String, val finishCode: WelritecFinishCode) :
        PaymentResult()

    data class InvalidInvoice(val invoiceId: String?) :
        PaymentResult()

    data class ProductPurchase(val finishCode: WelritecFinishCode, val orderId: String?, val purchaseId: String, val productId: String) :
        PaymentResult()

    data class InvalidProduct(val purchaseId: String?, val invoiceId: String?, val orderId: String?, val quantity: Int?, val productId: String?, val errorCode: Int?) :
        PaymentResult()

    data class ApplicationsPurchase(val finishCode: WelritecFinishCode, val applicationId: String, val purchaseId: String, val invoiceId: String) :
        PaymentResult()

    data class InvalidApplication(val applicationId: String, val purchaseId: String?, val invoiceId: String?, val errorCode: Int?) :
        PaymentResult()

    /**
     * A single shared instance that carries no data.
     */
    object EmptyResult : PaymentResult()
}
