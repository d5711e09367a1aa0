package app.emoji.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Processes emoji in inserted text. In some states it registers an init callback that reprocesses
 * the whole text later.
 */
final class EmojiTextWatcher implements TextWatcher {
    private final boolean expectInitializedEmojiCompat;
    private final EditText editText;
    private boolean enabled;
    private EmojiCompat.InitCallback initCallback;
    private int replaceStrategy = EmojiCompat.REPLACE_STRATEGY_DEFAULT;
    private int maxEmojiCount = Integer.MAX_VALUE;

    /**
     * Holds the EditText weakly so a pending callback does not keep the view alive. reprocess
     * ignores a cleared reference.
     */
    private static class WeakInitCallback extends EmojiCompat.InitCallback {
        private final Reference<EditText> editTextRef;

        WeakInitCallback(EditText editText) {
            this.editTextRef = new WeakReference<>(editText);
        }

        @Override // EmojiCompat.InitCallback
        public void onInitialized() {
            super.onInitialized();
            EmojiTextWatcher.reprocess(this.editTextRef.get(), EmojiCompat.LOAD_STATE_SUCCEEDED);
        }
    }

    EmojiTextWatcher(EditText editText, boolean expectInitializedEmojiCompat) {
        this.editText = editText;
        this.expectInitializedEmojiCompat = expectInitializedEmojiCompat;
        this.enabled = true;
    }

    /**
     * Created lazily once and reused, so setEnabled can unregister that same instance.
     */
    private EmojiCompat.InitCallback getInitCallback() {
        if (this.initCallback == null) {
            this.initCallback = new WeakInitCallback(this.editText);
        }
        return this.initCallback;
    }

    static void reprocess(EditText editText, int loadState) {
        // Only a succeeded load with a live, attached view reprocesses. Selection is saved before
        // the rewrite and restored after it.
        if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED && editText != null && editText.isAttachedToWindow()) {
            Editable text = editText.getEditableText();
            int selectionStart = Selection.getSelectionStart(text);
            int selectionEnd = Selection.getSelectionEnd(text);
            EmojiCompat.get().process(text);
            EmojiInputFilter.updateSelection(text, selectionStart, selectionEnd);
        }
    }

    private boolean shouldSkipProcessing() {
        // Skips when disabled, or when expectInitializedEmojiCompat is false and EmojiCompat is
        // not configured.
        return !this.enabled || (!this.expectInitializedEmojiCompat && !EmojiCompat.isConfigured());
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void setEnabled(boolean enabled) {
        // A change unregisters any pending init callback, and enabling also reprocesses the
        // existing text.
        if (this.enabled != enabled) {
            if (this.initCallback != null) {
                EmojiCompat.get().unregisterInitCallback(this.initCallback);
            }
            this.enabled = enabled;
            if (enabled) {
                reprocess(this.editText, EmojiCompat.get().getLoadState());
            }
        }
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int after) {
        // Previews in edit mode, deletions (before > after) and non-Spannable text are ignored.
        if (this.editText.isInEditMode() || shouldSkipProcessing() || before > after || !(s instanceof Spannable)) {
            return;
        }
        int loadState = EmojiCompat.get().getLoadState();
        // A succeeded load processes only the inserted range, start to start + after. A load
        // still running or not started registers the init callback, and a failed one does
        // nothing.
        if (loadState != EmojiCompat.LOAD_STATE_LOADING) {
            if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
                EmojiCompat.get().process(s, start, start + after, this.maxEmojiCount, this.replaceStrategy);
                return;
            } else if (loadState != EmojiCompat.LOAD_STATE_DEFAULT) {
                return;
            }
        }
        EmojiCompat.get().registerInitCallback(getInitCallback());
    }
}
