package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lktop.R;

import j1.h1_2;

import u7.a_2;

/**
 * Views of one device-type selector item. The previous and next buttons stay plain Views, so any
 * view type fits. The icon and text casts throw at construction if the layout differs.
 */
public final class DeviceTypeViewHolder extends h1_2 {
	public final TextView descText;
	public final TextView nameText;
	public final View nextButton;

	public final ImageView iconBackground;
	public final ImageView iconView;
	public final View prevButton;

	public DeviceTypeViewHolder(View view) {
		super(view);
		View findViewById = view.findViewById(R.id.dev_type_selector_icon);
		a_2.h(findViewById, "findViewById(...)");
		this.iconView = (ImageView) findViewById;
		View findViewById2 = view.findViewById(R.id.dev_type_selector_icon_bg);
		a_2.h(findViewById2, "findViewById(...)");
		this.iconBackground = (ImageView) findViewById2;
		View findViewById3 = view.findViewById(R.id.dev_type_selector_name);
		a_2.h(findViewById3, "findViewById(...)");
		this.nameText = (TextView) findViewById3;
		View findViewById4 = view.findViewById(R.id.dev_type_selector_des);
		a_2.h(findViewById4, "findViewById(...)");
		this.descText = (TextView) findViewById4;
		View findViewById5 = view.findViewById(R.id.dev_type_selector_pre);
		a_2.h(findViewById5, "findViewById(...)");
		this.prevButton = findViewById5;
		View findViewById6 = view.findViewById(R.id.dev_type_selector_next);
		a_2.h(findViewById6, "findViewById(...)");
		this.nextButton = findViewById6;
	}
}
