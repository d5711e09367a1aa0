/*
 * Holds a single optional trace id for a result.
 */
package app.result2

internal data class ResultInfo(
    val traceId: String?,
)
