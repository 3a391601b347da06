/*
 * Hosts one fragment whose class arrives in the extras and chooses between a plain layout and a
 * floating-action-bar layout. initContent reads the flag, adjusts system UI flags and sets the
 * content view. After the superclass call, onCreate places the fragment into
 * R.id.fragment_container.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import com.ixnofen.core.views.activities.BaseActivity;

public class FragmentHostActivity extends BaseActivity
{
    /**
     * Set only in initContent; it is false when there are no extras or the flag is absent.
     */
    public boolean floatingActionBar;

    @Override
    protected void initContent()
    {
        floatingActionBar = false;
        if (extras != null) {
            floatingActionBar = extras.getBoolean("ARG_FLOATING_ACTION_BAR", false);

            // Lay the content out behind the system bars
            if (floatingActionBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow()
                        .getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }

        applyContentLayout();
    }

    protected void applyContentLayout()
    {
        if (floatingActionBar) {
            setContentView(R.layout.activity_fragment_floating_actionbar);
        } else {
            setContentView(R.layout.activity_fragment);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Without extras no fragment is named, as initContent allows.
        Class cls = extras != null ? (Class) extras.getSerializable("ARG_FRAGMENT") : null;
        if (cls != null) {
            BaseMemoramaActivity.showFragment(this, cls, R.id.fragment_container, false);
        }
    }

    @Override
    public boolean canNavigateBack()
    {
        // Back navigation is always refused here; instead a LifecycleEvent is posted on the
        // default EventBus for subscribers to act on.
        EventBus.getDefault().post(new LifecycleEvent());
        return false;
    }

    /**
     * Returns 0 when there is no toolbar, and also before the toolbar has been laid out.
     */
    public int getToolbarHeight()
    {
        int offset = 0;
        if (mToolbar != null) {
            offset = mToolbar.getHeight();
        }
        return offset;
    }
}
