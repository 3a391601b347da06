/*
 * Shares plain text only to installed apps whose package name contains one of the given
 * substrings, presenting them in a system chooser. It queries the activities that accept a
 * text/plain send and builds one explicit intent carrying the text for each match. When nothing
 * matches, it shows a toast instead. sharePackages is a static, mutable default list filled once
 * when the class loads.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class ShareHelper {

    public static void shareToPackages(Context context, final List<String> packageNameParts, final String textToShare, final String chooserHeader, final String noReceiversFoundMsg) {

        List<Intent> targetShareIntents = new ArrayList<Intent>();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        List<ResolveInfo> resInfos = context.getPackageManager().queryIntentActivities(shareIntent, 0);
        if (!resInfos.isEmpty()) {
            for (ResolveInfo resInfo : resInfos) {

                String packageName = resInfo.activityInfo.packageName;
                String packageClass = resInfo.activityInfo.name;

                for (String part : packageNameParts) {
                    // contains matches substrings, not whole names, and a package that matches two
                    // parts gets two identical intents.
                    if (packageName.contains(part)) {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(packageName, packageClass));
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, textToShare);
                        targetShareIntents.add(intent);
                    }
                }
            }
        }

        if (targetShareIntents.isEmpty()) {
            Toast.makeText(context, noReceiversFoundMsg, Toast.LENGTH_SHORT).show();
        } else {
            // The first match becomes the chooser's main intent and is removed from the list, so
            // the rest, passed as EXTRA_INITIAL_INTENTS, do not repeat it. With a single match,
            // that extra is an empty array.
            Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), chooserHeader);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
            context.startActivity(chooserIntent);
        }
    }

    /**
     * Package-name fragments that AppHelper.shareApp passes in. Because the list is public and
     * mutable, additions made elsewhere affect every later share.
     */
    public static final List<String> sharePackages = new ArrayList<String>();

    static {
        sharePackages.add("com.whatsapp");
        sharePackages.add("com.google.android.apps.plus");
        sharePackages.add("com.google.android.apps.messaging");
        sharePackages.add("com.twitter");
        sharePackages.add("com.facebook");
    }

}
