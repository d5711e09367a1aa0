/*
 * View helpers for the payment screens: a themed ripple background, a debounced click setter, and
 * two binders that fill card rows. bindLoyaltyCard loads the loyalty logo or a placeholder, sets
 * title and subtitle, then shows at most one of the loading, bonuses and unavailable sections,
 * picked from the load state and from toBonusesState in PaymentMappers. bindCardInfo loads the
 * invoice logo or a theme fallback and, when the card is hidden, swaps the title for a themed
 * string.
 */
package tg

import android.util.TypedValue
import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import resids.DrawableRefs
import resids.Strings
import resids.StyleRefs
import app.invoice.InvoiceInfo
import app.dispatch.exhaustive
import rh.Invoice.InvoiceLoadState
import tf.CardInfoBinding
import tf.ItemCardBinding
import wg.LoyaltyAvailability
import yg.LoyaltyInfo

fun View.setSelectableBackground() {
    val typedValue = TypedValue()
    // Passing true resolves references, so resourceId names the final drawable behind the theme
    // attribute.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
    setBackgroundResource(typedValue.resourceId)
}

fun View.setDebouncedClickListener(listener: () -> Unit) {
    // Each call creates a new DebouncedClickListener, so the 300 ms window is per view and starts
    // over whenever the listener is replaced.
    setOnClickListener(DebouncedClickListener {
        listener.invoke()
    })
}

fun ItemCardBinding.bindLoyaltyCard(
    requestManager: RequestManager,
    loyaltyInfo: LoyaltyInfo?,
    loadState: InvoiceLoadState?
) {
    // A null or blank URL goes to the placeholder branch.
    if (!loyaltyInfo?.logoUrl.isNullOrBlank()) {
        requestManager
            .load(loyaltyInfo?.logoUrl)
            .priority(Priority.HIGH)
            .into(ivItem)
    } else {
        // Clearing cancels any pending load on this view, so an older image cannot overwrite the
        // placeholder.
        requestManager.clear(ivItem)
        ivItem.setImageResource(DrawableRefs.cardPlaceholder)
    }
    tvTitle.text = loyaltyInfo?.title
    tvCardSecondLine.text = loyaltyInfo?.subtitle
    // isNullOrBlank is true for a null subtitle, so the line is hidden whenever there is no text.
    tvCardSecondLine.isVisible =
        loyaltyInfo?.subtitle.isNullOrBlank() == false

    ivCardViewChevron.isVisible = true
    when (loadState) {
        // While loading, only the loading section is shown.
        InvoiceLoadState.READY_TO_LOAD -> {
            loyaltyLoadingRoot.isVisible = true
            loyaltyRoot.isVisible = false
            loyaltyUnavailableRoot.isVisible = false
        }

        InvoiceLoadState.LOADED -> {
            // A null loyaltyInfo, or one with loyalty switched off, gives null here and hides all
            // three sections.
            when (loyaltyInfo?.toBonusesState()) {
                LoyaltyAvailability.BONUSES_AVAILABLE -> {
                    loyaltyRoot.isVisible = true
                    // Bonus text comes from the loyalty metadata; toBonusesState has already
                    // checked that the metadata is present.
                    tvBonusesAvailable.text = loyaltyInfo?.metadata?.text
                    loyaltyLoadingRoot.isVisible = false
                    loyaltyUnavailableRoot.isVisible = false
                }

                LoyaltyAvailability.NO_BONUSES -> {
                    loyaltyUnavailableRoot.isVisible = true
                    tvNoBonusesInfo.setText(Strings.noBonuses)
                    loyaltyRoot.isVisible = false
                    loyaltyLoadingRoot.isVisible = false
                }

                LoyaltyAvailability.LOYALTY_NOT_AVAILABLE -> {
                    loyaltyUnavailableRoot.isVisible = true
                    tvNoBonusesInfo.setText(Strings.loyaltyNotAvailable)
                    loyaltyRoot.isVisible = false
                    loyaltyLoadingRoot.isVisible = false
                }

                null -> {
                    loyaltyUnavailableRoot.isVisible = false
                    loyaltyRoot.isVisible = false
                    loyaltyLoadingRoot.isVisible = false
                }
            }.exhaustive
        }

        else -> {
            // Any other load state, including null, hides all three loyalty sections.
            loyaltyUnavailableRoot.isVisible = false
            loyaltyRoot.isVisible = false
            loyaltyLoadingRoot.isVisible = false
        }
    }.exhaustive

    root.setSelectableBackground()
}

fun CardInfoBinding.bindCardInfo(
    requestManager: RequestManager,
    invoiceInfo: InvoiceInfo?,
    visible: Boolean
) {
    // A hidden card never loads the remote logo. The theme's invoiceLogo attribute supplies the
    // fallback, and Glide is cleared first so a pending load cannot replace it.
    if (!visible || invoiceInfo?.logoUrl.isNullOrBlank()) {
        val typedValue = TypedValue()
        root.context.theme.resolveAttribute(StyleRefs.invoiceLogo, typedValue, true)
        val logoResId = typedValue.resourceId
        requestManager.clear(ivIcon)
        ivIcon.setImageResource(logoResId)
    } else {
        requestManager
            .load(invoiceInfo?.logoUrl)
            .priority(Priority.HIGH)
            .into(ivIcon)
    }
    // When the card is hidden, the title comes from the themed invoiceTitle string instead of the
    // merchant data.
    tvTitle.text = if (!visible) {
        val typedValue = TypedValue()
        root.context.theme.resolveAttribute(StyleRefs.invoiceTitle, typedValue, true)
        root.context.getString(typedValue.resourceId)
    } else {
        invoiceInfo?.title
    }

    // The subtitle is set from invoiceInfo even when the card is hidden.
    tvSubtitle.text = invoiceInfo?.subtitle
}
