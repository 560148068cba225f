// Stands in for Tencent COS's DigestUtils (not served).
package com.tencent.cos.xml.utils;

import com.tencent.cos.xml.exception.CosXmlClientException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {

    /** Lower-case hex MD5 of the file at filePath. */
    public static String getMD5(String filePath) throws CosXmlClientException {
        try (InputStream in = new FileInputStream(filePath)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                md5.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new CosXmlClientException(e.getMessage(), e);
        }
    }
}
