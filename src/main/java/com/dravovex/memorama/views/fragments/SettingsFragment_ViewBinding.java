/*
 * Butterknife binding for SettingsFragment. The constructor looks up the four bound views by id
 * and stores them in the fragment's fields. It also wires the rate, share and continue buttons to
 * the fragment's click methods through DebouncingOnClickListener. It keeps its own references to
 * those buttons so unbind can detach their listeners. Clicks are therefore debounced here and
 * again by ClickThrottle inside the fragment.
 */
package com.dravovex.memorama.views.fragments;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dravovex.memorama.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View btnRateApp;

  private View btnShare;

  private View btnContinue;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or has another type. The
    // quoted string names the field in that error.
    target.mSwitchVibrate = Utils.findRequiredViewAsType(source, R.id.settingsVibrate, "field 'mSwitchVibrate'", SwitchCompat.class);
    target.mSwitchSound = Utils.findRequiredViewAsType(source, R.id.settingsSound, "field 'mSwitchSound'", SwitchCompat.class);
    target.mSwitchTimeTrial = Utils.findRequiredViewAsType(source, R.id.settingsTime, "field 'mSwitchTimeTrial'", SwitchCompat.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRateApp, "method 'onBtnRateClick'");
    btnRateApp = view;
    // The listener holds the fragment through target, so unbind must remove it to drop that
    // reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnRateClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'onBtnShareClick'");
    btnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnShareClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onBtnContinueClick'");
    btnContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnContinueClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // target is cleared before anything else. A second unbind call therefore reaches this
    // exception instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchVibrate = null;
    target.mSwitchSound = null;
    target.mSwitchTimeTrial = null;
    target.mTvVersion = null;

    btnRateApp.setOnClickListener(null);
    btnRateApp = null;
    btnShare.setOnClickListener(null);
    btnShare = null;
    btnContinue.setOnClickListener(null);
    btnContinue = null;
  }
}
