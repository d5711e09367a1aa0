/*
 * Keeps at most one shared Handler in an atomic reference, which may be null.
 */
package app.bottomsheet

import android.os.Handler
import java.util.concurrent.atomic.AtomicReference

internal class HandlerHolder {

    private val handler = AtomicReference<Handler?>(null)

    fun getCurrentHandler(): Handler? {
        return handler.get()
    }

    fun clearHandler(handler: Handler) {
        // Clears only while this handler is still current, so a newer handler that was set in the
        // meantime is kept.
        this.handler.compareAndSet(handler, null)
    }

    fun setHandler(handler: Handler) {
        this.handler.set(handler)
    }
}
