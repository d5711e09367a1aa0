/*
 * Compares two lists of payment way models for DiffUtil: items match by id, and contents match by
 * full equality. A matched item whose state changed yields a Change payload holding both versions.
 */
package ui.recycler

import androidx.recyclerview.widget.DiffUtil
import ui.model.PaymentWayUiModel

internal class DiffCallback(
    private val oldList: List<PaymentWayUiModel>,
    private val newList: List<PaymentWayUiModel>
) : DiffUtil.Callback() {

    /**
     * Changed item in [newItem] and it's [oldItem] version.
     * */
    data class Change(
        val oldItem: PaymentWayUiModel,
        val newItem: PaymentWayUiModel
    )

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        /**
         * Relies on the model's equals, so a difference in any compared field marks the item as
         * changed.
         */
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    /**
     * DiffUtil calls this only when ids match but contents differ. A changed state gives
     * Change(old, new), while any other difference gives null, which asks for a full rebind.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return if (oldItem.state != newItem.state) {
            Change(oldItem, newItem)
        } else {
            null
        }
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
