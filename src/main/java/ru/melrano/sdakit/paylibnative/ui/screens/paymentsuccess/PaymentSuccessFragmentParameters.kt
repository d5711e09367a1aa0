/*
 * Carries success-screen settings as a Parcelable value that can travel in a Bundle; the finish
 * code and amount label default to null.
 */
package ru.melrano.sdakit.paylibnative.ui.screens.paymentsuccess

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.melrano.sdakit.paylibnative.api.entity.WelritecFinishCode

@Parcelize
data class PaymentSuccessFragmentParameters(
    val isInvoiceDetailsShouldBeShown: Boolean,
    val paymentReturnCode: WelritecFinishCode? = null,
    val paymentVisibleAmountLabel: String? = null
) : Parcelable
