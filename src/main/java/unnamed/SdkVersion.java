/*
 * Exposes the running platform's API level as an int.
 */
package unnamed;

public class SdkVersion {

    public static int getSdkInt() {
        return android.os.Build.VERSION.SDK_INT;
    }

}
