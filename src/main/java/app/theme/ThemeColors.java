/*
 * Holds ARGB color ints parsed once when the class loads, for use across the UI; the resend label
 * on the code-login screen switches between colorPrimary when ready and colorBorderGray while
 * counting down.
 */
package app.theme;

import android.graphics.Color;

/**
 * Declared abstract with only static members, so it cannot be instantiated directly and its colors
 * are read as ThemeColors.colorX.
 */
public abstract class ThemeColors {
    public static final int colorPrimary = Color.parseColor("#FF1677FF");// 重新发送按钮字体颜色
    public static final int colorGray = Color.parseColor("#FF9B9B9B");
    public static final int colorTextDark = Color.parseColor("#FF333333");
    public static final int colorTextBlack = Color.parseColor("#FF262626");
    public static final int colorBorderGray = Color.parseColor("#FFBFBFBF");//重发按钮字体颜色
    public static final int colorLightBlue = Color.parseColor("#FFE8F5FF");

    static {
        // 以下色值仅解析，未保存
        Color.parseColor("#7F1677FF");
        Color.parseColor("#FFF3F3F3");
        Color.parseColor("#FFF94335");
        Color.parseColor("#FF595959");
    }
}
