/*
 * Payment methods the flow can tell apart, one constant each.
 */
package app.welritec.flow;

public enum PaymentMethod {
    BISTRO,
    CARD,
    MOBILE,
    NEW,
    TALDAVEL
}
