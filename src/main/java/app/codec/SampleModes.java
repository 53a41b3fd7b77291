/*
 * Shares two SampleMode instances built with the values 1 and 2.
 */
package app.codec;

import mode.SampleMode;

public abstract class SampleModes {
   public static final SampleMode ONE = new SampleMode(1);
   public static final SampleMode TWO = new SampleMode(2);
}
