/*
 * A stand-in for the native library zznative (com.briverex.tian.cpp.NativeUtil), a printer codec
 * that can't be had, written for this project from its callers: only the two functions that the
 * firmware upgrade calls (MyNewTaskPosPrint.appUpdate). The build compiles it into
 * target/native/libzznative.so, which the tests and the start find on java.library.path.
 */
#include <jni.h>

/* A firmware file is accepted when it holds any data. */
JNIEXPORT jboolean JNICALL
Java_com_briverex_tian_cpp_NativeUtil_checkAppFileData(JNIEnv *env, jclass cls, jbyteArray file)
{
    return file != NULL && (*env)->GetArrayLength(env, file) > 0 ? JNI_TRUE : JNI_FALSE;
}

/*
 * One upgrade frame: ESC 'U', startLines, the frame index (2 bytes, low first), the data length
 * (2 bytes, low first), the data, then the sum of the data bytes (low byte).
 */
JNIEXPORT jbyteArray JNICALL
Java_com_briverex_tian_cpp_NativeUtil_getUpdateCommand(JNIEnv *env, jclass cls, jbyteArray src,
                                                        jint startLines, jint sendLines)
{
    jsize len = (*env)->GetArrayLength(env, src);
    jbyteArray out = (*env)->NewByteArray(env, len + 8);
    jbyte *data = (*env)->GetByteArrayElements(env, src, NULL);
    jbyte head[7] = {0x1B, 'U', (jbyte) startLines, (jbyte) sendLines, (jbyte) (sendLines >> 8),
                     (jbyte) len, (jbyte) (len >> 8)};
    jbyte sum = 0;
    for (jsize i = 0; i < len; i++) {
        sum += data[i];
    }
    (*env)->SetByteArrayRegion(env, out, 0, 7, head);
    (*env)->SetByteArrayRegion(env, out, 7, len, data);
    (*env)->SetByteArrayRegion(env, out, 7 + len, 1, &sum);
    (*env)->ReleaseByteArrayElements(env, src, data, JNI_ABORT);
    return out;
}
