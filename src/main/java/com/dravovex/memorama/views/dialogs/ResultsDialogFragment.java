/*
 * Shows the end-of-game results in a dialog that is transparent and not fullscreen. newInstance
 * packs a GameResult into the arguments, and onCreateView inflates and binds the layout and reads
 * that result back. onContentReady then builds a score breakdown list, animates the earned and
 * total ticket counts one after the other, and starts a confetti stream. The ticket strip slides
 * only between onResume and onPause, and the fragment is subscribed to the default EventBus only
 * between onStart and onStop. Accept, a shake and cancel each pass ClickThrottle, post an
 * IntHolder (0 for accept or shake, 1 for cancel) and dismiss the dialog.
 */
package com.dravovex.memorama.views.dialogs;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravovex.memorama.R;
import com.dravovex.memorama.managers.AppManager;
import com.dravovex.memorama.views.custom.AnimatedSlideBackgroundView;

import java.util.ArrayList;
import java.util.List;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdapterItem;
import unnamed.BaseDialogFragment;
import unnamed.BitFlags;
import unnamed.ClickThrottle;
import unnamed.GameResult;
import unnamed.IntHolder;
import unnamed.ItemAdapter;
import unnamed.ShakeEvent;
import unnamed.ViewAnimations;

public class ResultsDialogFragment extends BaseDialogFragment {

  /**
   * The two view ids each list row fills: the header text, then the points value. The same array
   * is passed to ItemAdapter, so the keys put into every AdapterItem match the views the adapter
   * fills.
   */
  private final static int[] detailIds = new int[] {
    R.id.score_text_header,
    R.id.score_total
  };

  private ItemAdapter adapter;

  @BindView(R.id.content_view)
  protected RecyclerView recyclerView;
  @BindView(R.id.ticketsSum)
  protected TextView ticketsSum;
  @BindView(R.id.ticketsTotal)
  protected TextView ticketsTotal;
  @BindView(R.id.konfettiView)
  protected KonfettiView konfettiView;
  @BindView(R.id.sliding_tickets)
  protected AnimatedSlideBackgroundView sliding_tickets;

  // Key carrying the game result.
  private static final String ARG_SCORE = "ARG_SCORE";
  private GameResult result;

  /**
   * GameResult must be Parcelable to travel in the arguments Bundle. The fullscreen and
   * transparent flags use plain string keys rather than constants of this class, so those strings
   * must match whatever reads these arguments.
   */
  public static ResultsDialogFragment newInstance(GameResult result) {
    final Bundle args = new Bundle();
    args.putParcelable(ARG_SCORE, result);
    args.putBoolean("ARG_FULLSCREEN", false);
    args.putBoolean("ARG_TRANSPARENT", true);
    final ResultsDialogFragment fragment = new ResultsDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The layout is kept in the inherited contentView field and bound before any @BindView field
    // is used; setDrawable on the next line needs sliding_tickets to be bound already.
    this.contentView = inflater.inflate(R.layout.cpw_layout_dialog_score, container, false);
    ButterKnife.bind(this, this.contentView);
    this.sliding_tickets.setDrawable(R.drawable.ic_ticket_red_24dp);
    // The result is read here and used in onContentReady; a fragment created without newInstance has
    // no ARG_SCORE and result stays null.
    result = getArguments().getParcelable(ARG_SCORE);
    return contentView;
  }

  @Override public void onBackPressed() {

  }

  /**
   * The breakdown has one to three rows. A base row worth 10 is always added, a row worth 50 is
   * added when the flag test passes, and a row worth 10 is added for time trial. For example,
   * flags that pass the test plus time trial give rows 10, 50 and 10. The score_items array must
   * hold at least three strings, because it is indexed 0 to 2.
   */
  @Override public void onContentReady() {
    super.onContentReady();
    String[] texts = getResources().getStringArray(R.array.score_items);
    List<AdapterItem> items = new ArrayList<>();
    AdapterItem item = new AdapterItem();
    item.put(detailIds[0], texts[0]);
    item.put(detailIds[1], String.valueOf(10));
    items.add(item);
    // The bonus row depends on result.getFlags() tested with mask 1 by BitFlags.hasFlags.
    if(BitFlags.hasFlags(result.getFlags(), 1)) {
      item = new AdapterItem();
      item.put(detailIds[0], texts[1]);
      item.put(detailIds[1], String.valueOf(50));
      items.add(item);
    }
    if(result.isTimeTrial()) {
      item = new AdapterItem();
      item.put(detailIds[0], texts[2]);
      item.put(detailIds[1], String.valueOf(10));
      items.add(item);
    }

    adapter = new ItemAdapter(getActivity(), R.layout.cpw_layout_dialog_score_item, detailIds, null);
    adapter.setItems(items);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(adapter);
    // The earned count gets an explicit plus sign, so 60 shows as "+60". The total comes from
    // gameService rather than from the result, and it is set only after the first bounce finishes,
    // so the two counters animate in turn.
    ticketsSum.setText(String.format("+%d", result.getEarnedTickets()));
    ViewAnimations.bounceAndRun(ticketsSum, new Runnable() {
      @Override public void run() {
        ticketsTotal.setText(String.format("%d", AppManager.gameService.getWinTickets()));
        ViewAnimations.bounceAndRun(ticketsTotal, new Runnable() {
          @Override public void run() {
          }
        });
      }
    });
    startConfetti();
  }

  /**
   * Paired with onPause, so the strip slides only while the dialog is resumed.
   */
  @Override public void onResume() {
    super.onResume();
    this.sliding_tickets.startSlide(4, 2000);
  }

  @Override public void onPause() {
    super.onPause();
    this.sliding_tickets.cancelSlide();
  }

  /**
   * Registering in onStart and unregistering in onStop must stay paired, because EventBus rejects
   * registering the same subscriber twice.
   */
  @Override public void onStart() {
    super.onStart();
    EventBus.getDefault().register(this);
  }

  @Override public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  /**
   * A shake acts like pressing accept, and passes the same click throttle.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onShakeEventMessage(final ShakeEvent event) {
    // Unlike the accept button, a shake dismisses at once, with no bounce animation.
    if(ClickThrottle.getInstance().tryAcquire()) {
      sendResultAndDismiss();
    }
  }

  /**
   * The dismiss runs in the bounce's end callback, so the dialog stays open until the animation
   * finishes.
   */
  @OnClick(R.id.directive_chosen) protected void onBtnAcceptClick(View v) {
    if(ClickThrottle.getInstance().tryAcquire()) {
      ViewAnimations.bounceAndRun(v, new Runnable() {
        @Override public void run() {
          sendResultAndDismiss();
        }
      });
    }
  }

  @OnClick(R.id.directive_cancelled) protected void onBtnCancelClick(View v) {
    if(ClickThrottle.getInstance().tryAcquire()) {
      ViewAnimations.bounceAndRun(v, new Runnable() {
        @Override public void run() {
          // Posts 1, the cancel value, where accept posts 0. Unlike sendResultAndDismiss, this
          // path does not cancel the slide itself.
          EventBus.getDefault().post(new IntHolder(1));
          dismissAllowingStateLoss();
        }
      });
    }
  }

  private void sendResultAndDismiss() {
    // Posts the accepted result and dismisses the dialog fragment
    EventBus.getDefault().post(new IntHolder(0));
    this.sliding_tickets.cancelSlide();
    // dismissAllowingStateLoss does not throw if the fragment's state has already been saved,
    // which a plain dismiss would.
    ResultsDialogFragment.this.dismissAllowingStateLoss();
  }

  private void startConfetti() {
    // Particles use five holo colors, fly in any direction from 0 to 359 degrees at speed 1 to 5,
    // and fade out over 5000 ms. They are rectangles and circles in two sizes. They start along a
    // band from x 0 to the view's width and from y -50, just above the top edge, down to half the
    // height, and they stream for 5000 ms. The position uses the view's current size, so it
    // depends on the view having been laid out by the time onContentReady runs.
    konfettiView.build()
      .addColors(new int[] {
        this.getResources().getColor(android.R.color.holo_orange_dark),
        this.getResources().getColor(android.R.color.holo_blue_bright),
        this.getResources().getColor(android.R.color.holo_purple),
        this.getResources().getColor(android.R.color.holo_red_light),
        this.getResources().getColor(android.R.color.holo_green_light)})
      .setDirection(0.0, 359.0)
      .setSpeed(1f, 5f)
      .setFadeOutEnabled(true)
      .setTimeToLive(5000L)
      .addShapes(new Shape[] { Shape.RECT, Shape.CIRCLE})
      .addSizes(new Size[] { new Size(12, 5f), new Size(20, 10f)})
      .setPosition(0f, (float)konfettiView.getWidth(), -50f, konfettiView.getHeight() / 2.0F)
      .streamFor(getResources().getInteger(R.integer.confetti_count), 5000L);
  }

}
