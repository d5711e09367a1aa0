package util;

public abstract class GrowableBuffer<Array> {
    public abstract Array getStorage();

    public abstract void ensureCapacity(int i);

    public abstract int size();

    // Default-argument bridge: a set bit 0 in i2 means the capacity defaults to size() + 1.
    public static void ensureCapacity$default(GrowableBuffer growableBuffer, int i, int i2, Object obj) {
        // A non-null marker means a super call, which cannot use defaults.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
        }
        // Example: with size() of 4 and bit 0 set, this requests capacity 5.
        if ((i2 & 1) != 0) {
            i = growableBuffer.size() + 1;
        }
        growableBuffer.ensureCapacity(i);
    }
}
