package app.dispatch

import androidx.activity.OnBackPressedCallback

/** Trivial back callback delegating to the supplied function on back press. */
internal class HandlerBackCallback(
    enabled: Boolean,
    private val handler: () -> Unit,
) : OnBackPressedCallback(enabled) {
    /**
     * Each back press that reaches this callback invokes the handler once.
     */
    override fun handleOnBackPressed() {
        handler.invoke()
    }
}
