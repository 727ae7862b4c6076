/*
 * Connects the address dialog fragment to its inflated layout. The constructor looks up each
 * required view, stores it in the fragment's fields and attaches listeners that forward text
 * changes and button clicks to the fragment's handler methods. It also keeps its own reference to
 * every view that got a listener, because unbind needs those views to detach the listeners after
 * the fragment's fields are nulled. unbind may run only once.
 */
package com.valretor.biletsatis.view.summary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class AddressDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where null marks that unbinding has already happened.
   */
  private AddressDialogFragment target;

  /**
   * Each view is held together with its watcher so exactly the watcher added here can be removed
   * later.
   */
  private View etField1View;
  private TextWatcher etField1TextWatcher;
  private View etField2View;
  private TextWatcher etField2TextWatcher;
  private View etField3View;
  private TextWatcher etField3TextWatcher;
  private View etAddressView;
  private TextWatcher etAddressTextWatcher;
  private View btnOkView;
  private View btnCancelView;

  @UiThread
  public AddressDialogFragment_ViewBinding(final AddressDialogFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time when the id is missing from the layout, and the
    // description string names the field or method that needed the view in that failure message.
    target.rgInvoiceType = Utils.findRequiredViewAsType(source, R.id.rg_invoice_type, "field 'rgInvoiceType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.et_field1, "field 'etField1' and method 'onField1TextChanged'");
    target.etField1 = Utils.castView(view, R.id.et_field1, "field 'etField1'", AppCompatEditText.class);
    etField1View = view;
    // Only afterTextChanged forwards to the fragment, so the handler runs once per edit after the
    // text has settled; the other two callbacks do nothing.
    etField1TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onField1TextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(etField1TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_field2, "field 'etField2' and method 'onField2TextChanged'");
    target.etField2 = Utils.castView(view, R.id.et_field2, "field 'etField2'", AppCompatEditText.class);
    etField2View = view;
    etField2TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onField2TextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(etField2TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_field3, "field 'etField3' and method 'onField3TextChanged'");
    target.etField3 = Utils.castView(view, R.id.et_field3, "field 'etField3'", AppCompatEditText.class);
    etField3View = view;
    etField3TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onField3TextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(etField3TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onAddressTextChanged'");
    target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", AppCompatEditText.class);
    etAddressView = view;
    etAddressTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onAddressTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(etAddressTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkClick'");
    btnOkView = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap does not check the
    // fields and send the entered event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    btnCancelView = view;
    // Cancel gets the same debouncing, so one burst of taps sends a single cancel event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and nulling the field first makes a second call fail with
    // IllegalStateException instead of touching the views again.
    AddressDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the views; the watchers are then
    // removed through the view references saved by the constructor, since the fragment fields are
    // already gone.
    target.rgInvoiceType = null;
    target.etField1 = null;
    target.etField2 = null;
    target.etField3 = null;
    target.etAddress = null;

    ((TextView) etField1View).removeTextChangedListener(etField1TextWatcher);
    etField1TextWatcher = null;
    etField1View = null;
    ((TextView) etField2View).removeTextChangedListener(etField2TextWatcher);
    etField2TextWatcher = null;
    etField2View = null;
    ((TextView) etField3View).removeTextChangedListener(etField3TextWatcher);
    etField3TextWatcher = null;
    etField3View = null;
    ((TextView) etAddressView).removeTextChangedListener(etAddressTextWatcher);
    etAddressTextWatcher = null;
    etAddressView = null;

    // Clearing the click listeners stops the debounced callbacks from calling into the fragment
    // after unbinding.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
