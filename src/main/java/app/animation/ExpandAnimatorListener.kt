/*
 * Sizes the view from each integer frame like the collapse listener: height for mode 1, width
 * otherwise. It also reveals the parent's children once the animation passes halfway.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * Function ：展开 动画
 */

class ExpandAnimatorListener(private val mode: Int, private val view: ViewGroup, private val parent: ViewGroup?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val viewParams = view.layoutParams
        if (mode == 1) {
            viewParams.height = animation.animatedValue as Int
        } else {
            viewParams.width = animation.animatedValue as Int
        }

        view.layoutParams = viewParams

        //拉伸动画 进度大于50%时候，把子View 全部显示出来
        parent?.run {
            val currentTime = animation.animatedFraction
            for (i in 0 until childCount) {
                getChildAt(i).apply {
                    // This goes by animatedFraction rather than the size value, so at a fraction
                    // of 0.6 every non-visible child becomes VISIBLE; nothing here hides children
                    // again.
                    if (currentTime > 0.5 && visibility != View.VISIBLE) {
                        visibility = View.VISIBLE
                    }

                }
            }
        }
    }


}
