package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import com.ixnofen.core.views.activities.BaseActivity;

/**
 * Opens screens: an activity with its extras, or a fragment inside a host activity, which reads
 * the fragment class, its arguments, title, window config and action bar mode from the extras.
 */
public class BaseMemoramaActivity {

    /**
     * The screen is started for a result under requestCode; transition names the screen change
     * the caller asks for, which is the platform's default one here.
     */
    public static void launchActivity(Activity activity, Class<? extends Activity> cls, int requestCode,
                                      int transition, Bundle extras) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launchFragment(Activity activity, Class<? extends Fragment> fragmentCls,
                                      Class<? extends Activity> hostCls, String title, int requestCode,
                                      int transition, Bundle args, BaseActivity.ActivityConfig config,
                                      boolean floatingActionBar) {
        Bundle extras = new Bundle();
        extras.putSerializable("ARG_FRAGMENT", fragmentCls);
        if (args != null) {
            extras.putBundle("ARG_FRAGMENT_ARGS", args);
        }
        extras.putString("ARG_TITLE", title);
        extras.putParcelable("ARG_CONFIG_ACTIVITY_PARCELABLE", config);
        extras.putBoolean("ARG_FLOATING_ACTION_BAR", floatingActionBar);
        launchActivity(activity, hostCls, requestCode, transition, extras);
    }

    public static void showFragment(Activity activity, Class<? extends Fragment> fragmentCls, int containerId,
                                    boolean addToBackStack) {
        Fragment fragment = Fragment.instantiate(activity, fragmentCls.getName());
        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragmentCls.getSimpleName());
        if (addToBackStack) {
            transaction.addToBackStack(fragmentCls.getSimpleName());
        }
        transaction.commit();
    }
}
