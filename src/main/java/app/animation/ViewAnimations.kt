/*
 * Animates a view group open or closed along one axis and converts dp to pixels. Java calls these
 * as ViewAnimations methods. dpToPx rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 +
 * 0.5, which gives 28 px.
 */
@file:JvmName("ViewAnimations")

package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/** dp to px on the view's display. */
fun dpToPx(view: View, dp: Int): Int = (dp * view.resources.displayMetrics.density + 0.5f).toInt()

/** Shows view and grows its height (mode 1) or width (else) from 0 to size. */
fun expand(view: ViewGroup, size: Int, duration: Long, mode: Int) {
    view.visibility = View.VISIBLE
    ValueAnimator.ofInt(0, size).apply {
        this.duration = duration
        addUpdateListener(ExpandAnimatorListener(mode, view, view))
        start()
    }
}

/** Shrinks view's height (mode 1) or width (else) to 0, then hides it, restores its size and runs endAction. */
@JvmOverloads
fun collapse(view: ViewGroup, duration: Long = 300L, endAction: (() -> Unit)? = null, mode: Int = 0) {
    val params = view.layoutParams
    // The layout value is saved before animating and written back at the end. It may be
    // WRAP_CONTENT or MATCH_PARENT, so the measured size is used as the start instead.
    val saved = if (mode == 1) params.height else params.width
    // If the view has not been laid out yet its size is 0, so the animation runs from 0 to 0.
    val from = if (mode == 1) view.height else view.width
    ValueAnimator.ofInt(from, 0).apply {
        this.duration = duration
        addUpdateListener(CollapseAnimatorListener(view, mode))
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.GONE
                if (mode == 1) params.height = saved else params.width = saved
                view.layoutParams = params
                endAction?.invoke()
            }
        })
        start()
    }
}
