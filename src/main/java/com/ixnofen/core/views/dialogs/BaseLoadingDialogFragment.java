/*
 * Builds a title-less dialog whose content is a centered vertical LinearLayout holding the
 * subclass's loading view and then its progress view. The platform calls onCreate, then
 * onCreateDialog, then onCreateView. The dialog made in onCreateDialog hands the back key to
 * onCancelRequested instead of closing itself, so closing is left to the subclass.
 */
package com.ixnofen.core.views.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Dialog that shows a loading view above a progress view. It cannot be dismissed by a touch
 * outside; back asks the subclass through onCancelRequested.
 */
public abstract class BaseLoadingDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 lets DialogFragment pick its default theme for STYLE_NO_TITLE.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Turns off the built-in dismissal by the back key and by touches outside; the
        // onBackPressed override below still runs on back.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                onCancelRequested();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // The order of these two addView calls sets the stacking from top to bottom.
        layout.addView(createLoadingView());
        layout.addView(createProgressView());
        return layout;
    }

    protected abstract View createLoadingView();

    protected abstract View createProgressView();

    protected abstract void onCancelRequested();
}
