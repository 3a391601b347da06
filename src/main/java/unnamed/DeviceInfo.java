/*
 * Reads device facts through separate static calls: the wlan0 hardware address, the Android ID
 * setting, the model name and total RAM.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class DeviceInfo {

    /**
     * Scans every interface for one named wlan0, ignoring case, and returns its address as
     * lowercase hex bytes joined by colons. Bytes are not padded, so 0x0A, 0xFF gives a:ff. A
     * wlan0 with no address yields an empty string; no wlan0, or any exception, yields the fixed
     * fallback at the end.
     */
    public static String getMacAddress() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder mac = new StringBuilder();
                for (byte b : macBytes) {
                    mac.append(Integer.toHexString(b & 0xFF) + ":");
                }

                if (mac.length() > 0) {
                    mac.deleteCharAt(mac.length() - 1);
                }
                return mac.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "00:00:00:00:00:00";
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getModel() {
        return android.os.Build.MODEL;
    }

    /**
     * totalMem is in bytes, and dividing by 1024 * 1024 truncates to whole mebibytes, so
     * 3,900,000,000 bytes gives 3719.
     */
    public static long getTotalMemoryMb(Context context) {
        ActivityManager actManager =  (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        actManager.getMemoryInfo(memInfo);
        long totalMemory = memInfo.totalMem;
        return totalMemory / (1024 * 1024);
    }
}
