/*
 * Single-method interface whose implementers return a set of string keys through getKeys.
 */
package util;

import java.util.Set;

public interface StringSetSource {
    Set<String> getKeys();
}
