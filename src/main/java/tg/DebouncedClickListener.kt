/*
 * Wraps a click listener so that a tap arriving less than 300 ms after the last accepted tap is
 * dropped.
 */
package tg

import android.os.SystemClock
import android.view.View

internal class DebouncedClickListener(
    private val listener: View.OnClickListener
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Elapsed realtime ignores wall-clock changes, and the initial 0 lets the first tap
        // through.
        if (now - lastClickTime < 300L) return
        lastClickTime = now

        listener.onClick(v)
    }
}
