/*
 * Builds the payment screen state from the API client's invoice, purchases and selected-purchase
 * flows, and reacts to its payment-result flow. Each payment result is first reported to analytics
 * by trackPaymentState and then passed to handleResultState. That method either updates state,
 * starts a retrying status check or opens an error screen. resultsJob holds the one active result
 * collection, and confirmPayment cancels it before starting another. User actions reach
 * confirmPaymentAction, which either restarts that collection or hands off to the router.
 */
package payment

import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.checker.PaymentStateCheckerWithRetries
import app.domain.DoneResult
import app.domain.PaymentResult
import app.finish.FinishCodeReceiver
import app.mappers.toCardInfo
import app.mappers.toErrorState
import app.mappers.toFinishCode
import app.mappers.toGenericErrorState
import app.mappers.toLoyaltyInfo
import app.mappers.toPaymentActionStyle
import app.mappers.toThrowable
import app.mappers.toViewState
import app.mappers.toViewStateFromStatus
import app.welritec.flow.PaymentCallback
import app.welritec.flow.PaymentWayResolverContract
import app.welritec.flow.selectPaymentMethod
import app.welritec.flow.sendPaymentDone
import app.welritec.flow.sendPaymentProcessing
import app.welritec.flow.sendPaymentWayChosen
import app.purchases.PurchaseState
import app.result2.LoadResult
import app.result2.PaymentStatus
import app.result2.toStateResult
import app.router.Screen
import app.router.Tracker
import app.screen.ConfigSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.melrano.sdakit.paylibnative.ui.common.view.PaymentActionStyle
import ru.melrano.sdakit.paylibnative.ui.routing.PaymentRoute
import ru.melrano.sdakit.paylibnative.ui.screens.paymenterror.PaymentErrorScreen
import ui.viewmodel.BaseWelritecViewModel

/**
 * View-model handling payment confirmation and status checking.
 */
class PaymentViewModel(
    private val analytics: PaymentCallback,
    private val model: ApiClient,
    private val finishCodeReceiver: FinishCodeReceiver,
    private val router: Tracker,
    private val config: ConfigSource,
    private val paymentMethodProvider: PaymentWayResolverContract,
    private val paymentStateCheckerWithRetries: PaymentStateCheckerWithRetries
) : BaseWelritecViewModel<PaymentState>() {

    // Declared before init, which sets it through confirmPayment.
    private var resultsJob: Job? = null

    init {
        // isPayEnabled is recomputed on every invoice emission from the config. For example, when
        // direct payment is enabled, the Pay button is disabled even though card info arrives.
        model.invoiceFlow().map {
            toCardInfo(it, false)
        }.collectIn { invoiceInfo ->
            reduceState {
                copy(
                    cardInfo = invoiceInfo,
                    isPayEnabled = !config.isDirectPaymentEnabled()
                )
            }
        }

        model.purchasesFlow().map {
            // Each purchase is mapped on its own, so an empty list from the API clears the
            // purchases shown.
            it.map { card -> toLoyaltyInfo(card) }
        }.collectIn { loyaltyInfo ->
            reduceState { copy(purchases = loyaltyInfo) }
        }

        model.selectedPurchaseFlow().map {
            toLoyaltyInfo(it)
        }.collectIn { selectedLoyaltyInfo ->
            reduceState { copy(selectedPurchase = selectedLoyaltyInfo) }
        }

        // Starts collecting payment results as soon as the view-model is created. Each later call
        // to confirmPayment replaces this collection, so each emitted result is handled once.
        confirmPayment()
    }

    /**
     * A Content result is not written into state here; it only triggers a status check. Idle and
     * Empty update the load result and button style, and Error leaves the screen for the error
     * route.
     */
    private fun handleResultState(result: LoadResult<PaymentResult>) {
        when (result) {
            is LoadResult.Idle,
            is LoadResult.Empty -> reduceState {
                copy(
                    loadResult = result.toStateResult(),
                    paymentActionStyle = result.toPaymentActionStyle()
                )
            }

            is LoadResult.Content -> checkPaymentState()

            is LoadResult.Error -> showFailureError(result)
        }
    }

    private fun showFailureError(error: LoadResult.Error) {
        // The button style is derived from the throwable, and finishCode stays null, unlike the
        // status-based showError overloads.
        val paymentActionStyle = error.error.toGenericErrorState()
        router.openPaymentError(
            PaymentErrorScreen(
                error = toErrorState(error.error),
                paymentRoute = PaymentRoute(
                    Screen.PAYMENT,
                    paymentActionStyle
                ),
                finishCode = null
            )
        )
    }

    /**
     * Used as the checker's onError callback; the finish code comes from the reported status.
     */
    private fun showError(paymentStatus: PaymentStatus) {
        val paymentActionStyle = paymentStatus.toViewState()
        router.openPaymentError(
            PaymentErrorScreen(
                error = toErrorState(paymentStatus.toThrowable()),
                paymentRoute = PaymentRoute(
                    Screen.PAYMENT,
                    paymentActionStyle
                ),
                finishCode = paymentStatus.toFinishCode()
            )
        )
    }

    /**
     * Used as onPurchaseFailed; Kotlin picks this overload over the PaymentStatus one from the
     * parameter type each callback expects.
     */
    private fun showError(purchase: PurchaseState) {
        val paymentActionStyle = purchase.toViewStateFromStatus()
        router.openPaymentError(
            PaymentErrorScreen(
                error = toErrorState(purchase.toThrowable()),
                paymentRoute = PaymentRoute(
                    Screen.PAYMENT,
                    paymentActionStyle
                ),
                finishCode = purchase.toFinishCode()
            )
        )
    }

    private fun checkPaymentState() {
        // The check runs in its own coroutine and is not stored in resultsJob. Restarting result
        // collection therefore does not stop a check already running; it ends only with
        // viewModelScope.
        viewModelScope.launch {
            paymentStateCheckerWithRetries.check(
                onCheckStarted = { analytics.sendPaymentProcessing() },
                onUserMessageAdded = { payload ->
                    mutableState().update { it.copy(userMessage = payload?.userMessage) }
                },
                onError = ::showError,
                onPurchaseFailed = ::showError
            )
        }
    }

    private fun confirmPayment() {
        // Cancelling first keeps only one collector alive, so no result is handled twice.
        resultsJob?.cancel()
        resultsJob = model.paymentResultFlow().onEach { result ->
            trackPaymentState(result)
            handleResultState(result)
        }.launchIn(viewModelScope)
    }

    private fun trackPaymentState(result: LoadResult<PaymentResult>) {
        // Idle reports processing, and Content reports done only for DoneResult; otherwise it
        // reports the resolved payment way. Error reports a method selection, and Empty sends
        // nothing.
        when (result) {
            is LoadResult.Idle ->
                analytics.sendPaymentProcessing()

            is LoadResult.Content -> {
                when (result.content) {
                    is DoneResult -> analytics.sendPaymentDone()
                    else -> analytics.sendPaymentWayChosen(paymentMethodProvider.resolve())
                }
            }

            is LoadResult.Error ->
                analytics.selectPaymentMethod(paymentMethodProvider.resolve())
            is LoadResult.Empty -> Unit
        }
    }

    fun cancelPayment() {
        // The finish code is cancelled before the router closes the screen.
        finishCodeReceiver.cancel()
        router.close()
    }

    override fun initialState(): PaymentState {
        // Arguments are positional, so this order must track PaymentState's constructor. The
        // initial state starts with an Empty load result and an empty list until the flows emit.
        return PaymentState(
            LoadResult.Empty,
            emptyList(),
            null,
            false,
            null,
            PaymentActionStyle.Pay("", ""),
            true,
            null
        )
    }

    /**
     * Four of the styles (Pay, Retry, Finish and Close) all restart result collection through
     * confirmPayment. Navigate and Dismiss only route, and Nothing does nothing.
     */
    fun confirmPaymentAction(paymentActionStyle: PaymentActionStyle) =
        when (paymentActionStyle) {
            is PaymentActionStyle.Pay,
            is PaymentActionStyle.Retry,
            is PaymentActionStyle.Finish,
            is PaymentActionStyle.Close -> confirmPayment()

            is PaymentActionStyle.Navigate -> router.navigate()
            is PaymentActionStyle.Dismiss -> router.dismiss()
            is PaymentActionStyle.Nothing -> Unit
        }
}
