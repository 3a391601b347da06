/*
 * Runs a full card-matching round on top of BaseMemoramaFragment. Config comes from the fragment
 * arguments. When feedbackManager reports time trial, a CountDownView drives the clock; otherwise
 * a RepeatingTimer counts up. A Stopwatch tracks elapsed time, and the score starts at the number
 * of pairs. Both are reset in initGame and started in onGameStart after the base grid animation
 * ends. Pause, resume and end keep the stopwatch and the active clock in step. At the end a
 * GameResult is recorded through gameService. A win shows ResultsDialogFragment; a loss scatters
 * the cards and then shows an info dialog. Dialog choices and a subscribed IntHolder event restart
 * or leave the game.
 */
package com.dravovex.memorama.views.fragments.memorama;

import android.animation.Animator;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravovex.memorama.R;
import com.dravovex.memorama.managers.AppManager;
import com.dravovex.memorama.views.custom.CountDownView;
import com.dravovex.memorama.views.custom.ScoreView;
import com.dravovex.memorama.views.dialogs.ResultsDialogFragment;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import lj_3d.gearloadinglayout.gearViews.TwoGearsLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BitFlags;
import unnamed.CardGridAdapter;
import unnamed.CardViewFactory;
import unnamed.CardViewHolder;
import unnamed.ClickThrottle;
import unnamed.ConfirmationCallback;
import unnamed.DialogFactory;
import unnamed.DialogUtils;
import unnamed.GameResult;
import unnamed.IntHolder;
import unnamed.LifecycleEvent;
import unnamed.PointUtils;
import unnamed.RepeatingTimer;
import unnamed.Stopwatch;
import unnamed.ViewAnimations;

/**
 * Main game implementation
 */
public class GenericCardMemoramaFragment extends BaseMemoramaFragment {

    @BindView(R.id.score_view)
    protected ScoreView mScoreView;
    @BindView(R.id.count_down_view)
    protected CountDownView mCountDownView;
    @BindView(R.id.loading)
    protected TwoGearsLayout mLoading;

    /**
     * Temporal vars
     */
    private int score;
    /**
     * A new Stopwatch is created in initGame and started in onGameStart. It is paused on pause and
     * at game end, and its elapsed seconds go into the saved record.
     */
    private Stopwatch stopwatch;
    /**
     * Stays true only until the first pair is judged. It lets flag bit 1 be set just when that
     * first pair is a match.
     */
    private boolean isFirstPair;


    private AlertDialog dialog;
    private ResultsDialogFragment resultsDialog;
    /**
     * Read in onViewCreated. createAdapter and fadeGridOut both read it.
     */
    private GameConfig config;
    private GameResult gameInfo;
    private GameResult gameRecord;

    /**
     * Built only when time trial is off. Every use sits in the non-time-trial branch of the same
     * isTimeTrialEnabled check.
     */
    private RepeatingTimer timer;
    protected final RepeatingTimer.TimerListener timerListener = new RepeatingTimer.TimerListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onTick(long tick) {
            // The display update is posted with runOnUiThread, so mScoreView is touched only on
            // the UI thread, whichever thread delivers the tick. It shows timer.getTickCount()
            // rather than the tick argument.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mScoreView.setTimerAnim(formatTime(timer.getTickCount()));
                }
            });
        }

        @Override
        public void onPause() {
        }
    };

    protected final CountDownView.CountDownListener countDownListener = new CountDownView.CountDownListener() {
        @Override
        public void onTick(View view, int remainingSeconds, float progress) {
            // The label shows the remaining seconds, so it counts down. For example, 75 is shown
            // as 01:15.
            mScoreView.setTimerAnim(formatTime(remainingSeconds));
            AppManager.feedbackManager.playSound(getActivity(), 0);
        }

        @Override
        public void onPause(View view) {
            AppManager.feedbackManager.playSound(getActivity(), 6);
        }

        @Override
        public void onResume(View view) {
            // When the countdown resumes, the same sound and vibration as a wrong pick are played.
            onWrongSelection();
        }

        @Override
        public void onWarning(View view) {
            fadeGridOut();
            AppManager.feedbackManager.playSound(getActivity(), 1);
            AppManager.feedbackManager.vibrate(1200);
        }

        @Override
        public void onFinish(View view) {
            // The label is forced to 00:00 and card clicks are cut off. A tap can then no longer
            // change the round while onComplete is pending.
            mScoreView.setTimerAnim(formatTime(0));
            mGridView.setEnabled(false);
            adapter.setOnCardClickListener(null);
        }

        @Override
        public void onComplete(View view) {
            AppManager.feedbackManager.playSound(getActivity(), 5);
            AppManager.feedbackManager.vibrate(1200);
            // Running out of time ends the round with no winner, which leads to the scatter
            // animation and the type 0 dialog.
            onGameEnd(false);
        }
    };

    private String formatTime(long time) {
        // Example: 125 gives mins 2 and secs 125 % 60 = 5, so the result is 02:05. 45 gives 00:45.
        // Minutes are not capped, so 3600 gives 60:00.
        long mins = TimeUnit.SECONDS.toMinutes(time);
        long secs = (mins < 1) ? time : (time % 60);
        return String.format("%02d:%02d", mins, secs);
    }

    protected void fadeGridOut() {
        // The shake lasts the whole warning window, converted from seconds to milliseconds. For
        // example, 5 seconds becomes 5000 ms.
        ViewAnimations.shake(mGridView, config.timeCountDownAboutToFinish * 1000, 0.8f, null);
    }

    /**
     * Dialog listener on click
     */
    protected final DialogUtils.ChoiceCallback dialogListener = new DialogUtils.ChoiceCallback() {
        @Override
        public void onPositive(int type) {
            // Type 0 is the game-over info dialog built in playGameOverAnimation; positive starts
            // a new round. Type 1 is the pause dialog from showPauseDialog; positive resumes.
            switch (type) {
                case 0:
                    initGame();
                    break;
                case 1:
                    onGameResume();
                    break;
            }
        }

        @Override
        public void onNegative(int type) {
            // Negative on type 0 finishes the activity directly. Negative on type 1 goes through
            // closeActivity.
            switch (type) {
                case 0:
                    getActivity().finish();
                    break;
                case 1:
                    closeActivity();
                    break;
            }
        }
    };

    /**
     * Twelve points around the grid centre, filled in onLayoutReady. Random.nextInt(12) indexes
     * them in both the restart and the game-over animations.
     */
    protected Point[] cardPositions;

    /**
     * Inflate root view
     *
     * @param inflater  {@link LayoutInflater}
     * @param container parent view
     * @return root view
     */
    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(2130968627, container, false);
    }

    /**
     * Create a new adapter for this game
     *
     * @return new {@link CardGridAdapter} instance
     */
    @Override
    protected CardGridAdapter createAdapter() {
        // Needs config to be non-null, because the card back layout comes from it.
        return new CardViewFactory(getActivity(), config.cardBackLayoutIdRes);
    }

    /**
     * Actions to perform after view creation
     *
     * @param view               root view
     * @param savedInstanceState bundle
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read after super.onViewCreated, which has already loaded the cards and shown the loading
        // view.
        config = fragmentArgs.getParcelable("ARG_CONFIG");

        if (AppManager.feedbackManager.isTimeTrialEnabled()) {
            mCountDownView.setVisibility(View.VISIBLE);
            mCountDownView.setConfig(new CountDownView.CountDownConfig(10.0f, 120, 20, 100, config.timeCountDownAboutToFinish, 2), android.R.color.transparent);
        } else {
            mCountDownView.setVisibility(View.GONE);
            // The count-up timer exists only in this branch. The countdown view is hidden here,
            // while the time trial branch leaves timer null.
            timer = new RepeatingTimer(1000, timerListener);
        }
    }

    @Override
    protected void onLayoutReady() {
        // Precalculate the points the cards fly to
        gridWidth = mGridView.getWidth();
        gridHeight = mGridView.getHeight();
        // The radius is width plus height, which is more than the half-diagonal from the centre to
        // any corner. For a 600 by 900 grid, the centre is (300, 450) and the radius is 1500, so
        // target points lie off the grid.
        int positionRadius = gridWidth + gridHeight;
        cardPositions = PointUtils.circlePoints(new Point(gridWidth / 2, gridHeight / 2), positionRadius, 12);

        // super re-reads the same sizes, builds the adapter through createAdapter and calls
        // initGame. Calling it last means the positions exist before any round starts.
        super.onLayoutReady();
    }

    @Override
    protected int getContainerId() {
        return 2131689477;
    }

    @Override
    protected void onLifecycleEvent(LifecycleEvent lifecycleEvent) {
        // Every lifecycle event pauses the game and asks the player whether to resume.
        showPauseDialog();
    }

    @Override
    public void showLoading(boolean loading) {
        // The gears rotate only while the loading view is visible and stop when it is hidden.
        mLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            mLoading.startRotation();
        } else {
            mLoading.stopRotation();
        }
    }

    /**
     * Create a new instance of {@link GameResult} and fill known values
     */
    private void initGameInfo() {
        // A fresh GameResult is built for each round, with flags reset to 0. Mode, card set and
        // difficulty come from config, and the card count from the current list.
        gameInfo = new GameResult();
        gameInfo.setGameMode(config.gameMode);
        gameInfo.setCardSet(config.cardSet);
        gameInfo.setDifficulty(config.difficulty);
        gameInfo.setCardCount(cards.size());
        gameInfo.setFlags(0);
        gameInfo.setTimeTrial(AppManager.feedbackManager.isTimeTrialEnabled());
    }

    private void saveGameRecord() {
        // Runs after the clocks are stopped in onGameEnd, so the elapsed seconds are final. The
        // object returned by recordGame is what the results dialog shows.
        gameInfo.setElapsedSeconds(stopwatch.getElapsedSeconds());
        gameInfo.setRemainingPairs(gameController.getRemainingPairs());
        gameInfo.setMismatches(gameController.getMismatches());

        gameRecord = AppManager.gameService.recordGame(gameInfo);
    }

    /**
     * Start the game
     */
    @Override
    protected void initGame() {
        initGameInfo();

        stopwatch = new Stopwatch();
        isFirstPair = true;

        // The score starts at the number of pairs and drops by one per match. For example, 20
        // cards start at 10 and reach 0 once all 10 pairs are found.
        score = cards.size() / 2;
        mScoreView.setScore(score);

        if (AppManager.feedbackManager.isTimeTrialEnabled()) {
            mScoreView.setTimer(formatTime(config.timeCountDown));
            // The countdown is set up here with the configured seconds. startCountDown is only
            // called from onGameStart, once the grid animation has ended.
            mCountDownView.start(countDownListener, config.timeCountDown, 1);
        } else {
            mScoreView.setTimer(formatTime(0));
        }

        // super shuffles the cards, binds the adapter and animates the grid. onGameStart is
        // reached from the end of that animation.
        super.initGame();
    }


    /**
     * Start handler
     */
    @Override
    public void onGameStart() {
        super.onGameStart();

        // Timing starts only once input is enabled, so the layout animation is not counted.
        stopwatch.start();

        if (AppManager.feedbackManager.isTimeTrialEnabled()) {
            mCountDownView.startCountDown();
        } else {
            // The flag is true here and false in onGameResume. It is the only difference between
            // the two start calls.
            timer.start(true);
        }
    }

    /**
     * Pause handler
     */
    @Override
    public void onGamePause() {
        // super sets state 1. The base onResume checks that state before it calls onGameResume.
        super.onGamePause();

        stopwatch.pause();
        if (AppManager.feedbackManager.isTimeTrialEnabled()) {
            mCountDownView.stop();
        } else {
            timer.pause();
        }
    }

    /**
     * Resume handler
     */
    @Override
    public void onGameResume() {
        super.onGameResume();

        stopwatch.resume();
        if (AppManager.feedbackManager.isTimeTrialEnabled()) {
            mCountDownView.resume();
        } else {
            timer.start(false);
        }
    }

    /**
     * End handler
     */
    @Override
    public void onGameEnd(boolean haveWinner) {
        super.onGameEnd(haveWinner);

        // Both clock sources are stopped before saveGameRecord reads them.
        if (AppManager.feedbackManager.isTimeTrialEnabled()) {
            mCountDownView.stop();
        } else {
            timer.pause();
        }

        stopwatch.pause();

        saveGameRecord();

        // A win plays sound 4 and shows the recorded result. Otherwise the cards are scattered and
        // the type 0 dialog follows.
        if (haveWinner) {
            AppManager.feedbackManager.playSound(getActivity(), 4);
            resultsDialog = ResultsDialogFragment.newInstance(gameRecord);
            resultsDialog.show(getActivity().getFragmentManager(), ResultsDialogFragment.class.getSimpleName());
        } else {
            playGameOverAnimation();
        }
    }

    @Override
    public void onWrongCardSelected(CardViewHolder card) {
        super.onWrongCardSelected(card);
        onWrongSelection();
        hideCard(card);
        if (AppManager.feedbackManager.isTimeTrialEnabled()) {
            // In time trial, the countdown view is also told about the wrong pick.
            mCountDownView.onPathFinished();
        }
    }

    /**
     * Two correct matching cards have been found!
     *
     * @param cards the cards
     */
    @Override
    public void onCorrectCardPairSelected(CardViewHolder[] cards) {
        // Bit 1 is set only when the very first pair judged is a match. For example, flags 0
        // become 1. A mismatch first clears isFirstPair, so the bit can no longer be earned in
        // that round.
        if (isFirstPair) {
            gameInfo.setFlags(BitFlags.orFlags(gameInfo.getFlags(), 1));
            isFirstPair = false;
        }

        AppManager.feedbackManager.playSound(getActivity(), 2);
        // The pre-decrement makes the shown value the new score, for example 10 becomes 9. The
        // floating points are anchored at the second card of the pair.
        mScoreView.showFloatingPoints(--score, -1, cards[1].cardView);

        if (AppManager.feedbackManager.isTimeTrialEnabled()) {
            // In time trial, every match pauses the countdown.
            mCountDownView.pause();
        }
        super.onCorrectCardPairSelected(cards);
    }

    /**
     * Two wrong cards, let's flip them back and continue
     *
     * @param cards the cards
     */
    @Override
    public void onWrongCardPairSelected(CardViewHolder[] cards) {
        if (isFirstPair) {
            isFirstPair = false;
        }

        onWrongSelection();
        // super shakes both cards, then flips them back after 1500 ms with the wrong-flip
        // listener, which releases each card.
        super.onWrongCardPairSelected(cards);

        if (AppManager.feedbackManager.isTimeTrialEnabled()) {
            mCountDownView.onPathFinished();
        }
    }


    /**
     * Animate a matched card
     *
     * @param card card object
     */
    @Override
    protected void markMatched(CardViewHolder card) {
        ViewAnimations.bounce(card.cardView, 200, 1.0f, null);
    }

    /**
     * Hide the card as cancel
     *
     * @param card card object
     */
    @Override
    protected void hideCard(CardViewHolder card) {
        ViewAnimations.shake(card.cardView, 200, 4.0f, null);
    }

    /**
     * Alternative animation: restart the game from beginning and move to new zero position
     */
    protected void playRestartAnimation() {
        // Restart position
        int newZero
                = new Random().nextInt(12);
        // One random point is chosen, and every visible card flies to that same spot while the
        // grid fades.
        Point startPoint
                = cardPositions[newZero];

        int len = mGridView.getChildCount();
        for (int i = 0; i < len; i++) {
            View v = mGridView.getChildAt(i);
            if (v != null) {
                ViewAnimations.translateTo(v, startPoint, 500, null);
            }
        }

        ViewAnimations.fadeOut(mGridView, 500, 333, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers initGame until after this animation callback returns, so the new
                // round does not start from inside it.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        initGame();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Game over animation: scatter the cards to the precalculated points, then show the dialog
     */
    protected void playGameOverAnimation() {
        // Each card gets its own random target point. One shared listener counts finished
        // animations and builds the type 0 info dialog when the count reaches the child count.
        int len = mGridView.getChildCount();

        // Counts finished animations
        Animator.AnimatorListener listener = new Animator.AnimatorListener() {
            private int finishedCount = 0;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finishedCount++;
                if (finishedCount >= len) {
                    // The fragment may have been detached during the 500 ms animation. In that
                    // case no dialog is created.
                    if (getActivity() != null) {
                        dialog = DialogFactory.createDefaultInfoDialog(0, getActivity(), dialogListener);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };

        for (int i = 0; i < len; i++) {
            View v = mGridView.getChildAt(i);
            if (v != null) {
                ViewAnimations.translateTo(v, cardPositions[new Random().nextInt(12)], 500, listener);
            }
        }
    }

    /**
     * Play the wrong selection alert
     */
    protected void onWrongSelection() {
        // The wrong-selection alert is sound 3 with a 300 ms vibration. It is used for a wrong
        // card, a wrong pair and a countdown resume.
        AppManager.feedbackManager.playSound(getActivity(), 3);
        AppManager.feedbackManager.vibrate(300);
    }

    /**
     * Pause the game and show the resume dialog
     */
    protected void showPauseDialog() {
        // The game is paused before the type 1 dialog appears. Positive resumes through
        // dialogListener, and negative closes the activity.
        onGamePause();
        DialogFactory.createDefaultConfirmDialog(1, getActivity(), dialogListener);
    }

    /**
     * Delivered on the main thread. Value 0 restarts with the fly-away animation and 1 leaves the
     * screen, each only after the confirmation callback fires. Any other value does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfirmationEventMessage(final IntHolder type) {
        AppManager.adManager.getDialogs().showConfirmation(new ConfirmationCallback() {
            @Override
            public void onConfirmed() {
                switch (type.value) {
                    case 0: // Restart the game
                        playRestartAnimation();
                        break;
                    case 1: // Leave the screen
                        closeActivity();
                        break;
                }
            }
        });
    }

    @OnClick(R.id.score_view)
    protected void onScoreViewClick(View view) {
        if (ClickThrottle.getInstance().tryAcquire()) {
            // Tapping the score opens the same pause dialog as a lifecycle event.
            showPauseDialog();
            ViewAnimations.bounce(view, 200, 0.4f, null);
        }
    }

    /**
     * Carries one round's settings through the fragment arguments under ARG_CONFIG.
     */
    public static class GameConfig implements Parcelable {
        public int gameMode;
        public int cardSet;
        public int difficulty;
        public int cardBackLayoutIdRes;
        public int timeCountDown;
        /**
         * Given in seconds. It is multiplied by 1000 for the shake duration and also passed to
         * CountDownConfig.
         */
        public int timeCountDownAboutToFinish;

        public GameConfig() {
        }

        /**
         * The parameter order differs from the field order: cardBackLayoutIdRes comes last here,
         * after the two time values.
         */
        public GameConfig(int gameMode, int cardSet, int difficulty, int timeCountDown, int timeCountDownAboutToFinish, int cardBackLayoutIdRes) {
            this.gameMode = gameMode;
            this.cardSet = cardSet;
            this.difficulty = difficulty;
            this.timeCountDown = timeCountDown;
            this.timeCountDownAboutToFinish = timeCountDownAboutToFinish;
            this.cardBackLayoutIdRes = cardBackLayoutIdRes;
        }

        @Override
        public String toString() {
            return "Config{" +
                    "GAME_MODE=" + gameMode +
                    ", GAME_CARD_SET=" + cardSet +
                    ", GAME_DIFFICULTY=" + difficulty +
                    ", TIME_COUNT_DOWN=" + timeCountDown +
                    ", TIME_COUNT_DOWN_ABOUT_TO_FINISH=" + timeCountDownAboutToFinish +
                    ", cardBackLayoutIdRes=" + cardBackLayoutIdRes +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor below must read the fields in exactly this order. Reordering
            // one side alone would swap values between fields.
            dest.writeInt(this.gameMode);
            dest.writeInt(this.cardSet);
            dest.writeInt(this.difficulty);
            dest.writeInt(this.timeCountDown);
            dest.writeInt(this.timeCountDownAboutToFinish);
            dest.writeInt(this.cardBackLayoutIdRes);
        }

        protected GameConfig(Parcel in) {
            this.gameMode = in.readInt();
            this.cardSet = in.readInt();
            this.difficulty = in.readInt();
            this.timeCountDown = in.readInt();
            this.timeCountDownAboutToFinish = in.readInt();
            this.cardBackLayoutIdRes = in.readInt();
        }

        public static final Creator<GameConfig> CREATOR = new Creator<GameConfig>() {
            @Override
            public GameConfig createFromParcel(Parcel source) {
                return new GameConfig(source);
            }

            @Override
            public GameConfig[] newArray(int size) {
                return new GameConfig[size];
            }
        };
    }
}
