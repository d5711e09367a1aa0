/*
 * Decorates another transformation method. The wrapped method, if any, transforms the text first,
 * and EmojiCompat then processes the result. Focus changes are only forwarded. A null wrapped
 * method is allowed and simply skipped.
 */
package app.emoji.widget;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

class TransformationMethodWrapper implements TransformationMethod {
    private final TransformationMethod wrapped;

    /**
     * May be null, which both overridden methods check.
     */
    TransformationMethodWrapper(TransformationMethod wrappedMethod) {
        this.wrapped = wrappedMethod;
    }

    public TransformationMethod getWrapped() {
        return this.wrapped;
    }

    @Override // android.text.method.TransformationMethod
    public CharSequence getTransformation(CharSequence source, View view) {
        // Layout editor previews return the source untouched, before the wrapped method or
        // EmojiCompat is called.
        if (view.isInEditMode()) {
            return source;
        }
        if (this.wrapped != null) {
            source = this.wrapped.getTransformation(source, view);
        }
        // Only a succeeded load processes, and a null result from the wrapped method stays null.
        return source != null && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED ? EmojiCompat.get().process(source) : source;
    }

    @Override // android.text.method.TransformationMethod
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (this.wrapped != null) {
            this.wrapped.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
