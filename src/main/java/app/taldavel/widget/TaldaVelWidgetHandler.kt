/*
 * Runs a payment through an external deeplink and reports its progress as AsyncPaymentState
 * events. Both reset (without the V2 flag) and retry call openTaldaVelDeeplink, which fetches a
 * link from taldaVelDeeplinkResolver, opens it through model and collects model.events() in this
 * handler's scope. Each LoadResult from those events passes through handleTaldaVelPayment, which
 * turns it into an event on stateEvents. The init method only stores the flag read through
 * observeEnabled. After stop, any collection launched into the cancelled scope is cancelled at
 * once.
 */
package app.taldavel.widget

import app.api.ApiClient
import app.logging.Logger
import app.logging.LoggerFactory2
import app.navigation.NavigationType
import app.navigation.Tracker
import app.payment.binding.toErrorState
import app.welritec.domain.CompletedResult
import app.welritec.domain.DoneResult
import app.welritec.domain.LinkResult
import app.welritec.domain.PaymentMethodKind
import app.welritec.domain.PaymentResult
import app.welritec.domain.ProcessedInvoice
import app.welritec.domain.CardIdResult
import app.welritec.domain.TokenResult
import app.welritec.domain.UrlResult
import app.welritec.flow.PaymentCallback
import app.welritec.flow.sendC2Action
import app.result2.LoadResult
import app.screen.ConfigSource
import app.settings.AppSettings
import app.settings.PaymentWayItems
import app.analytics.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.melrano.sdakit.paylibnative.ui.common.view.ErrorView
import ru.melrano.sdakit.paylibnative.ui.routing.Routing
import ru.melrano.sdakit.paylibnative.ui.screens.paymenterror.PaymentErrorScreen

class TaldaVelWidgetHandler(
    private val model: ApiClient,
    private val analytics: PaymentCallback,
    private val coroutineDispatchers: Analytics,
    private val config: ConfigSource,
    private val paymentWaySelector: AppSettings,
    private val taldaVelDeeplinkResolver: Logger,
    loggerFactory: LoggerFactory2,
    private val router: Tracker,
) : SessionManager {

    private val logger = loggerFactory.get("TaldaVelWidgetHandlerImpl")
    /**
     * SupervisorJob keeps a failing collector from cancelling the scope and the other coroutines
     * launched in it.
     */
    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatchers.main())

    /**
     * No replay and no buffer, so emit suspends until every current subscriber takes the event,
     * and events emitted with no subscriber are lost.
     */
    private val stateEvents = MutableSharedFlow<AsyncPaymentState>()
    /**
     * Stays false until init is called.
     */
    private val taldaVelEnabledState = MutableStateFlow(false)
    /**
     * Holds the single live event collector, so a later deeplink can replace it.
     */
    private var eventsJob: Job? = null

    /**
     * Content is mapped by its result type, Error is forwarded unchanged, Empty becomes Loading,
     * and Idle emits nothing.
     */
    private suspend fun handleTaldaVelPayment(asyncState: LoadResult<PaymentResult>) {
        when (asyncState) {
            is LoadResult.Content -> when (val paymentResult = asyncState.content) {
                is UrlResult -> {
                    // Only a UrlResult is handed back to the resolver; a true outcome means the
                    // payment went ahead.
                    taldaVelDeeplinkResolver.resolve(paymentResult.url)
                        .onSuccess { success ->
                            if (success) {
                                // The widget is closed before Idle is emitted, so subscribers get
                                // Idle after the close call.
                                router.closeWidget()
                                stateEvents.emit(AsyncPaymentState.Idle)
                            } else {
                                // A false outcome is reported as an error with no cause.
                                stateEvents.emit(AsyncPaymentState.Error(LoadResult.Error(null)))
                            }
                        }
                        .onFailure {
                            // The thrown failure becomes the error's cause.
                            stateEvents.emit(AsyncPaymentState.Error(LoadResult.Error(it)))
                        }
                }
                // Any other payment result is reported as an error
                is ProcessedInvoice,
                is CardIdResult,
                CompletedResult,
                DoneResult,
                is TokenResult,
                is LinkResult,
                    -> stateEvents.emit(AsyncPaymentState.Error(LoadResult.Error(null)))
            }
            is LoadResult.Error -> stateEvents.emit(AsyncPaymentState.Error(asyncState))
            is LoadResult.Empty -> stateEvents.emit(AsyncPaymentState.Loading)
            is LoadResult.Idle -> Unit
        }
    }

    /**
     * Called only when getDeeplink fails; the error screen leads to no further navigation and
     * offers a close action.
     */
    private fun showError(e: Throwable) {
        router.navigate(
            PaymentErrorScreen(
                uiState = e.toErrorState(),
                routing = Routing(nextType = NavigationType.NONE, ErrorView.Action.CLOSE),
                details = null,
            )
        )
    }

    /**
     * The analytics action is sent before the deeplink is requested. Each successful call opens
     * the link and replaces the collector of payment events in this scope.
     */
    private fun openTaldaVelDeeplink() {
        // Sent even when getDeeplink then fails.
        analytics.sendC2Action()
        taldaVelDeeplinkResolver.getDeeplink()
            .onSuccess { url ->
                model.openDeeplink(url)
                // Without this cancel, an earlier collector would keep emitting alongside the new
                // one, and each event would be handled twice.
                eventsJob?.cancel()
                eventsJob = model.events()
                    .onEach(::handleTaldaVelPayment)
                    .launchIn(scope)
            }
            .onFailure { showError(it) }
    }

    override fun stop() {
        // Cancels the scope, stopping every event collection launched from openTaldaVelDeeplink.
        scope.cancel()
    }

    /**
     * Does not start any work; only the enabled flag is updated.
     */
    override fun init(enabled: Boolean) {
        taldaVelEnabledState.value = enabled
    }

    override suspend fun isReady(): Boolean {
        // Suspends until invoiceFlow emits its first invoice.
        val invoice = model.invoiceFlow().first()
        // Ready only when the invoice offers a TALDAVEL method and the resolver reports it
        // available.
        return invoice.paymentMethods.any { it.kind == PaymentMethodKind.TALDAVEL } && taldaVelDeeplinkResolver.isAvailable()
    }

    override fun reset() {
        // With the V2 flag the payment way is switched to TALDAVEL_V2 and no deeplink is opened
        // here.
        if (config.isTaldaVelV2()) {
            paymentWaySelector.select(PaymentWayItems.PaymentWay.TALDAVEL_V2)
        } else {
            openTaldaVelDeeplink()
        }
    }

    /**
     * Unlike reset, retry always opens the deeplink, whatever the V2 flag says.
     */
    override fun retry() {
        openTaldaVelDeeplink()
    }

    /**
     * A late collector of state events sees only later events, while the enabled flow always
     * replays its latest value.
     */
    override fun observeState() = stateEvents
    override fun observeEnabled() = taldaVelEnabledState
}
