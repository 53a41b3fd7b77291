/*
 * A ConcurrentCache whose hashCode is computed once and kept until one of the overridden changes
 * here resets it to zero. Zero means not yet computed, so a map whose real hash is 0 recomputes it
 * on every call.
 */
package app.codec;

import cache.ConcurrentCache;

public final class CachedHashMap extends ConcurrentCache {
   public int cachedHash;

   @Override
   public final void clear() {
      this.cachedHash = 0;
      super.clear();
   }

   @Override
   public final int hashCode() {
      if (this.cachedHash == 0) {
         this.cachedHash = super.hashCode();
      }

      return this.cachedHash;
   }

   @Override
   public final void putAll(ConcurrentCache other) {
      this.cachedHash = 0;
      super.putAll(other);
   }

   @Override
   public final Object removeAt(int index) {
      this.cachedHash = 0;
      return super.removeAt(index);
   }

   @Override
   public final Object setValueAt(int index, Object value) {
      this.cachedHash = 0;
      return super.setValueAt(index, value);
   }

   @Override
   public final Object put(Object key, Object value) {
      this.cachedHash = 0;
      return super.put(key, value);
   }
}
