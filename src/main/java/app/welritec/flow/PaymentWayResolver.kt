/*
 * Works out which PaymentMethod applies to the current payment. PaymentMethodSelectors first tries
 * to read it from the state manager's state. Only when that gives nothing is the payment way held
 * in AppSettings mapped by the private extension below.
 */
package app.welritec.flow

import app.welritec.paymentway.AppSettings
import app.welritec.paymentway.PaymentWayItems
import state.WelritecStateManager

class PaymentWayResolver(
    private val welritecStateManager: WelritecStateManager,
    private val paymentWaySelector: AppSettings
) : PaymentWayResolverContract {

    override fun resolvePaymentWay(): PaymentMethod? {
        PaymentMethodSelectors.fromState(welritecStateManager.state)?.let {
            return it
        }

        // Nothing in the state, so fall back to the currently selected payment way.
        return paymentWaySelector.paymentWay.value.mapPaymentWay()
    }

    /**
     * Versioned variants collapse: CARD and CARD_V2 both give CARD, and TALDAVEL and TALDAVEL_V2
     * both give TALDAVEL. WEBPAY maps to NEW. A null receiver or any unlisted way yields null, so
     * resolvePaymentWay can return null.
     */
    private fun PaymentWayItems.PaymentWay?.mapPaymentWay(): PaymentMethod? {
        return when (this) {
            PaymentWayItems.PaymentWay.BISTRO -> PaymentMethod.BISTRO
            PaymentWayItems.PaymentWay.CARD,
            PaymentWayItems.PaymentWay.CARD_V2 -> PaymentMethod.CARD
            PaymentWayItems.PaymentWay.MOBILE -> PaymentMethod.MOBILE
            PaymentWayItems.PaymentWay.TALDAVEL,
            PaymentWayItems.PaymentWay.TALDAVEL_V2 -> PaymentMethod.TALDAVEL

            PaymentWayItems.PaymentWay.WEBPAY -> PaymentMethod.NEW
            else -> null
        }
    }
}
