/*
 * Converts invoice API responses into domain invoices, cards, payment methods and status payloads,
 * and turns unusable responses into typed exceptions. The main entry point is toInvoiceOrThrow. It
 * checks expiry with isExpired, then the invoice status and error code, and only then builds the
 * invoice through toInvoice. toInvoice in turn uses toItems, toPaymentMethods and toPaymentAction
 * for the nested lists and the redirect. Each exception builder copies the same four fields from
 * the error model and the exception info.
 */
package app.payment.convert

import android.os.Build
import app.result2.LoadResult
import app.result2.Outcome
import app.result2.PaymentStatusPayload
import app.source.ExceptionInfo
import domain.ActionUrl
import domain.Card
import domain.Invoice
import domain.ItemMetadata
import domain.PaymentMethod2
import dto.InvoiceInfo
import dto.InvoiceItem
import dto.InvoiceStatus
import dto.PaymentMethodItem
import dto.PaymentMethodType
import dto.PaymentType
import dto.RedirectInfo
import exception.PaylibMultiException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import welritec.error.ErrorModel
import response.InvoiceResponse

/**
 * Matches any single '*', 'X' or '}' character, so each one is masked on its own: "**** 1234"
 * becomes "•••• 1234".
 */
private val maskPattern = Regex("[*X}]")

/**
 * Only Content runs the mapper. Idle and Empty pass through unchanged, and Error is rebuilt with
 * the same error, so the mapper never sees a missing value.
 */
fun <T, R> LoadResult<T>.mapValue(mapper: (T) -> R): LoadResult<R> =
    when (this) {
        is LoadResult.Idle -> LoadResult.Idle
        is LoadResult.Error -> LoadResult.Error(this.error)
        is LoadResult.Empty -> LoadResult.Empty
        is LoadResult.Content -> LoadResult.Content(mapper(content))
    }

/**
 * Each InvoiceStatus value maps to exactly one Outcome. The timed-out flag is true only when an
 * error is present with code 10; a null error gives false.
 */
fun InvoiceResponse.toStatusResult(): PaymentStatusPayload {
    val result = when (status) {
        InvoiceStatus.CREATED, InvoiceStatus.REVERSED -> Outcome.ERROR
        InvoiceStatus.EXECUTED, InvoiceStatus.WAIT -> Outcome.TIMEOUT
        InvoiceStatus.PAID, InvoiceStatus.CONFIRMED, InvoiceStatus.REFUNDED ->
            Outcome.SUCCESS

        InvoiceStatus.CANCELLED -> Outcome.CANCELLED
    }

    return PaymentStatusPayload(
        paymentStatus = result,
        isRequestWithLongPoolingTimedOut = error?.code == 10,
        userMessage = error?.userMessage,
    )
}

// Converts the ISO 8601 zone suffix into the RFC 822 form parsed by the "Z" pattern.
private fun normalizeTimeZone(date: String): String = if (date.lastOrNull() == 'Z') {
    // For example "…:00Z" becomes "…:00+0000". The replace range starts at the 'Z' and its end is
    // past the builder's length, so only that last character is swapped.
    buildString(date.length + 4) {
        append(date)
        replace(
            date.lastIndex,
            date.length + 4,
            Z_REPLACEMENT
        )
    }
} else {
    // A short offset such as "+03" becomes "+0300". An empty string becomes "00", which fails to
    // parse, so isExpired reports it as expired.
    date + TZ_SUFFIX
}

/**
 * Nulls are skipped before joining. For example, title "Visa" with card "**** 1234" gives "Visa
 * •••• 1234"; if both are null the result is "".
 */
private fun formatItemTitle(item: InvoiceItem): String = listOfNotNull(
    item.title,
    item.cardNumber?.let { maskPattern.replace(it, "•") }
).joinToString(" ")

private fun textOrEmpty(info: InvoiceInfo?): String {
    // A non-null title wins even when it is empty; the subtitle is used only when the title is
    // null.
    return info?.title ?: info?.subtitle ?: ""
}

/**
 * Picks the card with the largest numeric id, or null when there are no cards. A non-numeric id
 * throws NumberFormatException.
 */
fun Invoice.findLatest() = cards.maxByOrNull { it.id.toInt() }

/**
 * The order of checks matters: one item with details makes the state LOADED even if other items
 * are active.
 */
private fun resolveLoadState(items: List<InvoiceItem>) = when {
    items.any { it.details != null } -> Invoice.InvoiceLoadState.LOADED
    items.any { it.isActive } -> Invoice.InvoiceLoadState.READY_TO_LOAD
    else -> Invoice.InvoiceLoadState.NONE
}

@Suppress("LongMethod", "ComplexMethod")
fun InvoiceResponse.toInvoice(invoiceId: String): Invoice {
    val invoiceData = this.invoiceData
    val invoiceInfo = invoiceData?.info
    // Missing text fields fall back to "", but a missing amount or missing info throws
    // IllegalArgumentException.
    return Invoice(
        id = invoiceId,
        invoiceNumber = invoiceInfo?.invoiceNumber ?: "",
        description = this.description ?: "",
        title = textOrEmpty(invoiceInfo),
        amount = invoiceInfo?.amount?.toLong() ?: throw IllegalArgumentException(
            "Required value was null.",
        ),
        comment = invoiceInfo?.comment ?: "",
        currency = invoiceInfo?.currency,
        cards = this.items.toItems(),
        paymentMethods = this.paymentMethods.toPaymentMethods(),
        selectedPaymentAction = this.redirectInfo?.toPaymentAction(),
        loadState = resolveLoadState(this.items)
    )
}

@Suppress("CyclomaticComplexMethod")
fun InvoiceResponse.toInvoiceOrThrow(
    invoiceId: String,
    isPolling: Boolean,
): Invoice {
    val status: InvoiceStatus = this.status
    val error = this.error
    val exceptionInfo = this.exceptionInfo
    val invoiceData = this.invoiceData

    // Expiry is checked before status, so an expired invoice throws ExpiredError even when it is
    // PAID. EXECUTED yields an invoice only while polling. CREATED yields one only with an error
    // whose code is 0, because a null error fails isCodeZero. Other CREATED cases throw
    // ReversedError for code 2 and ExecutedError otherwise.
    val invoice = when {
        invoiceData == null -> null
        isExpired(invoiceData.info) -> throw toExpiredError(error, exceptionInfo)
        (status.isExecuted() && !isPolling) -> throw toExecutedError(error, exceptionInfo)
        status.isPaid() -> throw toPaidError(error, exceptionInfo)
        status.isFailedStatus() -> throw toRejectedError(error, exceptionInfo)
        status.isExecuted() && isPolling -> toInvoice(invoiceId)
        status.isCreated() && error.isCodeZero() -> toInvoice(invoiceId)
        error?.code == 2 -> {
            throw toReversedError(error, exceptionInfo)
        }

        else -> throw toExecutedError(error, exceptionInfo)
    }
    // A null invoiceData gives a null invoice here, which is reported as ExecutedError.
    return invoice ?: throw toExecutedError(error, exceptionInfo)
}

/**
 * NEW needs a link and TALDAVEL_DEEPLINK needs a deeplink; a missing field or any other type gives
 * no action.
 */
private fun RedirectInfo.toPaymentAction(): ActionUrl? = when (type) {
    PaymentMethodType.NEW -> link?.let { ActionUrl.Link(it) }
    PaymentMethodType.TALDAVEL_DEEPLINK -> deeplink?.let { ActionUrl.Deeplink(it) }
    else -> null
}

/**
 * All seven builders copy userMessage, code, description and the exception message unchanged. Any
 * of them may be null.
 */
private fun toExpiredError(
    error: ErrorModel?,
    exceptionInfo: ExceptionInfo?
) = PaylibMultiException.ApiError.ExpiredError(
    errorMessage = error?.userMessage,
    errorCode = error?.code,
    errorDescription = error?.description,
    exceptionInfoMessage = exceptionInfo?.message,
)

private fun toExecutedError(
    error: ErrorModel?,
    exceptionInfo: ExceptionInfo?
) = PaylibMultiException.ExecutedError(
    errorMessage = error?.userMessage,
    errorCode = error?.code,
    errorDescription = error?.description,
    exceptionInfoMessage = exceptionInfo?.message,
)

fun toPendingError(
    error: ErrorModel?,
    exceptionInfo: ExceptionInfo?
) = PaylibMultiException.ApiError.PendingError(
    errorMessage = error?.userMessage,
    errorCode = error?.code,
    errorDescription = error?.description,
    exceptionInfoMessage = exceptionInfo?.message,
)

private fun toRejectedError(
    error: ErrorModel?,
    exceptionInfo: ExceptionInfo?
) = PaylibMultiException.ApiError.RejectedError(
    errorMessage = error?.userMessage,
    errorCode = error?.code,
    errorDescription = error?.description,
    exceptionInfoMessage = exceptionInfo?.message,
)

private fun toReversedError(
    error: ErrorModel?,
    exceptionInfo: ExceptionInfo?
) = PaylibMultiException.ApiError.ReversedError(
    errorMessage = error?.userMessage,
    errorCode = error?.code,
    errorDescription = error?.description,
    exceptionInfoMessage = exceptionInfo?.message,
)

private fun toPaidError(
    error: ErrorModel?,
    exceptionInfo: ExceptionInfo?
) = PaylibMultiException.ApiError.PaidError(
    errorMessage = error?.userMessage,
    errorCode = error?.code,
    errorDescription = error?.description,
    exceptionInfoMessage = exceptionInfo?.message,
)

fun toGenericError(
    error: ErrorModel?,
    exceptionInfo: ExceptionInfo?
) = PaylibMultiException.ApiError.GenericError(
    errorMessage = error?.userMessage,
    errorCode = error?.code,
    errorDescription = error?.description,
    exceptionInfoMessage = exceptionInfo?.message,
)

@Suppress("CyclomaticComplexMethod", "ReturnCount")
fun List<PaymentMethodItem>.toPaymentMethods(): List<PaymentMethod2> {
    // Input order is kept; toList returns a read-only copy of the builder list.
    val result = mutableListOf<PaymentMethod2>()
    for (item in this) {
        val kind = when (item.type) {
            // Untyped entries and TALDAVEL_DEEPLINK are dropped; the deeplink reaches the invoice
            // only through redirectInfo.
            null, PaymentMethodType.TALDAVEL_DEEPLINK -> continue
            PaymentMethodType.CARD -> PaymentMethod2.PaymentMethodKind.CARD
            PaymentMethodType.MOBILE -> PaymentMethod2.PaymentMethodKind.MOBILE
            PaymentMethodType.TALDAVEL -> PaymentMethod2.PaymentMethodKind.TALDAVEL
            PaymentMethodType.SBP -> PaymentMethod2.PaymentMethodKind.SBP
            PaymentMethodType.NEW -> PaymentMethod2.PaymentMethodKind.NEW
        }

        val element = PaymentMethod2(
            type = kind,
            id = item.id,
            name = item.title
        )
        result.add(element)
    }
    return result.toList()
}

fun List<InvoiceItem>.toItems() = map {
    // loading mirrors isActive, metadata exists only when details are present, and a null
    // paymentType stays null.
    Card(
        id = it.id.toString(),
        brand = formatItemTitle(it),
        description = it.description ?: "",
        title = it.itemName?.value ?: "",
        loading = it.isActive,
        metadata = it.details?.let { details ->
            ItemMetadata(
                type = details.type,
                code = details.code,
                name = details.name,
                price = details.price,
                amount = details.amount,
                currency = details.currency
            )
        },
        paymentType = when (it.paymentType) {
            PaymentType.UNDEFINED -> Card.PaymentKind.UNDEFINED
            PaymentType.CARD -> Card.PaymentKind.CARD
            PaymentType.MOBILE -> Card.PaymentKind.MOBILE
            PaymentType.TALDAVEL -> Card.PaymentKind.TALDAVEL
            null -> null
        },
    )
}

/**
 * Returns true when the date is before now, when parsing fails or returns null, and when expiresAt
 * or info is missing, because "" cannot be parsed.
 */
fun isExpired(info: InvoiceInfo?) = try {
    val currentDate = Date()
    // The 'X' pattern, available from API 24, reads ISO zones such as "Z" or "+03:00". Older
    // versions use the RFC 822 'Z' pattern, which is why normalizeTimeZone runs first.
    val dateFormat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.getDefault())
    } else {
        SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZ",
            Locale.getDefault()
        )
    }
    val dateString = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        info?.expiresAt ?: ""
    } else {
        normalizeTimeZone(info?.expiresAt ?: "")
    }
    dateFormat.parse(dateString)?.before(currentDate) ?: true
} catch (exception: ParseException) {
    true
}

/**
 * WAIT and REFUNDED count as failures here, so toInvoiceOrThrow throws RejectedError for them.
 * toStatusResult maps WAIT to TIMEOUT and REFUNDED to SUCCESS instead.
 */
private fun InvoiceStatus.isFailedStatus() =
    this == InvoiceStatus.REFUNDED ||
            this == InvoiceStatus.CANCELLED ||
            this == InvoiceStatus.REVERSED ||
            this == InvoiceStatus.WAIT

private fun InvoiceStatus.isCreated() = this == InvoiceStatus.CREATED

/**
 * A null error model gives false, not true.
 */
private fun ErrorModel?.isCodeZero() = this?.code == 0

private fun InvoiceStatus.isExecuted() = this == InvoiceStatus.EXECUTED

/**
 * CONFIRMED is treated the same as PAID.
 */
private fun InvoiceStatus.isPaid() = (this == InvoiceStatus.PAID) ||
        (this == InvoiceStatus.CONFIRMED)

/**
 * Appended to offsets that do not end in 'Z' before RFC 822 parsing.
 */
private const val TZ_SUFFIX = "00"
private const val Z_REPLACEMENT = "+0000"
