/*
 * Holds one shared zero-length Serializer array; having no elements, it cannot be changed, so
 * every caller can reuse it.
 */
package util;

import app.errors.Serializer;

public final class EmptyArrays {

    public static final Serializer<?>[] EMPTY_SERIALIZERS = new Serializer[0];
}
