/*
 * Holds the views of the web-view screen so that callers reach them as fields instead of looking
 * each one up. getRoot hands back rootView, the layout's outermost ConstraintLayout, which is what
 * an activity sets as its content.
 */
package databinding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of activity_web_view.xml (WebViewActivity). */
public final class WebViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView back;
    public final ConstraintLayout main;
    public final TextView title;
    public final ConstraintLayout webNav;
    public final WebView webView;

    /**
     * Takes each view already found; none is looked up or checked for null here.
     */
    public WebViewBinding(ConstraintLayout rootView, ImageView back, ConstraintLayout main, TextView title, ConstraintLayout webNav, WebView webView) {
        this.rootView = rootView;
        this.back = back;
        this.main = main;
        this.title = title;
        this.webNav = webNav;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
