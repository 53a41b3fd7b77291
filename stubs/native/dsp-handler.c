/* Stand-in for libdsp-handler.so (DspHelper): the device's DSP is unknown, so audio passes through unchanged. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT jbyteArray JNICALL Java_com_garveria_czi_common_util_DspHelper_dspStream(JNIEnv *env, jobject self, jbyteArray pcm) {
    jsize n = (*env)->GetArrayLength(env, pcm);
    jbyteArray out = (*env)->NewByteArray(env, n);
    jbyte *b = (*env)->GetByteArrayElements(env, pcm, 0);
    (*env)->SetByteArrayRegion(env, out, 0, n, b);
    (*env)->ReleaseByteArrayElements(env, pcm, b, JNI_ABORT);
    return out;
}

JNIEXPORT void JNICALL Java_com_garveria_czi_common_util_DspHelper_dspMp120TtsWavFile(JNIEnv *env, jobject self, jstring in, jstring out) {
    const char *ip = (*env)->GetStringUTFChars(env, in, 0), *op = (*env)->GetStringUTFChars(env, out, 0);
    FILE *fi = fopen(ip, "rb"), *fo = fopen(op, "wb");
    char buf[8192];
    size_t n;
    if (fi && fo) while ((n = fread(buf, 1, sizeof buf, fi)) > 0) fwrite(buf, 1, n, fo);
    if (fi) fclose(fi);
    if (fo) fclose(fo);
    (*env)->ReleaseStringUTFChars(env, in, ip);
    (*env)->ReleaseStringUTFChars(env, out, op);
}

JNIEXPORT void JNICALL Java_com_garveria_czi_common_util_DspHelper_dspStreamRest(JNIEnv *env, jobject self) {}
