/*
 * Builds the settings screen: three switches mirror boolean flags kept in
 * AppManager.settingsStore, and a text view shows the app version string. Each switch change
 * writes its flag straight back to the store. The rate, share and continue buttons go through
 * ClickThrottle, then hand their action to ViewAnimations.bounceAndRun as a Runnable. Any
 * lifecycle event delivered to onLifecycleEvent closes the activity.
 */
package com.dravovex.memorama.views.fragments;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravovex.memorama.R;
import com.dravovex.memorama.managers.AppManager;

import unnamed.AppHelper;
import unnamed.BaseFragment;
import unnamed.ClickThrottle;
import unnamed.LifecycleEvent;
import unnamed.ViewAnimations;

public class SettingsFragment extends BaseFragment
        implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.settingsVibrate)
    protected SwitchCompat mSwitchVibrate;
    @BindView(R.id.settingsSound)
    protected SwitchCompat mSwitchSound;
    @BindView(R.id.settingsTime)
    protected SwitchCompat mSwitchTimeTrial;
    @BindView(R.id.tvVersion)
    protected TextView mTvVersion;

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(2130968630, container, false);
    }

    @Override
    protected int getContainerId() {
        return 2131689477;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The stored values are applied before the listeners are attached. A setChecked that
        // changes a switch would otherwise reach onCheckedChanged, rewrite the same flag and fire
        // a vibration or sound while the screen opens.
        loadSettings();

        mSwitchVibrate.setOnCheckedChangeListener(this);
        mSwitchSound.setOnCheckedChangeListener(this);
        mSwitchTimeTrial.setOnCheckedChangeListener(this);

        mTvVersion.setText(AppHelper.getVersionString(getActivity()));
    }

    @Override
    protected void onLifecycleEvent(LifecycleEvent lifecycleEvent) {
        // Every LifecycleEvent is handled the same way, whatever its kind.
        closeActivity();
    }

    private void loadSettings() {
        mSwitchVibrate.setChecked(AppManager.settingsStore.getBoolean("SETTING_VIBRATE_BOOLEAN"));
        mSwitchSound.setChecked(AppManager.settingsStore.getBoolean("SETTING_SOUND_EFFECT_BOOLEAN"));
        mSwitchTimeTrial.setChecked(AppManager.settingsStore.getBoolean("SETTING_TIME_TRIAL_BOOLEAN"));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The switch is chosen by view id. Any other id falls through without writing anything.
        switch (buttonView.getId()) {
            case R.id.settingsVibrate:
                AppManager.settingsStore.put("SETTING_VIBRATE_BOOLEAN", isChecked);
                // Turning the switch on or off both call vibrate for 1000, so each toggle gives
                // feedback.
                AppManager.feedbackManager.vibrate(1000);
                break;
            case R.id.settingsSound:
                AppManager.settingsStore.put("SETTING_SOUND_EFFECT_BOOLEAN", isChecked);
                // Sound index 2 is played on each toggle. The time trial case below stores its
                // flag without any feedback.
                AppManager.feedbackManager.playSound(getActivity(), 2);
                break;
            case R.id.settingsTime:
                AppManager.settingsStore.put("SETTING_TIME_TRIAL_BOOLEAN", isChecked);
                break;
        }
    }

    @OnClick(R.id.btnRateApp)
    protected void onBtnRateClick(View view) {
        // When tryAcquire returns false the click is dropped, so rapid taps do not open several
        // targets.
        if (ClickThrottle.getInstance().tryAcquire()) {
            ViewAnimations.bounceAndRun(view, new Runnable() {
                @Override
                public void run() {
                    AppHelper.openPlayStore(getActivity());
                }
            });
        }
    }

    @OnClick(R.id.btnShare)
    protected void onBtnShareClick(View view) {
        if (ClickThrottle.getInstance().tryAcquire()) {
            ViewAnimations.bounceAndRun(view, new Runnable() {
                @Override
                public void run() {
                    // The three shared strings come from resources, so they follow the device
                    // locale.
                    AppHelper.shareApp(getActivity(), getResources().getString(2131230807),
                            getResources().getString(2131230806), getResources().getString(2131230805));
                }
            });
        }
    }

    @OnClick(R.id.btnContinue)
    protected void onBtnContinueClick(View view) {
        if (ClickThrottle.getInstance().tryAcquire()) {
            ViewAnimations.bounceAndRun(view, new Runnable() {
                @Override
                public void run() {
                    // This leaves the screen the same way a lifecycle event does.
                    closeActivity();
                }
            });
        }
    }
}
