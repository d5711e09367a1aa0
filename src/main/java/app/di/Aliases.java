/*
 * Runtime annotation holding names; the empty @Target permits it only as an annotation member
 * value.
 */
package app.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface Aliases {
    String[] names();
}
