/*
 * A LinearLayout button whose look comes from an ActionDispatcher style, which StyleMapper turns
 * into a background color, text color, text size, icon and optional text. Assigning the style
 * property applies these at once, while updateStyle animates toward them by crossfading the icon
 * and text and interpolating both colors. The color animations start from the last applied values
 * kept in private fields, which change only when a setter runs or an animation ends. The init
 * block reads style, text and enabled from XML attributes, then sets centered gravity, a ripple
 * foreground and rounded clipping, and onMeasure fixes the height.
 */
package ru.melrano.sdakit.paylibnative.ui.common.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import resids.ColorRefs
import resids.Styleable

import styles.ActionDispatcher
import styles.StyleMapper

import databinding.PaylibButtonBinding

internal class WelritecButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Applies the mapped style immediately with no animation; the text is replaced only when the
     * mapper supplies one.
     */
    internal var style: ActionDispatcher
        get() = _style
        set(value) {
            val mappedStyle = styleMapper.map(value)
            setCustomBackgroundColor(mappedStyle.backgroundColor)
            setTextColor(mappedStyle.textColor)
            setTextSize(mappedStyle.textSize)
            setIcon(mappedStyle.icon)
            mappedStyle.text?.let { text = it }
            _style = value
        }
    internal var text: CharSequence?
        get() = _text
        set(value) {
            binding.text.text = value
            _text = value
        }

    /**
     * Also calls View.setEnabled and dims the whole button to 40% opacity while disabled.
     */
    internal var enabled: Boolean
        get() = _enabled
        set(value) {
            setEnabled(value)
            alpha = if (value) 1f else 0.4f
            _enabled = value
        }
    private var _style: ActionDispatcher = ActionDispatcher.Default(null)
    private var _text: CharSequence? = null
    private var _icon: Drawable? = null
    private var _enabled: Boolean = true

    /**
     * Last applied values; animateBackgroundColor and animateTextColor use the two colors as their
     * start points.
     */
    private var customBackgroundColor = -1
    private var textColor = -1
    /**
     * Stored in sp, because setTextSize applies COMPLEX_UNIT_SP.
     */
    private var textSize = 16

    private val styleMapper = StyleMapper(context)
    private val binding = PaylibButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The setters used here read binding and styleMapper, so this block must stay below their
     * declarations to run after they are initialized.
     */
    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, Styleable.WelritecButton, 0, 0
        )

        try {
            style = typedArray.getInt(Styleable.WelritecButton_style, 0).toStyle()
            // Runs after style, so any text the style supplied is replaced by the XML value, or by
            // an empty text when the attribute is absent.
            text = typedArray.getString(Styleable.WelritecButton_text).orEmpty()
            enabled = typedArray.getBoolean(Styleable.WelritecButton_enabled, true)
        } finally {
            // Recycled in finally so the TypedArray is released even if a setter throws.
            typedArray.recycle()
        }

        gravity = Gravity.CENTER
        val cornerRadius = context.resources.getDimensionPixelSize(ColorRefs.buttonCornerRadius)
        val typedValue = TypedValue()
        // With resolveRefs true, resourceId points at the theme's selectable background drawable,
        // which serves as the press feedback layer.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        foreground = ContextCompat.getDrawable(context, typedValue.resourceId)
        // The rounded outline plus clipToOutline clips both the background and the foreground to
        // the button's corners.
        outlineProvider = CornerOutlineProvider(cornerRadius)
        clipToOutline = true
    }

    /**
     * Values outside 0 to 3 fall back to Default, just as 0 does.
     */
    private fun Int.toStyle(): ActionDispatcher = when (this) {
        0 -> ActionDispatcher.Default(null)
        1 -> ActionDispatcher.Filled(null)
        2 -> ActionDispatcher.Outlined
        3 -> ActionDispatcher.Text
        else -> ActionDispatcher.Default(null)
    }

    private fun setCustomBackgroundColor(color: Int) {
        setBackgroundColor(color)
        customBackgroundColor = color
    }

    private fun setIcon(icon: Drawable?) {
        binding.icon.setImageDrawable(icon)
        _icon = icon
    }

    private fun setTextColor(color: Int) {
        binding.text.setTextColor(color)
        textColor = color
    }

    private fun setTextSize(size: Int) {
        binding.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        textSize = size
    }

    /**
     * Text size jumps immediately; icon and text fade out for 250 ms and back in for 250 ms,
     * matching the 500 ms color animations. _style is updated at once, before the animations
     * finish, and text stays unchanged when the mapped style has none.
     */
    fun updateStyle(newStyle: ActionDispatcher) {
        val mappedStyle = styleMapper.map(newStyle)
        setTextSize(mappedStyle.textSize)
        crossfadeIcon(mappedStyle.icon)
        mappedStyle.text?.let(::crossfadeText)
        animateTextColor(mappedStyle.textColor)
        animateBackgroundColor(mappedStyle.backgroundColor)
        _style = newStyle
    }

    /**
     * The drawable is swapped when the fade-out ends, while the icon is fully transparent, so the
     * change is hidden between the two halves.
     */
    fun crossfadeIcon(newIcon: Drawable?) {
        val crossfadeAnimator = AnimatorSet()

        val fadeOutAnimator =
            ObjectAnimator.ofFloat(binding.icon, View.ALPHA, 1f, 0f).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) = Unit
                    override fun onAnimationEnd(animation: Animator) = setIcon(newIcon)
                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit
                })
                duration = 250
            }

        val fadeInAnimator =
            ObjectAnimator.ofFloat(binding.icon, View.ALPHA, 0f, 1f).apply { duration = 250 }

        crossfadeAnimator.playSequentially(fadeOutAnimator, fadeInAnimator)
        crossfadeAnimator.start()
    }

    /**
     * Assigns through the text property so that _text also records the new value.
     */
    private fun crossfadeText(newText: CharSequence) {
        val crossfadeAnimator = AnimatorSet()

        val fadeOutAnimator =
            ObjectAnimator.ofFloat(binding.text, View.ALPHA, 1f, 0f).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) = Unit
                    override fun onAnimationEnd(animation: Animator) {
                        text = newText
                    }

                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit
                })
                duration = 250
            }

        val fadeInAnimator =
            ObjectAnimator.ofFloat(binding.text, View.ALPHA, 0f, 1f).apply { duration = 250 }

        crossfadeAnimator.playSequentially(fadeOutAnimator, fadeInAnimator)
        crossfadeAnimator.start()
    }


    /**
     * ArgbEvaluator interpolates each channel separately, so at 250 ms the color is halfway
     * between start and end per channel. Each frame sets the background directly, and the stored
     * color is updated only at the end, so a call made mid-animation starts from the last
     * completed color.
     */
    fun animateBackgroundColor(newColor: Int) {
        val animator = ValueAnimator().apply {
            setIntValues(customBackgroundColor, newColor)
            setEvaluator(ArgbEvaluator())
            duration = 500
            addUpdateListener { setBackgroundColor(it.animatedValue as Int) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    setCustomBackgroundColor(newColor)
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
        animator.start()
    }

    /**
     * Works like animateBackgroundColor but on the label, with textColor as the start point and
     * the stored value updated only when the animation ends.
     */
    fun animateTextColor(newColor: Int) {
        val animator = ValueAnimator().apply {
            setIntValues(textColor, newColor)
            setEvaluator(ArgbEvaluator())
            duration = 500
            addUpdateListener { binding.text.setTextColor(it.animatedValue as Int) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    setTextColor(newColor)
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
        animator.start()
    }

    /**
     * The width spec is passed through unchanged; only the height spec is replaced with an EXACTLY
     * spec taken from the buttonHeight dimension.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always fixed to the button dimension
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                resources.getDimensionPixelSize(ColorRefs.buttonHeight),
                MeasureSpec.EXACTLY
            )
        )
    }
}
