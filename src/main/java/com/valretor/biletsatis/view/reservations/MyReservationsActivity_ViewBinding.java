/*
 * Connects MyReservationsActivity to its layout. The constructor looks up each view, stores it in
 * the activity's fields and attaches listeners that forward focus changes, after-text edits and
 * debounced clicks to the activity's handler methods. The views that have listeners, and their
 * text watchers, are also kept in this object's own fields, so unbind can detach exactly those
 * listeners and null the activity's view fields. The superclass binding runs first in the
 * constructor and last in unbind, so the drawer-level views are set up before these and released
 * after them.
 */
package com.valretor.biletsatis.view.reservations;

import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.view.DrawerLayoutActivity_ViewBinding;

public class MyReservationsActivity_ViewBinding extends DrawerLayoutActivity_ViewBinding {
  private MyReservationsActivity target;

  private View view2131230901;

  private TextWatcher view2131230901TextWatcher;

  private View view2131230910;

  private TextWatcher view2131230910TextWatcher;

  private View view2131230913;

  private TextWatcher view2131230913TextWatcher;

  private View view2131230790;

  @UiThread
  public MyReservationsActivity_ViewBinding(MyReservationsActivity target) {
    // With only an activity given, the window's decor view is the root in which every id is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReservationsActivity_ViewBinding(final MyReservationsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Optional lookup: a layout without coordinator_layout leaves the field null instead of
    // throwing, while the required lookups below throw when their view is missing.
    target.coordinatorLayout = Utils.findOptionalViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.et_pnr_no, "field 'etPnrNo', method 'onFocusChange', and method 'onPnrTextChanged'");
    target.etPnrNo = Utils.castView(view, R.id.et_pnr_no, "field 'etPnrNo'", AppCompatEditText.class);
    // Kept so unbind can clear the focus listener and remove this exact watcher from the PNR
    // field.
    view2131230910 = view;
    // All three edit texts forward to the same onFocusChange with only the focus flag, so the
    // handler cannot tell which field changed.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p1);
      }
    });
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback the activity asks
    // for; the other two callbacks stay empty.
    view2131230910TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onPnrTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(view2131230910TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName', method 'onFocusChange', and method 'onNameTextChanged'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", AppCompatEditText.class);
    view2131230901 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p1);
      }
    });
    view2131230901TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onNameTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(view2131230901TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_surname, "field 'etSurname', method 'onFocusChange', and method 'onSurnameTextChanged'");
    target.etSurname = Utils.castView(view, R.id.et_surname, "field 'etSurname'", AppCompatEditText.class);
    view2131230913 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p1);
      }
    });
    view2131230913TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onSurnameTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(view2131230913TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onSearchClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", AppCompatButton.class);
    view2131230790 = view;
    // The debouncing listener drops further clicks until the main thread has run its re-enable
    // step, so a fast double tap starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    target.checkInHeader = Utils.findRequiredViewAsType(source, R.id.tv_checkin_header, "field 'checkInHeader'", AppCompatTextView.class);
    target.checkInDetail = Utils.findRequiredViewAsType(source, R.id.tv_checkin_detail, "field 'checkInDetail'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MyReservationsActivity target = this.target;
    // A second unbind call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.etPnrNo = null;
    target.etName = null;
    target.etSurname = null;
    target.btnSearch = null;
    target.checkInHeader = null;
    target.checkInDetail = null;

    // removeTextChangedListener needs the same watcher instance that was added, which is why each
    // watcher was stored in a field.
    view2131230910.setOnFocusChangeListener(null);
    ((TextView) view2131230910).removeTextChangedListener(view2131230910TextWatcher);
    view2131230910TextWatcher = null;
    view2131230910 = null;
    view2131230901.setOnFocusChangeListener(null);
    ((TextView) view2131230901).removeTextChangedListener(view2131230901TextWatcher);
    view2131230901TextWatcher = null;
    view2131230901 = null;
    view2131230913.setOnFocusChangeListener(null);
    ((TextView) view2131230913).removeTextChangedListener(view2131230913TextWatcher);
    view2131230913TextWatcher = null;
    view2131230913 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;

    // The superclass releases its own bindings last, the reverse of the constructor order.
    super.unbind();
  }
}
