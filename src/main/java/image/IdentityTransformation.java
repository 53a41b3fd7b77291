/*
 * Returns the given resource unchanged for any width and height, and b adds nothing to the digest;
 * INSTANCE is the shared instance.
 */
package image;

import com.bumptech.glide.h_2;

import j2.q_2;

import java.security.MessageDigest;

import l2.h0_2;

public final class IdentityTransformation implements q_2 {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final h0_2 a(h_2 glideContext, h0_2 resource, int width, int height) {
        return resource;
    }

    @Override
    public final void b(MessageDigest digest) {
    }
}
