/*
 * Widget payment states are idle, loading, or an error that exposes its LoadResult.Error as
 * asyncState through AsyncStateHolder.
 */
package app.taldavel.widget

import app.result2.LoadResult
import app.welritec.state.AsyncStateHolder

sealed class AsyncPaymentState {
    object Idle : AsyncPaymentState()
    object Loading : AsyncPaymentState()
    internal data class Error(override val asyncState: LoadResult.Error) : AsyncPaymentState(), AsyncStateHolder
}
