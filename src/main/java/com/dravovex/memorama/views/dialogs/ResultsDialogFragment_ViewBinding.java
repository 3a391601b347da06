/*
 * Connects ResultsDialogFragment to its layout. The constructor looks up each required view in the
 * given root, assigns it into the fragment's fields, and wires the accept and cancel buttons to
 * the fragment's handlers. unbind clears those fields and listeners; it can succeed once, and a
 * second call throws IllegalStateException because target is already null.
 */
package com.dravovex.memorama.views.dialogs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dravovex.memorama.R;
import com.dravovex.memorama.views.custom.AnimatedSlideBackgroundView;

import nl.dionsegijn.konfetti.KonfettiView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResultsDialogFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as cleared; unbind checks this.
   */
  private ResultsDialogFragment target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131689624;
  private View view2131689623;

  public ResultsDialogFragment_ViewBinding(final ResultsDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted string names the field in that error.
    target.sliding_tickets = Utils.findRequiredViewAsType(source, R.id.sliding_tickets, "field 'sliding_tickets'", AnimatedSlideBackgroundView.class);
    target.ticketsTotal = Utils.findRequiredViewAsType(source, R.id.ticketsTotal, "field 'ticketsTotal'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'recyclerView'", RecyclerView.class);
    target.ticketsSum = Utils.findRequiredViewAsType(source, R.id.ticketsSum, "field 'ticketsSum'", TextView.class);
    target.konfettiView = Utils.findRequiredViewAsType(source, R.id.konfettiView, "field 'konfettiView'", KonfettiView.class);
    view = Utils.findRequiredView(source, R.id.directive_chosen, "method 'onBtnAcceptClick'");
    view2131689624 = view;
    // DebouncingOnClickListener filters repeated clicks before the fragment's own ClickThrottle
    // check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAcceptClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.directive_cancelled, "method 'onBtnCancelClick'");
    view2131689623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCancelClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResultsDialogFragment target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliding_tickets = null;
    target.ticketsTotal = null;
    target.recyclerView = null;
    target.ticketsSum = null;
    target.konfettiView = null;

    // Removing the listeners drops their references to the target fragment.
    view2131689624.setOnClickListener(null);
    view2131689624 = null;
    view2131689623.setOnClickListener(null);
    view2131689623 = null;
  }
}
