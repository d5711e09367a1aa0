/*
 * Holds display and launch data for one bank app and flags known packages.
 */
package app.result2

internal data class SbpBankInfo(
    val title: String,
    val iconUrl: String,
    val packageName: String,
    val schemaDeeplink: String,
    val isKnownPackage: Boolean,
)
