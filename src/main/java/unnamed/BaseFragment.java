/*
 * Extends the content fragment with toolbar offsetting and event-bus delivery of lifecycle events.
 * After inflation it looks up the view with id getContainerId. Under a floating action bar in a
 * FragmentHostActivity, it shifts that view down by the host's toolbar height. Between onStart and
 * onStop it is registered with the default EventBus, so posted LifecycleEvent objects reach
 * onLifecycleEvent on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends BaseContentFragment {
    protected View toolbar;

    @Override
    protected void onViewInflated() {
        super.onViewInflated();

        toolbar = rootView.findViewById(getContainerId());

        Activity activity = getActivity();
        // The toolbar is pushed down by the host's toolbar height, only for a floating
        // action bar inside a FragmentHostActivity.
        if (activity instanceof FragmentHostActivity && toolbar != null) {
            if (((FragmentHostActivity) activity).floatingActionBar) {
                ViewUtils.setMargins(toolbar, 0, ((FragmentHostActivity) activity).getToolbarHeight(), 0, 0);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackPressedEventMessage(LifecycleEvent event) {
        onLifecycleEvent(event);
    }

    protected abstract int getContainerId();

    protected abstract void onLifecycleEvent(LifecycleEvent event);
}
