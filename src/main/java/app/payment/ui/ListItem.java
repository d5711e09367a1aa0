package app.payment.ui;

/**
 * A row of PaymentOptionAdapter: a header or a MenuItem2.
 */
public interface ListItem {
    boolean isHeader();
}
