/*
 * Binds the views of SSRSelectPassengerDialog for ButterKnife. The constructor looks up the list
 * and the title by id and wires the OK button to onOkClick, and unbind later undoes all of it. The
 * target and the button are kept in fields so that unbind can reach them.
 */
package com.valretor.biletsatis.view.ssr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class SSRSelectPassengerDialog_ViewBinding implements Unbinder {
  private SSRSelectPassengerDialog target;

  private View view2131230785;

  @UiThread
  public SSRSelectPassengerDialog_ViewBinding(SSRSelectPassengerDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkClick'");
    view2131230785 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so onOkClick is not fired twice in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SSRSelectPassengerDialog target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;

    view2131230785.setOnClickListener(null);
    view2131230785 = null;
  }
}
