/*
 * Passes each method here on to the wrapped stream. When read or skip fails, the IOException is
 * stored in lastException and then rethrown, so the failure stays readable after the caller has
 * handled it.
 */
package app.codec;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ExceptionRecordingInputStream extends InputStream {
   public static final ArrayDeque POOL;
   /**
    * No constructor sets this; it must be assigned before any call, or each call fails with
    * NullPointerException.
    */
   public InputStream stream;
   /**
    * Overwritten by each later read or skip failure and never cleared here; failures from
    * available, close, mark and reset are not recorded.
    */
   public IOException lastException;

   static {
      // Reading the table makes sure CharTable is initialised first.
      char[] chars = CharTable.CHARS;
      // Empty, with initial capacity zero; nothing in this class adds to it.
      POOL = new ArrayDeque<>(0);
   }

   @Override
   public final int available() throws IOException {
      return this.stream.available();
   }

   @Override
   public final void close() throws IOException {
      this.stream.close();
   }

   @Override
   public final void mark(int readLimit) {
      this.stream.mark(readLimit);
   }

   @Override
   public final boolean markSupported() {
      return this.stream.markSupported();
   }

   @Override
   public final int read() throws IOException {
      int result;
      try {
         result = this.stream.read();
      } catch (IOException e) {
         this.lastException = e;
         throw e;
      }

      return result;
   }

   @Override
   public final synchronized void reset() throws IOException {
      this.stream.reset();
   }

   @Override
   public final long skip(long count) throws IOException {
      long skipped;
      try {
         skipped = this.stream.skip(count);
      } catch (IOException e) {
         this.lastException = e;
         throw e;
      }

      return skipped;
   }

   @Override
   public final int read(byte[] buffer) throws IOException {
      int read;
      try {
         read = this.stream.read(buffer);
      } catch (IOException e) {
         this.lastException = e;
         throw e;
      }

      return read;
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      int read;
      try {
         read = this.stream.read(buffer, offset, length);
      } catch (IOException e) {
         this.lastException = e;
         throw e;
      }

      return read;
   }
}
