/*
 * Shows the ticket count behind a wallet cover. When the fragment is shown, an in-animation plays
 * on the cover and then bounces the count. A lifecycle event or the Continue button plays the
 * out-animation, and the end of that animation closes the activity. The detail and stats buttons
 * open info dialogs with this fragment as callback, but its callbacks do nothing.
 */
package com.dravovex.memorama.views.fragments;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravovex.memorama.R;
import com.dravovex.memorama.managers.AppManager;

import unnamed.ClickThrottle;
import unnamed.DialogFactory;
import unnamed.DialogUtils;
import unnamed.LifecycleEvent;
import unnamed.ViewAnimations;
import unnamed.BaseFragment;

public class ScoresFragment extends BaseFragment implements DialogUtils.ChoiceCallback {

  @BindView(R.id.walletCover)
  protected View vWalletCover;
  /**
   * Holds whichever of the two animators was started last. Each show or hide loads a fresh
   * AnimatorSet and overwrites this field without cancelling the previous one.
   */
  private AnimatorSet walletAnimator;

  @BindView(R.id.ticket_count)
  protected TextView vTicketCount;

  
  @Override protected View inflateView(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.cpw_layout_scores, container, false);
  }

  @Override protected int getContainerId() {
    return 2131689477;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The count is read once when the view is created and is not refreshed afterwards.
    vTicketCount.setText(String.valueOf(AppManager.gameService.getWinTickets()));
  }

  @Override
  protected void onShown() {
    super.onShown();
    showWalletCover();
  }

  @Override
  protected void onLifecycleEvent(LifecycleEvent event) {
    // Every lifecycle event, whatever its kind, plays the out-animation, and its end then closes
    // the activity.
    hideWalletCover();
  }

  private void showWalletCover() {
    // The pivot at (0,0) makes scaling and rotation in the animator turn about the cover's
    // top-left corner. The camera distance sets how strongly rotations about the X or Y axis show
    // perspective.
    vWalletCover.setVisibility(View.VISIBLE);
    vWalletCover.setPivotX(0f);
    vWalletCover.setPivotY(0f);
    vWalletCover.setCameraDistance(8000.0F);
    this.walletAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.cpw_wallet_scene_in);
    this.walletAnimator.setTarget(vWalletCover);
    // The cover waits 400 ms before starting. setDuration on an AnimatorSet applies 400 ms to
    // every child animation.
    this.walletAnimator.setStartDelay(400L);
    this.walletAnimator.setDuration(400L);
    this.walletAnimator.addListener(walletInListener);
    this.walletAnimator.start();
  }

  private void hideWalletCover() {
    // The pivot and camera setup is repeated here so the out-animation looks the same even if
    // showWalletCover never ran. Unlike show, this method has no start delay and does not change
    // visibility.
    vWalletCover.setPivotX(0f);
    vWalletCover.setPivotY(0f);
    vWalletCover.setCameraDistance(8000.0F);
    this.walletAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.cpw_wallet_scene_out);
    this.walletAnimator.setTarget(vWalletCover);
    this.walletAnimator.setDuration(400L);
    this.walletAnimator.addListener(walletOutListener);
    this.walletAnimator.start();
  }

  /**
   * Both dialogs opened here pass this fragment as callback, with task ids 0 and 1; neither
   * callback does anything for either id.
   */
  @Override public void onPositive(int taskId) {
  }

  @Override public void onNegative(int taskId) {
  }

  @OnClick(R.id.ticket_detail_button) protected void onTicketDetailClicked(View v) {
    if(ClickThrottle.getInstance().tryAcquire()) {
      ViewAnimations.bounceAndRun(v, new Runnable() {
        @Override public void run() {
          // The message resource must contain one integer placeholder such as %d, which
          // String.format fills with the current ticket count.
          DialogFactory.createInfoDialog(0, getActivity(), getResources().getString(R.string.dialog_title_ticket_detail), String.format(getResources().getString(R.string.dialog_message_ticket_detail), AppManager.gameService.getWinTickets()), ScoresFragment.this);
        }
      });
    }
  }

  @OnClick(R.id.button_stats) protected void onStatsClicked(View v) {
    if(ClickThrottle.getInstance().tryAcquire()) {
      ViewAnimations.bounceAndRun(v, new Runnable() {
        @Override public void run() {
          DialogFactory.createInfoDialog(1, getActivity(), getResources().getString(R.string.dialog_title_back_to_menu), getResources().getString(R.string.dialog_message_understand), ScoresFragment.this);
        }
      });
    }
  }

  @OnClick(R.id.button_continue) protected void onContinueClick(View v) {
    if(ClickThrottle.getInstance().tryAcquire()) {
      ViewAnimations.bounceAndRun(v, new Runnable() {
        @Override public void run() {
          // Continue only starts the out-animation; the activity closes in walletOutListener when
          // that animation ends.
          hideWalletCover();
        }
      });
    }
  }

  private final Animator.AnimatorListener walletOutListener = new Animator.AnimatorListener() {
    @Override
    public void onAnimationStart(Animator animation) {
    }
    @Override
    public void onAnimationEnd(Animator animation) {
      // Only the end of the animation closes the activity; a cancelled animation still reaches
      // onAnimationEnd under Animator's contract.
      closeActivity();
    }
    @Override
    public void onAnimationCancel(Animator animation) {
    }
    @Override
    public void onAnimationRepeat(Animator animation) {
    }
  };

  private final Animator.AnimatorListener walletInListener = new Animator.AnimatorListener() {
    @Override
    public void onAnimationStart(Animator animation) {
    }
    @Override
    public void onAnimationEnd(Animator animation) {
      // The count bounces only after the cover's in-animation has ended.
      ViewAnimations.bounceAndRun(vTicketCount, new Runnable() {
        @Override public void run() {
        }
      });
    }
    @Override
    public void onAnimationCancel(Animator animation) {
    }
    @Override
    public void onAnimationRepeat(Animator animation) {
    }
  };
}
