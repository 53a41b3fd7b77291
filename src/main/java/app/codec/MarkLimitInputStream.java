/*
 * Caps reads and skips at the read limit of the last mark. markLimit holds the bytes left, and
 * Integer.MIN_VALUE means no mark and no cap. Each read and skip clamps its request, calls the
 * wrapped stream, then subtracts what was taken; reset lifts the cap. Example: after mark(4),
 * read(buf, 0, 10) asks for at most 4 bytes, and once 4 bytes are taken, read returns -1 and skip
 * returns 0.
 */
package app.codec;

import java.io.FilterInputStream;
import java.io.IOException;

public final class MarkLimitInputStream extends FilterInputStream {
   public int markLimit = Integer.MIN_VALUE;

   public MarkLimitInputStream(ExceptionRecordingInputStream stream) {
      super(stream);
   }

   @Override
   public final int available() throws IOException {
      // Without a mark this is the wrapped stream's count; with a mark it is never more than the
      // bytes left.
      return this.markLimit == Integer.MIN_VALUE ? super.available() : Math.min(this.markLimit, super.available());
   }

   // Returns -1 once the mark limit is used up, else the request capped to what is left.
   public final long clampToRemaining(long requested) {
      if (this.markLimit != 0) {
         if (this.markLimit != Integer.MIN_VALUE) {
            requested = Math.min(requested, (long)this.markLimit);
         }

         return requested;
      } else {
         return -1L;
      }
   }

   public final void consumeRemaining(long consumed) {
      // A count of -1 means end of stream and leaves the remaining bytes unchanged.
      if (this.markLimit != Integer.MIN_VALUE && consumed != -1L) {
         this.markLimit = (int)((long)this.markLimit - consumed);
      }

   }

   @Override
   public final synchronized void mark(int readLimit) {
      super.mark(readLimit);
      this.markLimit = readLimit;
   }

   @Override
   public final int read() throws IOException {
      if (this.clampToRemaining(1L) == -1L) {
         return -1;
      }
      int read = super.read();
      this.consumeRemaining(1L);
      return read;
   }

   @Override
   public final synchronized void reset() throws IOException {
      super.reset();
      this.markLimit = Integer.MIN_VALUE;
   }

   @Override
   public final long skip(long count) throws IOException {
      count = this.clampToRemaining(count);
      byte skippedNone = 0;
      if (count == -1L) {
         return (long)skippedNone;
      } else {
         count = super.skip(count);
         this.consumeRemaining(count);
         return count;
      }
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      // The clamp never exceeds length, so narrowing back to int keeps its value.
      length = (int)this.clampToRemaining((long)length);
      if (length == -1) {
         return -1;
      } else {
         int read = super.read(buffer, offset, length);
         this.consumeRemaining((long)read);
         return read;
      }
   }
}
