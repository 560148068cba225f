/*
 * Java front for a native library that checks the app signature, runs AES and RSA operations and
 * signs HTTP requests. The public methods turn strings into bytes and booleans into 0 or 1 ints,
 * call the native functions, and Base64-encode or decode the byte results.
 */
package com.zaldavex.safety;

import android.content.Context;
import android.util.Base64;

public class Safety {

    static {
        // Runs once when the class is first initialised; if the library cannot be loaded, class
        // initialisation fails and no method is usable.
        System.loadLibrary("fentalor_safety");
    }

    public static void setSignatureConfig(String signatureConfig) {
        initSignatureConfig(signatureConfig);
    }

    /**
     * isQuick true passes 0, and false passes 1, as the native release argument.
     */
    public static boolean verifySignature(Context context, boolean isQuick) {
        return checkSignature(context, !isQuick ? 1 : 0);
    }

    public static String encryptAes(Context context, String key, String content) {
        try {
            // Key and content are UTF-8 bytes. Flag 10 is Base64.URL_SAFE (8) plus Base64.NO_WRAP
            // (2), giving one URL-safe line. Any failure returns null.
            return Base64.encodeToString(aesEncrypt(context, key.getBytes("UTF-8"), content.getBytes("UTF-8")), 10);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decryptAes(Context context, String key, String content) {
        try {
            // Expects text encoded with the same flags encryptAes uses; any failure, including
            // malformed Base64, returns null.
            byte[] bytes = Base64.decode(content, 10);
            bytes = aesDecrypt(context, key.getBytes("UTF-8"), bytes);
            return new String(bytes, "UTF-8");
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike the AES helpers, failures propagate as exceptions. isPublicKey true passes 0.
     */
    public static String encryptRsa(Context context, boolean isPublicKey, String content) throws Exception {
        return Base64.encodeToString(rsaEncrypt(context, !isPublicKey ? 1 : 0, content.getBytes("UTF-8")),10);
    }

    /**
     * signTimestamp true passes 0 as release; null strings become empty byte arrays rather than
     * failing.
     */
    public static String signHttpRequest(Context context, boolean signTimestamp, int signFlags, int appid, long userid, String url, String method, String param, String body, String version, String device, String abtest, long clientSeq, long serverSeq) {
        return httpSign(context, !signTimestamp ? 1 : 0, signFlags, appid, userid,
                toBytesOrEmpty(url), toBytesOrEmpty(method), toBytesOrEmpty(param), toBytesOrEmpty(body), toBytesOrEmpty(version), toBytesOrEmpty(device), toBytesOrEmpty(abtest),
                clientSeq, serverSeq);
    }

    private static byte[] toBytesOrEmpty(String o) {
        if (o == null) return new byte[0];
        // Uses the platform default charset, whereas the AES helpers name UTF-8 explicitly.
        return o.getBytes();
    }

    static native boolean checkSignature(Context context, int release);

    static native byte[] aesEncrypt(Context context, byte[] key, byte[] content);

    static native byte[] aesDecrypt(Context context, byte[] key, byte[] content);

    static native byte[] rsaEncrypt(Context context, int publicKey, byte[] content);

    static native void initSignatureConfig(String signatureConfig);

    static native String httpSign(Context context, int release, int signFlags, int appid, long uid,
                                  byte[] url, byte[] method, byte[] param, byte[] body,
                                  byte[] version, byte[] device, byte[] abtest,
                                  long clientSeq, long serverSeq);
}
