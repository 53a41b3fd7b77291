/*
 * Cache key wrapping a non-null object: equality and hash code follow the wrapped object, and its
 * digest input is the bytes of its toString text in CacheKey.CHARSET.
 */
package app.cache.key;

import key.CacheKey;

import java.security.MessageDigest;

public final class ObjectKey implements CacheKey {
  public final Object object;

  public ObjectKey(Object object) {
    if (object == null) {
      throw new NullPointerException("Argument must not be null");
    }
    this.object = object;
  }

  @Override
  public final void updateDigest(MessageDigest messageDigest) {
    // Two objects with the same text feed identical bytes, so their digests match even when equals
    // tells them apart.
    messageDigest.update(object.toString().getBytes(CacheKey.CHARSET));
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof ObjectKey) {
      ObjectKey objectKey = (ObjectKey) other;
      return object.equals(objectKey.object);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return object.hashCode();
  }

  @Override
  public final String toString() {
    return "ObjectKey{object=" + object + "}";
  }
}
