/*
 * Counts bytes read through the wrapped stream and throws IOException when the stream ends before
 * limit bytes were read.
 */
package app.codec;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CountingInputStream extends FilterInputStream {
   public final long limit;
   public int count;

   public CountingInputStream(InputStream stream, long limit) {
      super(stream);
      this.limit = limit;
   }

   @Override
   public final synchronized int available() throws IOException {
      // Reports the larger of the bytes still expected and the bytes the wrapped stream has; e.g.
      // limit 100, count 40 and in.available() 10 gives 60.
      return (int)Math.max(this.limit - (long)this.count, (long)this.in.available());
   }

   // A negative value marks the end of the stream; fails if fewer bytes than expected were read.
   public final void updateCount(int read) throws IOException {
      if (read >= 0) {
         this.count += read;
      } else if (this.limit - (long)this.count > 0L) {
         throw new IOException("Failed to read all expected data, expected: " + this.limit + ", but read: " + this.count);
      }

   }

   @Override
   public final synchronized int read() throws IOException {
      int read = super.read();
      int counted;
      if (read >= 0) {
         // End of stream maps to -1, so updateCount runs its short-read check instead of adding.
         counted = 1;
      } else {
         counted = -1;
      }

      this.updateCount(counted);
      return read;
   }

   @Override
   public final int read(byte[] buffer) throws IOException {
      // Goes through the three-argument read so the bytes are counted once.
      return this.read(buffer, 0, buffer.length);
   }

   @Override
   public final synchronized int read(byte[] buffer, int offset, int length) throws IOException {
      int read = super.read(buffer, offset, length);
      this.updateCount(read);
      return read;
   }
}
