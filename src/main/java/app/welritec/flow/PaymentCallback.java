/*
 * Single-method listener that receives each PaymentEvent passed to handle.
 */
package app.welritec.flow;

public interface PaymentCallback {
    void handle(PaymentEvent paymentEvent);
}
