/*
 * Gathers app and device helpers around a Context: reading the app's label and version, opening a
 * store page or a share chooser, checking the platform against the target SDK, clearing user data,
 * and describing the screen. shareApp builds its text from getAppName and hands it, with
 * ShareHelper's package list, to ShareHelper.shareToPackages. clearAppData tries the
 * ActivityManager call first and drops to a pm clear command only when that is skipped or returns
 * false. ScreenInfo reads all its values once in its constructor and freezes them into the
 * qualifier string that toString returns.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Date;

public class AppHelper {

    /**
     * Uses the label the package manager resolves for this app, and an empty string when none
     * comes back.
     */
    public static String getAppName(Context context) {
        final ApplicationInfo applicationInfo = context.getApplicationInfo();
        final CharSequence charSequence = applicationInfo.loadLabel(context.getPackageManager());
        return (charSequence != null) ? charSequence.toString() : "";
    }

    /**
     * The package's launch intent is reused, but its component is replaced by packageName and
     * className and data is attached. Any exception, such as a package with no launch intent or an
     * activity that cannot start, is swallowed, so the call then does nothing.
     */
    public static void startActivityForPackage(Context context, String packageName, String className, Uri data) {
        try {
            final Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            intent.setComponent(new ComponentName(packageName, className));
            intent.setData(data);
            context.startActivity(intent);
        } catch (Exception ex) {
        }
    }

    /**
     * Builds a market: details URI from the current package name and hands it to the store app's
     * URL activity. If that activity cannot be started, nothing happens.
     */
    public static void openPlayStore(Context context) {
        startActivityForPackage(context, "com.android.vending",
                "com.google.android.finsky.activities.LaunchUrlHandlerActivity",
                Uri.parse(String.format("market://details?id=%s", context.getPackageName())));
    }

    /**
     * appOneLineDescription is used as a format string whose %s takes the app name, and the store
     * link for this package follows on a new line. For example, "Try %s" for an app labelled Notes
     * gives "Try Notes" followed by the link. Receivers are limited to ShareHelper.sharePackages.
     */
    public static void shareApp(Context context, String appOneLineDescription, String chooserHeaderText, String failureToastText) {
        String appName = getAppName(context);

        String messageText = String.format(appOneLineDescription, appName) + String.format("\nhttps://play.google.com/store/apps/details?id=%s", context.getPackageName());
        ShareHelper.shareToPackages(context, ShareHelper.sharePackages, messageText, chooserHeaderText, failureToastText);
    }

    /**
     * Returns versionName and versionCode as name(code), for example 2.1(15). It returns an empty
     * string when this package cannot be looked up.
     */
    public static String getVersionString(Context context) {
        String versionText = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionText = String.format("%s(%d)", packageInfo.versionName, packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionText;
    }

    /**
     * True when the platform is at least the one the app targets; an older one is logged.
     */
    public static boolean checkSdkVersion(Context context, int sdkInt) {
        int targetSdk = context.getApplicationInfo().targetSdkVersion;
        if (sdkInt < targetSdk) {
            Logger.log(String.format("Platform SDK %d is older than the target SDK %d", sdkInt, targetSdk));
        }
        return sdkInt >= targetSdk;
    }

    /**
     * apiLevel comes from the caller and is not read here. At KITKAT or above the ActivityManager
     * call is tried; a false result, or a lower level, leads to clearDataWithPm.
     */
    public static void clearAppData(final Context context, final int apiLevel) {

        boolean success = false;

        if (apiLevel >= Build.VERSION_CODES.KITKAT) {
            ActivityManager actManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            success = actManager.clearApplicationUserData();
        }

        if (!success) {
            // fall back to pm clear
            clearDataWithPm(context);
        }

    }

    // Clears the app data through pm clear
    private static void clearDataWithPm(final Context context) {
        // The command is launched without waiting for it or reading its output, so this method
        // returns without knowing the result. An IOException from exec is only printed.
        String packageName = context.getApplicationContext().getPackageName();
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec("pm clear " + packageName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Snapshot of the default display's density, pixel size, smallest width and orientation, taken
     * once at construction; later configuration changes do not update it.
     */
    public static class ScreenInfo {
        private int densityDpi;
        private int width;
        private int height;
        private int smallestWidthDp;
        private float xDpi;
        private float yDpi;

        private boolean isPortrait;
        private boolean isTablet;

        private String qualifier;

        public ScreenInfo(Context context) {

            Resources resources = context.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            this.densityDpi = dm.densityDpi;
            this.yDpi = dm.ydpi;
            this.xDpi = dm.xdpi;

            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();

            // From API 17 getRealSize is used. On 14 to 16, getRawWidth and getRawHeight are
            // looked up by reflection, with getSize as the fallback if that fails. Below 14, plain
            // getSize is used.
            Point size = new Point();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealSize(size);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                try {
                    Method getRawHeight = Display.class.getMethod("getRawHeight");
                    Method getRawWidth = Display.class.getMethod("getRawWidth");
                    size.set((Integer) getRawWidth.invoke(display),
                            (Integer) getRawHeight.invoke(display));
                } catch (Exception e) {
                    display.getSize(size);
                }
            } else {
                display.getSize(size);
            }

            this.height = size.y;
            this.width = size.x;
            this.smallestWidthDp = resources.getConfiguration().smallestScreenWidthDp;
            // A smallest width of 600 dp or more counts as a tablet.
            this.isTablet = smallestWidthDp >= 600;

            // Only ORIENTATION_PORTRAIT sets isPortrait. Landscape, square, undefined and any
            // other value leave it false.
            switch (resources.getConfiguration().orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    this.isPortrait = true;
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                case Configuration.ORIENTATION_SQUARE:
                case Configuration.ORIENTATION_UNDEFINED:
                default:
                    this.isPortrait = false;
                    break;
            }

            buildQualifier();
        }

        /**
         * Formats the qualifier as [density/swN]-[WxH-orientation]-[tablet or mobile]. For
         * example, 480 dpi, sw 411, 1080x2340 in portrait on a phone gives
         * [xxhdpi/sw411]-[1080x2340-port]-[mobile]. A density with no matching case stays
         * not-found.
         */
        private void buildQualifier() {
            String density = "not-found";
            switch (this.densityDpi) {
                case DisplayMetrics.DENSITY_HIGH:
                    density = "hdpi";
                    break;
                case DisplayMetrics.DENSITY_LOW:
                    density = "ldpi";
                    break;
                case DisplayMetrics.DENSITY_MEDIUM:
                    density = "mdpi";
                    break;
                case DisplayMetrics.DENSITY_XHIGH:
                    density = "xhdpi";
                    break;
                case DisplayMetrics.DENSITY_XXHIGH:
                    density = "xxhdpi";
                    break;
                case DisplayMetrics.DENSITY_XXXHIGH:
                    density = "xxxhdpi";
                    break;
                case DisplayMetrics.DENSITY_TV:
                    density = "tvdpi";
                    break;

                //HACK: NON STANDARD DENSITY DPI
                case DisplayMetrics.DENSITY_260:
                    density = "(260)hdpi-xhdpi";
                    break;
                case DisplayMetrics.DENSITY_280:
                    density = "(280)hdpi-xhdpi";
                    break;
                case DisplayMetrics.DENSITY_300:
                    density = "(300)hdpi-xhdpi";
                    break;
                case DisplayMetrics.DENSITY_340:
                    density = "(340)xhdpi-xxhdpi";
                    break;
                case DisplayMetrics.DENSITY_360:
                    density = "(360)xhdpi-xxhdpi";
                    break;
                case DisplayMetrics.DENSITY_400:
                    density = "(400)xhdpi-xxhdpi";
                    break;
                case DisplayMetrics.DENSITY_420:
                    density = "(420)xhdpi-xxhdpi";
                    break;
                case DisplayMetrics.DENSITY_560:
                    density = "(560)xxhdpi-xxxhdpi";
                    break;
            }

            String extra = "port";
            if (!this.isPortrait) {
                extra = "land";
            }
            String wxh = String.format("%dx%d-%s", this.width, this.height, extra);

            String tablet = "mobile";
            if (this.isTablet) {
                tablet = "tablet";
            }
            this.qualifier = String.format("[%s/sw%d]-[%s]-[%s]", density, this.smallestWidthDp, wxh, tablet);
        }


        @Override
        public String toString() {
            return this.qualifier;
        }
    }

    public static long getUnixTimeSeconds() {
        return (int)((new Date().getTime())/1000);
    }
}
