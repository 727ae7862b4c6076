/*
 * Butter Knife binding for SSRExtraBaggageFragment. The constructor finds the required
 * recycler_view and progress views under the fragment's root view and assigns them to its fields.
 * unbind clears both fields and forgets the fragment, and a repeated unbind throws.
 */
package com.valretor.biletsatis.view.ssr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class SSRExtraBaggageFragment_ViewBinding implements Unbinder {
  private SSRExtraBaggageFragment target;

  @UiThread
  public SSRExtraBaggageFragment_ViewBinding(SSRExtraBaggageFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SSRExtraBaggageFragment target = this.target;
    // This guard makes a double unbind fail loudly, because target was set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progress = null;
  }
}
