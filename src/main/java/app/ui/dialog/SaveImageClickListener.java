/*
 * Handles the two buttons of PayTipDialog. Kind 0 saves the picture in binding.codeImage to the
 * shared gallery; any other kind just dismisses. The save flattens the drawable onto a white
 * bitmap, creates a MediaStore image entry under DCIM, and writes the bitmap into it as JPEG,
 * reporting the outcome with a toast. Kind 0 dismisses after the save attempt whether it worked or
 * not, but returns early and leaves the dialog open when there is no drawable.
 */
package app.ui.dialog;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.DrawableKt;

import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.io.CloseableKt;

public final class SaveImageClickListener implements View.OnClickListener {
    public final int kind;
    public final PayTipDialog dialog;

    public SaveImageClickListener(PayTipDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        PayTipDialog dialog = this.dialog;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Drawable drawable = dialog.binding.codeImage.getDrawable();
                // No picture yet (still loading, or the load failed): nothing to save.
                if (drawable == null) {
                    Toast.makeText(dialog.getContext(), "图片无效", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The drawable's intrinsic size fixes the bitmap size; a 300 by 300 drawable
                // becomes a 300 by 300 bitmap, and the white copy below matches it.
                Bitmap foreground = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
                Intrinsics.checkNotNullParameter(foreground, "foregroundBitmap");
                int width = foreground.getWidth();
                int height = foreground.getHeight();
                // JPEG stores no alpha, so the picture is first drawn over a white background and
                // transparent areas save as white.
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                Bitmap whiteBackedBitmap = Bitmap.createBitmap(width, height, config);
                Canvas canvas = new Canvas(whiteBackedBitmap);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(foreground, 0.0f, 0.0f, null);
                if (whiteBackedBitmap == null || whiteBackedBitmap.isRecycled()) {
                    Toast.makeText(dialog.getContext(), "图片无效", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        Unit written = null;
                        // The millisecond timestamp gives each save its own file name, so repeated
                        // saves do not collide.
                        String fileName = "vendor_" + System.currentTimeMillis() + ".jpg";
                        ContentValues contentValues = new ContentValues();
                        // These keys are the MediaStore columns for display name, MIME type and
                        // relative path; relative_path places the file under DCIM.
                        contentValues.put("_display_name", fileName);
                        contentValues.put("mime_type", "image/jpeg");
                        contentValues.put("relative_path", Environment.DIRECTORY_DCIM);
                        // On API 28 and below, the absolute _data path in the public DCIM
                        // directory is also supplied, because relative_path is a column only from
                        // API 29.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                            contentValues.put("_data", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + fileName);
                        }
                        ContentResolver contentResolver = dialog.getContext().getContentResolver();
                        // A null resolver, a null insert result or a null stream all leave written
                        // null, which selects the file-creation toast below.
                        Uri uri = contentResolver != null ? contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) : null;
                        if (uri != null) {
                            ContentResolver outputResolver = dialog.getContext().getContentResolver();
                            OutputStream outputStream = outputResolver != null ? outputResolver.openOutputStream(uri) : null;
                            if (outputStream != null) {
                                try {
                                    // Quality 90 on the 0 to 100 JPEG scale.
                                    boolean compress = whiteBackedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                                    Toast toast;
                                    // A false return from compress still counts as written, so the
                                    // user sees the save-failed toast rather than the
                                    // file-creation one.
                                    if (compress) {
                                        toast = Toast.makeText(dialog.getContext(), "图片已保存到相册", Toast.LENGTH_SHORT);
                                    } else {
                                        toast = Toast.makeText(dialog.getContext(), "保存失败", Toast.LENGTH_SHORT);
                                    }
                                    toast.show();
                                } catch (Throwable th) {
                                    // On any throwable the stream is closed with that throwable
                                    // attached and the throwable is rethrown; an Exception then
                                    // reaches the outer catch.
                                    try {
                                        throw th;
                                    } catch (Throwable th2) {
                                        CloseableKt.closeFinally(outputStream, th);
                                        throw th2;
                                    }
                                }
                                CloseableKt.closeFinally(outputStream, null);
                                // Set only after a normal write and close, so it marks that the
                                // entry and stream both existed.
                                written = Unit.INSTANCE;
                            }
                        }
                        if (written == null) {
                            Toast.makeText(dialog.getContext(), "创建文件失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Catches failures from insert, openOutputStream and writing, and shows
                        // the exception message in a toast. Control then falls through to dismiss.
                        e.printStackTrace();
                        Toast.makeText(dialog.getContext(), "保存出错: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
        }
    }
}
