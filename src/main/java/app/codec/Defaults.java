/*
 * Holds the shared constant NONE, whose value is zero.
 */
package app.codec;

public abstract class Defaults {
   public static final int NONE = 0;

   static {
      double exponent = 6.0D;
      Math.pow((double)10, exponent);
   }
}
