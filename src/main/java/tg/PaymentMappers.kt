/*
 * Converts payment-layer results into UI and SDK values. Payment statuses and outcomes are first
 * turned into throwables. toErrorViewState sorts throwables into a connection or generic error
 * view state, and toErrorState builds the detailed error screen from the exception type.
 * toFinishCode gives the code reported when the flow ends. The Invoice and Card mappers feed the
 * card binders, and toBonusesState decides which loyalty section LoyaltyViewBinder shows.
 */
package tg

import ai.PaymentStatus
import resids.Strings
import app.result2.LoadResult
import app.result2.Outcome
import app.invoice.InvoiceInfo
import kg.DataErrors
import mf.SdkError
import rh.Card
import rh.Invoice
import rh.PaymentMethod2.PaymentMethodKind
import ru.melrano.sdakit.paylibnative.api.entity.WelritecFinishCode
import ru.melrano.sdakit.paylibnative.ui.common.view.ViewState
import ru.melrano.sdakit.paylibnative.ui.screens.paymenterror.PaymentErrorState
import sf.Logger
import sg.ErrorDescriptions
import sh.WelritecException
import sh.WelritecMultiException
import sh.PaymentException
import wf.SecurityCheckFailure
import wf.SecurityError
import wg.LoyaltyAvailability
import yg.LoyaltyInfo

/**
 * CANCELLED and CLOSED become a CancelledError. Every other status gives a plain Throwable, which
 * matches no typed branch in the error mappers.
 */
fun PaymentStatus.toThrowable(): Throwable {
    return when (this) {
        PaymentStatus.CANCELLED,
        PaymentStatus.CLOSED -> WelritecMultiException.ApiError.CancelledError(null, null, null, null)

        else -> Throwable()
    }
}

/**
 * SUCCESS gives a plain Throwable, CANCELLED a RejectedError, TIMEOUT a TimeoutException and ERROR
 * a GeneralError; the when has no else, so a new Outcome value fails to compile here.
 */
fun Outcome.toThrowable(): Throwable {
    return when (this) {
        Outcome.SUCCESS -> Throwable()
        Outcome.CANCELLED -> WelritecMultiException.ApiError.RejectedError(null, null, null, null)
        Outcome.TIMEOUT -> WelritecException.TimeoutException(null, null, null)
        Outcome.ERROR -> WelritecMultiException.ApiError.GeneralError(null, null, null, null)
    }
}

/**
 * isCardAvailable is true when at least one card exists. cardLabel is the label of the first CARD
 * payment method, or an empty string if there is none. When available is false, loadState is
 * forced to NONE whatever the invoice holds.
 */
fun Invoice.toCardInfo(available: Boolean): InvoiceInfo {
    return InvoiceInfo(
        title = merchantName,
        logoUrl = logoUrl,
        subtitle = orderNumber,
        price = amount,
        isCardAvailable = cards.isNotEmpty(),
        cardLabel = paymentMethods.firstOrNull { it.kind == PaymentMethodKind.CARD }?.label ?: "",
        loadState = if (available) loadState else Invoice.InvoiceLoadState.NONE
    )
}

fun <T> LoadResult<T>.toViewState(
    successTitle: String? = null,
    successMessage: String? = null,
    isForceRefresh: Boolean = false
): ViewState {
    // A forced refresh overrides the result and shows Loading. Idle, Empty and Content all show
    // the success message, with a null title or message becoming an empty string, so only Error
    // reaches the error mapper.
    if (isForceRefresh) return ViewState.Loading
    return when (this) {
        is LoadResult.Idle,
        is LoadResult.Empty,
        is LoadResult.Content -> {
            ViewState.Message(
                title = successTitle ?: "",
                message = successMessage ?: ""
            )
        }

        is LoadResult.Error -> error.toErrorViewState()
    }
}

fun Throwable?.toErrorViewState(isForceRefresh: Boolean = false): ViewState {
    // && binds tighter than ||, so the TimeoutException exclusion covers only the grouped
    // connection, log, server-failure, security and SDK types. Every is-check fails on null. For
    // example, DataErrors.ServerFailure gives ConnectionError, while null or a plain Throwable
    // gives GenericError.
    return if (isForceRefresh) {
        ViewState.Loading
    } else if (
        this is WelritecMultiException.ApiError.PendingError ||
        this is WelritecMultiException.ApiError.ExpiredError ||
        this is WelritecMultiException.ApiError.ReversedError ||
        this is WelritecMultiException.ApiError.CancelledError ||
        this is WelritecMultiException.ApiError ||
        this is WelritecException.ServerException ||
        this !is WelritecException.TimeoutException &&
        (this is DataErrors.ConnectionFailure ||
                this is Logger.LogError ||
                this is DataErrors.ServerFailure ||
                this is SecurityError ||
                this is SecurityCheckFailure ||
                this is SdkError)
    ) {
        ViewState.ConnectionError
    } else {
        ViewState.GenericError
    }
}

private fun toPaymentErrorState(
    title: String?,
    subtitle: String?,
    code: Int?
): PaymentErrorState {
    // Server text is used only when the title is non-empty. For example, title null, subtitle "x"
    // and code 42 give Resource(errorDefaultTitle, "x", "42").
    val textResult = title?.takeIf { it.isNotEmpty() }?.let {
        PaymentErrorState.Text(
            title = it,
            details = subtitle,
            errorCode = code?.toString()
        )
    }
    return textResult ?: PaymentErrorState.Resource(
        titleResId = Strings.errorDefaultTitle,
        detailsMessage = subtitle,
        errorCode = code?.toString()
    )
}

/**
 * Details come from ErrorDescriptions when the receiver is non-null and are null otherwise; no
 * error code is ever set.
 */
private fun Throwable?.toGenericErrorState(): PaymentErrorState {
    return PaymentErrorState.Resource(
        titleResId = Strings.errorDefaultTitle,
        detailsMessage = this?.let { ErrorDescriptions.describe(it) },
        errorCode = null
    )
}

/**
 * Branches are tested top to bottom. A more specific type must stay above any branch for a type it
 * extends, such as the WelritecMultiException catch-all. A null receiver reaches else.
 */
fun Throwable?.toErrorState(): PaymentErrorState {
    // Network, security, server-failure and SDK errors get fixed titles with a described message
    // and no code. Expired, paid, rejected and pending API errors get fixed titles with the
    // server's details and code. Service, reversed, other multi and server exceptions show their
    // own text through toPaymentErrorState.
    return when (val error = this) {
        is WelritecException.NetworkException -> {
            PaymentErrorState.Resource(
                titleResId = Strings.networkErrorTitle,
                detailsMessage = ErrorDescriptions.describe(error),
                errorCode = null
            )
        }

        is WelritecException.ServiceException -> {
            toPaymentErrorState(
                title = error.errorMessage,
                subtitle = error.errorDetails,
                code = error.errorCode
            )
        }

        is WelritecMultiException.ApiError.ExpiredError -> {
            PaymentErrorState.Resource(
                titleResId = Strings.expiredErrorTitle,
                detailsMessage = error.errorDetails,
                errorCode = error.errorCode?.toString()
            )
        }

        is WelritecMultiException.ApiError.PaidError -> {
            PaymentErrorState.Resource(
                titleResId = Strings.paidErrorTitle,
                detailsMessage = error.errorDetails,
                errorCode = error.errorCode?.toString()
            )
        }

        is WelritecMultiException.ApiError.RejectedError -> {
            PaymentErrorState.Resource(
                titleResId = Strings.rejectedErrorTitle,
                detailsMessage = error.errorDetails,
                errorCode = error.errorCode?.toString()
            )
        }

        is WelritecMultiException.ApiError.PendingError -> {
            PaymentErrorState.Resource(
                titleResId = Strings.pendingErrorTitle,
                detailsMessage = error.errorDetails,
                errorCode = error.errorCode?.toString()
            )
        }

        is WelritecMultiException.ApiError.ReversedError -> {
            // Unlike the other ApiError subtypes above, a reversed error shows the server's own
            // title.
            toPaymentErrorState(error.errorMessage, error.errorDetails, error.errorCode)
        }

        is WelritecMultiException -> {
            // Any WelritecMultiException not matched above shows its own message, and falls back
            // to the default title when that message is empty.
            toPaymentErrorState(error.errorMessage, error.errorDetails, error.errorCode)
        }

        is WelritecException.TimeoutException -> {
            // A timeout gets the default title plus its description, with no code.
            error.toGenericErrorState()
        }

        is SecurityError -> PaymentErrorState.Resource(
            titleResId = Strings.securityErrorTitle,
            detailsMessage = ErrorDescriptions.describe(error),
            errorCode = null
        )

        is WelritecException.ServerException -> {
            toPaymentErrorState(error.errorMessage, error.errorDetails, error.errorCode)
        }

        is DataErrors.ServerFailure -> {
            PaymentErrorState.Resource(
                titleResId = Strings.serverFailureTitle,
                detailsMessage = ErrorDescriptions.describe(error),
                errorCode = null
            )
        }

        is SdkError -> PaymentErrorState.Resource(
            titleResId = Strings.sdkErrorTitle,
            detailsMessage = ErrorDescriptions.describe(error),
            errorCode = null
        )

        is SecurityCheckFailure -> {
            error.toGenericErrorState()
        }

        // a wrapping payment exception is mapped by its cause
        is PaymentException -> when {
            // This recurses, so nested wrappers are peeled until it reaches a non-PaymentException
            // or a PaymentException with no cause.
            error.cause != null -> error.cause.toErrorState()
            else -> error.toGenericErrorState()
        }

        else -> toGenericErrorState()
    }
}

fun PaymentStatus.toViewState(): ViewState {
    // CANCELLED or CLOSED becomes a CancelledError and so ConnectionError; every other status
    // becomes a plain Throwable and so GenericError.
    return toThrowable().toErrorViewState()
}

fun Outcome.toViewState(): ViewState {
    // The result follows toErrorViewState on the throwable from Outcome.toThrowable, so SUCCESS
    // gives an error view state too.
    return toThrowable().toErrorViewState()
}

fun PaymentStatus.toFinishCode(): WelritecFinishCode {
    // Only CONFIRMED, PAID and CONSUMED count as success; every other status, including CANCELLED,
    // reports UNHANDLED_FORM_ERROR.
    return when (this) {
        PaymentStatus.CONFIRMED,
        PaymentStatus.PAID,
        PaymentStatus.CONSUMED -> {
            WelritecFinishCode.SUCCESSFUL_PAYMENT
        }

        else -> {
            WelritecFinishCode.UNHANDLED_FORM_ERROR
        }
    }
}

fun Outcome.toFinishCode(): WelritecFinishCode {
    // The when has no else, so adding an Outcome value breaks compilation until it is mapped here.
    return when (this) {
        Outcome.SUCCESS -> {
            WelritecFinishCode.SUCCESSFUL_PAYMENT
        }

        Outcome.CANCELLED -> {
            WelritecFinishCode.CLOSED_BY_USER
        }

        Outcome.ERROR -> {
            WelritecFinishCode.UNHANDLED_FORM_ERROR
        }

        Outcome.TIMEOUT -> {
            WelritecFinishCode.PAYMENT_TIMEOUT
        }
    }
}

fun LoyaltyInfo.toBonusesState(): LoyaltyAvailability? {
    // Null means loyalty is off, and bindLoyaltyCard then hides every section. Missing metadata
    // gives LOYALTY_NOT_AVAILABLE. A bonusCount of null or at most 0 gives NO_BONUSES, so 0 gives
    // NO_BONUSES and 5 gives BONUSES_AVAILABLE.
    if (!isLoyaltyAvailable) {
        return null
    }

    val loyaltyState = metadata ?: return LoyaltyAvailability.LOYALTY_NOT_AVAILABLE
    val bonusCount = loyaltyState.bonusCount

    return when {
        bonusCount != null && bonusCount > 0 -> LoyaltyAvailability.BONUSES_AVAILABLE
        else -> LoyaltyAvailability.NO_BONUSES
    }
}

/**
 * Metadata is passed on unchanged, so toBonusesState works from the card's own bonus data.
 */
fun Card.toLoyaltyInfo(): LoyaltyInfo = LoyaltyInfo(
    logoUrl = logoUrl,
    details = details,
    title = title,
    subtitle = subtitle,
    isLoyaltyAvailable = isLoyaltyAvailable,
    metadata = metadata
)
