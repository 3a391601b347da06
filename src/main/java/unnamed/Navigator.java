/*
 * Static entry points that open the app's screens through the launch helpers of
 * BaseMemoramaActivity. Each builds a Bundle of arguments and passes a shared ActivityConfig. Most
 * screens use defaultConfig, while game selection uses selectionConfig, built from defaultConfig
 * and then given a visible toolbar, a close icon and red toolbar text. Both configs are built once
 * in the static block when the class loads, before any method here can run.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dravovex.memorama.views.activities.BannerAdFragmentActivity;
import com.dravovex.memorama.views.activities.MainActivity;
import com.dravovex.memorama.views.fragments.ScoresFragment;
import com.dravovex.memorama.views.fragments.SelectGameSetFragment;
import com.dravovex.memorama.views.fragments.memorama.GenericCardMemoramaFragment;
import com.ixnofen.core.views.activities.BaseActivity;

import java.util.ArrayList;

public class Navigator extends BaseMemoramaActivity {
    private static final BaseActivity.ActivityConfig defaultConfig;
    private static final BaseActivity.ActivityConfig selectionConfig;

    public static void openMainActivity(Activity context) {
        Bundle arguments = new Bundle();
        // The main activity gets its config through the arguments Bundle rather than a config
        // parameter.
        arguments.putParcelable("ARG_CONFIG_ACTIVITY_PARCELABLE", defaultConfig);
        launchActivity(context, MainActivity.class, 2, 6, arguments);
    }

    public static void openScores(Activity context) {
        launchFragment(context,
                ScoresFragment.class, BannerAdFragmentActivity.class,
                context.getResources().getString(2131230799),
                0, 4,
                null, defaultConfig, true);
    }

    public static void openGameSelection(Activity context, int mode) {
        Bundle arguments = new Bundle();
        arguments.putInt("ARG_GAME_MODE", mode);

        launchFragment(context,
                SelectGameSetFragment.class, BannerAdFragmentActivity.class,
                context.getResources().getString(2131230800),
                0, 7,
                arguments,
                selectionConfig, true);
    }

    public static void openGame(Activity context, GenericCardMemoramaFragment.GameConfig config, ArrayList<Card> allCards) {
        Bundle args = new Bundle();
        args.putParcelable("ARG_CONFIG", config);
        // Cards travel as Parcelables, so each ImageCard or TextCard is rebuilt through its own
        // CREATOR on the receiving side.
        args.putParcelableArrayList("ARG_ALL_CARDS", allCards);

        launchFragment(context,
                GenericCardMemoramaFragment.class, BannerAdFragmentActivity.class,
                context.getResources().getString(2131230798),
                1, 6,
                args,
                defaultConfig, false);
    }

    static {
        defaultConfig = new BaseActivity.ActivityConfig();
        // Default screens stay lit and run immersive with a translucent status bar, with the
        // toolbar and close icon hidden.
        defaultConfig.setKeepScreenOn(true);
        defaultConfig.setSecureWindow(false);
        defaultConfig.setStatusBarColor(ViewUtils.alphaToColor(0.2F));
        defaultConfig.setTranslucentStatus(true);
        defaultConfig.setImmersiveMode(true);
        defaultConfig.setToolbarVisibility(View.GONE);
        defaultConfig.setShowCloseIcon(false);
        defaultConfig.setToolbarTextColor(Color.WHITE);
        defaultConfig.setToolbarColor(Color.BLUE);

        selectionConfig = new BaseActivity.ActivityConfig(defaultConfig);
        selectionConfig.setShowCloseIcon(true);
        selectionConfig.setToolbarVisibility(View.VISIBLE);
        selectionConfig.setToolbarTextColor(Color.RED);
    }
}
