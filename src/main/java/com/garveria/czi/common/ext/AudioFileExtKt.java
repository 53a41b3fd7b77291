/*
 * Cuts every byte in front of the first matching MP3 frame header and writes the rest back over
 * the same file. The two public calls differ only in the third header byte they pass.
 */
package com.garveria.czi.common.ext;

import java.io.File;

import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class AudioFileExtKt {
    private static final byte FRAME_144 = 72;
    private static final byte FRAME_72 = 40;

    private static final void removeMp3HeadDesc(File f, byte headByte) {
        // Only names ending in lowercase ".mp3" are touched, since ignoreCase is false, and the
        // whole file is read into memory.
        if(StringsKt.endsWith(f.getName(), ".mp3", false)) {
            byte[] data = FilesKt.readBytes(f);
            // drop every byte before the first frame header FF F3 <headByte> C4
            int index = ByteArrayExtKt.indexOf(data, new byte[]{-1, -13, headByte, -60});
            // With no match the file is left as it is; e.g. a match at offset 128 makes the file
            // 128 bytes shorter.
            if(index < 0) {
                return;
            }
            byte[] newData = ArraysKt.copyOfRange(data, index, data.length);
            FilesKt.writeBytes(f, newData); //write to file
        }
    }

    public static final void removeMp3HeadDesc144(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        removeMp3HeadDesc(file, FRAME_144);
    }

    public static final void removeMp3HeadDesc72(File file) {
        removeMp3HeadDesc(file, FRAME_72);
    }
}
