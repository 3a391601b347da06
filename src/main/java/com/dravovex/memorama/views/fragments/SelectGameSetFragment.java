/*
 * Lets the player pick a deck from a horizontal carousel and start a game. onViewCreated reads the
 * game mode from the arguments, fills the spinner, builds one LevelInfo per cover image, restores
 * the time-trial switch, and on modern devices sets the first background. Scrolling changes
 * selectedPosition and fades in that deck's background; tapping the centered card asks for
 * confirmation and then runs DeckLoader with the mode, the card position and the spinner choice.
 * The switch writes its state to the settings store, and any lifecycle event or the cancel button
 * closes the activity.
 */
package com.dravovex.memorama.views.fragments;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.dravovex.memorama.R;
import com.dravovex.memorama.adapters.GameCardSetAdapter;
import com.dravovex.memorama.managers.AppManager;
import com.dravovex.memorama.views.custom.AnimatedSlideBackgroundView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.BitmapLoader;
import unnamed.ClickThrottle;
import unnamed.DeckLoader;
import unnamed.DialogFactory;
import unnamed.DialogUtils;
import unnamed.LevelInfo;
import unnamed.LifecycleEvent;
import unnamed.ResourceIds;
import unnamed.TutorialHelper;
import unnamed.ViewAnimations;
import unnamed.ViewUtils;

public class SelectGameSetFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

  private CarouselLayoutManager layoutManager;
  /**
   * One entry per carousel position, in the order of the cover images.
   */
  private List<LevelInfo> cardSets;
  private int gameMode;
  /**
   * Deck resources indexed by carousel position; this array must be in the same order as the cover
   * array used for cardSets.
   */
  private int[] cardImages;
  /**
   * The last known center item. It starts at 0 to match the background set in onViewCreated.
   */
  private int selectedPosition = 0;
  /**
   * The spinner row last chosen, read only when a game starts; it is 0 until the listener fires.
   */
  private int spinnerSelection = 0;

  @BindView(R.id.content_view)
  protected RecyclerView mRecyclerView;

  @BindView(R.id.setting_time_trial)
  protected SwitchCompat mSwitchTimeTrial;

  @BindView(R.id.sliding_animation)
  protected AnimatedSlideBackgroundView mAnimatedSlideBackgroundView;

  @BindView(R.id.selection_level_deck)
  protected AppCompatSpinner mSpinner;

  @BindView(R.id.game_mode)
  protected TextView mTxtGameMode;

  @Override protected View inflateView(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.cpw_layout_game_set, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.cardImages = ResourceIds.getResourceIds(getActivity(), R.array.cpw_decks);
    // gameMode must be a valid index into cpw_game_modes. A missing argument gives -1, which makes
    // the lookup on the next line throw ArrayIndexOutOfBoundsException.
    this.gameMode = fragmentArgs.getInt("ARG_GAME_MODE", -1);
    this.mTxtGameMode.setText(getResources().getStringArray(R.array.cpw_game_modes)[gameMode]);
    // The listener only records the position; nothing else reacts to a spinner change until
    // startGame.
    ViewUtils.setSpinnerItems(mSpinner, R.array.cpw_decks_spinner, 2130968667, 2130968668, new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        spinnerSelection = position;
      }
      @Override public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // Tapping a side card scrolls it to the center; tapping the centered card starts the game
    final View.OnClickListener cardClickListener = new View.OnClickListener() {
      @Override public void onClick(View v) {
        if(ClickThrottle.getInstance().tryAcquire()) {
          if(v.getTag() != null) {
            // The card's position is read from its tag, which must be an Integer for this cast to
            // succeed.
            final int position = (int) v.getTag();
            if(position != layoutManager.getCenterItemPosition()) {
              mRecyclerView.smoothScrollToPosition(position);
            } else {
              ViewAnimations.bounceAndRun(v, new Runnable() {
                @Override public void run() {
                  startGame(position);
                }
              });
            }
          }
        }
      }
    };
    int[] imageIds = ResourceIds.getResourceIds(getActivity(), R.array.cpw_deck_cover);
    String[] menuLabels = getResources().getStringArray(R.array.cpw_decks_array);
    this.cardSets = new ArrayList<>();
    // menuLabels is indexed by the same i, so it needs at least imageIds.length entries. The gray
    // level grows by 10 per card; for example, i = 3 gives rgb(30, 30, 30).
    for(int i = 0; i < imageIds.length; i++) {
      LevelInfo m = new LevelInfo();
      m.setColor(Color.rgb(i * 10, i * 10, i * 10));
      m.setImageId(imageIds[i]);
      m.setLabel(menuLabels[i]);
      this.cardSets.add(m);
    }
    final GameCardSetAdapter adapter = new GameCardSetAdapter(getActivity(), cardClickListener);
    adapter.setCards(this.cardSets);
    // The second argument turns off circular wrapping. The zoom listener scales cards by their
    // distance from the center.
    layoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, false);
    layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());

    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setAdapter(adapter);
    // CenterScrollListener snaps the nearest card to the center after a scroll ends.
    mRecyclerView.addOnScrollListener(new CenterScrollListener());
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Every scroll state change compares the center item with selectedPosition, so the
        // background changes only when the centered card is different.
        int centerItem = layoutManager.getCenterItemPosition();
        if (selectedPosition != centerItem) {
          selectedPosition = centerItem;
          animateBackgroundChange();
        }
      }
    });
    // The saved state is applied before the listener is attached, so restoring it does not write
    // the same value back to settings.
    this.mSwitchTimeTrial.setChecked(AppManager.settingsStore.getBoolean("SETTING_TIME_TRIAL_BOOLEAN"));
    this.mSwitchTimeTrial.setOnCheckedChangeListener(this);
    if(AppManager.feedbackManager.isModernDevice()) {
      // The background bitmap is loaded on the main thread here and in animateBackgroundChange,
      // and only on a device where isModernDevice is true.
      final Bitmap b = BitmapLoader.getInstance().load(getActivity(), cardSets.get(selectedPosition).getImageId()).get();
      mAnimatedSlideBackgroundView.setBitmap(b);
    }
  }

  @Override
  protected void onShown() {
    TutorialHelper.showSecondTutorial(getActivity(), false, mSwitchTimeTrial, mSpinner, mRecyclerView);
  }

  @Override public void onResume() {
    super.onResume();
    if(AppManager.feedbackManager.isModernDevice()) {
      mAnimatedSlideBackgroundView.startSlide(5, 10000);
    }
  }

  @Override public void onPause() {
    super.onPause();
    if(AppManager.feedbackManager.isModernDevice()) {
      mAnimatedSlideBackgroundView.cancelSlide();
    }
  }

  @Override protected int getContainerId() {
    return 2131689477;
  }

  /**
   * Every lifecycle event, of any kind, closes the activity.
   */
  @Override protected void onLifecycleEvent(LifecycleEvent event) {
    closeActivity();
  }

  private void animateBackgroundChange() {
    if(AppManager.feedbackManager.isModernDevice()) {
      ViewAnimations.fadeOut(mAnimatedSlideBackgroundView, 500, 0, new Animation.AnimationListener() {
        @Override public void onAnimationStart(Animation animation) {
        }
        @Override public void onAnimationEnd(Animation animation) {
          // selectedPosition is read when the fade-out ends, so the bitmap matches the latest
          // center card even if it changed during the 500 ms fade.
          final Bitmap b = BitmapLoader.getInstance().load(getActivity(), cardSets.get(selectedPosition).getImageId()).get();
          mAnimatedSlideBackgroundView.setBitmap(b);
          ViewAnimations.fadeIn(mAnimatedSlideBackgroundView, 500, 0, null);
        }
        @Override public void onAnimationRepeat(Animation animation) {
        }
      });
    }
  }

  private void startGame(final int position) {
    // The dialog has no title and task id 0. On confirmation, DeckLoader receives the mode, the
    // card position and the spinner row, and cardImages[position] is passed twice to execute;
    // cancelling does nothing.
    DialogFactory.createConfirmDialog(0, getActivity(), null, getResources().getString(R.string.dialog_message_game_start), new DialogUtils.ChoiceCallback() {
      @Override
      public void onPositive(int taskId) {
        new DeckLoader(getActivity(), gameMode, position, spinnerSelection).execute(cardImages[position], cardImages[position]);
      }
      @Override
      public void onNegative(int taskId) {
      }
    });
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Only the time-trial switch is handled; other buttons that share this listener are ignored.
    switch(buttonView.getId()) {
      case R.id.setting_time_trial:
        AppManager.settingsStore.put("SETTING_TIME_TRIAL_BOOLEAN", isChecked);
      break;
    }
  }

  @OnClick(R.id.cancel) protected void onBtnCancelClick(View v) {
    if(ClickThrottle.getInstance().tryAcquire()) {
      ViewAnimations.bounceAndRun(v, new Runnable() {
        @Override public void run() {
          closeActivity();
        }
      });
    }
  }
}
