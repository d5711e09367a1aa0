/*
 * List entry for a section header. isHeader always returns true, which lets the adapter cast it to
 * HeaderItem.
 */
package app.payment.ui;

public class HeaderItem implements ListItem {
    private final String text;

    public HeaderItem(String text) {
        this.text = text;
    }

    @Override
    public boolean isHeader() {
        return true;
    }

    public String getText() {
        return this.text;
    }
}
