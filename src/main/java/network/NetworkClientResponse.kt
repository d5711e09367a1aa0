/*
 * Pairs the raw JSON body string with the RequestInfo of its call.
 */
package network

internal data class NetworkClientResponse(val request: RequestInfo, val jsonString: String)
