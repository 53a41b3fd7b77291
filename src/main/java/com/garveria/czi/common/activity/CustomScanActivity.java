/*
 * Shows a full-screen camera scanner and hands decoded text back to the activity that started it.
 * onCreate inflates the layout and checks each required child view. It then builds an HMS scan kit
 * RemoteView whose scanning area is a centered square, places it in the rim frame, and wires click
 * listeners and an input dialog. Live camera results go to ScanCallbacks. A picked image comes
 * back through onActivityResult, which decodes it and, on a non-empty hit, finishes with the text
 * in the SCAN_RESULT extra. Every lifecycle override forwards to remoteView, so remoteView must
 * already be built in onCreate before those callbacks run.
 */
package com.garveria.czi.common.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.click.MergedLambda;

import androidx.viewbinding.ViewBindings;
import kotlin.io.CloseableKt;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.lktop.R;

import app.click.ScanCallbacks;
import app.click.ScanClickListener;
import app.ui.dialog.EditDialog;
import app.ui.dialog.UnitLambda;

import java.io.IOException;
import java.io.InputStream;

import app.databinding.PagerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CustomScanActivity extends AppCompatActivity {
    public static final int defaultFlag;
    /**
     * Set once in onCreate from the inflated layout. Each later read checks it and throws an
     * uninitialized-property exception if it is still null.
     */
    public PagerBinding binding;
    /**
     * Built in onCreate. onStart, onResume, onPause, onStop and onDestroy all dereference it and
     * throw if onCreate never reached the point where it is assigned.
     */
    public RemoteView remoteView;
    /**
     * Screen size in pixels, read from the display metrics in onCreate to center the scan box.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Created in onCreate with a confirm action bound to this activity; onCreate itself never
     * shows it.
     */
    public EditDialog inputDialog;
    /**
     * Media permissions chosen per API level in the constructor; final, so fixed for the life of
     * the activity.
     */
    public final String[] permissions;

    static {
        defaultFlag = 0;
    }

    public CustomScanActivity() {
        String[] strArr;
        // Below API 33, READ_EXTERNAL_STORAGE alone covers images and video. From API 33
        // (TIRAMISU) on, the separate READ_MEDIA_VIDEO and READ_MEDIA_IMAGES permissions replace
        // it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            strArr = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            strArr = new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES};
        }
        permissions = strArr;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, so this
        // call stays ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the root view can be set directly as the content view below.
        View view = getLayoutInflater().inflate(R.layout.activity_custom_scan, null, false);
        // i always holds the id about to be looked up. When a lookup returns null, the throw after
        // the nested checks then names exactly the missing view.
        int i = R.id.back_img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.back_img);
        if (imageView != null) {
            i = R.id.flush_tip;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.flush_tip);
            if (textView != null) {
                i = R.id.flush_tip2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.flush_tip2);
                if (textView2 != null) {
                    i = R.id.img_btn;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.img_btn);
                    if (imageView2 != null) {
                        i = R.id.rim;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.rim);
                        if (frameLayout != null) {
                            i = R.id.scan_area;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.scan_area);
                            if (constraintLayout != null) {
                                i = R.id.scan_edit;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.scan_edit);
                                if (imageView3 != null) {
                                    i = R.id.textView3;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.textView3);
                                    if (textView3 != null) {
                                        // The root is itself the ConstraintLayout that serves as
                                        // both the binding root and the content view.
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                        // Bundles the root with the eight children found above for
                                        // typed access in the rest of onCreate.
                                        this.binding = new PagerBinding(constraintLayout2, imageView, textView, textView2, imageView2, frameLayout, constraintLayout, imageView3, textView3);
                                        setContentView(constraintLayout2);
                                        PagerBinding pagerBinding = this.binding;
                                        if (pagerBinding != null) {
                                            ImageView imageView4 = pagerBinding.scanEdit;
                                            // The manual-entry icon starts hidden
                                            // even though it gets a click listener below.
                                            imageView4.setVisibility(View.GONE);
                                            // density converts the 240 dp side of the scan square
                                            // into pixels.
                                            float density = getResources().getDisplayMetrics().density;
                                            this.screenWidth = getResources().getDisplayMetrics().widthPixels;
                                            this.screenHeight = getResources().getDisplayMetrics().heightPixels;
                                            Rect rect = new Rect();
                                            // The box is a square of side (int)(240 * density)
                                            // pixels centered on the screen. For example, density
                                            // 3.0 on a 1080x2340 screen gives side 720 and half
                                            // 360, so left 180, right 900, top 810, bottom 1530.
                                            // An odd side loses one pixel to integer halving.
                                            int centerX = this.screenWidth / 2;
                                            int halfSide = ((int) (density * 240)) / 2;
                                            rect.left = centerX - halfSide;
                                            rect.right = centerX + halfSide;
                                            int centerY = this.screenHeight / 2;
                                            rect.top = centerY - halfSide;
                                            rect.bottom = centerY + halfSide;
                                            // setBoundingBox sets the scanning area to the
                                            // centered square computed above.
                                            RemoteView build = new RemoteView.Builder()
                                                    .setContext(this)
                                                    .setBoundingBox(rect)
                                                    .setFormat(0).build();
                                            // Throws a NullPointerException mentioning build(...)
                                            // if the builder returned null.
                                            Intrinsics.checkNotNullExpressionValue(build, "build(...)");
                                            this.remoteView = build;
                                            // The result callback and the light-visibility
                                            // callback are two separate ScanCallbacks instances,
                                            // each holding this activity.
                                            ScanCallbacks scanCallbacks = new ScanCallbacks(this);
                                            build.setOnResultCallback(scanCallbacks);
                                            RemoteView remoteView = this.remoteView;
                                            if (remoteView == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("remoteView");
                                                throw null;
                                            }
                                            ScanCallbacks scanCallbacks2 = new ScanCallbacks(this);
                                            remoteView.setOnLightVisibleCallback(scanCallbacks2);
                                            RemoteView remoteView2 = this.remoteView;
                                            if (remoteView2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("remoteView");
                                                throw null;
                                            }
                                            // The scanner receives the same saved state as the
                                            // activity. Its later lifecycle events come from the
                                            // overrides at the end of this class.
                                            remoteView2.onCreate(bundle);
                                            // Both MATCH_PARENT, so the preview fills the rim
                                            // frame.
                                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                                            PagerBinding pagerBinding2 = this.binding;
                                            if (pagerBinding2 != null) {
                                                FrameLayout frameLayout2 = pagerBinding2.rim;
                                                RemoteView remoteView3 = this.remoteView;
                                                if (remoteView3 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("remoteView");
                                                    throw null;
                                                }
                                                // Adding the preview to the rim frame, rather than
                                                // replacing the content view, keeps the rest of the
                                                // inflated layout in place around it.
                                                frameLayout2.addView(remoteView3, layoutParams);
                                                UnitLambda unitLambda = UnitLambda.INSTANCE;
                                                // A MergedLambda with index 3 and this activity is
                                                // passed as the last dialog argument, with
                                                // UnitLambda.INSTANCE in the slot before it.
                                                MergedLambda confirmAction = new MergedLambda(3, this);
                                                this.inputDialog = new EditDialog(this, "手动输入SN", "确定", "取消", "", null, unitLambda, confirmAction);
                                                PagerBinding pagerBinding3 = this.binding;
                                                if (pagerBinding3 != null) {
                                                    // Each ScanClickListener gets this activity and a
                                                    // distinct index: 1 for the manual-entry icon, 0 for
                                                    // back, 3 for the image button and 2 for the scan
                                                    // area.
                                                    pagerBinding3.scanEdit.setOnClickListener(new ScanClickListener(this, 1));
                                                    PagerBinding pagerBinding4 = this.binding;
                                                    if (pagerBinding4 != null) {
                                                        pagerBinding4.backImg.setOnClickListener(new ScanClickListener(this, 0));
                                                        PagerBinding pagerBinding5 = this.binding;
                                                        if (pagerBinding5 != null) {
                                                            pagerBinding5.imgBtn.setOnClickListener(new ScanClickListener(this, 3));
                                                            PagerBinding pagerBinding6 = this.binding;
                                                            if (pagerBinding6 != null) {
                                                                pagerBinding6.scanArea.setOnClickListener(new ScanClickListener(this, 2));
                                                                // Normal exit. Everything after this point in the
                                                                // method runs only when a binding check or a
                                                                // child-view lookup failed.
                                                                return;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a child lookup returned null. i holds that view's id, so the message
        // ends with its resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only an OK result with request code 4371 is processed; any other result just reaches super.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && requestCode == 4371) {
            try {
                // bitmap stays null when the intent or its data URI is missing, and is passed to
                // the decoder that way.
                Bitmap bitmap = null;
                if (intent != null) {
                    Uri uri = intent.getData();
                    if (uri != null) {
                        ContentResolver contentResolver = getContentResolver();
                        // openInputStream can throw IOException for an unreadable URI. The outer
                        // catch prints it, and the activity stays open.
                        InputStream stream = contentResolver.openInputStream(uri);
                        try {
                            bitmap = BitmapFactory.decodeStream(stream);
                        } catch (Throwable th) {
                            // close the stream with the failure attached, then rethrow
                            CloseableKt.closeFinally(stream, th);
                            throw th;
                        }
                        // On the success path, the stream is closed after decodeStream has read
                        // it, with no pending failure.
                        CloseableKt.closeFinally(stream, null);
                    }
                }
                // Photo mode makes the decoder treat the input as a single still image rather than
                // camera frames.
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create();
                HmsScan[] scans = ScanUtil.decodeWithBitmap(this, bitmap, options);
                // No codes found, a null first entry, or an empty original value each return
                // without setResult, leaving the scanner open.
                if (scans == null || scans.length == 0) {
                    return;
                }
                HmsScanBase firstScan = scans[0];
                if (firstScan == null) {
                    return;
                }
                Intrinsics.checkNotNull(firstScan);
                if (TextUtils.isEmpty(firstScan.getOriginalValue())) {
                    return;
                }
                Intent intent2 = new Intent();
                // Only the first result is used, even if the image holds several codes; its
                // showResult text is what the caller receives.
                intent2.putExtra("SCAN_RESULT", scans[0].showResult);
                // The caller reads the text from the "SCAN_RESULT" extra.
                setResult(RESULT_OK, intent2);
                // Finishing delivers the result set just above to the activity that started this
                // one.
                finish();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Each lifecycle override from here down calls super first, then forwards the same event to
     * remoteView. If remoteView was never built, it throws an uninitialized-property exception
     * instead.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        RemoteView remoteView = this.remoteView;
        if (remoteView != null) {
            remoteView.onDestroy();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("remoteView");
            throw null;
        }
    }

    @Override
    public final void onPause() {
        // Paired with onResume: the scanner is paused each time the activity leaves the
        // foreground.
        super.onPause();
        RemoteView remoteView = this.remoteView;
        if (remoteView != null) {
            remoteView.onPause();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("remoteView");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        RemoteView remoteView = this.remoteView;
        if (remoteView != null) {
            remoteView.onResume();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("remoteView");
            throw null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        RemoteView remoteView = this.remoteView;
        if (remoteView != null) {
            remoteView.onStart();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("remoteView");
            throw null;
        }
    }

    @Override
    public final void onStop() {
        // Paired with onStart, mirroring the visible part of the activity lifecycle.
        super.onStop();
        RemoteView remoteView = this.remoteView;
        if (remoteView != null) {
            remoteView.onStop();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("remoteView");
            throw null;
        }
    }
}
