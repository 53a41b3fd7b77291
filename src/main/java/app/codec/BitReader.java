/*
 * Reads bit fields from a byte array, most significant bit first. It keeps a byte index and a bit
 * offset within that byte, from 0 to 7, with 0 being the top bit. The second constructor starts at
 * a given position.
 */
package app.codec;

public final class BitReader {
   public final byte[] data;
   public int bytePos;
   public int bitPos;

   public BitReader(byte[] data) {
      this.data = data;
   }

   /**
    * Example: 2 bytes with bytePos 1 and bitPos 3 leaves 8 - 3 = 5 bits.
    */
   public final int bitsRemaining() {
      return (this.data.length - this.bytePos) * 8 - this.bitPos;
   }

   // Reads count bits (1 to 32), most significant bit first.
   public final int readBits(int count) {
      if (count >= 1 && count <= 32 && count <= this.bitsRemaining()) {
         int bitOffset = this.bitPos;
         int result = 0;
         byte[] bytes;
         // First drains the rest of a partly read byte, then reads whole bytes, then the top bits
         // of the next byte. Example: on 0xB4 (1011 0100), readBits(3) gives 5, and readBits(2)
         // then gives 2.
         if (bitOffset > 0) {
            int bitsLeftInByte = 8 - bitOffset;
            int take = bitsLeftInByte;
            if (count < take) {
               take = count;
            }

            int shift = bitsLeftInByte - take;
            int mask = 255 >> 8 - take;
            bytes = this.data;
            int index = this.bytePos;
            result = (mask << shift & bytes[index]) >> shift;
            count -= take;
            bitOffset = this.bitPos + take;
            this.bitPos = bitOffset;
            if (bitOffset == 8) {
               this.bitPos = 0;
               this.bytePos = index + 1;
            }
         }

         if (count > 0) {
            for(bytes = this.data; count >= 8; count -= 8) {
               int index = this.bytePos++;
               // The & 255 undoes byte sign extension, but reading 32 bits still yields a negative
               // int when the first bit is set.
               result = result << 8 | bytes[index] & 255;
            }

            if (count > 0) {
               int shift = 8 - count;
               this.bitPos += count;
               result = result << count | (255 >> shift << shift & bytes[this.bytePos]) >> shift;
            }
         }

         return result;
      } else {
         throw new IllegalArgumentException(String.valueOf(count));
      }
   }

   public BitReader(byte[] data, int bytePos, int bitPos) {
      this.data = data;
      this.bytePos = bytePos;
      this.bitPos = bitPos;
   }
}
