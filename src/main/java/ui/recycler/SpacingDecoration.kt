/*
 * Gives every RecyclerView item left and right offsets of horizontalSpacing, and adds topSpacing
 * above only the item at adapter position 0.
 */
package ui.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

    internal class SpacingDecoration(
        private val horizontalSpacing: Int,
        private val topSpacing: Int
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            outRect.right = horizontalSpacing
            outRect.left = horizontalSpacing
            // A view with no adapter position, which is -1 (for example during removal), gets no
            // top offset.
            if (position == 0) {
                outRect.top = topSpacing
            }
        }
    }
