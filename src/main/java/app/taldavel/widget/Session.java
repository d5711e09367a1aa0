package app.taldavel.widget;

import app.coroutines.Continuation;
import app.flow.Flow;
import app.settings.Resettable;

public interface Session extends Resettable {

    // Bridge for calling init with its default argument
    final class Defaults {
        /**
         * Bit 0 of i means z was omitted and becomes false. A non-null obj is always rejected.
         */
        public static void init(Session $this, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: init");
            }
            if ((i & 1) != 0) {
                z = false;
            }
            $this.init(z);
        }
    }

    void init(boolean z);

    Flow<AsyncPaymentState> observeState();

    Object isReady(Continuation<? super Boolean> continuation);

    void start();
}
