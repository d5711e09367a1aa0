package app.payment.ui;

/**
 * A row of PaymentOptionAdapter: a header or an OptionItem.
 */
public interface ListItem {
    boolean isHeader();
}
