/*
 * Bindable composite encoder that also exposes its component module.
 */
package app.di;

import app.encoding.Bindable;
import app.encoding.CompositeEncoder;

public interface ViewHost extends Bindable, CompositeEncoder {
    Module getComponent();
}
