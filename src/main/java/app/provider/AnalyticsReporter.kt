/*
 * Turns payment sheet states into analytics events and forwards each one to SdkRegistry.sendEvent,
 * along with the context and application id stored at construction. logEvent picks the event name
 * and a String-to-String parameter map from the runtime type of the state. The metric argument is
 * read only in the PaymentNone branch.
 */
package app.provider

import analytics.SdkRegistry
import android.content.Context
import welritec.sheet.model.PaySheetState
import welritec.sheet.model.WelritecMetric
import welritec.sheet.model.SheetAnalytics

class AnalyticsReporter(
    private val appContext: Context,
    private val applicationId: String
) : SheetAnalytics {
    override fun logEvent(event: PaySheetState, metric: WelritecMetric) {
        // The when covers each handled state. Most states send an empty map, and method types are
        // passed through as given. The SBP state reports its installed apps only as a count, so
        // three apps become "3". For PaymentNone, the metric's own name is used, and its params
        // are flattened with associate, with IntParam values converted to decimal strings. If two
        // params share a name, the later one overwrites the earlier.
        val (name, params) = when (event) {
            is PaySheetState.PaymentInitial -> "PaySheetLoaded" to emptyMap<String, String>()
            is PaySheetState.PaymentMethodSelect -> "PaySheetPaymentMethodSelect" to mapOf("method_type" to event.methodType)
            is PaySheetState.PaymentCancelled -> "PaySheetPaymentAgain" to emptyMap<String, String>()
            is PaySheetState.PaymentFailed -> "PaySheetPaymentMethodSaveAndPay" to emptyMap<String, String>()
            is PaySheetState.PaymentFinished -> "PaySheetPaymentMethodShowFull" to emptyMap<String, String>()
            is PaySheetState.PaymentProceed -> "PaySheetPaymentProceed" to mapOf("method_type" to event.methodType)
            is PaySheetState.PaymentSbp -> "PaySheetPaymentSBP" to mapOf(
                "selectedAppBankName" to event.selectedAppBankName,
                "selectedAppPackageName" to event.selectedAppPackageName,
                "installedAppsCount" to event.installedApps.size.toString()
            )

            is PaySheetState.PaymentSuccess -> "PaySheetAddPhoneNumber" to emptyMap<String, String>()
            is PaySheetState.PaymentWaiting -> "PaySheetPhoneNumberConfirmed" to emptyMap<String, String>()
            is PaySheetState.PaymentEmpty -> "PaySheetPhoneNumberCodeAgain" to emptyMap<String, String>()
            is PaySheetState.PaymentNone -> metric.name to metric.params.associate { param ->
                when (param) {
                    is WelritecMetric.StringParam -> param.name to param.value
                    is WelritecMetric.IntParam -> param.name to param.value.toString()
                }
            }
        }
        SdkRegistry.sendEvent(appContext, applicationId, name, params)
    }
}
