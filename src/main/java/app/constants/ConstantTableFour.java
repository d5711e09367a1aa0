/*
 * Gives PaymentMethodSelectors values same-named aliases here, folded in by the compiler when the
 * source is a compile-time constant or copied at class initialization.
 */
package app.constants;

import resources.PaymentMethodSelectors;

// Re-exports the constants of PaymentMethodSelectors under this class.
public final class ConstantTableFour {
    public final static int a = PaymentMethodSelectors.a;
    public final static int b = PaymentMethodSelectors.b;
    public final static int c = PaymentMethodSelectors.c;
    public final static int d = PaymentMethodSelectors.d;
    public final static int e = PaymentMethodSelectors.e;
}
