/*
 * Shows confirmation dialogs, either from a custom layout or as a standard AlertDialog, and
 * reports the pressed button through ChoiceCallback tagged with the caller's choiceId. Both paths
 * ignore clicks that ClickThrottle.tryAcquire refuses.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class DialogUtils
{
    /**
     * Any id of zero or less marks that element as absent and leaves it untouched. Each present
     * title, message or button id must name a TextView in the inflated layout.
     */
    public static AlertDialog showLayoutDialog(
            final int choiceId,
            Context context,
            int layoutId,
            int titleId,
            int messageId,
            final int positiveId,
            final int negativeId,
            boolean isPersistent,
            String titleText,
            String messageText,
            String positiveText,
            String negativeText,
            final ChoiceCallback callback)
    {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is passed, so the root's own layout parameters are ignored; the dialog hosts
        // the view through setView.
        final View view = inflater.inflate(layoutId, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        // A persistent dialog cannot be dismissed with back or by touching outside it.
        builder.setCancelable(!isPersistent);
        final AlertDialog dialog = builder.create();

        // Make the background transparent around the elements of the layout
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // One listener serves both buttons and picks the callback by the clicked view's id.
        View.OnClickListener listener = new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                // A refused click does nothing, not even animate. An accepted click bounces the
                // button first and acts only when the bounce finishes.
                if (ClickThrottle.getInstance().tryAcquire()) {
                    ViewAnimations.bounceAndRun(v, new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (v.getId() == positiveId) {
                                callback.onPositive(choiceId);
                            } else if (v.getId() == negativeId) {
                                callback.onNegative(choiceId);
                            }
                            // Dismissal comes after the callback, so the callback still sees the
                            // dialog open.
                            dialog.dismiss();
                        }
                    });
                }
            }
        };

        // A null title hides the title view entirely instead of showing it empty.
        if (titleId > 0) {
            if (titleText != null) {
                ((TextView) view.findViewById(titleId)).setText(titleText);
            } else {
                view.findViewById(titleId).setVisibility(View.GONE);
            }
        }

        if (messageId > 0) {
            ((TextView) view.findViewById(messageId)).setText(messageText);
        }

        if (positiveId > 0) {
            TextView v = view.findViewById(positiveId);
            v.setText(positiveText);
            v.setOnClickListener(listener);
        }

        if (negativeId > 0) {
            TextView v = view.findViewById(negativeId);
            v.setText(negativeText);
            v.setOnClickListener(listener);
        }

        return dialog;
    }

    /**
     * Builds a platform-styled dialog; unlike the layout variant, it has no optional elements and
     * no bounce before the callback.
     */
    public static AlertDialog showAlertDialog(
            final int choiceId,
            Context context,
            String titleText,
            String messageText,
            String positiveText,
            String negativeText,
            boolean isPersistent,
            final ChoiceCallback callback)
    {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // AlertDialog buttons dismiss the dialog on their own, so a click the throttle
                // refuses still closes it but reports nothing.
                if (ClickThrottle.getInstance().tryAcquire()) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            callback.onPositive(choiceId);
                            break;

                        case DialogInterface.BUTTON_NEGATIVE:
                            callback.onNegative(choiceId);
                            break;
                    }
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog =
                builder.setTitle(titleText)
                        .setMessage(messageText)
                        .setPositiveButton(positiveText, listener)
                        .setNegativeButton(negativeText, listener)
                        .setCancelable(!isPersistent)
                        .create();
        dialog.show();

        return dialog;
    }

    /**
     * Receives the choiceId given when the dialog was shown, letting one callback tell several
     * dialogs apart.
     */
    public interface ChoiceCallback
    {
        void onPositive(int choiceId);

        void onNegative(int choiceId);
    }
}
