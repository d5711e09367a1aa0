/*
 * Adds or removes emoji processing on a TextView through two hooks. One is an input filter
 * appended to the view's filter array, and the other is a transformation method wrapped around the
 * view's existing one. The public methods forward to one helper chosen at construction.
 * TransformingHelper keeps an enabled flag that decides whether getFilters adds or strips filters
 * and whether selectTransformation wraps or unwraps. SkippingHelper puts the same calls behind
 * EmojiCompat.isConfigured().
 */
package app.emoji.widget;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.core.util.Preconditions;
import androidx.emoji2.text.EmojiCompat;

public final class EmojiTextViewHelper {
    private final HelperBase mHelper;

    private static class TransformingHelper extends HelperBase {
        private final TextView mTextView;
        private boolean mEnabled;
        private final EmojiInputFilter mEmojiInputFilter;

        /**
         * Starts enabled. A single filter instance is kept so addEmojiFilter can find it by
         * identity.
         */
        TransformingHelper(TextView textView) {
            this.mTextView = textView;
            this.mEnabled = true;
            this.mEmojiInputFilter = new EmojiInputFilter(textView);
        }

        /**
         * Returns the same array when this helper's filter is already present, compared by
         * reference. Otherwise it returns a copy one slot longer with the filter appended last:
         * for filters [A, B] the result is [A, B, emojiFilter]. A different EmojiInputFilter
         * instance does not count as present.
         */
        private InputFilter[] addEmojiFilter(InputFilter[] filters) {
            int length = filters.length;
            for (int i = 0; i < length; i++) {
                if (filters[i] == this.mEmojiInputFilter) {
                    return filters;
                }
            }
            InputFilter[] newFilters = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, newFilters, 0, length);
            newFilters[length] = this.mEmojiInputFilter;
            return newFilters;
        }

        /**
         * Maps each EmojiInputFilter's array index to the filter, catching any instance and not
         * just this helper's own.
         */
        private SparseArray<InputFilter> collectEmojiFilters(InputFilter[] filters) {
            SparseArray<InputFilter> emojiFilters = new SparseArray<>(1);
            for (int i = 0; i < filters.length; i++) {
                InputFilter inputFilter = filters[i];
                if (inputFilter instanceof EmojiInputFilter) {
                    emojiFilters.put(i, inputFilter);
                }
            }
            return emojiFilters;
        }

        /**
         * Drops every EmojiInputFilter and keeps the rest in order. For [A, E1, B, E2], indices 1
         * and 3 are collected, the new array has 4 - 2 = 2 slots, and the result is [A, B]. When
         * none are found, the input array itself is returned.
         */
        private InputFilter[] removeEmojiFilters(InputFilter[] filters) {
            SparseArray<InputFilter> emojiFilters = collectEmojiFilters(filters);
            if (emojiFilters.size() == 0) {
                return filters;
            }
            int length = filters.length;
            InputFilter[] newFilters = new InputFilter[filters.length - emojiFilters.size()];
            int newIndex = 0;
            for (int index = 0; index < length; index++) {
                if (emojiFilters.indexOfKey(index) < 0) {
                    newFilters[newIndex] = filters[index];
                    newIndex++;
                }
            }
            return newFilters;
        }

        /**
         * Returns a wrapper's inner method, which may be null, and any other value unchanged.
         */
        private TransformationMethod unwrapTransformation(TransformationMethod existingMethod) {
            return existingMethod instanceof TransformationMethodWrapper ? ((TransformationMethodWrapper) existingMethod).getWrapped() : existingMethod;
        }

        private void applyFilters() {
            this.mTextView.setFilters(getFilters(this.mTextView.getFilters()));
        }

        /**
         * A method that is already wrapped is kept to avoid nesting, and password masking is never
         * wrapped, so masked text gets no emoji processing.
         */
        private TransformationMethod wrapTransformation(TransformationMethod existingMethod) {
            if (existingMethod instanceof TransformationMethodWrapper) {
                return existingMethod;
            }
            if (existingMethod instanceof PasswordTransformationMethod) {
                return existingMethod;
            }
            return new TransformationMethodWrapper(existingMethod);
        }

        @Override // app.emoji.widget.EmojiTextViewHelper.HelperBase
        InputFilter[] getFilters(InputFilter[] filters) {
            // Enabled adds this helper's filter; disabled strips every emoji filter.
            return !this.mEnabled ? removeEmojiFilters(filters) : addEmojiFilter(filters);
        }

        @Override // app.emoji.widget.EmojiTextViewHelper.HelperBase
        void updateTransformation(boolean beforeSetText) {
            // Only the call made before text is set updates the transformation; the call made
            // after returns at once.
            if (!beforeSetText) {
                return;
            }
            updateTransformationMethod();
        }

        @Override // app.emoji.widget.EmojiTextViewHelper.HelperBase
        void setEnabled(boolean enabled) {
            // The flag is set first because selectTransformation and getFilters both read it. The
            // transformation and the filters are then pushed back to the view.
            this.mEnabled = enabled;
            updateTransformationMethod();
            applyFilters();
        }

        /**
         * Records the flag without touching the view. The view changes only on a later setEnabled,
         * getFilters or updateTransformation(true).
         */
        void setEnabledWithoutUpdate(boolean enabled) {
            this.mEnabled = enabled;
        }

        /**
         * Reads the view's current method and sets the wrapped or unwrapped form back on it.
         */
        void updateTransformationMethod() {
            this.mTextView.setTransformationMethod(selectTransformation(this.mTextView.getTransformationMethod()));
        }

        TransformationMethod selectTransformation(TransformationMethod existingMethod) {
            return this.mEnabled ? wrapTransformation(existingMethod) : unwrapTransformation(existingMethod);
        }
    }

    /**
     * Forwards to a TransformingHelper only while isEmojiCompatNotConfigured() is false. Otherwise
     * filters pass through unchanged.
     */
    private static class SkippingHelper extends HelperBase {
        /**
         * Built at construction, so its filter and flag already exist before EmojiCompat is
         * configured.
         */
        private final TransformingHelper transformingHelper;

        SkippingHelper(TextView textView) {
            this.transformingHelper = new TransformingHelper(textView);
        }

        private boolean isEmojiCompatNotConfigured() {
            return !EmojiCompat.isConfigured();
        }

        @Override // app.emoji.widget.EmojiTextViewHelper.HelperBase
        InputFilter[] getFilters(InputFilter[] filters) {
            return isEmojiCompatNotConfigured() ? filters : this.transformingHelper.getFilters(filters);
        }

        @Override // app.emoji.widget.EmojiTextViewHelper.HelperBase
        void updateTransformation(boolean beforeSetText) {
            if (isEmojiCompatNotConfigured()) {
                return;
            }
            this.transformingHelper.updateTransformation(beforeSetText);
        }

        @Override // app.emoji.widget.EmojiTextViewHelper.HelperBase
        void setEnabled(boolean enabled) {
            // While not configured, the flag is still recorded, so a later call applies the
            // latest choice.
            if (isEmojiCompatNotConfigured()) {
                this.transformingHelper.setEnabledWithoutUpdate(enabled);
            } else {
                this.transformingHelper.setEnabled(enabled);
            }
        }
    }

    // Always overridden; the base methods are never meant to run.
    static class HelperBase {
        InputFilter[] getFilters(InputFilter[] filters) {
            throw null;
        }

        void updateTransformation(boolean beforeSetText) {
            throw null;
        }

        void setEnabled(boolean enabled) {
            throw null;
        }
    }

    public EmojiTextViewHelper(TextView textView, boolean defaultEmojiEnabled) {
        Preconditions.checkNotNull(textView, "textView cannot be null");
        // true uses TransformingHelper directly. false adds the isEmojiCompatNotConfigured() check
        // in front of every call.
        this.mHelper = defaultEmojiEnabled
                ? new TransformingHelper(textView)
                : new SkippingHelper(textView);
    }

    public InputFilter[] getFilters(InputFilter[] filters) {
        return this.mHelper.getFilters(filters);
    }

    public void setEnabled(boolean enabled) {
        this.mHelper.setEnabled(enabled);
    }

    /**
     * The argument is passed on as beforeSetText; only true has an effect.
     */
    public void updateTransformation(boolean wrapIfApplicable) {
        this.mHelper.updateTransformation(wrapIfApplicable);
    }
}
