package crypto;

/**
 * Decryption of bundled configuration and server secrets. No decoder is provided in this build:
 * decrypt always fails, and its callers fall back to the plain values or their defaults.
 */
public class CryptoUtils {

    public static String decrypt(String key, String content) {
        throw new UnsupportedOperationException("decryption is not available");
    }

    public static String decrypt(byte[] key, String content) {
        throw new UnsupportedOperationException("decryption is not available");
    }
}
