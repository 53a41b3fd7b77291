/*
 * Cache key that adds no bytes to a digest; the shared EMPTY instance serves wherever a key
 * carries no data.
 */
package app.cache.key;

import key.CacheKey;

import java.security.MessageDigest;

public final class EmptySignature implements CacheKey {
  public static final EmptySignature EMPTY = new EmptySignature();

  @Override
  public final void updateDigest(MessageDigest messageDigest) {}

  @Override
  public final String toString() {
    return "EmptySignature";
  }
}
