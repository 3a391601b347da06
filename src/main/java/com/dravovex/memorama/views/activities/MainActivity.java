/*
 * Main menu that shows the game modes in a horizontal zooming carousel, with each card showing the
 * mode's best score. It also provides a settings popup with vibration and sound switches plus rate
 * and share actions, a scores button, and a sliding background that follows the centred mode.
 * Modes are built in onCreate from resource arrays and GameService history, and scores are
 * reloaded on every resume. Tapping a side card scrolls it to the centre, tapping the centred card
 * opens that mode, and background animation runs only when feedbackManager reports a modern
 * device.
 */
package com.dravovex.memorama.views.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.dravovex.memorama.R;
import com.dravovex.memorama.adapters.GameModeAdapter;
import com.dravovex.memorama.managers.AppManager;
import com.dravovex.memorama.views.custom.AnimatedSlideBackgroundView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppHelper;
import unnamed.ArcRevealAnimator;
import unnamed.BitmapLoader;
import unnamed.ClickThrottle;
import unnamed.ItemDecoration;
import unnamed.LevelInfo;
import unnamed.Navigator;
import unnamed.ResourceIds;
import unnamed.TutorialHelper;
import unnamed.ViewAnimations;

public class MainActivity extends BannerAdActivity {

    /**
     * Connects the settings popup's switches and buttons to AppManager.settingsStore and
     * feedbackManager. It is reachable only through the listeners it registers on those views.
     */
    class SettingsListener implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        private SwitchCompat vibrateSwitch;
        private SwitchCompat soundSwitch;

        private SettingsListener(View rootView) {
            this.vibrateSwitch = rootView.findViewById(R.id.settings_vibrate_sw);
            this.soundSwitch = rootView.findViewById(R.id.settings_sound_sw);

            View btnRate = rootView.findViewById(R.id.rate_app_ll);
            btnRate.setOnClickListener(this);

            View btnFeedback = rootView.findViewById(R.id.feedback_ll);
            btnFeedback.setOnClickListener(this);

            // Switches are synced as soon as the view references exist, so the popup opens showing
            // the stored values.
            syncSwitches();
        }

        private void syncSwitches() {
            boolean vibrate = AppManager.settingsStore.getBoolean("SETTING_VIBRATE_BOOLEAN");
            boolean sound = AppManager.settingsStore.getBoolean("SETTING_SOUND_EFFECT_BOOLEAN");

            // The checked state is set before the listener is attached, so this initial sync does
            // not write settings back or trigger feedback.
            vibrateSwitch.setChecked(vibrate);
            soundSwitch.setChecked(sound);

            vibrateSwitch.setOnCheckedChangeListener(this);
            soundSwitch.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.settings_vibrate_sw:
                    // The new value is saved first and then feedback is triggered, so the user
                    // gets an immediate response to the toggle.
                    AppManager.settingsStore.put("SETTING_VIBRATE_BOOLEAN", isChecked);
                    AppManager.feedbackManager.vibrate(1000);
                    break;

                case R.id.settings_sound_sw:
                    AppManager.settingsStore.put("SETTING_SOUND_EFFECT_BOOLEAN", isChecked);
                    AppManager.feedbackManager.playSound(MainActivity.this, 2);
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // When the shared throttle refuses, the click is dropped; the rate and feedback
            // actions go through the same gate as the other clicks on this screen.
            if (ClickThrottle.getInstance().tryAcquire()) {
                switch (v.getId()) {
                    case R.id.rate_app_ll:
                        rateApp(v);
                        break;

                    case R.id.feedback_ll:
                        showFeedbackDialog(v);
                        break;

                    default:
                        break;
                }
            }
        }

        protected void rateApp(View v) {
            // The Play Store is opened only after the bounce animation finishes, inside the
            // runnable.
            ViewAnimations.bounceAndRun(v, new Runnable() {
                @Override
                public void run() {
                    AppHelper.openPlayStore(MainActivity.this);
                }
            });
        }

        protected void showFeedbackDialog(View v) {
            ViewAnimations.bounceAndRun(v, new Runnable() {
                @Override
                public void run() {
                    // Three string resources are passed to shareApp once the button has bounced.
                    AppHelper.shareApp(MainActivity.this,
                            getResources().getString(2131230807),
                            getResources().getString(2131230806),
                            getResources().getString(2131230805));
                }
            });
        }
    }

    @BindView(2131689603) protected RecyclerView mRecyclerView;
    @BindView(2131689660) protected TextView mTvVersion;
    @BindView(2131689604) protected View mScoresView;
    @BindView(2131689605) protected ImageView mSettingsView;
    @BindView(2131689602) protected AnimatedSlideBackgroundView mAnimatedSlideBackgroundView;

    private CarouselLayoutManager carouselLayoutManager;
    private ArcRevealAnimator settingsPopup;
    private List<LevelInfo> modes;
    private GameModeAdapter adapter;
    /**
     * Handles taps on mode cards using the position tag set by GameModeAdapter. For example, with
     * card 0 centred, tapping card 1 only scrolls to it, while tapping card 0 bounces it and then
     * opens mode 0.
     */
    private final View.OnClickListener modeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (ClickThrottle.getInstance().tryAcquire()) {
                // A tapped view with no tag is ignored, so the cast to int runs only on positions
                // set during binding.
                if (v.getTag() != null) {
                    // Final so the runnable below can capture it.
                    final int position = (int) v.getTag();

                    if (position != carouselLayoutManager.getCenterItemPosition()) {
                        mRecyclerView.smoothScrollToPosition(position);
                    } else {
                        ViewAnimations.bounceAndRun(v, new Runnable() {
                            @Override
                            public void run() {
                                openGame(position);
                            }
                        });
                    }
                }
            }
        }
    };
    /**
     * True from the start of the popup opening until its close animation ends, and canNavigateBack
     * reads it to block back navigation in that window.
     */
    private boolean menuOpen = false;
    private final ArcRevealAnimator.ArcToggleListener settingsPopupListener = new ArcRevealAnimator.ArcToggleListener() {
        @Override public void onOpenStart() {
            menuOpen = true;
        }

        @Override public void onOpenEnd() {
            // Tints the settings icon white once the popup is fully open, and onCloseEnd switches
            // it back to a colour resource.
            mSettingsView.setColorFilter(Color.WHITE);
        }

        @Override public void onCloseEnd() {
            mSettingsView.setColorFilter(getResources().getColor(2131558507));
            menuOpen = false;
        }

        @Override public void onCloseStart() {
        }
    };

    /**
     * Index of the centred carousel item; the scroll listener and updateBackground both read it.
     */
    private int selectedPosition = 0;

    @Override
    protected void initContent() {
        setContentView(2130968607);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is not stored because the listeners it registers on the popup views keep it
        // alive.
        new SettingsListener(rootView);

        // Both resource arrays must hold at least two entries, because the loop below indexes 0
        // and 1.
        int []res = ResourceIds.getResourceIds(this, 2131623943);
        String []labels = getResources().getStringArray(2131623944);

        modes = new ArrayList<>();
        // Builds two modes, each with a grey background of i times 10 per channel: i = 0 gives
        // rgb(0,0,0) and i = 1 gives rgb(10,10,10). The score is the first element of GameService
        // history for index i.
        for (int i = 0; i < 2; i++) {
            LevelInfo level = new LevelInfo();
            level.setColor(Color.rgb(i * 10, i * 10, i * 10));
            level.setImageId(res[i]);
            level.setLabel(labels[i]);
            level.setScore(AppManager.gameService.getHistory(i)[0]);
            modes.add(level);
        }

        mTvVersion.setText(AppHelper.getVersionString(this));
        this.adapter = new GameModeAdapter(this, modeClickListener);
        // The adapter keeps a reference to this same modes list, so reloadScores can update the
        // scores in place and resubmit it.
        adapter.setModes(modes);
        this.carouselLayoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, false);
        carouselLayoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        mRecyclerView.setLayoutManager(carouselLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new ItemDecoration());
        // The centre position is checked on every scroll-state change, but the background is
        // redrawn only when the centred item actually changes.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int centerPosition = carouselLayoutManager.getCenterItemPosition();
                if (selectedPosition != centerPosition) {
                    selectedPosition = centerPosition;
                    updateBackground();
                }
            }
        });

        if (AppManager.feedbackManager.isModernDevice()) {
            // Shows the initially centred mode's image straight away, before any scroll has
            // happened.
            mAnimatedSlideBackgroundView.setDrawable(modes.get(selectedPosition).getImageId());
        }
    }

    @Override
    protected void onLayoutReady() {
        // The popup animator is created only here, so onSettingsClick depends on this having run
        // before it is called.
        this.settingsPopup = new ArcRevealAnimator(rootView,
                R.id.settings_popup_holder_cv,
                R.id.settings_popup_rl,
                R.id.settings_popup_btn_ll,
                settingsPopupListener);

        TutorialHelper.showTutorial(this, false, mScoresView, mSettingsView, mRecyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppManager.feedbackManager.isModernDevice()) {
            // The slide animation starts here and is cancelled in onPause, both under the same
            // device check.
            mAnimatedSlideBackgroundView.startSlide(5, 10 * 1000);
        }
        // Scores are reloaded on every resume, so results from a game just played show when the
        // menu reappears.
        reloadScores();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppManager.feedbackManager.isModernDevice()) {
            mAnimatedSlideBackgroundView.cancelSlide();
        }
    }

    private void updateBackground() {
        if (AppManager.feedbackManager.isModernDevice()) {
            // Fades out over 500, swaps the bitmap when the fade ends, then fades in over 500. The
            // image is picked from selectedPosition at the end of the fade, so the latest centred
            // mode wins if the carousel moved in the meantime.
            ViewAnimations.fadeOut(mAnimatedSlideBackgroundView, 500, 0, new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) { }
                @Override public void onAnimationEnd(Animation animation) {
                    mAnimatedSlideBackgroundView.setBitmap(BitmapLoader.getInstance()
                            .load(MainActivity.this, modes.get(selectedPosition).getImageId())
                            .get());
                    ViewAnimations.fadeIn(mAnimatedSlideBackgroundView, 500, 0, null);
                }
                @Override public void onAnimationRepeat(Animation animation) { }
            });
        }
    }

    /**
     * The parameter is the tapped card's position, which hides the selectedPosition field.
     */
    private void openGame(int selectedPosition) {
        Navigator.openGameSelection(this, selectedPosition);
    }

    private void reloadScores() {
        // Skips the reload when onCreate has not yet built the list or the adapter.
        if (modes != null && adapter != null) {
            for (int i = 0; i < modes.size(); i++) {
                // Uses the list index as the history key, matching how the modes were built in
                // onCreate.
                modes.get(i).setScore(AppManager.gameService.getHistory(i)[0]);
            }
            adapter.setModes(modes);
        }
    }

    @Override
    public boolean canNavigateBack() {
        // Blocks back navigation while the settings popup is open or closing.
        return !menuOpen;
    }

    @OnClick(2131689605) protected void onSettingsClick(View view) {
        if (ClickThrottle.getInstance().tryAcquire()) {
            // Throttled through the same gate as the other clicks, and toggles the popup open or
            // closed from the tapped icon.
            settingsPopup.toggle(view);
        }
    }

    @OnClick(2131689604) protected void onScoresClick(View view) {
        if (ClickThrottle.getInstance().tryAcquire()) {
            ViewAnimations.bounceAndRun(view, new Runnable() {
                @Override
                public void run() {
                    Navigator.openScores(MainActivity.this);
                }
            });
        }
    }
}
