/*
 * Wraps the children inflated from XML inside a new ShimmerLayout that fills this frame, so that
 * all the inflated content ends up inside one shimmer container.
 */
package ru.melrano.sdakit.paylibdesign.views.shimmers

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import shimmer.ShimmerLayout

class CompanionRegularShimmerLayout  @JvmOverloads constructor(private val layoutContext: Context, private val attributeSet: AttributeSet? = null, private val defStyleAttr: Int = 0) : FrameLayout(layoutContext, attributeSet, defStyleAttr) {
    private lateinit var shimmerLayout: ShimmerLayout

    override fun onFinishInflate() {
        super.onFinishInflate()

        shimmerLayout = ShimmerLayout(layoutContext).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // The shimmer is appended after the inflated children, so the loop below keeps moving
        // child 0 until the shimmer itself reaches index 0; with no inflated children it stops at
        // once.
        addView(shimmerLayout)
        // Move the inflated children into the shimmer container
        while (getChildAt(0) != null && getChildAt(0) != shimmerLayout) {
            getChildAt(0).let {
                this.removeView(it)
                shimmerLayout.addView(it)
            }
        }
    }
}
