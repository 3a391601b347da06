/*
 * Supplies the views and cancel behavior for a loading dialog built on BaseLoadingDialogFragment:
 * a spinning gear drawing with fixed sizes and colors, a progress view inflated from a layout, and
 * a confirmation alert when cancel is requested.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.ixnofen.core.views.dialogs.BaseLoadingDialogFragment;

import lj_3d.gearloadinglayout.gearViews.GearView;

public class GearLoadingDialogFragment extends BaseLoadingDialogFragment {

    @Override
    protected View createLoadingView() {

        GearView gearView = new GearView(getActivity());
        gearView.setMainDiameter(300);
        gearView.setSecondDiameter(240);
        gearView.setInnerDiameter(80);
        gearView.setTeethWidth(40);
        gearView.setRotateOffset(20f);
        gearView.setColor(Color.BLUE);
        gearView.setInnerColor(Color.RED);
        gearView.setCutCenter(true);
        // Started before the view is returned, so the gear already spins when the dialog shows it.
        gearView.startSpinning(false);
        return gearView;
    }

    @Override
    protected View createProgressView() {
        return getActivity().getLayoutInflater().inflate(2130968659, null);
    }

    @Override
    protected void onCancelRequested() {
        // Only a positive answer closes the loading dialog, and dismissAllowingStateLoss also
        // works after the activity has saved its state. A negative answer leaves it open.
        DialogUtils.showAlertDialog(0, getActivity(), null, getString(2131230787),
                getString(2131230790), getString(2131230789), false, new DialogUtils.ChoiceCallback() {
            @Override
            public void onPositive(int id) {
                dismissAllowingStateLoss();
            }

            @Override
            public void onNegative(int id) {

            }
        });
    }
}
