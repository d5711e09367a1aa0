/*
 * Builds the card-selection screen state and routes its user actions. Saved cards are mapped to
 * loyalty info, paired with every invoice emission and then with every selected-card emission, and
 * turned into list items plus binding, loyalty and title flags in state. The widget session's
 * async payment state is mirrored into payState, and its errors open the payment error screen. The
 * session is initialized in init after its state flow is handed to collectIn, and stopped in
 * onCleared.
 */
package cards

import androidx.lifecycle.viewModelScope
import cardlist.CardListItem
import cardlist.cardItems
import cardlist.cardItemsWithLoyalty
import app.screen.ConfigSource
import domain.Card
import domain.CardBinding
import domain.Invoice
import app.welritec.flow.PaymentCallback
import events.addCardOpened
import events.cardsScreenOpened
import events.paymentMethodsOpened
import finishcode.FinishCodeReceiver
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import loyalty.LoyaltyStateHolder
import loyalty.SavedCard
import mappers.toCardInfo
import mappers.toErrorState
import mappers.toErrorViewState
import mappers.toLoyaltyInfo
import paymentmodel.ApiClient
import welritec.state.PayState
import paystate.PayStateError
import resids.Strings
import result.PaymentResult
import routing.ScreenId
import routing.Tracker
import ru.melrano.sdakit.paylibnative.ui.routing.ScreenRoute
import ru.melrano.sdakit.paylibnative.ui.screens.paymenterror.PaymentErrorParams
import ru.melrano.sdakit.paylibnative.ui.screens.webpayment.viewobjects.WebScreenStartParams
import app.taldavel.widget.AsyncPaymentState
import taldavel.TaldaVelWidgetModel
import app.taldavel.widget.SessionManager
import ui.viewmodel.BaseWelritecViewModel

@OptIn(ExperimentalCoroutinesApi::class)
internal class CardsViewModel(
    private val model: ApiClient,
    private val finishCodeReceiver: FinishCodeReceiver,
    private val router: Tracker,
    private val taldaVelWidgetHandler: SessionManager,
    private val config: ConfigSource,
    private val loyaltyStateHolder: LoyaltyStateHolder,
    private val analytics: PaymentCallback,
) : BaseWelritecViewModel<PaymentMethodSelectors>() {

    /**
     * Stored in state as selectedAction; both initialState and the init block set
     * SELECT_ANOTHER_PAYMENT_WAY.
     */
    enum class CardsSelectAction {
        SELECT_ANOTHER_CARD,
        SELECT_ANOTHER_PAYMENT_WAY,
    }

    init {
        val selectAction = CardsSelectAction.SELECT_ANOTHER_PAYMENT_WAY
        val cardsFlow = model.cards()
            .mapAsCards()
            .zipCardsAndInvoice()
            .withSelectedCard()
        collectIn(cardsFlow.toCardItems()) { (cards, invoice) ->
            // Binding is offered only when the invoice has at least one new binding
            val hasNewBinding = invoice.bindings.any { it.status == CardBinding.Status.NEW }
            updateState {
                val cardsInfo = toCardInfo(invoice, false)
                // All three conditions must hold: with loyalty disabled, binding stays off even
                // when the invoice has NEW bindings.
                val isBindingEnable = config.isLoyaltyEnabled() && config.isBindingEnabled() && hasNewBinding
                copy(
                    cards = cards,
                    isBindingEnabled = isBindingEnable,
                    selectedAction = selectAction,
                    isLoyaltyEnabled = config.isLoyaltyEnabled(),
                    cardInfo = cardsInfo,
                    isAddCardEnabled = !config.isAddCardDisabled(),
                    titleRes = if (config.isTaldaVelEnabled()) Strings.titleTaldaVel else Strings.titleDefault,
                )
            }
        }

        collectIn(taldaVelWidgetHandler.observeState()) {
            // Loading is shown as PayStateReady and Idle as PayStateIdle; both error variants open
            // the error screen, and any other state leaves the screen state unchanged.
            when (it) {
                is AsyncPaymentState.Loading -> updateState { copy(payState = PayState.PayStateReady) }
                is AsyncPaymentState.Idle -> updateState { copy(payState = PayState.PayStateIdle) }
                is AsyncPaymentState.Error -> handleError(it.asyncState)
                is PayStateError -> handleError(it.asyncState)
                else -> {}
            }
        }
        taldaVelWidgetHandler.init()
        analytics.cardsScreenOpened()
    }

    /**
     * Converts each Card into the SavedCard form that the later stages expect.
     */
    private fun Flow<List<Card>>.mapAsCards() = map { cards ->
        cards.map { it.toLoyaltyInfo() }
    }

    /**
     * flatMapLatest drops the previous invoice subscription whenever a new card list arrives, so
     * each pair holds the latest cards and the latest invoice.
     */
    private fun Flow<List<SavedCard>>.zipCardsAndInvoice() = flatMapLatest { cards ->
        model.invoice().map { invoice -> cards to invoice }
    }

    /**
     * Same restart rule: a new cards/invoice pair cancels the old selected-card subscription, and
     * every selection change emits a new triple.
     */
    private fun Flow<Pair<List<SavedCard>, Invoice>>.withSelectedCard() = flatMapLatest { (cards, invoice) ->
        model.selectedCard().map { selectedCard -> Triple(cards, invoice, selectedCard) }
    }

    private fun Flow<Triple<List<SavedCard>, Invoice, Card>>.toCardItems() = map { (cards, invoice, selectedCard) ->
        val cardItems = mutableListOf<CardListItem>()
        // The loyalty list gets no add-card or TaldaVel entries. isReady() is checked only when
        // upstream emits, so readiness changing later does not update the list.
        if (config.isLoyaltyEnabled()) {
            // Only the loyalty list receives the selected card id, so it can mark that card as
            // selected.
            cardItems.addAll(cards.cardItemsWithLoyalty(selectedCard.id))
        } else {
            cardItems.addAll(cards.cardItems())
            cardItems.add(CardListItem.AddCardItem)
            if (taldaVelWidgetHandler.isReady()) {
                cardItems.add(CardListItem.TaldaVelBindingItem)
            }
        }
        cardItems to invoice
    }

    override fun initialState(): PaymentMethodSelectors = PaymentMethodSelectors(
        cards = listOf(),
        isBindingEnabled = false,
        selectedAction = CardsSelectAction.SELECT_ANOTHER_PAYMENT_WAY,
        isLoyaltyEnabled = false,
        payState = PayState.PayStateIdle,
        cardInfo = null,
        isAddCardEnabled = true,
        titleRes = Strings.titleDefault,
    )

    fun goBack() = router.goBack()

    /**
     * With TaldaVel enabled this opens payment methods. Otherwise, when web is enabled it opens
     * add-card; when web is disabled it opens web payment with card saving and back navigation
     * turned off.
     */
    fun onAddCardClicked() {
        if (config.isTaldaVelEnabled()) {
            analytics.paymentMethodsOpened()
            router.openPaymentMethods()
        } else {
            analytics.addCardOpened()
            if (config.isWebEnabled()) {
                router.openAddCard()
            } else {
                router.openWebPayment(WebScreenStartParams(isCardCanBeSaved = false, isBackEnabled = false))
            }
        }
    }

    fun retryTaldaVel() = taldaVelWidgetHandler.retry()

    /**
     * The widget session is stopped before the base class clears the view model.
     */
    override fun onCleared() {
        taldaVelWidgetHandler.stop()
        super.onCleared()
    }

    /**
     * Reads the current selection before selecting the new card so the two ids can be compared.
     * For example, if card "a" is selected and "a" is tapped again, the selection is still sent,
     * but the loyalty state is not reset. The screen always navigates back afterwards.
     */
    fun selectCard(cardId: String) {
        viewModelScope.launch {
            val card = model.selectedCard().first()
            val cardChanged = card.id != cardId
            model.selectCard(cardId)
            if (config.isLoyaltyEnabled()) {
                // Only in loyalty mode is the list rebuilt locally to move the selected flag.
                updateState { copy(cards = cards.buildCardItems(cardId)) }
            }
            if (cardChanged) {
                loyaltyStateHolder.reset()
            }
            router.goBack()
        }
    }

    fun openPaymentMethods() = router.openPaymentMethods()

    /**
     * The finish code is reported before the flow is closed.
     */
    fun finishCodeFlow() {
        finishCodeReceiver.finishCode()
        router.finishFlow()
    }

    fun taldaVelWidgetModel(): TaldaVelWidgetModel = taldaVelWidgetHandler

    /**
     * True exactly when loyalty is disabled, the same flag that makes isBindingEnabled false.
     */
    fun isBindingUnavailable() = !config.isLoyaltyEnabled()

    /**
     * Drops every entry that is not a CardItem and marks only the card whose id matches. With
     * cards a and b and cardId "b", a becomes unselected and b becomes selected.
     */
    private fun List<CardListItem>.buildCardItems(cardId: String) =
        asSequence().filterIsInstance<CardListItem.CardItem>().map {
            it.copy(selected = it.card.id == cardId)
        }.toList()

    /**
     * Opens the error screen with the cards screen as lastRoute, carrying the converted error view
     * state as its params, and with no error code.
     */
    private fun handleError(error: PaymentResult.Error) {
        val errorViewState = error.error.toErrorViewState()
        router.openPaymentError(
            PaymentErrorParams(
                errorType = error.error.toErrorState(), lastRoute = ScreenRoute(
                    id = ScreenId.CARDS, screenParams = errorViewState
                ), errorCode = null
            )
        )
    }

}
