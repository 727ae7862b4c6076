/*
 * Looks up each view in SettingsActivity's layout, stores it in the activity's fields and wires
 * the language and currency rows' clicks to onPrefLanguageClick and onPrefCurrencyClick. The
 * one-argument constructor searches the window's decor view. unbind later nulls those fields and
 * detaches the listeners, and it may run only once.
 */
package com.valretor.biletsatis.view.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.view.custom.HititTextView;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View tvPrefLanguageView;

  private View tvPrefCurrencyView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another class, so dropping one
    // of these ids from the layout fails when binding happens.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_pref_language, "field 'tvPrefLanguage' and method 'onPrefLanguageClick'");
    target.tvPrefLanguage = Utils.castView(view, R.id.tv_pref_language, "field 'tvPrefLanguage'", HititTextView.class);
    tvPrefLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrefLanguageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pref_currency, "field 'tvPrefCurrency' and method 'onPrefCurrencyClick'");
    target.tvPrefCurrency = Utils.castView(view, R.id.tv_pref_currency, "field 'tvPrefCurrency'", HititTextView.class);
    // The view is kept so unbind can remove its click listener after the activity's fields are
    // cleared.
    tvPrefCurrencyView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrefCurrencyClick();
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // Nulling target first makes a second unbind fail with IllegalStateException instead of
    // running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.tvPrefLanguage = null;
    target.tvPrefCurrency = null;
    target.tvVersion = null;

    tvPrefLanguageView.setOnClickListener(null);
    tvPrefLanguageView = null;
    tvPrefCurrencyView.setOnClickListener(null);
    tvPrefCurrencyView = null;
  }
}
