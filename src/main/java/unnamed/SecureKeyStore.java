/*
 * Produces key bytes of a requested length tied to this device and install. A fingerprint of
 * hashed device identifiers serves as the password, and a random seed kept in the app's files
 * directory serves as the salt for KeyDeriver. getKeyBytes calls deriveBytes, which calls
 * loadOrCreateSeed, and falls back to a seed file of its own when derivation fails. Seed files are
 * created on first use and read back afterwards, so results repeat across starts while the files
 * and device identifiers stay the same.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import javax.crypto.SecretKey;

public class SecureKeyStore {

    public static byte[] getKeyBytes(Context context, int keyByteLength) {

        String password = getDeviceFingerprint(context);
        String salt = "WsUsygfCpL";
        int iterations = 1000;

        // always derive a 32-byte key, then fit it to the requested length
        byte[] bytes = deriveBytes(context, 32, iterations, password, salt, keyByteLength);

        // If derivation failed, fall back to random bytes kept in app storage, so the key stays the
        // same on the next start and is not a fixed, guessable sequence
        if (bytes == null) {
            // The fallback file is named after the salt plus .key. When first created it holds
            // keyByteLength random bytes.
            bytes = loadOrCreateSeed(context, salt + ".key", keyByteLength);
        }

        // Shorter input is repeated cyclically and longer input is truncated. A 32-byte result
        // asked for 40 bytes gets bytes 0 to 7 again at positions 32 to 39; asked for 16, it keeps
        // its first 16.
        if (bytes.length != keyByteLength) {
            byte[] resizedBytes = new byte[keyByteLength];

            if (bytes.length < keyByteLength) {
                for (int i = 0, j = 0; i < keyByteLength; i++) {
                    resizedBytes[i] = bytes[j++];
                    if (j >= bytes.length) j = 0;
                }
            } else {
                for (int i = 0; i < keyByteLength; i++) {
                    resizedBytes[i] = bytes[i];
                }
            }

            bytes = resizedBytes;
        }
        return bytes;
    }

    /**
     * Here keyByteLength sets the derived length, while numBytesSeed sets the size of a newly
     * created seed file named after salt. Any failure returns null instead of throwing.
     */
    public static byte[] deriveBytes(Context context, int keyByteLength /*e.g. 16, 24 or 32 for (128, 192 or 256 bit AES key)*/, int iterationCount, String password, String salt, int numBytesSeed) {

        byte[] bytes = null;
        try {
            SecretKey key = KeyDeriver.deriveKey(keyByteLength, iterationCount, password.toCharArray(),
                    loadOrCreateSeed(context, salt, numBytesSeed));

            bytes = key.getEncoded();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }

        return bytes;
    }

    /**
     * An existing non-empty file is returned as read, whatever byteSize says, and an empty one is
     * deleted and replaced by byteSize new random bytes. If reading or creating leaves no seed,
     * fresh random bytes are returned and a write to the file is attempted.
     */
    public static byte[] loadOrCreateSeed(Context context, String saltName, int byteSize) {

        byte[] seed = null;
        File file = new File(context.getFilesDir(), saltName);

        if(file.exists() && (file.length() > 0)) {
            // Read salt
            try {
                seed = FileIo.readBytes(file);
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        else {
            if(file.exists()) { file.delete(); file = new File(context.getFilesDir(), saltName); }

            // Create salt
            try {
                seed = HashUtils.randomBytes(byteSize);
                FileIo.writeBytes(file, seed);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(seed == null) { //BAD situation, create at least a random salt
            seed = HashUtils.randomBytes(byteSize);
            try {
                FileIo.writeBytes(file, seed);
            }
            catch(Exception ex) {
                ex.printStackTrace();
            }
        }

        return seed;
    }

    /**
     * Hashes the wlan0 address, the Android ID and the model separately, joins the three
     * 64-character hex digests, and hashes the 192-character result again to give 64 hex
     * characters. Any exception yields an empty string.
     */
    public static String getDeviceFingerprint(Context context) {

        String fingerprint  = "";

        try {
            String mac = DeviceInfo.getMacAddress();
            String androidId = DeviceInfo.getAndroidId(context);
            String model = DeviceInfo.getModel();

            mac = HashUtils.sha256Hex(mac);
            String data = HashUtils.sha256Hex(androidId) + mac + HashUtils.sha256Hex(model);

            //hash it again
            data = HashUtils.sha256Hex(data);

            fingerprint = data;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return fingerprint;
    }
}
