/*
 * Native side of com.zaldavex.safety.Safety. The crypto is done by the platform's
 * java.security / javax.crypto classes, called through JNI.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define CHECK(x) if ((*env)->ExceptionCheck(env)) return x

/* SHA-1 of the release signing certificate, upper-case hex; empty until initSignatureConfig */
static char signature_config[64];

/* X.509 SubjectPublicKeyInfo (DER) of the RSA-2048 key used by rsaEncrypt */
static const unsigned char rsa_public_key[] = {
  0x30, 0x82, 0x01, 0x22, 0x30, 0x0d, 0x06, 0x09, 0x2a, 0x86, 0x48, 0x86,
  0xf7, 0x0d, 0x01, 0x01, 0x01, 0x05, 0x00, 0x03, 0x82, 0x01, 0x0f, 0x00,
  0x30, 0x82, 0x01, 0x0a, 0x02, 0x82, 0x01, 0x01, 0x00, 0xaa, 0xd2, 0xa3,
  0x23, 0x3e, 0xc3, 0x01, 0x6a, 0x21, 0xa3, 0xe7, 0x56, 0xd1, 0x40, 0xaf,
  0x8b, 0x0e, 0x02, 0xd8, 0xd2, 0x91, 0xb2, 0xfe, 0xfa, 0xc2, 0x33, 0xe7,
  0xf5, 0xe6, 0xc5, 0x3e, 0x9a, 0xc9, 0x13, 0x09, 0x54, 0x47, 0x80, 0x4e,
  0x15, 0x7c, 0x23, 0x9f, 0x3a, 0x18, 0xa3, 0x0c, 0x2b, 0x4e, 0x2a, 0xcf,
  0xce, 0x81, 0x7e, 0xe1, 0x4c, 0x09, 0xa2, 0x4b, 0xb7, 0xf2, 0x49, 0x84,
  0x1c, 0xfb, 0x86, 0xb6, 0x03, 0xeb, 0xf2, 0x2b, 0x80, 0xad, 0xce, 0x23,
  0x8f, 0xc9, 0x73, 0xfc, 0xdf, 0x37, 0xe0, 0x4f, 0xeb, 0x28, 0x09, 0xd0,
  0x1d, 0xba, 0xbb, 0xa0, 0x6c, 0x29, 0x82, 0x4d, 0xdc, 0x16, 0x51, 0x18,
  0xbf, 0xec, 0x38, 0xf2, 0xc7, 0xe4, 0x4f, 0x00, 0x0c, 0x64, 0xf3, 0x75,
  0x85, 0x23, 0x9c, 0x20, 0x53, 0xd2, 0x4e, 0x3b, 0xe8, 0xf3, 0xb3, 0xfe,
  0xe9, 0x9d, 0xa0, 0xc2, 0xb0, 0xfe, 0x34, 0xb0, 0x53, 0xe1, 0xfe, 0x91,
  0x87, 0x37, 0x1e, 0xaa, 0xf7, 0xed, 0x09, 0x78, 0xa1, 0xd5, 0xdd, 0xe7,
  0xfb, 0x4b, 0xda, 0x69, 0xe0, 0x6c, 0xb6, 0xc7, 0xb9, 0x05, 0xbc, 0x1d,
  0x27, 0x23, 0x5b, 0x9b, 0xc4, 0xc0, 0xd9, 0x45, 0x77, 0xc6, 0x80, 0xe0,
  0x89, 0xfc, 0xbe, 0x79, 0x39, 0xba, 0x70, 0xf5, 0xa5, 0x4d, 0x66, 0xfa,
  0x0e, 0x3a, 0xcf, 0xf8, 0x8b, 0x40, 0xc4, 0xca, 0xf7, 0xed, 0x39, 0x34,
  0x05, 0x11, 0x74, 0xfa, 0x56, 0xc4, 0xe1, 0xb4, 0x3d, 0x95, 0x07, 0xce,
  0x4b, 0xe0, 0xf5, 0x57, 0x13, 0xd1, 0x30, 0x80, 0x83, 0x06, 0x4f, 0xc0,
  0xb9, 0x31, 0x07, 0xc4, 0xcc, 0x72, 0x77, 0x8f, 0x0d, 0x61, 0x20, 0x1a,
  0xcf, 0x1b, 0xd7, 0x08, 0x4c, 0xaf, 0x74, 0xa6, 0xc3, 0x4e, 0xc9, 0xd5,
  0x07, 0x60, 0x89, 0xd7, 0xdd, 0xc2, 0x65, 0xf7, 0xf5, 0x14, 0x8f, 0x58,
  0x6f, 0x02, 0x03, 0x01, 0x00, 0x01
};

/* HMAC-SHA256 secret for httpSign */
static const unsigned char http_sign_secret[] = {
  0x2d, 0xb9, 0xf8, 0x37, 0x42, 0x4a, 0x28, 0x15, 0xa0, 0x73, 0x7b, 0x12,
  0x3d, 0x13, 0x25, 0x2f, 0x2c, 0x3d, 0x47, 0x94, 0x6e, 0x47, 0x06, 0x81,
  0xc7, 0x5f, 0xd4, 0xab, 0xa3, 0xf2, 0xcf, 0x14
};

static jbyteArray new_bytes(JNIEnv *env, const void *data, jsize len) {
    jbyteArray a = (*env)->NewByteArray(env, len);
    CHECK(NULL);
    (*env)->SetByteArrayRegion(env, a, 0, len, (const jbyte *) data);
    return a;
}

static jobject call_static(JNIEnv *env, const char *cls, const char *sig, const char *arg) {
    jclass c = (*env)->FindClass(env, cls);
    CHECK(NULL);
    jmethodID m = (*env)->GetStaticMethodID(env, c, "getInstance", sig);
    CHECK(NULL);
    return (*env)->CallStaticObjectMethod(env, c, m, (*env)->NewStringUTF(env, arg));
}

static jbyteArray sha(JNIEnv *env, const char *alg, jbyteArray data) {
    jobject md = call_static(env, "java/security/MessageDigest", "(Ljava/lang/String;)Ljava/security/MessageDigest;", alg);
    CHECK(NULL);
    jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, md), "digest", "([B)[B");
    return (jbyteArray) (*env)->CallObjectMethod(env, md, m, data);
}

static jobject new_object(JNIEnv *env, const char *cls, const char *sig, ...) {
    va_list args;
    jclass c = (*env)->FindClass(env, cls);
    CHECK(NULL);
    jmethodID m = (*env)->GetMethodID(env, c, "<init>", sig);
    CHECK(NULL);
    va_start(args, sig);
    jobject o = (*env)->NewObjectV(env, c, m, args);
    va_end(args);
    return o;
}

static void to_hex(const jbyte *in, jsize len, char *out, const char *digits) {
    for (jsize i = 0; i < len; i++) {
        out[2 * i] = digits[(in[i] >> 4) & 0xf];
        out[2 * i + 1] = digits[in[i] & 0xf];
    }
    out[2 * len] = 0;
}

/* Cipher.getInstance(transformation).init(mode, key[, params]).doFinal(content) */
static jbyteArray cipher(JNIEnv *env, const char *transformation, jint mode, jobject key, jobject params, jbyteArray content) {
    jobject c = call_static(env, "javax/crypto/Cipher", "(Ljava/lang/String;)Ljavax/crypto/Cipher;", transformation);
    CHECK(NULL);
    jclass cls = (*env)->GetObjectClass(env, c);
    if (params != NULL) {
        jmethodID init = (*env)->GetMethodID(env, cls, "init", "(ILjava/security/Key;Ljava/security/spec/AlgorithmParameterSpec;)V");
        (*env)->CallVoidMethod(env, c, init, mode, key, params);
    } else {
        jmethodID init = (*env)->GetMethodID(env, cls, "init", "(ILjava/security/Key;)V");
        (*env)->CallVoidMethod(env, c, init, mode, key);
    }
    CHECK(NULL);
    jmethodID fin = (*env)->GetMethodID(env, cls, "doFinal", "([B)[B");
    return (jbyteArray) (*env)->CallObjectMethod(env, c, fin, content);
}

/*
 * AES-128-CBC with PKCS#5 padding. SHA-256 of the given key supplies the AES key (first half) and
 * the IV (second half), so the same key and content always give the same output: EncryptedStorage
 * looks entries up by their encrypted key.
 */
static jbyteArray aes(JNIEnv *env, jint mode, jbyteArray key, jbyteArray content) {
    jbyteArray d = sha(env, "SHA-256", key);
    CHECK(NULL);
    jobject k = new_object(env, "javax/crypto/spec/SecretKeySpec", "([BIILjava/lang/String;)V", d, 0, 16, (*env)->NewStringUTF(env, "AES"));
    CHECK(NULL);
    jobject iv = new_object(env, "javax/crypto/spec/IvParameterSpec", "([BII)V", d, 16, 16);
    CHECK(NULL);
    return cipher(env, "AES/CBC/PKCS5Padding", mode, k, iv, content);
}

JNIEXPORT jbyteArray JNICALL
Java_com_zaldavex_safety_Safety_aesEncrypt(JNIEnv *env, jclass clazz, jobject context, jbyteArray key, jbyteArray content) {
    return aes(env, 1, key, content);
}

JNIEXPORT jbyteArray JNICALL
Java_com_zaldavex_safety_Safety_aesDecrypt(JNIEnv *env, jclass clazz, jobject context, jbyteArray key, jbyteArray content) {
    return aes(env, 2, key, content);
}

JNIEXPORT jbyteArray JNICALL
Java_com_zaldavex_safety_Safety_rsaEncrypt(JNIEnv *env, jclass clazz, jobject context, jint public_key, jbyteArray content) {
    jbyteArray der = new_bytes(env, rsa_public_key, sizeof rsa_public_key);
    CHECK(NULL);
    jobject spec = new_object(env, "java/security/spec/X509EncodedKeySpec", "([B)V", der);
    CHECK(NULL);
    jobject kf = call_static(env, "java/security/KeyFactory", "(Ljava/lang/String;)Ljava/security/KeyFactory;", "RSA");
    CHECK(NULL);
    jmethodID gen = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, kf), "generatePublic", "(Ljava/security/spec/KeySpec;)Ljava/security/PublicKey;");
    jobject key = (*env)->CallObjectMethod(env, kf, gen, spec);
    CHECK(NULL);
    return cipher(env, "RSA/ECB/PKCS1Padding", 1, key, NULL, content);
}

JNIEXPORT void JNICALL
Java_com_zaldavex_safety_Safety_initSignatureConfig(JNIEnv *env, jclass clazz, jstring config) {
    signature_config[0] = 0;
    if (config == NULL) return;
    const char *s = (*env)->GetStringUTFChars(env, config, NULL);
    if (s == NULL) return;
    snprintf(signature_config, sizeof signature_config, "%s", s);
    (*env)->ReleaseStringUTFChars(env, config, s);
}

#define FAIL_IF(x) if ((*env)->ExceptionCheck(env) || (x)) goto fail

JNIEXPORT jboolean JNICALL
Java_com_zaldavex_safety_Safety_checkSignature(JNIEnv *env, jclass clazz, jobject context, jint release) {
    if (signature_config[0] == 0 || context == NULL) return JNI_FALSE;
    jclass ctx = (*env)->GetObjectClass(env, context);
    jobject pm = (*env)->CallObjectMethod(env, context,
            (*env)->GetMethodID(env, ctx, "getPackageManager", "()Landroid/content/pm/PackageManager;"));
    FAIL_IF(pm == NULL);
    jobject name = (*env)->CallObjectMethod(env, context,
            (*env)->GetMethodID(env, ctx, "getPackageName", "()Ljava/lang/String;"));
    FAIL_IF(name == NULL);
    /* 64: PackageManager.GET_SIGNATURES */
    jobject info = (*env)->CallObjectMethod(env, pm,
            (*env)->GetMethodID(env, (*env)->GetObjectClass(env, pm), "getPackageInfo", "(Ljava/lang/String;I)Landroid/content/pm/PackageInfo;"),
            name, 64);
    FAIL_IF(info == NULL);
    jobjectArray sigs = (jobjectArray) (*env)->GetObjectField(env, info,
            (*env)->GetFieldID(env, (*env)->GetObjectClass(env, info), "signatures", "[Landroid/content/pm/Signature;"));
    FAIL_IF(sigs == NULL || (*env)->GetArrayLength(env, sigs) == 0);
    jobject sig = (*env)->GetObjectArrayElement(env, sigs, 0);
    FAIL_IF(sig == NULL);
    jbyteArray cert = (jbyteArray) (*env)->CallObjectMethod(env, sig,
            (*env)->GetMethodID(env, (*env)->GetObjectClass(env, sig), "toByteArray", "()[B"));
    FAIL_IF(cert == NULL);
    jbyteArray d = sha(env, "SHA-1", cert);
    FAIL_IF(d == NULL);
    jbyte b[20];
    char hex[41];
    (*env)->GetByteArrayRegion(env, d, 0, 20, b);
    to_hex(b, 20, hex, "0123456789ABCDEF");
    return strcmp(hex, signature_config) == 0 ? JNI_TRUE : JNI_FALSE;
fail:
    (*env)->ExceptionClear(env);
    return JNI_FALSE;
}

/* Each field goes in as "<length>:<text>", so that no two field lists give the same bytes. */
static char *put_long(char *p, long long v) {
    char s[24];
    int n = sprintf(s, "%lld", v);
    return p + sprintf(p, "%d:%s", n, s);
}

/* HMAC-SHA256, lower-case hex, over every field but the context and the release flag, in order. */
JNIEXPORT jstring JNICALL
Java_com_zaldavex_safety_Safety_httpSign(JNIEnv *env, jclass clazz, jobject context, jint release, jint sign_flags,
                                         jint appid, jlong uid, jbyteArray url, jbyteArray method, jbyteArray param,
                                         jbyteArray body, jbyteArray version, jbyteArray device, jbyteArray abtest,
                                         jlong client_seq, jlong server_seq) {
    jbyteArray fields[] = {url, method, param, body, version, device, abtest};
    size_t size = 5 * 48;
    for (int i = 0; i < 7; i++) size += (size_t) (*env)->GetArrayLength(env, fields[i]) + 24;
    char *buf = malloc(size), *p = buf;
    if (buf == NULL) return NULL;
    p = put_long(p, sign_flags);
    p = put_long(p, appid);
    p = put_long(p, uid);
    for (int i = 0; i < 7; i++) {
        jsize n = (*env)->GetArrayLength(env, fields[i]);
        p += sprintf(p, "%d:", (int) n);
        (*env)->GetByteArrayRegion(env, fields[i], 0, n, (jbyte *) p);
        p += n;
    }
    p = put_long(p, client_seq);
    p = put_long(p, server_seq);
    jbyteArray data = new_bytes(env, buf, (jsize) (p - buf));
    free(buf);
    CHECK(NULL);

    jbyteArray secret = new_bytes(env, http_sign_secret, sizeof http_sign_secret);
    CHECK(NULL);
    jstring alg = (*env)->NewStringUTF(env, "HmacSHA256");
    jobject key = new_object(env, "javax/crypto/spec/SecretKeySpec", "([BLjava/lang/String;)V", secret, alg);
    CHECK(NULL);
    jobject mac = call_static(env, "javax/crypto/Mac", "(Ljava/lang/String;)Ljavax/crypto/Mac;", "HmacSHA256");
    CHECK(NULL);
    jclass cls = (*env)->GetObjectClass(env, mac);
    (*env)->CallVoidMethod(env, mac, (*env)->GetMethodID(env, cls, "init", "(Ljava/security/Key;)V"), key);
    CHECK(NULL);
    jbyteArray d = (jbyteArray) (*env)->CallObjectMethod(env, mac, (*env)->GetMethodID(env, cls, "doFinal", "([B)[B"), data);
    CHECK(NULL);
    jbyte b[32];
    char hex[65];
    (*env)->GetByteArrayRegion(env, d, 0, 32, b);
    to_hex(b, 32, hex, "0123456789abcdef");
    return (*env)->NewStringUTF(env, hex);
}
