/*
 * Models the stages of the payment sheet as a closed set of states. Stages that carry no data are
 * singleton objects. The data classes carry the chosen payment method type or, for SBP, the
 * selected bank app's name and package plus the installed apps.
 */
package welritec.sheet.model

internal sealed class PaySheetState {

    internal object PaymentNone : PaySheetState()

    internal object PaymentInitial : PaySheetState()

    internal object PaymentEmpty : PaySheetState()

    internal data class PaySheetPaymentMethodSelect(val methodType: String) : PaySheetState()

    internal object PaymentWaiting : PaySheetState()

    internal data class PaySheetPaymentSBP(
        val selectedAppBankName: String,
        val selectedAppPackageName: String,
        val installedApps: List<String>
    ) : PaySheetState()

    internal data class PaySheetPaymentProceed(val methodType: String) : PaySheetState()

    internal object PaymentCancelled : PaySheetState()

    internal object PaymentFailed : PaySheetState()

    internal object PaymentSuccess : PaySheetState()

    internal object PaymentFinished : PaySheetState()
}
