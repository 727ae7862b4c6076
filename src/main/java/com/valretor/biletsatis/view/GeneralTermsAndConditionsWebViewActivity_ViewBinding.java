/*
 * Binds the web view, toolbar and title text of the terms screen to its fields. All three are
 * required, so a missing or wrongly typed view makes the constructor throw. unbind clears the
 * fields and may be called only once.
 */
package com.valretor.biletsatis.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class GeneralTermsAndConditionsWebViewActivity_ViewBinding implements Unbinder {
  private GeneralTermsAndConditionsWebViewActivity target;

  @UiThread
  public GeneralTermsAndConditionsWebViewActivity_ViewBinding(
      GeneralTermsAndConditionsWebViewActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralTermsAndConditionsWebViewActivity_ViewBinding(
      GeneralTermsAndConditionsWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralTermsAndConditionsWebViewActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
  }
}
