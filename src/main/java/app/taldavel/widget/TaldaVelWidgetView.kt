/*
 * A clickable row inflates taldavel_widget into itself and styles itself with the theme's
 * selectable background, design-system padding and vertical centering. Each debounced click calls
 * reset on the SessionStateHolder given to setup. Clicks before setup do nothing.
 */
package app.taldavel.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.payment.binding.setDebouncedClickListener
import designsystem.R as DesignR
import resids.R

class TaldaVelWidgetView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Stays null until setup is called.
     */
    private var viewModel: SessionStateHolder? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.taldavel_widget, this)
        applyStyle()

        setDebouncedClickListener {
            viewModel?.reset()
        }
    }

    private fun applyStyle() {
        val outValue = TypedValue()
        // Passing true resolves theme references, so resourceId names the actual background
        // drawable.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
        val paddingHorizontal = context.resources.getDimensionPixelSize(DesignR.dimen.widget_padding_horizontal)
        val paddingVertical = context.resources.getDimensionPixelSize(DesignR.dimen.widget_padding_vertical)
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Calling setup again replaces the holder, and later clicks go to the new one.
     */
    fun setup(viewModel: SessionStateHolder) {
        this.viewModel = viewModel
    }
}
