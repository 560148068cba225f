/*
 * Hashes a string with SHA-1 and renders the 20-byte digest as 40 uppercase hex characters, or
 * returns an empty string if the algorithm is unavailable.
 */
package com.fentalor.stock.utils;

import com.yx.basic.utils.log.AppLogger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha1Utils {
    /**
     * sha1 摘要，返回大写十六进制字符串
     */
    public static String sha1(String psw) {
        StringBuffer sb = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(psw.getBytes());
            byte[] passForSha1 = md.digest();
            sb = new StringBuffer();
            for (byte aPassForSha1 : passForSha1) {
                // Masking with 0xFF turns the signed byte into 0..255, so toHexString emits no
                // sign-extended value. For example, byte 0x0A gives "a", which is padded below to
                // "0a" and later uppercased to "0A".
                String s = Integer.toHexString(aPassForSha1 & 0XFF);
                if (s.length() < 2) {
                    sb.append(0);
                }
                sb.append(s);
            }
        } catch (NoSuchAlgorithmException e) {
            AppLogger.logException("SHAUtil", e);
            return "";
        }
        return sb.toString().toUpperCase();
    }

}
