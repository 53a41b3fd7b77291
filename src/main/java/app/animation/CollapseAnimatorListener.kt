/*
 * Drives a view's height when mode is 1, or its width for any other mode, from each integer frame,
 * reassigning layoutParams so the new size is laid out.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.ViewGroup

/**
 * Function ：折叠 动画
 */

class CollapseAnimatorListener(private val view: ViewGroup, private val mode: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val viewParams = view.layoutParams

        if (mode == 1) {
            viewParams.height = animation.animatedValue as Int
        } else {
            viewParams.width = animation.animatedValue as Int
        }

        view.layoutParams = viewParams

    }
}
