/*
 * Holds the state of one payment session and exposes it as flows: the invoice id set by
 * initializeInvoice, a fast and a full invoice, the selected card, the chosen payment method and
 * the last load result. Each fetch and confirm call returns a cold flow from asyncStateFlow that
 * emits Empty and then Content or Error on the io dispatcher. Most of them also record the result
 * in contentState. initializeInvoice must run before any fetch or confirmPayment, since they throw
 * without an id, and a payment method must be chosen before confirming. Fetches write the invoice
 * state flows, which getInvoiceDetails, getCards and getSelectedCardOrNull combine for observers.
 */
package payment.model

import api.ApiClient
import app.payment.convert.InvoiceMapper
import app.payment.convert.InvoiceMapper.findLatest
import app.payment.convert.InvoiceMapper.mapValue
import app.payment.convert.InvoiceMapper.toInvoiceOrThrow
import app.result2.FinalPaymentState
import app.result2.LoadResult
import app.result2.PaymentStatusPayload
import app.result2.ResultInfo
import coroutines.CoroutineDispatchers
import domain.flags.DomainFeatureFlags
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import logging.LoggerFactory2
import network.invoice.InvoiceNetworkClient
import network.response.NetworkResponse
import payment.entity.Card
import payment.entity.CardIdResult
import payment.entity.CompletedResult
import payment.entity.DoneResult
import payment.entity.Invoice
import payment.entity.LinkResult
import payment.entity.PayOperation
import payment.entity.PaymentMethod
import payment.entity.PaymentResult
import payment.entity.ProcessedInvoice
import payment.entity.TokenResult
import payment.entity.UrlResult
import payment.exceptions.MissingInvoiceException
import payment.exceptions.PaymentErrors
import payment.exceptions.PaymentException
import payment.status.InvoiceStatusType
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

internal class PaymentModelImpl(
    private val invoiceNetworkClient: InvoiceNetworkClient,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val domainFeatureFlags: DomainFeatureFlags,
    loggerFactory: LoggerFactory2
) : ApiClient {

    private val logger = loggerFactory.get("PaymentModelImpl")

    /**
     * Written only by initializeInvoice and read when each fetch or confirm flow is collected, so
     * nothing loads or pays until it is set.
     */
    private val selectedInvoiceId = AtomicReference<String?>(null)
    /**
     * Invoice from fetchInvoiceDetails; nulled when initializeInvoice switches to another id.
     */
    private val invoiceDetails = MutableStateFlow<Invoice?>(null)
    /**
     * Invoice from fetchAllInvoiceDetails; fetchInvoiceDetails clears it, and a failed full fetch
     * replaces it with a copy of the fast invoice.
     */
    private val allInvoiceDetails = MutableStateFlow<Invoice?>(null)
    /**
     * Holds the Content or Error passed to onState; the fetches store the ProcessedInvoice, not
     * the ResultInfo their callers receive.
     */
    private val contentState = AtomicReference<LoadResult<PaymentResult>?>(null)
    private val selectedCard = MutableStateFlow<Card?>(null)
    /**
     * Last writer wins: choosing a card after a deeplink replaces the deeplink, and confirmPayment
     * uses whatever is here at collection time.
     */
    private val paymentMethod = AtomicReference<PaymentMethod?>(null)

    /**
     * The flow is cold, so block runs again for every collector. Empty comes first to signal
     * loading, and onState runs before the final emit so stored state is current when collectors
     * see the result.
     */
    private fun <T : Any> asyncStateFlow(
        block: suspend () -> T,
        onState: ((state: LoadResult<T>) -> Unit)?
    ): Flow<LoadResult<T>> = flow {
        emit(LoadResult.Empty)
        val state: LoadResult<T> =
            try {
                LoadResult.Content(block())
            } catch (e: Exception) {
                // Cancellation must propagate instead of becoming an Error state; on the JVM the
                // coroutines CancellationException is this same class.
                if (e is CancellationException) {
                    throw e
                }
                logger.error(e) { "Failed! $e" }
                LoadResult.Error(e.toPaymentException())
            }
        onState?.invoke(state)
        emit(state)
    }.flowOn(context = coroutineDispatchers.io)

    /**
     * An existing PaymentException is kept as is; anything else is wrapped with its message and
     * kept as the cause.
     */
    private fun Exception.toPaymentException(): PaymentException {
        return when (this) {
            is PaymentException -> this
            else -> PaymentException(this.message, null, this)
        }
    }

    // Error code 501 is reported as a pending error, 0 means success
    private fun NetworkResponse.mapCompletedResult(): PaymentResult {
        // A null error object takes the else branch, so a response without an error code fails
        // rather than counting as success.
        return when (error?.code) {
            501 -> throw InvoiceMapper.toPendingError(error, exceptionInfo)
            0 -> CompletedResult
            else -> throw InvoiceMapper.toFailedError(error, exceptionInfo)
        }
    }

    /**
     * A missing url is turned into a failed error built from whatever error the response carries.
     */
    private fun NetworkResponse.mapUrlResult(): PaymentResult {
        return url?.let { taldaVelLink -> UrlResult(taldaVelLink) }
            ?: throw InvoiceMapper.toFailedError(error, exceptionInfo)
    }

    private fun NetworkResponse.mapTokenResult(): PaymentResult {
        return value?.let { paymentToken -> TokenResult(paymentToken) }
            ?: throw InvoiceMapper.toFailedError(error, exceptionInfo)
    }

    /**
     * Success needs code 0 and a non-empty value: code 0 with value "abc" gives
     * CardIdResult("abc"), while code 0 with an empty or null value throws EmptyCardId.
     */
    private fun NetworkResponse.mapCardIdResult(): PaymentResult {
        return when (error?.code) {
            0 -> value?.takeIf { it.isNotEmpty() }?.let { cardId ->
                CardIdResult(cardId)
            } ?: throw PaymentErrors.EmptyCardId
            else -> throw InvoiceMapper.toFailedError(error, exceptionInfo)
        }
    }

    /**
     * Same code handling as mapCompletedResult, but success yields DoneResult.
     */
    private fun NetworkResponse.mapFinishedResult(): PaymentResult {
        return when (error?.code) {
            501 -> throw InvoiceMapper.toPendingError(error, exceptionInfo)
            0 -> DoneResult
            else -> throw InvoiceMapper.toFailedError(error, exceptionInfo)
        }
    }


    private fun NetworkResponse.mapLinkResult(): PaymentResult {
        return linkData?.let { data -> LinkResult(data) }
            ?: throw InvoiceMapper.toFailedError(error, exceptionInfo)
    }


    /**
     * Keeps the card and the method in step: a null card leaves paymentMethod null, so
     * confirmPayment throws until another method is chosen.
     */
    private fun setSelectedCard(card: Card?) {
        logger.log { "selectCardItem($card)" }
        selectedCard.value = card
        paymentMethod.set(card?.let { PaymentMethod.CardSelection(it) })
    }

    override fun observeSelectedCard(): Flow<Card?> {
        return getSelectedCardOrNull().distinctUntilChanged()
    }

    /**
     * The when is used as a value, so it must cover every PaymentMethod case, and each case reads
     * the response with its own mapper. Any mapper throw becomes an Error state via
     * asyncStateFlow.
     */
    override fun confirmPayment(): Flow<LoadResult<PaymentResult>> {
        logger.log { "confirmPayment() start..." }
        return asyncStateFlow(
            block = {
                logger.log { "confirmPayment() requesting..." }

                val invoiceId = selectedInvoiceId.get()
                    ?: throw IllegalStateException("Invoice is required to confirm payment")

                val method = paymentMethod.get()
                    ?: throw IllegalStateException("Payment method is required to confirm payment")

                val response = invoiceNetworkClient.confirmPayment(
                    invoiceId = invoiceId,
                    method = method
                )

                when (method) {
                    is PaymentMethod.CardSelection -> response.mapCompletedResult()
                    is PaymentMethod.Loyalty -> response.mapFinishedResult()
                    is PaymentMethod.TaldaVelLink -> response.mapUrlResult()
                    is PaymentMethod.Reset -> response.mapCardIdResult()
                    is PaymentMethod.Deeplink -> response.mapTokenResult()
                    is PaymentMethod.Link -> response.mapLinkResult()
                }
                    .also {
                        // Reached only when the mapper returned, because every failure path
                        // throws.
                        logger.log { "confirmPayment() finished!" }
                    }
            },
            onState = {
                contentState.set(it)
            }
        ).flowOn(coroutineDispatchers.io)
    }


    /**
     * combine emits only after a non-null fast invoice arrives and then pairs it with the latest
     * full invoice.
     */
    override fun getInvoiceDetails(): Flow<Invoice> {
        // The full invoice replaces the fast one once it belongs to the same invoice id
        return combine(
            flow = invoiceDetails.filterNotNull(),
            flow2 = allInvoiceDetails,
        ) { fastInvoice, fullInvoice ->
            when {
                // Fast id A with full id A yields the full invoice; a full invoice with id B, or
                // none, leaves the fast one in use.
                fastInvoice?.id == fullInvoice?.id && fastInvoice != null && fullInvoice != null -> fullInvoice
                else -> fastInvoice
            }
        }
            .distinctUntilChanged()
    }

    /**
     * A one-shot snapshot taken at collection time; later id changes are not emitted.
     */
    override fun getInitialInvoiceId(): Flow<String?> {
        return flow {
            emit(selectedInvoiceId.get())
        }.flowOn(coroutineDispatchers.io)
    }

    override fun fetchInvoiceDetails(forced: Boolean): Flow<LoadResult<ResultInfo>> {
        logger.log { "fetchInvoiceDetails() forced($forced) updating..." }
        return asyncStateFlow(
            block = {
                val invoiceId = selectedInvoiceId.get()
                    ?: throw IllegalStateException("InvoiceId is required to fetch details")

                val invoice = invoiceDetails.value
                logger.log { "fetchAllInvoiceDetails() invoiceId($invoiceId) currentInvoiceId(${invoice?.id})" }
                when {
                    // Not forced and the same id: the cached invoice is reused with no network
                    // call and a null traceId.
                    !forced && invoice != null && invoice.id == invoiceId -> {
                        logger.log { "fetchInvoiceDetails() not changed" }
                        ProcessedInvoice(invoice) to ResultInfo(traceId = null)
                    }
                    else -> {
                        val response = invoiceNetworkClient.fetchInvoice(
                            invoiceId = invoiceId
                        )
                        val newInvoice = response.toInvoiceOrThrow(
                            invoiceId = invoiceId,
                            isTimeZoneNormalizationEnabled = domainFeatureFlags.isTimeZoneNormalizationEnabled()
                        )
                        logger.log { "fetchInvoiceDetails() completed" }
                        // The full invoice is cleared before the new fast one is published, so a
                        // forced refetch of the same id cannot be overridden in getInvoiceDetails
                        // by the older full invoice.
                        allInvoiceDetails.value = null
                        invoiceDetails.value = newInvoice
                        // Each network fetch reselects a card through setSelectedCard, which
                        // replaces any method chosen earlier with CardSelection or null.
                        newInvoice
                            .findLatest()
                            .also(::setSelectedCard)
                        ProcessedInvoice(newInvoice) to ResultInfo(traceId = response.exceptionInfo?.traceId)
                    }
                }
            },
            onState = {
                contentState.set(
                    it.mapValue { value ->
                        value.first
                    }
                )
            }
        ).map { it.mapValue { response -> response.second } }
            .flowOn(coroutineDispatchers.io)
    }

    /**
     * Changes only the method; selectedCard keeps its value, so observers still see the earlier
     * card.
     */
    override fun selectViaTaldaVelLink(returnDeepLink: String) {
        logger.log { "selectViaTaldaVelLink($returnDeepLink)" }
        paymentMethod.set(PaymentMethod.TaldaVelLink(returnDeepLink))
    }

    /**
     * The selected card is looked up by cardId in the current invoice, so observers get the card
     * object from the newest invoice, or null when that invoice no longer lists it.
     */
    override fun getSelectedCardOrNull(): Flow<Card?> {
        return combine(
            flow = getInvoiceDetails(),
            flow2 = selectedCard
        ) { invoice, selected ->
            invoice?.cards?.find { it.cardId == selected?.cardId }
        }
    }

    /**
     * Empty ids and repeats of the current id are ignored. A new id clears cached invoices and the
     * stored result so the next fetches go to the network, but the card and method are left
     * untouched.
     */
    override fun initializeInvoice(invoiceId: String) {
        logger.log { "initializeInvoice($invoiceId)" }
        if (selectedInvoiceId.get() != invoiceId && invoiceId.isNotEmpty()) {
            selectedInvoiceId.set(invoiceId)
            contentState.set(null)
            invoiceDetails.value = null
            allInvoiceDetails.value = null
        }
    }

    /**
     * Reset is set instead of null so that confirmPayment still runs and reads the response with
     * mapCardIdResult.
     */
    override fun clearPaymentMethod() {
        paymentMethod.set(PaymentMethod.Reset)
    }

    /**
     * Searches only the fast invoice; an unknown id or a missing invoice clears the selection and
     * the payment method.
     */
    override fun selectCardItem(cardId: String) {
        val invoice = invoiceDetails.value
        val card = invoice?.cards?.find { it.cardId == cardId }
        setSelectedCard(card)
    }

    /**
     * Reads both references separately, so a concurrent initializeInvoice can pair a new id with
     * an older state.
     */
    override fun getCurrentPaymentState(): FinalPaymentState {
        val state = FinalPaymentState(
            invoiceId = selectedInvoiceId.get(),
            state = contentState.get()
        )
        logger.log { "getCurrentPaymentState() state($state)" }
        return state
    }

    override fun fetchAllInvoiceDetails(forced: Boolean): Flow<LoadResult<ResultInfo>> {
        logger.log { "fetchAllInvoiceDetails() forced($forced) updating..." }
        return asyncStateFlow(
            block = {
                val invoiceId = selectedInvoiceId.get()
                    ?: throw IllegalStateException("InvoiceId is required to fetch all details")

                val allInvoice = allInvoiceDetails.value
                logger.log { "fetchAllInvoiceDetails() invoiceId($invoiceId) currentInvoiceId(${allInvoice?.id})" }
                when {
                    // Same cache rule as fetchInvoiceDetails, checked against the full invoice.
                    !forced && allInvoice != null && allInvoice.id == invoiceId -> {
                        logger.log { "fetchAllInvoiceDetails() not changed" }
                        ProcessedInvoice(allInvoice) to ResultInfo(traceId = null)
                    }

                    else -> {
                        val response = invoiceNetworkClient.fetchAllInvoice(
                            invoiceId = invoiceId
                        )
                        val allInvoiceInfoGot = response.toInvoiceOrThrow(
                            invoiceId = invoiceId,
                            isTimeZoneNormalizationEnabled = domainFeatureFlags.isTimeZoneNormalizationEnabled()
                        )
                        logger.log { "fetchAllInvoiceDetails() completed" }
                        // Only the stored copy is marked LOADED; the ProcessedInvoice handed to
                        // onState wraps the unmarked invoice.
                        allInvoiceDetails.value =
                            allInvoiceInfoGot.copy(loadState = Invoice.InvoiceLoadState.LOADED)
                        ProcessedInvoice(allInvoiceInfoGot) to ResultInfo(
                            traceId = response.exceptionInfo?.traceId
                        )
                    }
                }
            },
            onState = {
                contentState.set(
                    it.mapValue { value ->
                        value.first
                    }
                )
            }
        )
            .onEach { state ->
                when (state) {
                    is LoadResult.Error -> {
                        // After a failure the fast invoice is reused here with load state NONE.
                        // Because its id matches, getInvoiceDetails then emits this copy. If no
                        // fast invoice exists, the value becomes null.
                        allInvoiceDetails.value =
                            invoiceDetails.value?.copy(loadState = Invoice.InvoiceLoadState.NONE)
                    }

                    is LoadResult.Content -> {}
                    is LoadResult.Empty -> {}
                    is LoadResult.Idle -> {}
                }
            }.map {
                // Callers get only the ResultInfo, so Content(ProcessedInvoice to info) becomes
                // Content(info).
                it.mapValue { response ->
                    response.second
                }
            }.flowOn(coroutineDispatchers.io)
    }

    /**
     * Invoices without a card list are skipped instead of emitting null.
     */
    override fun getCards(): Flow<List<Card>> {
        return getInvoiceDetails()
            .mapNotNull { it?.cards }
    }

    override fun selectDeeplink(deeplink: String) {
        paymentMethod.set(PaymentMethod.Deeplink(deeplink))
    }

    /**
     * With onState null, status checks never touch contentState. A missing id throws
     * MissingInvoiceException, which asyncStateFlow turns into an Error state.
     */
    override fun getPaymentStatusForExecutedInvoice(waitSec: Long?): Flow<LoadResult<PaymentStatusPayload>> {
        logger.log { "getPaymentStatusForExecutedInvoice(waitSec: $waitSec) starting..." }
        return asyncStateFlow(
            block = {
                val invoiceId = selectedInvoiceId.get() ?: throw MissingInvoiceException
                InvoiceMapper.toStatusResult(
                    response = invoiceNetworkClient.getInvoiceStatus(
                        invoiceId = invoiceId,
                        status = InvoiceStatusType.EXECUTED.value,
                        waitSec = waitSec
                    )
                ).also {
                    logger.log { "getInvoiceStatus() completed $it" }
                }
            },
            onState = null
        ).flowOn(coroutineDispatchers.io)
    }

    /**
     * Replaces any card or link method. The selected card stays visible to observers even though
     * confirmPayment will pay with loyalty.
     */
    override fun selectPayWithLoyalty(operations: List<PayOperation>) {
        logger.log { "selectPayWithLoyalty($operations)" }
        paymentMethod.set(PaymentMethod.Loyalty(operations))
    }
}
