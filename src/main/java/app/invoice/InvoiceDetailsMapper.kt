/*
 * Maps an invoice, its load state and the chosen payment way into the flags the invoice details
 * screen renders. Every result is a copy of one base state built at construction, so fields a
 * branch does not set keep their hidden defaults. The config decides which buttons appear.
 */
package app.invoice

import app.result2.LoadResult
import app.screen.ConfigSource
import paymentways.PaymentWayItems.PaymentWay
import ru.melrano.sdakit.paylibnative.ui.common.view.PaymentActionStyle

internal class InvoiceDetailsMapper(
    private val config: ConfigSource
) : InvoiceMapper {

    /**
     * Base state with everything hidden. needToLoadBrandInfo is read from config once here and
     * carried into every result.
     */
    private val initialState = InvoiceDetailsViewState(
        invoice = null,
        actionButtonStyle = PaymentActionStyle.Labeled("", ""),
        invoiceDetailsVisible = false,
        loadingViewVisible = false,
        paymentWaysVisible = false,
        cancelBtnVisible = false,
        actionBtnVisible = false,
        closeIconVisible = false,
        paymentButtonVisible = false,
        selectedWidget = PaymentWay.CARD,
        needToLoadBrandInfo = !config.isVkStoreThemeActivated,
        offerInfoVisible = false
    )

    /**
     * True only when WEBPAY is selected and both card pay and Tpay are on. If any one is missing,
     * the caller's style is used instead.
     */
    private fun isWebPayAllowed(selectedWidget: PaymentWay): Boolean =
        selectedWidget == PaymentWay.WEBPAY &&
            config.isCardPayEnabled &&
            config.isTpayEnabled

    /**
     * Any state other than Empty, Idle or Content returns the base state and ignores all
     * arguments.
     */
    override fun toViewState(
        invoice: Invoice?,
        state: LoadResult<*>,
        paymentActionStyle: PaymentActionStyle,
        selectedWidget: PaymentWay,
        offerInfoVisible: Boolean,
    ) = when (state) {
        is LoadResult.Empty -> initialState.copy(
            invoice = invoice,
            actionButtonStyle = paymentActionStyle,
            loadingViewVisible = true,
            selectedWidget = selectedWidget,
            offerInfoVisible = offerInfoVisible,
        )

        is LoadResult.Idle, is LoadResult.Content -> {
            val actionStyle = if (isWebPayAllowed(selectedWidget)) {
                PaymentActionStyle.WebPay
            } else {
                paymentActionStyle
            }
            // With card pay on, the close icon and payment button show and the cancel and action
            // buttons hide; with it off, the reverse. The action button also needs the passed
            // style, not the WebPay override, to allow an action.
            initialState.copy(
                invoice = invoice,
                actionButtonStyle = actionStyle,
                invoiceDetailsVisible = true,
                loadingViewVisible = false,
                paymentWaysVisible = true,
                cancelBtnVisible = !config.isCardPayEnabled,
                actionBtnVisible = !config.isCardPayEnabled && paymentActionStyle.isActionAvailable(),
                closeIconVisible = config.isCardPayEnabled,
                paymentButtonVisible = config.isCardPayEnabled,
                selectedWidget = selectedWidget,
                offerInfoVisible = offerInfoVisible,
            )
        }

        else -> initialState
    }
}
