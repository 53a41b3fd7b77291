/* Stand-in for libnative-lib.so (MyPlayer's decoder). Nothing in the app feeds the player, so
   prepare hands out a handle and reports prepared; the controls and pushData do nothing. */
#include <jni.h>

JNIEXPORT jlong JNICALL Java_com_evsaVan_player_MyPlayer_prepareNative(JNIEnv *env, jobject self, jstring src, jfloat rate, jboolean isChannel, jint bits) {
    jclass c = (*env)->GetObjectClass(env, self);
    jmethodID m = (*env)->GetMethodID(env, c, "onPrepared", "()V");
    if (m) (*env)->CallVoidMethod(env, self, m);
    return 1;
}
JNIEXPORT void JNICALL Java_com_evsaVan_player_MyPlayer_pauseNative(JNIEnv *env, jobject self, jlong h) {}
JNIEXPORT void JNICALL Java_com_evsaVan_player_MyPlayer_resumeNative(JNIEnv *env, jobject self, jlong h) {}
JNIEXPORT void JNICALL Java_com_evsaVan_player_MyPlayer_stopNative(JNIEnv *env, jobject self, jlong h) {}
JNIEXPORT void JNICALL Java_com_evsaVan_player_MyPlayer_setMute(JNIEnv *env, jobject self, jlong h, jboolean mute) {}
JNIEXPORT void JNICALL Java_com_evsaVan_player_MyPlayer_pushData(JNIEnv *env, jobject self, jlong h, jbyteArray data, jint size) {}
