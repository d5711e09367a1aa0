/*
 * Base for timed types: elapsed starts at TimeMath.pack(0, 0), and baseTime records Clock.now() at
 * construction.
 */
package app.timing;

import app.units.TimeMath;

public abstract class Timing {
    private long elapsed = TimeMath.pack(0, 0);
    private long baseTime = Clock.now();

    protected final long getElapsed() {
        return this.elapsed;
    }
}
