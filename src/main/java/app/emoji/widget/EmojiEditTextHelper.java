/*
 * Attaches emoji handling to an EditText. The constructor registers a text watcher and an editable
 * factory on the view. The public methods then delegate to the inner helper to wrap key listeners,
 * wrap input connections and switch processing on or off. Key listeners and input connections are
 * wrapped at most once, because a value that is already wrapped is returned unchanged.
 */
package app.emoji.widget;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.core.util.Preconditions;
import androidx.emoji2.text.EmojiCompat;

public final class EmojiEditTextHelper {
    private final HelperBase mHelperImpl;
    private int replaceStrategy = EmojiCompat.REPLACE_STRATEGY_DEFAULT;
    private int maxEmojiCount = Integer.MAX_VALUE;

    private static class EnabledHelper extends HelperBase {
        private final EditText mEditText;
        private final EmojiTextWatcher mTextWatcher;

        EnabledHelper(EditText editText, boolean expectInitializedEmojiCompat) {
            this.mEditText = editText;
            this.mTextWatcher = new EmojiTextWatcher(editText, expectInitializedEmojiCompat);
            // Registering the watcher here means every text change on the view reaches it from
            // construction on; setEnabled only switches it on or off.
            editText.addTextChangedListener(this.mTextWatcher);
            editText.setEditableFactory(EmojiEditableFactory.getInstance());
        }

        @Override // app.emoji.widget.EmojiEditTextHelper.HelperBase
        KeyListener wrapKeyListener(KeyListener keyListener) {
            // An EmojiKeyListener is returned as is, so wrappers do not nest. Null stays null, and
            // a NumberKeyListener is left unwrapped, so numeric fields keep their own listener.
            if (!(keyListener instanceof EmojiKeyListener)) {
                if (keyListener == null) {
                    return null;
                }
                return keyListener instanceof NumberKeyListener ? keyListener : new EmojiKeyListener(keyListener);
            }
            return keyListener;
        }

        @Override // app.emoji.widget.EmojiEditTextHelper.HelperBase
        InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
            // An existing EmojiInputConnection is returned unchanged, so repeated calls do not
            // stack wrappers.
            return inputConnection instanceof EmojiInputConnection ? inputConnection : new EmojiInputConnection(this.mEditText, inputConnection, editorInfo);
        }

        @Override // app.emoji.widget.EmojiEditTextHelper.HelperBase
        void setEnabled(boolean enabled) {
            // Only the watcher is switched; the key listener and input connection wrappers stay
            // installed.
            this.mTextWatcher.setEnabled(enabled);
        }
    }

    // Always overridden; the base methods are never meant to run.
    static class HelperBase {
        KeyListener wrapKeyListener(KeyListener keyListener) {
            throw null;
        }

        InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
            throw null;
        }

        void setEnabled(boolean enabled) {
            throw null;
        }
    }

    public EmojiEditTextHelper(EditText editText, boolean expectInitializedEmojiCompat) {
        Preconditions.checkNotNull(editText, "editText cannot be null");
        this.mHelperImpl = new EnabledHelper(editText, expectInitializedEmojiCompat);
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        return this.mHelperImpl.wrapKeyListener(keyListener);
    }

    public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo outAttrs) {
        // A null connection is returned before reaching the helper, which would otherwise build a
        // wrapper around null.
        if (inputConnection == null) {
            return null;
        }
        return this.mHelperImpl.onCreateInputConnection(inputConnection, outAttrs);
    }

    public void setEnabled(boolean enabled) {
        this.mHelperImpl.setEnabled(enabled);
    }
}
