/*
 * Holds one ColorSpec, built once at class load and shared through a static field.
 */
package util.pool;

import spec.ColorSpec;

public final class PoolHolder
{

    public static final ColorSpec sharedPool = new ColorSpec(17);

}
