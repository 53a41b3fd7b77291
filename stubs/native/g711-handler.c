/* Stand-in for libg711-handler.so (G711Handler): G.711 a-law / u-law <-> 16-bit LE PCM, file to file. */
#include <jni.h>
#include <stdio.h>
#include <stdint.h>

static const int seg_aend[8] = {0x1F, 0x3F, 0x7F, 0xFF, 0x1FF, 0x3FF, 0x7FF, 0xFFF};
static const int seg_uend[8] = {0x3F, 0x7F, 0xFF, 0x1FF, 0x3FF, 0x7FF, 0xFFF, 0x1FFF};

static int search(int v, const int *table) {
    int i;
    for (i = 0; i < 8; i++) if (v <= table[i]) return i;
    return 8;
}

static uint8_t lin2alaw(int16_t pcm) {
    int v = pcm >> 3, mask, seg;
    if (v >= 0) mask = 0xD5; else { mask = 0x55; v = -v - 1; }
    seg = search(v, seg_aend);
    if (seg >= 8) return (uint8_t)(0x7F ^ mask);
    return (uint8_t)(((seg << 4) | ((v >> (seg < 2 ? 1 : seg)) & 0x0f)) ^ mask);
}

static int16_t alaw2lin(uint8_t a) {
    int t, seg;
    a ^= 0x55;
    t = (a & 0x0f) << 4;
    seg = (a & 0x70) >> 4;
    if (seg == 0) t += 8; else if (seg == 1) t += 0x108; else t = (t + 0x108) << (seg - 1);
    return (int16_t)((a & 0x80) ? t : -t);
}

static uint8_t lin2ulaw(int16_t pcm) {
    int v = pcm >> 2, mask, seg;
    if (v < 0) { v = -v; mask = 0x7F; } else mask = 0xFF;
    if (v > 8159) v = 8159;
    v += 0x84 >> 2;
    seg = search(v, seg_uend);
    if (seg >= 8) return (uint8_t)(0x7F ^ mask);
    return (uint8_t)(((seg << 4) | ((v >> (seg + 1)) & 0x0f)) ^ mask);
}

static int16_t ulaw2lin(uint8_t u) {
    int t;
    u = ~u;
    t = (((u & 0x0f) << 3) + 0x84) << ((u & 0x70) >> 4);
    return (int16_t)((u & 0x80) ? (0x84 - t) : (t - 0x84));
}

static void convert(JNIEnv *env, jstring in, jstring out, int toPcm, int alaw) {
    const char *ip = (*env)->GetStringUTFChars(env, in, 0), *op = (*env)->GetStringUTFChars(env, out, 0);
    FILE *fi = fopen(ip, "rb"), *fo = fopen(op, "wb");
    if (fi && fo) {
        int c;
        if (toPcm) {
            while ((c = fgetc(fi)) != EOF) {
                int16_t s = alaw ? alaw2lin((uint8_t)c) : ulaw2lin((uint8_t)c);
                fputc(s & 0xff, fo); fputc((s >> 8) & 0xff, fo);
            }
        } else {
            int lo;
            while ((lo = fgetc(fi)) != EOF && (c = fgetc(fi)) != EOF) {
                int16_t s = (int16_t)((c << 8) | lo);
                fputc(alaw ? lin2alaw(s) : lin2ulaw(s), fo);
            }
        }
    }
    if (fi) fclose(fi);
    if (fo) fclose(fo);
    (*env)->ReleaseStringUTFChars(env, in, ip);
    (*env)->ReleaseStringUTFChars(env, out, op);
}

JNIEXPORT void JNICALL Java_com_pelsaren_libs_g711_G711Handler_g711aToPcm(JNIEnv *e, jobject o, jstring i, jstring p) { convert(e, i, p, 1, 1); }
JNIEXPORT void JNICALL Java_com_pelsaren_libs_g711_G711Handler_g711uToPcm(JNIEnv *e, jobject o, jstring i, jstring p) { convert(e, i, p, 1, 0); }
JNIEXPORT void JNICALL Java_com_pelsaren_libs_g711_G711Handler_pcmToG711a(JNIEnv *e, jobject o, jstring i, jstring p) { convert(e, i, p, 0, 1); }
JNIEXPORT void JNICALL Java_com_pelsaren_libs_g711_G711Handler_pcmToG711u(JNIEnv *e, jobject o, jstring i, jstring p) { convert(e, i, p, 0, 0); }
