/*
 * Caches six child views of one device-type selector item, looked up once when the holder is
 * created so binding code can reach them without repeated findViewById calls. Each lookup is
 * checked non-null, so a layout lacking one of the ids fails at construction, and the four typed
 * fields also fail there with ClassCastException if the view has another type.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lktop.R;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceTypeViewHolder extends ViewHolder {
	public final TextView descText;
	public final TextView nameText;
	public final View nextButton;

	public final ImageView iconBackground;
	public final ImageView iconView;
	public final View prevButton;

	public DeviceTypeViewHolder(View view) {
		super(view);
		View findViewById = view.findViewById(R.id.dev_type_selector_icon);
		Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
		this.iconView = (ImageView) findViewById;
		View findViewById2 = view.findViewById(R.id.dev_type_selector_icon_bg);
		Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
		this.iconBackground = (ImageView) findViewById2;
		View findViewById3 = view.findViewById(R.id.dev_type_selector_name);
		Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
		this.nameText = (TextView) findViewById3;
		View findViewById4 = view.findViewById(R.id.dev_type_selector_des);
		Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
		this.descText = (TextView) findViewById4;
		// The previous and next controls are kept as plain View with no cast, so any view type
		// works for them.
		View findViewById5 = view.findViewById(R.id.dev_type_selector_pre);
		Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
		this.prevButton = findViewById5;
		View findViewById6 = view.findViewById(R.id.dev_type_selector_next);
		Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
		this.nextButton = findViewById6;
	}
}
