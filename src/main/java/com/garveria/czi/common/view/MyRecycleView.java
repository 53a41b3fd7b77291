/*
 * RecyclerView whose touch interception is decided by a public flag alone.
 */
package com.garveria.czi.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class MyRecycleView extends RecyclerView {
    public boolean interceptTouchEvent;

    public MyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Replaces RecyclerView's own interception with the flag, which starts false, so a gesture
     * that begins on a child stays with that child until setInterceptTouchEvent(true).
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        // 拦截滑动事件
        return interceptTouchEvent;
    }

    public final void setInterceptTouchEvent(boolean intercept) {
        this.interceptTouchEvent = intercept;
    }
}
