/*
 * Shows a web page in a WebView under a title bar with a back button. onCreate inflates the
 * layout, checks each required child, and hands the root's window insets to InsetsCallback. It
 * then loads the URL from the vebViewUrl extra and shows the webViewTitle extra as the title.
 * JavaScript is enabled and long-press on the page is turned off.
 */
package com.garveria.czi.common.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.lktop.R;

import app.click.ConsumeLongClickListener;
import app.click.ClickDispatcher;


import androidx.core.view.ViewCompat;

import databinding.WebViewBinding;

import kotlin.jvm.internal.Intrinsics;

import splash.InsetsCallback;

public final class WebViewActivity extends AppCompatActivity {
    public static final int defaultFlag;
    /**
     * Assigned once in onCreate. Each later use rechecks it and throws an uninitialized-property
     * exception if it is null.
     */
    public WebViewBinding binding;

    static {
        defaultFlag = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Edge-to-edge lets content draw behind the system bars. The root's insets are then passed
        // to InsetsCallback further down.
        EdgeToEdge.enable(this);
        View view = getLayoutInflater().inflate(R.layout.activity_web_view, null, false);
        // i tracks the id being looked up, so the exception at the end names whichever child was
        // missing.
        int i = R.id.back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
        if (imageView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
            if (textView != null) {
                i = R.id.web_nav;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.web_nav);
                if (constraintLayout2 != null) {
                    i = R.id.web_view;
                    WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.web_view);
                    if (webView != null) {
                        // The root ConstraintLayout is passed twice: once as the binding root and
                        // once as main, the view that later receives the insets listener.
                        this.binding = new WebViewBinding(constraintLayout, imageView, constraintLayout, textView, constraintLayout2, webView);
                        setContentView(constraintLayout);
                        WebViewBinding binding = this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ConstraintLayout constraintLayout3 = binding.main;
                        InsetsCallback insetsCallback = new InsetsCallback(8);
                        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout3, insetsCallback);
                        // The key is vebViewUrl exactly as written. A sender using any other key
                        // leaves url null, and the checkNotNull below throws.
                        String url = getIntent().getStringExtra("vebViewUrl");
                        String title = getIntent().getStringExtra("webViewTitle");
                        WebViewBinding binding2 = this.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // JavaScript stays enabled for every page loaded in this view.
                        binding2.webView.getSettings().setJavaScriptEnabled(true);
                        WebViewBinding binding3 = this.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding3.title.setText(title);
                        WebViewBinding binding4 = this.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        WebView webView2 = binding4.webView;
                        ConsumeLongClickListener longClickListener = new ConsumeLongClickListener();
                        webView2.setOnLongClickListener(longClickListener);
                        WebViewBinding binding5 = this.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // setOnLongClickListener makes a view long-clickable, so this call must
                        // come after it to switch long press off again.
                        binding5.webView.setLongClickable(false);
                        WebViewBinding binding6 = this.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        WebView webView3 = binding6.webView;
                        // A missing URL extra fails here with a NullPointerException before
                        // anything is loaded.
                        Intrinsics.checkNotNull(url);
                        webView3.loadUrl(url);
                        WebViewBinding binding7 = this.binding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // ClickDispatcher with index 0 and this activity handles the back button.
                        ClickDispatcher dispatcher = new ClickDispatcher(0, this);
                        binding7.back.setOnClickListener(dispatcher);
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of id i.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
