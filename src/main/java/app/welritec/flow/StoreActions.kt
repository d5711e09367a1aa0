/*
 * Extension functions on ActionDispatcher that each send WelritecAction values through dispatch.
 * They let callers signal pay-sheet, payment, invoice, card, bank-app, confirmation, loyalty and
 * error events without building the actions themselves. Most take no arguments and dispatch one
 * object action, and the others forward their arguments into one action unchanged. sendErrorReport
 * is the only one that inspects its input: it turns any Throwable into an optional code and
 * message and dispatches two actions in a fixed order.
 */
package app.welritec.flow

import app.welritec.errors.WelritecException
import app.welritec.errors.WelritecMultiException
import app.welritec.paymentway.PaymentWayItems

fun ActionDispatcher.sendPaySheetOpened() {
    dispatch(WelritecAction.PaySheetOpened)
}

fun ActionDispatcher.sendPaySheetClosed() {
    dispatch(WelritecAction.PaySheetClosed)
}

fun ActionDispatcher.sendPaySheetCancelled() {
    dispatch(WelritecAction.PaySheetCancelled)
}

fun ActionDispatcher.sendPaymentStarted() {
    dispatch(WelritecAction.PaymentStarted)
}

fun ActionDispatcher.sendPaymentSucceeded() {
    dispatch(WelritecAction.PaymentSucceeded)
}

fun ActionDispatcher.sendPaymentFailed() {
    dispatch(WelritecAction.PaymentFailed)
}

fun ActionDispatcher.sendPaymentRetried() {
    dispatch(WelritecAction.PaymentRetried)
}

fun ActionDispatcher.sendInvoiceRequested() {
    dispatch(WelritecAction.InvoiceRequested)
}

fun ActionDispatcher.sendInvoiceLoaded() {
    dispatch(WelritecAction.InvoiceLoaded)
}

fun ActionDispatcher.sendInvoiceLoadFailed() {
    dispatch(WelritecAction.InvoiceLoadFailed)
}

fun ActionDispatcher.sendCardsRequested() {
    dispatch(WelritecAction.CardsRequested)
}

fun ActionDispatcher.sendCardsLoaded() {
    dispatch(WelritecAction.CardsLoaded)
}

fun ActionDispatcher.sendCardAddStarted() {
    dispatch(WelritecAction.CardAddStarted)
}

fun ActionDispatcher.sendCardAdded() {
    dispatch(WelritecAction.CardAdded)
}

fun ActionDispatcher.sendCardRemoved() {
    dispatch(WelritecAction.CardRemoved)
}

/**
 * Sends PaymentWaySelected, which is a different action from the PaymentWayChosen sent by
 * sendPaymentWayChosen, so pick the one the handling side expects.
 */
fun ActionDispatcher.selectPaymentWay(paymentWay: PaymentWayItems.PaymentWay) {
    dispatch(WelritecAction.PaymentWaySelected(paymentWay))
}

/**
 * A null paymentMethod is passed through as is inside PaymentMethodSelected.
 */
fun ActionDispatcher.selectPaymentMethod(paymentMethod: PaymentMethod?) {
    dispatch(WelritecAction.PaymentMethodSelected(paymentMethod))
}

/**
 * Both names are nullable here, unlike in sendInstalledAppsLoaded, and are forwarded without any
 * checks.
 */
fun ActionDispatcher.sendBankAppSelected(
    selectedAppBankName: String?,
    selectedAppPackageName: String?,
) {
    dispatch(
        WelritecAction.BankAppSelected(
            selectedAppBankName = selectedAppBankName,
            selectedAppPackageName = selectedAppPackageName,
        ),
    )
}

fun ActionDispatcher.sendInstalledAppsLoaded(
    selectedAppBankName: String,
    selectedAppPackageName: String,
    installedApps: List<String>,
) {
    // The installedApps list is handed over as the action's packagesNames field.
    dispatch(
        WelritecAction.InstalledAppsLoaded(
            selectedAppBankName = selectedAppBankName,
            selectedAppPackageName = selectedAppPackageName,
            packagesNames = installedApps,
        ),
    )
}

fun ActionDispatcher.sendErrorReport(exception: Throwable) {
    // Each listed exception type supplies its own code and errorMessage. The message-only and
    // failure types give a null code, and any other Throwable gives null for both. For a
    // WelritecMultiException whose first is "timeout" and second is "declined", the message
    // becomes "timeout; declined".
    val (code, message) = when (exception) {
        is WelritecException.WelritecHttpException -> exception.code to exception.errorMessage
        is WelritecException.WelritecCodeException -> exception.code to exception.errorMessage
        is WelritecException.WelritecCodedException -> exception.code to exception.errorMessage
        is WelritecException.WelritecDetailedException -> exception.code to exception.errorMessage
        is WelritecException.WelritecMessageException -> null to exception.errorMessage
        is WelritecException.WelritecFailureException -> null to exception.errorMessage
        is WelritecMultiException -> exception.code to
            listOf(exception.first, exception.second).joinToString("; ")

        else -> null to null
    }
    // ErrorReport is dispatched before ErrorCodeReport, and both receive the code as text: a code
    // of 404 becomes "404", while a null code stays null.
    dispatch(WelritecAction.ErrorReport(code?.toString(), message))
    // The "welritec" tag is sent with the code even when the code is null.
    dispatch(WelritecAction.ErrorCodeReport("welritec", code?.toString()))
}

/**
 * The packages list goes into PackageList unchanged, with no filtering or deduplication.
 */
fun ActionDispatcher.sendPackageList(packages: List<String>) {
    dispatch(WelritecAction.PackageList(packages))
}

fun ActionDispatcher.sendPaymentWayChosen(paymentWay: PaymentWayItems.PaymentWay) {
    dispatch(WelritecAction.PaymentWayChosen(paymentWay))
}

/**
 * Like selectPaymentMethod this accepts null, but wraps it in PaymentMethodChosen instead of
 * PaymentMethodSelected.
 */
fun ActionDispatcher.sendPaymentMethodChosen(paymentMethod: PaymentMethod?) {
    dispatch(WelritecAction.PaymentMethodChosen(paymentMethod))
}

fun ActionDispatcher.sendBankAppOpened() {
    dispatch(WelritecAction.BankAppOpened)
}

fun ActionDispatcher.sendBankAppReturned() {
    dispatch(WelritecAction.BankAppReturned)
}

fun ActionDispatcher.sendTaldaVelStarted() {
    dispatch(WelritecAction.TaldaVelStarted)
}

fun ActionDispatcher.sendMobilePaymentStarted() {
    dispatch(WelritecAction.MobilePaymentStarted)
}

fun ActionDispatcher.sendMobilePaymentConfirmed() {
    dispatch(WelritecAction.MobilePaymentConfirmed)
}

fun ActionDispatcher.sendWebPaymentOpened() {
    dispatch(WelritecAction.WebPaymentOpened)
}

fun ActionDispatcher.sendWebPaymentClosed() {
    dispatch(WelritecAction.WebPaymentClosed)
}

fun ActionDispatcher.sendConfirmationRequested() {
    dispatch(WelritecAction.ConfirmationRequested)
}

fun ActionDispatcher.sendConfirmationCodeSent() {
    dispatch(WelritecAction.ConfirmationCodeSent)
}

fun ActionDispatcher.sendConfirmationCodeEntered() {
    dispatch(WelritecAction.ConfirmationCodeEntered)
}

fun ActionDispatcher.sendDeeplinkReceived() {
    dispatch(WelritecAction.DeeplinkReceived)
}

fun ActionDispatcher.sendLoyaltyApplied() {
    dispatch(WelritecAction.LoyaltyApplied)
}

fun ActionDispatcher.sendLoyaltyRemoved() {
    dispatch(WelritecAction.LoyaltyRemoved)
}

fun ActionDispatcher.sendBankAppsRequested() {
    dispatch(WelritecAction.BankAppsRequested)
}
