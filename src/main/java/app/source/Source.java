/*
 * Anything that can hand out an ExceptionInfo snapshot.
 */
package app.source;

public interface Source {
    ExceptionInfo getSnapshot();
}
