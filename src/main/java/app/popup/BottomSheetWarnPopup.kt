/*
 * Shows a full-width, focusable popup of four lamp-mode rows whose height is fixed from its own
 * measured content. Construction inflates the layout, checks that each required view exists, then
 * wires each row's click to report a code through listener and highlight that row. selectItem
 * keeps at most one row highlighted by comparing view ids, and can also be called from outside to
 * show a preselected choice.
 */
package app.popup

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.WarnPopupBinding
import app.theme.ThemeColors
import com.lktop.R

/**
 * Bottom sheet with four choices; listener receives 0 for redBlue, 1 for redRed, 2 for blueBlue
 * and 4 for close (the lamp codes ModeObserver reads).
 */
class BottomSheetWarnPopup(context: Context) : PopupWindow() {
	/**
	 * Receives the numeric code of a clicked row; its return value is ignored, and while it is
	 * null clicks still move the highlight.
	 */
	var listener: ((Any?) -> Any?)? = null

	@JvmField
	val binding: WarnPopupBinding = run {
		// Inflated with a null parent, so no layout params from a parent apply; the popup sets its
		// own width and height below.
		val view = LayoutInflater.from(context).inflate(R.layout.layout_lk_warn_light, null)
		// Each lookup throws NullPointerException naming the resource when the id is absent, so a
		// layout lacking any of these views fails construction; only some of the found views are
		// passed to the binding.
		val blueBlue: ConstraintLayout = ViewBindings.findChildViewById<View>(view, R.id.blue_blue) as ConstraintLayout?
			?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.blue_blue)}")
		val close: ConstraintLayout = ViewBindings.findChildViewById<View>(view, R.id.close) as ConstraintLayout?
			?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.close)}")
		val iv1: ImageView = ViewBindings.findChildViewById<View>(view, R.id.iv1) as ImageView?
			?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iv1)}")
		val iv2: ImageView = ViewBindings.findChildViewById<View>(view, R.id.iv2) as ImageView?
			?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iv2)}")
		val iv3: ImageView = ViewBindings.findChildViewById<View>(view, R.id.iv3) as ImageView?
			?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iv3)}")
		val iv4: ImageView = ViewBindings.findChildViewById<View>(view, R.id.iv4) as ImageView?
			?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iv4)}")
		val redBlue: ConstraintLayout = ViewBindings.findChildViewById<View>(view, R.id.red_blue) as ConstraintLayout?
			?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.red_blue)}")
		val redRed: ConstraintLayout = ViewBindings.findChildViewById<View>(view, R.id.red_red) as ConstraintLayout?
			?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.red_red)}")
		val title: TextView = ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?
			?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.title)}")
		val tv1: TextView = ViewBindings.findChildViewById<View>(view, R.id.tv1) as TextView?
			?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv1)}")
		val tv2: TextView = ViewBindings.findChildViewById<View>(view, R.id.tv2) as TextView?
			?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv2)}")
		val tv3: TextView = ViewBindings.findChildViewById<View>(view, R.id.tv3) as TextView?
			?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv3)}")
		val tv4: TextView = ViewBindings.findChildViewById<View>(view, R.id.tv4) as TextView?
			?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv4)}")
		val v2TtsSheetClose: ImageView = ViewBindings.findChildViewById<View>(view, R.id.v2_tts_sheet_close) as ImageView?
			?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.v2_tts_sheet_close)}")
		val v2TtsSheetV1: View = ViewBindings.findChildViewById<View>(view, R.id.v2_tts_sheet_v1) as View?
			?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.v2_tts_sheet_v1)}")

		// The cast requires the inflated root to be a ConstraintLayout, otherwise construction
		// throws ClassCastException.
		WarnPopupBinding(view as ConstraintLayout, blueBlue, close, redBlue, redRed, v2TtsSheetV1)
	}

	init {
		// Measuring with UNSPECIFIED specs gives the content's natural height; this must come
		// before height reads measuredHeight, which is 0 until a measure pass has run.
		binding.root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
			View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
		contentView = binding.root
		width = ViewGroup.LayoutParams.MATCH_PARENT
		height = binding.root.measuredHeight
		isFocusable = true
		isOutsideTouchable = false
		animationStyle = R.style.bottom_sheet_anim

		// The listener is called before the highlight changes; tapping redRed, for example,
		// invokes listener(1) and then selectItem(R.id.red_red).
		binding.redBlue.setOnClickListener { v: View ->
			listener?.invoke(0)
			selectItem(v.id)
		}
		binding.blueBlue.setOnClickListener { v: View ->
			listener?.invoke(2)
			selectItem(v.id)
		}
		binding.redRed.setOnClickListener { v: View ->
			listener?.invoke(1)
			selectItem(v.id)
		}
		binding.close.setOnClickListener { v: View ->
			listener?.invoke(4)
			selectItem(v.id)
		}
	}

	/**
	 * Highlights the row whose view id equals id and resets the other three; an id that matches no
	 * row clears all four. Because rows are matched by id, the four row ids must differ.
	 */
	fun selectItem(id: Int) {
		// 处理选中状态
		ArrayList(listOf(binding.redBlue, binding.redRed, binding.blueBlue, binding.close)).forEachIndexed { index, it ->
			val selected = it.id == id
			it.setBackgroundColor(if (selected) ThemeColors.colorLightBlue else Color.WHITE)
			// child 1 is the item's label, child 2 its selection mark
			val label = it.getChildAt(1) as TextView
			// getChildAt returns null when a row has fewer than three children, so the visibility
			// write would then throw; a non-TextView at index 1 already fails the cast above.
			val indicator = it.getChildAt(2)
			label.setTextColor(if (selected) ThemeColors.colorPrimary else ThemeColors.colorTextBlack)
			// GONE rather than INVISIBLE, so unselected rows do not reserve space for the mark.
			indicator.visibility = if (selected) View.VISIBLE else View.GONE
		}
	}
}
