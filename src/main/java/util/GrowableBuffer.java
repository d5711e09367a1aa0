/*
 * Abstract buffer that exposes its storage, its size and capacity growth. The static bridge
 * supplies a default capacity for callers that omit one.
 */
package util;

public abstract class GrowableBuffer<Array> {
    public abstract Array getStorage();

    public abstract void ensureCapacity(int capacity);

    public abstract int size();

    // Default-argument bridge: a set bit 0 in defaultsMask means the capacity defaults to size() + 1.
    public static void ensureCapacity$default(GrowableBuffer growableBuffer, int capacity, int defaultsMask, Object superMarker) {
        // A non-null marker means a super call, which this bridge rejects.
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
        }
        if ((defaultsMask & 1) != 0) {
            // For example, size 4 with bit 0 set requests capacity 5, room for one more element.
            capacity = growableBuffer.size() + 1;
        }
        growableBuffer.ensureCapacity(capacity);
    }
}
