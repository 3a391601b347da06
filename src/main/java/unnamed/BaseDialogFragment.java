/*
 * Base dialog fragment whose window look is set by three boolean arguments. onCreate reads
 * ARG_FULLSCREEN, ARG_TRANSPARENT and ARG_HIDE_STATUS_BAR, and picks a fullscreen no-action-bar
 * theme when the status bar is hidden. onStart then stretches the window or clears its background
 * once the dialog exists. onCreateDialog sends back presses to the abstract onBackPressed, and
 * onViewCreated posts onContentReady so it runs after the content view's queued work.
 */
package unnamed;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseDialogFragment extends DialogFragment {
    protected Bundle arguments;
    protected View contentView;
    protected boolean fullscreen = false, transparent = false, hideStatusBar = false;
    protected int scrimColor = Color.parseColor("#E6002b45");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        arguments = getArguments();
        if (arguments != null) {
            fullscreen = arguments.getBoolean("ARG_FULLSCREEN", false);
            transparent = arguments.getBoolean("ARG_TRANSPARENT", false);
            hideStatusBar = arguments.getBoolean("ARG_HIDE_STATUS_BAR", false);
        }

        if (hideStatusBar) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
            } else {
                setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
            }
        }

        super.onCreate(savedInstanceState);
        // A theme of 0 leaves the theme chosen above in place, so this call only forces the
        // no-title style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses go to the fragment's onBackPressed instead of the dialog's own handling.
        return new Dialog(getActivity(), this.getTheme()) {
            @Override
            public void onBackPressed() {
                BaseDialogFragment.this.onBackPressed();
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        // Window changes wait for onStart because the dialog and its window exist by then; both
        // flags default to false when no arguments were given.
        if (dialog != null) {
            if (fullscreen) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            if (transparent) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // contentView has to be assigned by the subclass before this point, since the post is made
        // on it directly.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                onContentReady();
            }
        });
    }

    public void onContentReady() {
        //not implemented
    }

    public abstract void onBackPressed();
}
