/*
 * Renders a tappable payment card row above a loyalty row, driven by flows from a
 * ControllerUiState. setup stores the model for click forwarding and starts one collector per flow
 * in the given scope, so each emission redraws its row. Clicks before setup do nothing. A null
 * card state clears the icon and text, while a null loyalty state leaves its row unchanged.
 */
package welritec.ui.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import databinding.CardBinding
import databinding.LoyaltyBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import resids.DrawableRefs
import viewstate.CardViewState
import viewstate.LoyaltyViewState

class CardPayView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Lazy, so Glide is requested only when a card is first rendered.
     */
    private val requestManager by lazy { Glide.with(context) }

    /**
     * Both bindings inflate into this view in this order, so the card row sits above the loyalty
     * row.
     */
    private val cardBinding = CardBinding.inflate(LayoutInflater.from(context), this)
    private val loyaltyBinding = LoyaltyBinding.inflate(LayoutInflater.from(context), this)

    private var viewModel: ControllerUiState? = null

    init {
        orientation = VERTICAL
        cardBinding.cardContainer.setOnClickListener { onCardClick(it) }
        loyaltyBinding.loyaltyContainer.setOnClickListener { onLoyaltyClick(it) }
    }

    fun setup(viewModel: ControllerUiState, scope: CoroutineScope) {
        this.viewModel = viewModel
        // Collectors run until scope is cancelled, and a second setup call adds collectors without
        // stopping the earlier ones.
        scope.launch {
            viewModel.cardState().collect { renderCard(it) }
        }
        scope.launch {
            viewModel.loyaltyState().collect { renderLoyalty(it) }
        }
    }

    private fun onCardClick(view: View) {
        viewModel?.onCardClicked()
    }

    private fun renderCard(data: CardViewState?) = with(cardBinding) {
        // With null data the safe call yields null, so the blank branch shows the default icon.
        data?.imageUrl().let { url ->
            if (url.isNullOrBlank()) {
                // Clearing cancels any pending load, so a late result cannot overwrite the default
                // icon.
                requestManager.clear(ivCardIcon)
                ivCardIcon.setImageResource(DrawableRefs.defaultCardIcon)
            } else {
                requestManager.load(url)
                    .T(DrawableRefs.defaultCardIcon)
                    .priority(Priority.HIGH)
                    .into(ivCardIcon)
            }
        }

        tvCardFirstLine.text = data?.firstLine()
        tvCardSecondLine.text = data?.secondLine()
        tvCardSecondLine.visibility = if (data?.secondLine().isNullOrBlank()) GONE else VISIBLE
        ivCardViewChevron.visibility = VISIBLE
    }

    private fun renderLoyalty(data: LoyaltyViewState?) = with(loyaltyBinding) {
        if (data == null) return@with

        // Each pane shows only when its own flag is true, so more than one can be visible at once.
        loyaltyLoading.visibility = VISIBLE.takeIf { data.isLoading() } ?: GONE
        loyaltyInfo.visibility = VISIBLE.takeIf { data.isInfoVisible() } ?: GONE
        loyaltyUnavailable.visibility = VISIBLE.takeIf { data.isUnavailable() } ?: GONE

        // the message is a string resource id
        data.unavailableMessage()?.let {
            loyaltyUnavailable.setText(it)
        }
        loyaltyText.text = data.info()
    }

    private fun onLoyaltyClick(view: View) {
        viewModel?.onLoyaltyClicked()
    }
}
