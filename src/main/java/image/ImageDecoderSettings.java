package image;

import android.graphics.ImageDecoder;

/**
 * Memory policy 0 is the platform's low-RAM policy; allocator 1 is the software allocator.
 */
public abstract class ImageDecoderSettings {
    public static void setMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(0);
    }

    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(1);
    }

    // Only casts; fails when the object is not an ImageDecoder.Source.
    public static void checkSource(Object source) {
        ImageDecoder.Source checked = (ImageDecoder.Source) source;
    }
}
