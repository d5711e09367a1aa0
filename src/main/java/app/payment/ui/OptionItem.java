package app.payment.ui;

/**
 * A list row with a title, a subtitle and a state: -1 a cross, 0 neutral, 1 a check.
 */
public class OptionItem implements ListItem {
    public final String title;
    public final String subtitle;
    public final int state;
    public String iconName = "";
    public String packageName = "";

    public OptionItem(String title, String subtitle, Integer state) {
        this.title = title;
        this.subtitle = subtitle;
        this.state = state;
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
