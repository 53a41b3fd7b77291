/*
 * Decodes a GIF from an InputStream by reading it fully into a byte array and passing a wrapped
 * ByteBuffer, with the same size and options, to byteBufferDecoder; b accepts a stream only when
 * DISABLE_ANIMATION is false and f_2.o reports GIF.
 */
package gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import j2.m_2;
import j2.o_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import l2.h0_2;

public final class StreamGifDecoder implements o_2 {
   public final List parsers;
   public final o_2 byteBufferDecoder;
   public final m2.h_2 arrayPool;

   public StreamGifDecoder(List parsers, a_2 byteBufferDecoder, m2.h_2 arrayPool) {
      this.parsers = parsers;
      this.byteBufferDecoder = byteBufferDecoder;
      this.arrayPool = arrayPool;
   }

   @Override
   public final h0_2 a(Object source, int width, int height, m_2 options) throws IOException {

      InputStream stream = (InputStream)source;

      // Each read takes at most 16384 bytes and the output buffer grows as needed, so a 40000-byte
      // stream needs at least three reads.
      int bufferSize = 16384;
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream(bufferSize);

      byte[] byteArray;
      try {
         byteArray = new byte[bufferSize];

         int readBytesCount;
         while((readBytesCount = stream.read(byteArray)) != -1) {
            outputStream.write(byteArray, 0, readBytesCount);
         }

         outputStream.flush();
      } catch (IOException e) {
         Log.isLoggable("StreamGifDecoder", 5);
         byteArray = null;
         return byteArray != null ? this.byteBufferDecoder.a(ByteBuffer.wrap(byteArray), width, height, options) : null;
      }

      byteArray = outputStream.toByteArray();

      return byteArray != null ? this.byteBufferDecoder.a(ByteBuffer.wrap(byteArray), width, height, options) : null;
   }

   @Override
   public final boolean b(Object source, m_2 options) throws IOException {

      InputStream stream = (InputStream)source;

      // The stream is probed only when animation is allowed; a true DISABLE_ANIMATION returns
      // false at once.
      if (!(Boolean)options.c(GifOptions.DISABLE_ANIMATION)) {
         List parsers = this.parsers;
         if (com.bumptech.glide.f_2.o(arrayPool, stream, parsers) == ImageHeaderParser$ImageType.GIF) {
            return true;
         }
      }

      return false;

   }
}
