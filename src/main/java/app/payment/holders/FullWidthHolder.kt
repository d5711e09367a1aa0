package app.payment.holders

import android.view.View
import android.widget.LinearLayout
import cards.BaseViewHolder

/**
 * Generic container ViewHolder that makes the view full width.
 */
class FullWidthHolder(view: View) : BaseViewHolder(view) {

    /**
     * Replaces any existing layout params with full width and content height.
     */
    init {
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
    }
}
