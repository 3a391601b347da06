/*
 * Connects ScoresFragment to its layout. The constructor assigns the wallet cover and ticket count
 * views into the fragment, and routes the three buttons (ticket detail, stats and continue) to the
 * fragment's handlers. unbind reverses this once; a second call throws IllegalStateException.
 */
package com.dravovex.memorama.views.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dravovex.memorama.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScoresFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  private ScoresFragment target;

  /**
   * The three clicked views are kept only so unbind can detach their listeners.
   */
  private View view2131689637;
  private View view2131689640;
  private View view2131689642;

  public ScoresFragment_ViewBinding(final ScoresFragment target, View source) {
    this.target = target;

    View view;
    // The wallet cover is bound as a plain View, so no type check is made on it, unlike the
    // TextView on the next line.
    target.vWalletCover = Utils.findRequiredView(source, R.id.walletCover, "field 'vWalletCover'");
    target.vTicketCount = Utils.findRequiredViewAsType(source, R.id.ticket_count, "field 'vTicketCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ticket_detail_button, "method 'onTicketDetailClicked'");
    view2131689637 = view;
    // Each button's listener forwards the clicked view to the matching handler, which runs its
    // bounce animation on that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTicketDetailClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_stats, "method 'onStatsClicked'");
    view2131689640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_continue, "method 'onContinueClick'");
    view2131689642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScoresFragment target = this.target;
    // unbind is allowed to succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vWalletCover = null;
    target.vTicketCount = null;

    // Detaching the listeners stops clicks from reaching the fragment after its views are
    // released.
    view2131689637.setOnClickListener(null);
    view2131689637 = null;
    view2131689640.setOnClickListener(null);
    view2131689640 = null;
    view2131689642.setOnClickListener(null);
    view2131689642 = null;
  }
}
