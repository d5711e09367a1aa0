/*
 * Exposes the enabled flag as a StateFlow, plus a reset operation.
 */
package app.taldavel.widget;

import app.flow.StateFlow;

public interface SessionStateHolder {
    StateFlow<Boolean> observeEnabled();

    void reset();
}
