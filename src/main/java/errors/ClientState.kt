/*
 * Models the client as loading, ready, or failed with an ErrorKind.
 */
package errors

internal sealed class ClientState {
    object Loading : ClientState()
    object Ready : ClientState()
    data class Error(val error: ErrorKind) : ClientState()
}
