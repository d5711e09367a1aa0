package app.result2

import paymentstate.PaymentState
import paymentstate.SourceState

/**
 * TaldaVel results carry a PaymentState; the SBP result carries only a SourceState.
 */
internal sealed class PaymentCompletion {

    object TaldaVelStarted : PaymentCompletion()

    data class TaldaVelCompleted(val state: PaymentState) : PaymentCompletion()

    /**
     * Carries the SourceState as well.
     */
    data class TaldaVelCompletedWithState(
        val state: PaymentState,
        val sourceState: SourceState,
    ) : PaymentCompletion()

    data class SbpPayCompletedWithState(
        val sourceState: SourceState,
    ) : PaymentCompletion()

}
