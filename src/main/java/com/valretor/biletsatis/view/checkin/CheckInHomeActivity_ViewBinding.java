package com.valretor.biletsatis.view.checkin;

import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.view.DrawerLayoutActivity_ViewBinding;

/**
 * Looks up the check-in screen's views inside a source view, stores them in the activity's fields,
 * and routes focus changes, after-edit text events and search clicks to the activity's handlers.
 * The constructor keeps every view and listener it attaches, so unbind can detach exactly those
 * objects and then null the activity's fields. The base binding is set up first and torn down
 * last. Unbinding is allowed only once, because target is the marker that bindings are live.
 */
public class CheckInHomeActivity_ViewBinding extends DrawerLayoutActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private CheckInHomeActivity target;

  /**
   * Held separately from the activity's fields so listeners can still be removed after those
   * fields are nulled.
   */
  private View etPnrNoView;
  /**
   * Kept because removeTextChangedListener needs the same TextWatcher instance that was added.
   */
  private TextWatcher etPnrNoTextWatcher;
  private View etNameView;
  private TextWatcher etNameTextWatcher;
  private View etSurnameView;
  private TextWatcher etSurnameTextWatcher;
  private View btnSearchView;

  @UiThread
  public CheckInHomeActivity_ViewBinding(CheckInHomeActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInHomeActivity_ViewBinding(final CheckInHomeActivity target, View source) {
    // The base binding runs first so the inherited fields, such as the toolbar title, are set
    // before this class's lookups.
    super(target, source);

    this.target = target;

    // Returns null instead of throwing when the id is missing, matching the field's @Nullable.
    target.coordinatorLayout = Utils.findOptionalViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    View view;
    // Throws if the id is absent. The description string only names the field and methods in that
    // error message.
    view = Utils.findRequiredView(source, R.id.et_pnr_no, "field 'etPnrNo', method 'onFocusChange', and method 'onPnrTextChanged'");
    // Checks that the view is an AppCompatEditText before assigning it, and reports the field name
    // if it is not.
    target.etPnrNo = Utils.castView(view, R.id.et_pnr_no, "field 'etPnrNo'", AppCompatEditText.class);
    etPnrNoView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // Only the hasFocus flag is forwarded, so the activity cannot tell which of the three
        // fields changed focus.
        target.onFocusChange(p1);
      }
    });
    // Only afterTextChanged forwards; the other two callbacks are left empty.
    etPnrNoTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onPnrTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(etPnrNoTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName', method 'onFocusChange', and method 'onNameTextChanged'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", AppCompatEditText.class);
    etNameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p1);
      }
    });
    etNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onNameTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_surname, "field 'etSurname', method 'onFocusChange', and method 'onSurnameTextChanged'");
    target.etSurname = Utils.castView(view, R.id.et_surname, "field 'etSurname'", AppCompatEditText.class);
    etSurnameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p1);
      }
    });
    etSurnameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onSurnameTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(etSurnameTextWatcher);
    // The button gets no activity field, only a click handler, so only its view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onSearchClick'");
    btnSearchView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap starts one search, not
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    CheckInHomeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released even if the activity outlives the
    // binding.
    target.coordinatorLayout = null;
    target.etPnrNo = null;
    target.etName = null;
    target.etSurname = null;

    // Each listener is removed from its view before the view reference is dropped.
    etPnrNoView.setOnFocusChangeListener(null);
    ((TextView) etPnrNoView).removeTextChangedListener(etPnrNoTextWatcher);
    etPnrNoTextWatcher = null;
    etPnrNoView = null;
    etNameView.setOnFocusChangeListener(null);
    ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
    etNameTextWatcher = null;
    etNameView = null;
    etSurnameView.setOnFocusChangeListener(null);
    ((TextView) etSurnameView).removeTextChangedListener(etSurnameTextWatcher);
    etSurnameTextWatcher = null;
    etSurnameView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    // The base binding is cleared last, mirroring the constructor, where it was set up first.
    super.unbind();
  }
}
