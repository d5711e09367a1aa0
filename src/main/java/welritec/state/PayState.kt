/*
 * Closed set of two payment states, idle and ready, each a singleton.
 */
package welritec.state

sealed class PayState {
    object PayStateIdle : PayState()

    object PayStateReady : PayState()
}
