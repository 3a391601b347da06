/*
 * Derives an AES-sized key from a password and seed with PBKDF2 over HMAC-SHA1. Any length other
 * than 16, 24 or 32 bytes is rejected before the factory is touched.
 */
package unnamed;

import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class KeyDeriver {

    public static SecretKey deriveKey(int keyByteLength /*e.g. 16, 24 or 32 for (128, 192 or 256 bit AES key)*/, int iterationCount, char[] password, byte[] seed) throws Exception {
        checkKeyLength(keyByteLength);

        int byteLen = 8;
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        // PBEKeySpec takes the key length in bits, so 32 bytes becomes 256.
        KeySpec spec = new PBEKeySpec(password, seed, iterationCount, keyByteLength * byteLen);
        // The encoded form of the returned key is the raw derived bytes, keyByteLength long.
        return factory.generateSecret(spec);
    }

    private static void checkKeyLength(int keyByteLength) throws Exception{
        switch (keyByteLength) {
            case 16:
            case 24:
            case 32:
                break;
            default:
                throw new Exception("AES KEY LENGTH MUST BE 16, 24 or 32 BYTES (128, 192 OR 256 BITS)");
        }
    }
}
