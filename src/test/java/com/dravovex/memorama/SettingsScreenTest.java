/*
 * Robolectric tests of the settings screen, opened by launching SettingsFragment into
 * BannerAdFragmentActivity from the home screen. The main test first registers the store and a
 * plain-text share target with Robolectric's package manager. It then checks the version label,
 * that the switches write to SettingsStore and feedbackManager, and which intents rating and
 * sharing start. Both tests expect the screen to be finishing within one second of continue or
 * back.
 */
package com.dravovex.memorama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.dravovex.memorama.managers.AppManager;
import com.dravovex.memorama.views.activities.BannerAdFragmentActivity;
import com.dravovex.memorama.views.activities.MainActivity;
import com.dravovex.memorama.views.fragments.SettingsFragment;
import com.ixnofen.core.views.activities.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BaseMemoramaActivity;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    private static BannerAdFragmentActivity openSettings() throws Exception {
        MainActivity main = Screens.startApp();
        // Robolectric records the host activity that launchFragment starts instead of starting it,
        // so the intent is taken from the shadow and opened by Screens.open.
        BaseMemoramaActivity.launchFragment(main, SettingsFragment.class, BannerAdFragmentActivity.class,
                "Settings", 0, 0, null, new BaseActivity.ActivityConfig(), false);
        BannerAdFragmentActivity settings = Screens.open(shadowOf(main).getNextStartedActivity());
        Screens.run(1000);
        return settings;
    }

    @Test
    public void switchesAreSavedAndShareAndRateAndContinueDoWhatTheySay() throws Exception {
        // The rate button is expected to start this component, so it is registered with the
        // package manager first.
        ComponentName store = Screens.installStore();
        // One app answering a plain-text ACTION_SEND is registered, so the package manager has a
        // target for the share intent.
        ResolveInfo messenger = new ResolveInfo();
        messenger.activityInfo = new ActivityInfo();
        messenger.activityInfo.packageName = "com.whatsapp";
        messenger.activityInfo.name = "com.whatsapp.ContactPicker";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), messenger);

        BannerAdFragmentActivity settings = openSettings();
        assertEquals("1.0(1)", ((TextView) settings.findViewById(R.id.tvVersion)).getText().toString());
        assertTrue(((SwitchCompat) settings.findViewById(R.id.settingsSound)).isChecked());

        // Sound starts checked, so one click turns it off, while one click on the time switch
        // turns time trial on. A new SettingsStore reads the saved values back, and
        // feedbackManager must see the change at once.
        settings.findViewById(R.id.settingsSound).performClick();
        settings.findViewById(R.id.settingsTime).performClick();
        SettingsStore saved = new SettingsStore(RuntimeEnvironment.getApplication());
        assertFalse(saved.getBoolean("SETTING_SOUND_EFFECT_BOOLEAN"));
        assertTrue(saved.getBoolean("SETTING_TIME_TRIAL_BOOLEAN"));
        assertTrue(AppManager.feedbackManager.isTimeTrialEnabled());

        settings.findViewById(R.id.btnRateApp).performClick();
        Screens.run(1000);
        assertEquals(store, shadowOf(settings).getNextStartedActivity().getComponent());

        settings.findViewById(R.id.btnShare).performClick();
        Screens.run(1000);
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent as EXTRA_INTENT, and that intent holds the share
        // text with the store link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Play Memorama, a memory card game.\nhttps://play.google.com/store/apps/details?id=com.dravovex.memorama",
                share.getStringExtra(Intent.EXTRA_TEXT));

        settings.findViewById(R.id.btnContinue).performClick();
        Screens.run(1000);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void backClosesTheSettings() throws Exception {
        BannerAdFragmentActivity settings = openSettings();
        // Unlike back on the scores screen, which is given 2000 ms, back here needs only the
        // one-second run.
        settings.onBackPressed();
        Screens.run(1000);
        assertTrue(settings.isFinishing());
    }
}
