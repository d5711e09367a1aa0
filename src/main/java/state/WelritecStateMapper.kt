/*
 * Turns the action currently held by WelritecStateManager into a PaymentResult. mapState reads the
 * current action once and routes it by subtype to one of three private mappers: invoices, products
 * or applications. Idle and Empty both give EmptyResult. The finish code arrives as a lambda, so
 * it is only computed for branches whose result carries one, and at most once per call.
 */
package state

import app.result.PaymentResult
import ru.melrano.sdakit.paylibnative.api.entity.WelritecFinishCode
import state.ActionDispatcher.Invoice

internal class WelritecStateMapper(
    private val welritecStateManager: WelritecStateManager
) {

    fun mapState(resolveFinishCode: () -> WelritecFinishCode): PaymentResult {
        // The when is used as an expression without an else branch, so every ActionDispatcher
        // subtype must be covered here or the code will not compile.
        return when (val state = welritecStateManager.getCurrentAction()) {
            is ActionDispatcher.Invoice -> mapInvoiceState(state, resolveFinishCode)

            is ActionDispatcher.Product -> mapProductState(state, resolveFinishCode)

            is ActionDispatcher.Application -> mapApplicationState(state, resolveFinishCode)

            is ActionDispatcher.Idle,
            is ActionDispatcher.Empty -> PaymentResult.EmptyResult
        }
    }

    /**
     * Completed and Failed both build the same ApplicationsPurchase shape with a freshly resolved
     * finish code. Error and Invalid both give InvalidApplication. Invalid has no purchase,
     * invoice or error code, so those fields are passed as null.
     */
    private fun mapApplicationState(
        state: ActionDispatcher.Application,
        resolveFinishCode: () -> WelritecFinishCode
    ): PaymentResult {
        return when (state) {
            is ActionDispatcher.Application.Completed -> PaymentResult.ApplicationsPurchase(
                finishCode = resolveFinishCode(),
                applicationId = state.payload.applicationId,
                purchaseId = state.purchaseId,
                invoiceId = state.invoiceId,
            )

            is ActionDispatcher.Application.Error -> PaymentResult.InvalidApplication(
                applicationId = state.payload.applicationId,
                purchaseId = state.purchaseId,
                invoiceId = state.invoiceId,
                errorCode = state.errorCode,
            )

            is ActionDispatcher.Application.Failed -> PaymentResult.ApplicationsPurchase(
                finishCode = resolveFinishCode(),
                applicationId = state.payload.applicationId,
                purchaseId = state.purchaseId,
                invoiceId = state.invoiceId,
            )

            is ActionDispatcher.Application.Invalid -> PaymentResult.InvalidApplication(
                applicationId = state.payload.applicationId,
                purchaseId = null,
                invoiceId = null,
                errorCode = null,
            )
        }
    }

    /**
     * Confirmed and Paid share one branch and both yield InvoicePayment. Invalid keeps only the
     * invoice id and never calls resolveFinishCode.
     */
    private fun mapInvoiceState(
        state: Invoice,
        resolveFinishCode: () -> WelritecFinishCode
    ): PaymentResult {
        return when (state) {
            is Invoice.Confirmed,
            is Invoice.Paid -> PaymentResult.InvoicePayment(
                state.payload.invoiceId,
                finishCode = resolveFinishCode()
            )

            is Invoice.Invalid -> PaymentResult.InvalidInvoice(
                invoiceId = state.payload.invoiceId
            )
        }
    }

    /**
     * Purchased and Ordered both yield ProductPurchase with the purchase id and a resolved finish
     * code. Empty and Invalid both yield InvalidProduct and never call resolveFinishCode. Empty
     * passes null for the purchase id, invoice id and error code, while Invalid copies them from
     * the state.
     */
    private fun mapProductState(
        state: ActionDispatcher.Product,
        resolveFinishCode: () -> WelritecFinishCode
    ): PaymentResult {
        return when (state) {
            is ActionDispatcher.Product.Empty -> PaymentResult.InvalidProduct(
                purchaseId = null,
                invoiceId = null,
                orderId = state.payload.orderId,
                orderQuantity = state.payload.quantity,
                orderAmount = state.payload.productId,
                errorCode = null
            )

            is ActionDispatcher.Product.Purchased -> PaymentResult.ProductPurchase(
                finishCode = resolveFinishCode(),
                orderId = state.payload.orderId,
                purchaseId = state.purchaseId,
                productId = state.payload.productId
            )

            is ActionDispatcher.Product.Ordered -> PaymentResult.ProductPurchase(
                finishCode = resolveFinishCode(),
                orderId = state.payload.orderId,
                purchaseId = state.purchaseId,
                productId = state.payload.productId
            )

            is ActionDispatcher.Product.Invalid -> PaymentResult.InvalidProduct(
                purchaseId = state.purchaseId,
                invoiceId = state.invoiceId,
                orderId = state.payload.orderId,
                orderQuantity = state.payload.quantity,
                orderAmount = state.payload.productId,
                errorCode = state.errorCode,
            )
        }
    }


}
