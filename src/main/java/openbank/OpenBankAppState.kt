/*
 * Results emitted by openBankApp, where Failure carries the cause and its toString prints as
 * "Error".
 */
package openbank

public sealed class OpenBankAppState {
    public object Loading : OpenBankAppState()
    public object Idle : OpenBankAppState()
    public object Launched : OpenBankAppState()
    public data class Failure(
        val error: Throwable
    ) : OpenBankAppState() {
        override fun toString(): String = "Error(error=$error)"
    }
}
