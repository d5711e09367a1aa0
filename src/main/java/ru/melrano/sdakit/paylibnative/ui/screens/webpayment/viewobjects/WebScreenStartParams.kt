/*
 * Web payment screen start values, written to parcels by generated Parcelize code; paymentUrl
 * defaults to null when omitted.
 */
package ru.melrano.sdakit.paylibnative.ui.screens.webpayment.viewobjects

import kotlinx.parcelize.Parcelize
import ru.melrano.sdakit.paylibnative.ui.common.startparams.StartParams

@Parcelize
data class WebScreenStartParams(
    val isCardCanBeSaved: Boolean,
    val isBackEnabled: Boolean,
    val paymentUrl: String? = null
) : StartParams
