/*
 * Creates two option keys once in the static block: DECODE_FORMAT defaults to j2.b_2.c and
 * DISABLE_ANIMATION to false.
 */
package gif;

import j2.l_2;

public abstract class GifOptions {
   public static final l_2 DECODE_FORMAT;
   public static final l_2 DISABLE_ANIMATION;

   static {
      DECODE_FORMAT = l_2.a(j2.b_2.c, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
      DISABLE_ANIMATION = l_2.a(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
   }

}
