/*
 * Configures an ImageDecoder once the image header is known, choosing the allocator, memory
 * policy, target size and target color space from decode options read at construction. The
 * constructor copies the values it needs out of the m_2 options, and onHeaderDecoded combines them
 * with the source size from ImageInfo.
 */
package image;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.graphics.ImageDecoder.OnHeaderDecodedListener;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.activity.x_2;

import j2.l_2;
import j2.m_2;
import j2.n_2;

import s2.o_2;
import s2.q_2;
import s2.w_2;

public final class HeaderDecodedListener implements OnHeaderDecodedListener {
    public final boolean allowHardware;
    public final w_2 config = w_2.a();
    public final n_2 colorSpace;
    public final j2.b_2 decodeFormat;
    public final o_2 sizeMultiplier;
    public final int targetHeight;
    public final int targetWidth;

    public HeaderDecodedListener(int width, int height, m_2 options) {
        this.targetWidth = width;
        this.targetHeight = height;
        this.decodeFormat = (j2.b_2) options.c(q_2.f);
        this.sizeMultiplier = (o_2) options.c(o_2.f);
        l_2 hardwareOption = q_2.i;
        boolean hardware;
        // A missing option counts as false, so allowHardware is true only when the option is
        // present and true.
        if (options.c(hardwareOption) != null && (Boolean) options.c(hardwareOption)) {
            hardware = true;
        } else {
            hardware = false;
        }

        this.allowHardware = hardware;
        this.colorSpace = (n_2) options.c(q_2.g);
    }

    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // When config.b returns false, the decoder gets the software allocator instead.
        if (this.config.b(this.targetWidth, this.targetHeight, this.allowHardware, false)) {
            x_2.p(decoder);
        } else {
            ImageDecoderSettings.useSoftwareAllocator(decoder);
        }

        // Only the PREFER_RGB_565 format sets the decoder's memory size policy.
        if (this.decodeFormat == j2.b_2.PREFER_RGB_565) {
            ImageDecoderSettings.setMemoryPolicy(decoder);
        }

        decoder.setOnPartialImageListener(new r2.b_2());
        Size size = info.getSize();
        int width = this.targetWidth;
        // Integer.MIN_VALUE is treated as no target in that dimension and is replaced by the
        // source size.
        if (width == Integer.MIN_VALUE) {
            width = size.getWidth();
        }

        int height = this.targetHeight;
        if (height == Integer.MIN_VALUE) {
            height = size.getHeight();
        }

        // The source is scaled by one factor in both dimensions: a 4000x3000 source with factor
        // 0.25 yields 1000x750, each side rounded with Math.round.
        float scale = this.sizeMultiplier.b(size.getWidth(), size.getHeight(), width, height);
        int scaledWidth = Math.round((float) size.getWidth() * scale);
        int scaledHeight = Math.round(scale * (float) size.getHeight());
        if (Log.isLoggable("ImageDecoder", 2)) {
            size.getWidth();
            size.getHeight();
        }

        decoder.setTargetSize(scaledWidth, scaledHeight);
        n_2 mode = this.colorSpace;
        // A null option leaves the decoder's default color space in place.
        if (mode != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                ColorSpace.Named named;
                // Display P3 is chosen only when it is requested and the source reports a
                // wide-gamut color space; every other case decodes to sRGB.
                if (mode == n_2.DISPLAY_P3 && info.getColorSpace() != null && info.getColorSpace().isWideGamut()) {
                    named = ColorSpace.Named.DISPLAY_P3;
                } else {
                    named = ColorSpace.Named.SRGB;
                }

                decoder.setTargetColorSpace(ColorSpace.get(named));
            } else if (Build.VERSION.SDK_INT >= 26) {
                decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
            }
        }

    }
}
