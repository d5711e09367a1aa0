package app.payment.holders

import android.view.View
import app.payment.binding.setDebouncedClickListener
import app.payment.binding.setSelectableBackground
import cards.BaseViewHolder

/**
 * ViewHolder for a view with a single click action.
 *
 * Sets up the click listener and selectable background, like [PaymentItemHolder]
 * but without a RequestManager, for static views with no image loading.
 */
class ClickableHolder(
    view: View,
    onClick: () -> Unit,
) : BaseViewHolder(view) {

    /**
     * Listener and background are set once here, since the view has no per-item data to rebind.
     */
    init {
        view.setDebouncedClickListener { onClick() }
        view.setSelectableBackground()
    }
}
