/*
 * Immutable snapshot of the invoice details screen that InvoiceDetailsMapper builds: mostly
 * visibility flags, plus the invoice, button style and selected payment way.
 */
package app.invoice

import paymentways.PaymentWayItems.PaymentWay
import ru.melrano.sdakit.paylibnative.ui.common.view.PaymentActionStyle

internal data class InvoiceDetailsViewState(
    val invoice: Invoice?,
    val actionButtonStyle: PaymentActionStyle,
    val invoiceDetailsVisible: Boolean,
    val loadingViewVisible: Boolean,
    val paymentWaysVisible: Boolean,
    val cancelBtnVisible: Boolean,
    val actionBtnVisible: Boolean,
    val closeIconVisible: Boolean,
    val paymentButtonVisible: Boolean,
    val selectedWidget: PaymentWay,
    val needToLoadBrandInfo: Boolean,
    val offerInfoVisible: Boolean
)
