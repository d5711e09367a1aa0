/*
 * Source that also reports a title, a subtitle and a count.
 */
package app.source;

public interface Details extends Source {
    String getTitle();
    int getCount();
    String getSubtitle();
}
