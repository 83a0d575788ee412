/*
 * Stand-in for the native half of the Mono for Android runtime, which no registry here serves.
 * mono.android.Runtime.register calls bind() for each "name:signature:connector" entry; bind
 * registers one of the functions below as the peer's native method, picked by its argument count.
 * Each call is handed on to Runtime.dispatch with the peer and the arguments; what that returns is
 * the native method's result, and what it throws stays pending and reaches the caller.
 */
#include <jni.h>

static jclass runtime, object;
static jmethodID dispatch;

static jobject call(JNIEnv *env, jobject self, jint count, jobject a, jobject b, jobject c) {
    jobject given[3] = {a, b, c};
    jobjectArray args = (*env)->NewObjectArray(env, count, object, NULL);
    for (jint i = 0; i < count; i++) {
        (*env)->SetObjectArrayElement(env, args, i, given[i]);
    }
    return (*env)->CallStaticObjectMethod(env, runtime, dispatch, self, args);
}

static jobject call0(JNIEnv *env, jobject self) {
    return call(env, self, 0, NULL, NULL, NULL);
}

static jobject call1(JNIEnv *env, jobject self, jobject a) {
    return call(env, self, 1, a, NULL, NULL);
}

static jobject call2(JNIEnv *env, jobject self, jobject a, jobject b) {
    return call(env, self, 2, a, b, NULL);
}

static jobject call3(JNIEnv *env, jobject self, jobject a, jobject b, jobject c) {
    return call(env, self, 3, a, b, c);
}

static void *const calls[] = {call0, call1, call2, call3};

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind(JNIEnv *env, jclass cls, jclass peer, jstring name, jstring signature, jint count) {
    if (dispatch == NULL) {
        runtime = (*env)->NewGlobalRef(env, cls);
        object = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "java/lang/Object"));
        dispatch = (*env)->GetStaticMethodID(env, cls, "dispatch", "(Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
    }
    const char *n = (*env)->GetStringUTFChars(env, name, NULL);
    const char *s = (*env)->GetStringUTFChars(env, signature, NULL);
    JNINativeMethod method = {(char *) n, (char *) s, calls[count]};
    (*env)->RegisterNatives(env, peer, &method, 1);
    (*env)->ReleaseStringUTFChars(env, name, n);
    (*env)->ReleaseStringUTFChars(env, signature, s);
}
