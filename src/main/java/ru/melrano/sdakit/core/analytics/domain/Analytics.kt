/*
 * Defines the contract for logging messages, errors, named events and user properties. Each event
 * parameter pairs a name with a sealed value that is either a string or an integer.
 */
package ru.melrano.sdakit.core.analytics.domain

import androidx.annotation.Keep

@Keep
interface Analytics {
    fun logMessage(message: String)

    fun logError(throwable: Throwable)

    fun logEvent(name: String, vararg params: EventParam)

    fun logEventWithParamsList(name: String, params: ArrayList<EventParam>)

    fun setUserProperty(name: String, value: String)

    @Keep
    sealed class ParamValue {
        @Keep
        data class StringValue(val data: String) : ParamValue()

        @Keep
        data class IntValue(val data: Int) : ParamValue()
    }

    @Keep
    data class EventParam(val name: String, val value: ParamValue)
}
