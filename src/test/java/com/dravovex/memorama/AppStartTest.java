/*
 * Starts the app with Screens.startApp and checks the home screen's first state: no win tickets,
 * sound effects on in the settings store, a deck cover bitmap loaded, two items in the list under
 * that numeric id, and the version text "1.0(1)".
 */
package com.dravovex.memorama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dravovex.memorama.managers.AppManager;
import com.dravovex.memorama.views.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BitmapLoader;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherLoadsAndOpensTheHomeScreenWithBothModes() throws Exception {
        MainActivity main = Screens.startApp();

        assertEquals(0, AppManager.gameService.getWinTickets());
        assertTrue(AppManager.settingsStore.getBoolean("SETTING_SOUND_EFFECT_BOOLEAN"));
        // The assert passes only if get() already yields a bitmap once startApp has returned.
        assertNotNull(BitmapLoader.getInstance().load(main, R.drawable.deck_cover_2).get());
        RecyclerView modes = (RecyclerView) main.findViewById(2131689603);
        assertEquals(2, modes.getAdapter().getItemCount());
        assertEquals("1.0(1)", ((TextView) main.findViewById(2131689660)).getText().toString());
    }
}
