/*
 * Base fragment that runs a fixed sequence of subclass hooks around the view lifecycle.
 * onCreateView inflates through the abstract inflateView, binds views with ButterKnife, copies the
 * ARG_FRAGMENT_ARGS bundle from the host activity's intent extras, then calls onViewInflated.
 * onViewCreated adds a one-shot layout listener that calls onLayoutReady and then onShown, plus a
 * standing listener that reports keyboard show and hide changes until onDestroyView removes it.
 * Attach and detach are passed on to onAttachContext and onDetachCleanup.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.ButterKnife;

public abstract class BaseContentFragment extends Fragment {
    /**
     * Stays null unless the host activity's intent extras carry an ARG_FRAGMENT_ARGS bundle; the
     * fragment's own getArguments() is not read here.
     */
    protected Bundle fragmentArgs = null;
    protected View rootView;
    /**
     * The last reported keyboard state. It starts false, so if the first layout already has the
     * keyboard up, onKeyboardShown fires once.
     */
    private boolean keyboardVisible = false;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // If a subclass returns null, binding and both layout listeners are skipped, but
        // onViewInflated still runs.
        rootView = inflateView(inflater, container);

        if (rootView != null) {
            ButterKnife.bind(this, rootView);
        }

        // Every link of the chain is null-checked, so a fragment hosted without extras keeps
        // fragmentArgs null instead of throwing.
        if (getActivity() != null && getActivity().getIntent() != null &&
                getActivity().getIntent().getExtras() != null &&
                getActivity().getIntent().getExtras().containsKey("ARG_FRAGMENT_ARGS")) {
            fragmentArgs = getActivity().getIntent().getExtras().getBundle("ARG_FRAGMENT_ARGS");
        }

        // Runs after binding and after fragmentArgs is set, so overrides can use both.
        onViewInflated();
        return rootView;
    }

    protected void onViewInflated() {
        //not implemented
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (rootView != null) {
            // one-shot listener: fires onLayoutReady after the first layout pass
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself before calling the hooks, so they run only once.
                    // JELLY_BEAN and older use the older removal method name.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }

                    onLayoutReady();
                    onShown();
                }
            });
            // The keyboard is detected from the gap between root height and the visible frame.
            // Over 300 px counts as shown, e.g. 1920 - 1100 = 820. keyboardVisible makes the
            // callbacks fire only on a change, not on every layout. This listener is removed
            // with the view in onDestroyView.
            keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    rootView.getWindowVisibleDisplayFrame(r);
                    int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
                    if (heightDiff > 300) { // if more than 300 pixels, its probably a keyboard...
                        if (!keyboardVisible) {
                            keyboardVisible = true;
                            onKeyboardShown();
                        }
                    } else {
                        if (keyboardVisible) {
                            keyboardVisible = false;
                            onKeyboardHidden();
                        }
                    }
                }
            };
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootView != null) {
            // Only the keyboard listener is removed here; the first-layout listener removes itself
            // when it fires.
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
    }

    protected void onLayoutReady() {
        //not implemented
    }

    /**
     * Called once the content is laid out and shown, right after onLayoutReady.
     */
    protected void onShown() {
        //not implemented
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachContext(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onDetachCleanup();
    }

    protected void onAttachContext(Context context) {
        //not implemented
    }

    protected void onDetachCleanup() {
        //not implemented
    }

    protected void onKeyboardShown() {
        //not implemented
    }

    protected void onKeyboardHidden() {
        //not implemented
    }

    protected void closeActivity() {
        // Does nothing while the fragment has no activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * May return null; the base class then skips binding and the layout listeners.
     */
    protected abstract View inflateView(LayoutInflater inflater, ViewGroup container);
}
