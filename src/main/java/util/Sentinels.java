/*
 * Keeps one private Object created at class initialization, and getSentinel returns that same
 * instance on every call.
 */
package util;

public final class Sentinels {

    private static final Object SENTINEL = new Object();

    public static final Object getSentinel() {
        return SENTINEL;
    }
}
