/*
 * Stand-in for the app's native library "native-lib" (not in the tree). It returns no real key:
 * an empty string, so the app's content key stays unset.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_vn_net_zalnenor_base_activity_SplashActivity_stringFromJNI(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "");
}
