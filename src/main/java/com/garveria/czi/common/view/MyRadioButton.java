package com.garveria.czi.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lktop.R;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.AppLogger;

public final class MyRadioButton extends AppCompatImageView {
    public final int uncheckedResId;
    public final int checkedResId;
    public boolean checked;

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        uncheckedResId = R.drawable.radio_not_check;
        checkedResId = R.drawable.ic_correct_solid;

        // Starts unchecked, matching the default false of checked.
        setImageResource(R.drawable.radio_not_check);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        AppLogger.log("acmeApp", "onTouchEvent");
        // 处理点击事件
        switch (event.getAction()) {
            // The state flips on press, not on release, so each ACTION_DOWN toggles once and
            // performs the one click; the press is consumed here, so the parent class does not
            // click again on release.
            case MotionEvent.ACTION_DOWN:
                // 按下时切换状态
                AppLogger.log("acmeApp", "ACTION_UP");
                setChecked(!checked);
                setImageResource(checked ? checkedResId : uncheckedResId);
                invalidate();
                performClick();
                return true;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Stores the state and updates the image together; onTouchEvent depends on this.
     */
    public final void setChecked(boolean isChecked) {
        checked = isChecked;
        setImageResource(checked ? checkedResId : uncheckedResId);
        invalidate();
    }

    @Override
    public final boolean performClick() {
        return super.performClick();
    }

}
