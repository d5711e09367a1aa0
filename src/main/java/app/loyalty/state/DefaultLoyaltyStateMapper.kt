/*
 * Turns an invoice's loyalty load state and an optional payment card into a LoyaltyViewState.
 * READY_TO_LOAD gives a refresh-error state. NONE gives a fallback that shows a label only for
 * TaldaVel cards. LOADED asks CheckLoyaltyAvailabilityUseCase about the card and shows either the
 * bonus amount or a label.
 */
package app.loyalty.state

import app.loyalty.domain.CheckLoyaltyAvailabilityUseCase
import app.loyalty.domain.LoyaltyAvailability
import app.loyalty.presentation.LoyaltyViewState
import app.payment.model.Card
import app.payment.model.Invoice.InvoiceLoadState
import app.util.exhaustive
import resids.Strings

internal class DefaultLoyaltyStateMapper(
    private val checkLoyaltyAvailabilityUseCase: CheckLoyaltyAvailabilityUseCase,
) : LoyaltyStateMapper {
    /**
     * TaldaVel cards get their own label; every other payment kind gets the generic one.
     */
    private fun selectLoyaltyLabel(card: Card) = when (card.paymentKind) {
        Card.PaymentKind.TALDAVEL -> Strings.taldaVelLoyaltyLabel
        else -> Strings.loyaltyLabel
    }

    override fun toLoyaltyViewState(
        loyaltyInfoState: InvoiceLoadState,
        card: Card?,
        isLoyaltyVisible: Boolean
    ): LoyaltyViewState {
        // A null card compares unequal to TALDAVEL, so this yields false.
        val isTaldaVel = card?.paymentKind == Card.PaymentKind.TALDAVEL
        // Fallback state: a label shows only for TaldaVel cards; NONE and a LOADED state without a
        // card both return it.
        var loyaltyAvailabilityViewState = LoyaltyViewState(
            isLabelVisible = isTaldaVel,
            labelResId = if (isTaldaVel) Strings.taldaVelLoyaltyLabel else null
        )

        return when (loyaltyInfoState) {
            // Only the refresh error flag is set; the card and the visibility flag are ignored.
            InvoiceLoadState.READY_TO_LOAD -> LoyaltyViewState(
                showRefreshError = true
            )
            InvoiceLoadState.LOADED -> {
                // With no card the use case is not called and availability stays null.
                val availability = card?.let { checkLoyaltyAvailabilityUseCase(it) }
                // availability is only non-null when a card is present
                loyaltyAvailabilityViewState = when (availability) {
                    LoyaltyAvailability.BONUSES_AVAILABLE ->
                        LoyaltyViewState(
                            isAmountVisible = true,
                            amount = card!!.loyalty?.amount.orEmpty(),
                            isClickable = isLoyaltyVisible
                        )
                    LoyaltyAvailability.NO_BONUSES ->
                        LoyaltyViewState(isLabelVisible = true, labelResId = Strings.noBonusesLabel)
                    LoyaltyAvailability.LOYALTY_NOT_AVAILABLE ->
                        LoyaltyViewState(isLabelVisible = true, labelResId = selectLoyaltyLabel(card!!))
                    null -> loyaltyAvailabilityViewState
                }.exhaustive
                loyaltyAvailabilityViewState
            }
            InvoiceLoadState.NONE -> loyaltyAvailabilityViewState
        }.exhaustive
    }

}
