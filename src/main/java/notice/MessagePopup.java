/*
 * A PopupWindow whose only content is a white TextView on a mostly opaque black background, sized
 * to its text.
 */
package notice;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/** A short message shown over the screen in a popup (the AI configuration's result notice). */
public final class MessagePopup extends PopupWindow {
    public String message;
    public final TextView messageView;

    public MessagePopup(Context context) {
        super(context);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        // The padding is in pixels, so the box looks smaller on denser screens.
        messageView.setPadding(40, 20, 40, 20);
        setContentView(messageView);
        setBackgroundDrawable(new ColorDrawable(0xCC000000));
        // WRAP_CONTENT both ways, so the popup's size follows the text set on messageView.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
