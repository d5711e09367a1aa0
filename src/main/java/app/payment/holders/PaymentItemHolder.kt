package app.payment.holders

import android.view.View
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import app.payment.binding.setDebouncedClickListener
import app.payment.binding.setSelectableBackground
import app.payment.databinding.PaymentItemBinding
import app.payment.items.PaymentItemVO
import cards.BaseViewHolder
import resids.R

/**
 * ViewHolder for card items.
 *
 * Contains logo (Glide), title, optional second line.
 */
class PaymentItemHolder(
    view: View,
    private val onClick: (String) -> Unit,
    private val requestManager: RequestManager,
) : BaseViewHolder(view) {

    private val binding = PaymentItemBinding.bind(view)
    /**
     * Updated on every bind so the one listener set in init reports the current item's key. Null
     * until the first card bind, so earlier clicks are dropped.
     */
    private var itemKey: String? = null

    init {
        binding.root.setDebouncedClickListener {
            itemKey?.let { onClick(it) }
        }
    }

    override fun bind(paymentItemVO: PaymentItemVO) {
        // Non-card items return early and keep the previous content and key.
        val card = (paymentItemVO as? PaymentItemVO.Card)?.card ?: return
        itemKey = card.key

        // A null or blank URL shows the plus icon directly, with no Glide request; a request still
        // pending from the previous card is cleared first.
        if (card.imageUrl.isNullOrBlank()) {
            requestManager.clear(binding.ivCardImage)
            binding.ivCardImage.setImageResource(R.drawable.ic_plus)
        } else {
            requestManager
                .load(card.imageUrl)
                .placeholder(R.drawable.ic_plus)
                .priority(Priority.HIGH)
                .into(binding.ivCardImage)
        }

        binding.tvCardTitle.text = card.title

        binding.tvCardSecondLine.text = card.secondLine
        // Hidden for null or empty text so the missing line takes no space.
        binding.tvCardSecondLine.visibility =
            if (card.secondLine.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.ivCardViewChevron.visibility = View.GONE

        binding.root.setSelectableBackground()
    }
}
