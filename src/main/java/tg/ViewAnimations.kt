/*
 * Plays a pop on a view. It scales up from 1 to 1.3 over 200 ms while speeding up, then eases down
 * to 1.1 over the next 200 ms, and it stays at 1.1 when the animation ends.
 */
package tg

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

fun View.pulse() {
    val accelerateInterpolator = AccelerateInterpolator()
    val decelerateInterpolator = DecelerateInterpolator()

    // Each grow starts at 1 rather than the current scale, so a second call snaps the view back to
    // normal size before growing again.
    val growX = ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 1.3f)
    val growY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, 1.3f)

    val grow = AnimatorSet().apply {
        playTogether(growX, growY)
        interpolator = accelerateInterpolator
        duration = 200
    }

    val settleX = ObjectAnimator.ofFloat(this, View.SCALE_X, 1.3f, 1.1f)
    val settleY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1.3f, 1.1f)

    val settle = AnimatorSet().apply {
        playTogether(settleX, settleY)
        duration = 200
        interpolator = decelerateInterpolator
    }

    AnimatorSet().apply {
        // Sequential play starts settle only when grow ends at 1.3, which matches settle's
        // starting value; the total is 400 ms.
        playSequentially(grow, settle)
        start()
    }
}
