/*
 * Binds BoardingCardActivity's view fields and its home-button click handler. The constructor
 * finds each view in the activity's decor view, keeps the button so unbind can detach its
 * listener, and unbind clears everything. ButterKnife.bind(this) in onCreate reaches the
 * one-argument constructor, so setContentView must run first or the required lookups throw.
 */
package com.valretor.biletsatis.view.checkin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class BoardingCardActivity_ViewBinding implements Unbinder {
  private BoardingCardActivity target;

  /**
   * Held apart from target.goToHomeButton because unbind nulls the target fields and still needs
   * this view to remove its listener.
   */
  private View goToHomeButtonView;

  @UiThread
  public BoardingCardActivity_ViewBinding(BoardingCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoardingCardActivity_ViewBinding(final BoardingCardActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    target.checkInSuccessText = Utils.findRequiredViewAsType(source, R.id.check_in_success_text, "field 'checkInSuccessText'", TextView.class);
    // The message names both the field and the handler method, so a missing button id reports
    // both.
    view = Utils.findRequiredView(source, R.id.btn_go_to_home, "field 'goToHomeButton' and method 'onGoToHomeClick'");
    target.goToHomeButton = Utils.castView(view, R.id.btn_go_to_home, "field 'goToHomeButton'", AppCompatButton.class);
    goToHomeButtonView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap calls onGoToHomeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToHomeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardingCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.recyclerView = null;
    target.progress = null;
    target.tvEmptyText = null;
    target.checkInSuccessText = null;
    target.goToHomeButton = null;

    // Removing the listener stops the button from keeping a reference to the activity through the
    // anonymous class.
    goToHomeButtonView.setOnClickListener(null);
    goToHomeButtonView = null;
  }
}
