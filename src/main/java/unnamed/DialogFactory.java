/*
 * Builds app dialogs through DialogUtils.showLayoutDialog with fixed layout, view and string
 * resource ids, passing the caller's request id and ChoiceCallback through. The info variant gives
 * one button label and passes 0 and null for the second, while the confirm variant gives two. The
 * choice variant chains two confirm dialogs, and the default variants fill in title and message
 * strings from resources.
 */
package unnamed;

import android.content.Context;
import android.support.v7.app.AlertDialog;

public class DialogFactory {

    public static AlertDialog createInfoDialog(int requestId, final Context context, String title, String message, DialogUtils.ChoiceCallback callback){
        return DialogUtils.showLayoutDialog(requestId, context, 2130968623, 2131689626, 2131689627, 2131689624, 0,
                true, title, message, context.getResources().getString(2131230785), null, callback);
    }

    public static AlertDialog createConfirmDialog(int requestId, final Context context, String title, String message, DialogUtils.ChoiceCallback callback){
        return DialogUtils.showLayoutDialog(requestId, context, 2130968624, 2131689626, 2131689627, 2131689624, 2131689623,
                true, title, message, context.getResources().getString(2131230790), context.getResources().getString(2131230789), callback);
    }

    /**
     * A positive answer on the first dialog opens a second confirm dialog with confirmTitle and
     * confirmMessage, under the id the callback received. There, positive is reported to the
     * caller as onNegative and negative as onPositive. A negative answer on the first dialog is
     * reported as onPositive at once, with no second dialog.
     */
    public static AlertDialog createChoiceDialog(int requestId, final Context context, String title, String message,
                                               final String confirmTitle, final String confirmMessage, final DialogUtils.ChoiceCallback callback){
        return createConfirmDialog(requestId, context, title, message, new DialogUtils.ChoiceCallback() {
            @Override
            public void onPositive(int dialogId) {
                createConfirmDialog(dialogId,context, confirmTitle, confirmMessage, new DialogUtils.ChoiceCallback() {
                    @Override
                    public void onPositive(int dialogId) {
                        callback.onNegative(dialogId);
                    }

                    @Override
                    public void onNegative(int dialogId) {
                        callback.onPositive(dialogId);
                    }
                });
            }

            @Override
            public void onNegative(int dialogId) {
                callback.onPositive(dialogId);
            }
        });
    }


    /**
     * Delegates to createConfirmDialog, so it shows the two-button layout with a preset title and
     * message.
     */
    public static AlertDialog createDefaultInfoDialog(int requestId, Context context, DialogUtils.ChoiceCallback callback) {
        return createConfirmDialog(requestId, context, context.getResources().getString(2131230770),
                context.getResources().getString(2131230771),callback);
    }

    /**
     * Goes through createChoiceDialog, so the caller's callback receives the remapped answers
     * described there.
     */
    public static AlertDialog createDefaultConfirmDialog(int requestId, Context context, DialogUtils.ChoiceCallback callback) {
        return createChoiceDialog(requestId, context, context.getResources().getString(2131230772),
                context.getResources().getString(2131230773),
                context.getResources().getString(2131230774), context.getResources().getString(2131230786), callback);
    }

}
