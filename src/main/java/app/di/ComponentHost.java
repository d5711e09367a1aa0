/*
 * Combines both decoder interfaces and exposes the component module and settings.
 */
package app.di;

import app.encoding.CompositeDecoder;
import app.encoding.Decoder;

public interface ComponentHost extends Decoder, CompositeDecoder {
    Module getComponent();
    Settings getSettings();
}
