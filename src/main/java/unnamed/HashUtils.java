/*
 * Produces lowercase hex SHA-256 digests of strings and fills byte arrays from SecureRandom.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class HashUtils {

    public static String sha256Hex(String text) {
        return digestHex(text, "SHA-256");
    }

    private static String digestHex(String text, String transform) {

        String digested = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(transform);
            // getBytes uses the platform default charset, so the digest of non-ASCII text depends
            // on that charset.
            byte[] data = text.getBytes();

            StringBuilder hexString = new StringBuilder();
            for (byte d : digest.digest(data)) {
                // Adding 0x100 forces three hex digits, and dropping the first keeps a leading
                // zero: byte 0x0A becomes 10a, then 0a.
                hexString.append(Integer.toString((d & 0xFF) + 0x100, 16).substring(1));
            }
            digested = hexString.toString();
        }
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Stays null when the algorithm is unavailable.
        return digested;
    }

    public static byte[] randomBytes(int length) {
        SecureRandom rnd = new SecureRandom();
        byte[] bytes = new byte[length];
        rnd.nextBytes(bytes);
        return bytes;
    }
}
