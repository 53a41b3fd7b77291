/*
 * Loads the native library g711-handler on first use. Through the single INSTANCE, it exposes four
 * native file conversions between PCM and G.711 A-law or µ-law, each reading filepath and writing
 * outpath.
 */
package com.pelsaren.libs.g711;

public final class G711Handler {

    static {
        System.loadLibrary("g711-handler");
    }


    public static final G711Handler INSTANCE = new G711Handler();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private G711Handler(){}

    public final native void g711aToPcm(String filepath, String outpath);

    public final native void g711uToPcm(String filepath, String outpath);

    public final native void pcmToG711a(String filepath, String outpath);

    public final native void pcmToG711u(String filepath, String outpath);

}
