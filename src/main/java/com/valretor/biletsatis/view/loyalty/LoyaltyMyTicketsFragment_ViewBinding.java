/*
 * Finds the recycler view, progress bar and empty-message text in the fragment's inflated layout
 * and assigns them to the fragment, then nulls them on unbind. Construction happens on the UI
 * thread after inflation, and a second unbind throws.
 */
package com.valretor.biletsatis.view.loyalty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class LoyaltyMyTicketsFragment_ViewBinding implements Unbinder {
  private LoyaltyMyTicketsFragment target;

  @UiThread
  public LoyaltyMyTicketsFragment_ViewBinding(LoyaltyMyTicketsFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view there has a different
    // type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyaltyMyTicketsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progress = null;
    target.tvEmptyText = null;
  }
}
