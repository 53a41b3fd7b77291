/*
 * Shows toasts from an Activity, AppCompatActivity or Fragment. Each overload gets a context
 * (Fragment ones via requireContext, which throws if the fragment is not attached) and forwards to
 * one of two private builders. showToast draws plain text in a padded TextView near the bottom of
 * the screen. showImportToast inflates layout_toast_important, fills its icon and message, and
 * centers it vertically across the full width. Success overloads pass the icon_pop_success
 * drawable and warning overloads pass msg_fail.
 */
package com.garveria.czi.common.ext;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lktop.R;

/**
 * Ext
 * 吐司
 */
public final class ToastExtKt {

    /**
     * Toast.LENGTH_LONG and Toast.LENGTH_SHORT are passed through as the
     * duration.
     */
    public static final void showLongToast(Activity activity, String str) {
        showToast(activity, str, Toast.LENGTH_LONG);
    }

    public static final void showShortToast(Activity activity, String str) {
        showToast(activity, str, Toast.LENGTH_SHORT);
    }

    public static final void showSuccessToast(Activity activity, String str) {
        showImportToast(activity, str, R.drawable.icon_pop_success);
    }

    public static final void showWarnToast(Activity activity, String str) {
        showImportToast(activity, str, R.drawable.msg_fail);
    }

    public static final void showLongToast(AppCompatActivity appCompatActivity, String str) {
        showToast(appCompatActivity, str, Toast.LENGTH_LONG);
    }

    public static final void showShortToast(AppCompatActivity appCompatActivity, String str) {
        showToast(appCompatActivity, str, Toast.LENGTH_SHORT);
    }

    public static final void showSuccessToast(AppCompatActivity appCompatActivity, String str) {
        showImportToast(appCompatActivity, str, R.drawable.icon_pop_success);
    }

    public static final void showWarnToast(AppCompatActivity appCompatActivity, String str) {
        showImportToast(appCompatActivity, str, R.drawable.msg_fail);
    }

    public static final void showLongToast(Fragment fragment, String str) {
        showToast(fragment.requireContext(), str, Toast.LENGTH_LONG);
    }

    public static final void showShortToast(Fragment fragment, String str) {
        showToast(fragment.requireContext(), str, Toast.LENGTH_SHORT);
    }


    public static final void showSuccessToast(Fragment fragment, String str) {
        showImportToast(fragment.requireContext(), str, R.drawable.icon_pop_success);
    }

    public static final void showWarnToast(Fragment fragment, String str) {
        showImportToast(fragment.requireContext(), str, R.drawable.msg_fail);
    }

    /**
     * Always shows a short toast whose view is sized from an unconstrained measurement of the
     * inflated layout. The message is also handed to makeText, but setView replaces the default
     * text view with this layout.
     */
    private static final void showImportToast(Context context, String msg, int icon) {
        // 创建Toast
        View view = LayoutInflater.from(context).inflate(R.layout.layout_toast_important, null);
        // Both ids must exist in the inflated layout; a missing one comes back null and throws at
        // its setter below.
        ImageView imageView = view.findViewById(R.id.toast_icon);
        TextView textView = view.findViewById(R.id.toast_msg);
        // 测量 View 的大小
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        imageView.setImageResource(icon);
        textView.setText(msg);
        // Height and width are copied from the measurement above, where both specs were
        // UNSPECIFIED, so the view asks for its natural size with no parent limit.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // 获得View的实际宽度
        params.height = view.getMeasuredHeight();
        params.width = view.getMeasuredWidth();
        view.setLayoutParams(params);

        // makeText only creates the toast here; the duration is fixed at short whatever overload
        // was called.
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // FILL_HORIZONTAL stretches the view across the screen width, and CENTER_VERTICAL with
        // zero offsets puts it mid-screen.
        toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setView(view);
        toast.show();
    }

    /**
     * Shared by all showLongToast and showShortToast overloads; duration is the Toast length.
     */
    private static final void showToast(Context context, String str, int duration) {
        TextView customView = new TextView(context);
        // A null message is shown as the four-letter text null instead of leaving the view empty.
        customView.setText(str != null ? str : "null");
        // Opaque white text on the toast_bg background.
        customView.setTextColor(Color.WHITE);
        customView.setBackgroundResource(R.drawable.toast_bg);
        // Centers the text inside its padding.
        customView.setGravity(Gravity.CENTER);

        // Padding is 16dp on the left and right and 8dp on top and bottom, converted to pixels by
        // DpiExtKt against this view.
        int dpToPx = DpiExtKt.dpToPx(customView, 16);
        int dpToPx2 = DpiExtKt.dpToPx(customView, 8);
        customView.setPadding(dpToPx, dpToPx2, dpToPx, dpToPx2);

        Toast toast = Toast.makeText(context, str, duration);
        // Anchored at bottom center and lifted 200 pixels above the bottom edge, not 200dp, so the
        // gap varies with screen density.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
        toast.setView(customView);
        toast.show();

    }

}
