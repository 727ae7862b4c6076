/*
 * Shows a dialog that collects invoice details for a company or a person, checks them when OK is
 * pressed and reports the result on the shared rxBus. A RadioGroup picks the invoice type. That
 * type renames the three general fields, decides which error messages and checks apply, and is
 * kept in invoiceType for onOkClick. On success an OnInvoiceAddressEntered event carrying a new
 * InvoiceInfo is sent and the dialog closes, while Cancel sends OnInvoiceAddressCanceled instead.
 * Each field's error marker is cleared as soon as its text changes.
 */
package com.valretor.biletsatis.view.summary;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.payment.InvoiceInfo;
import com.valretor.biletsatis.view.BaseDialogFragment;
import com.valretor.biletsatis.view.util.TCKNUtil;

public class AddressDialogFragment extends BaseDialogFragment {

    @BindView(R.id.rg_invoice_type)
    RadioGroup rgInvoiceType;

    @BindView(R.id.et_field1)
    AppCompatEditText etField1;

    @BindView(R.id.et_field2)
    AppCompatEditText etField2;

    @BindView(R.id.et_field3)
    AppCompatEditText etField3;

    @BindView(R.id.et_address)
    AppCompatEditText etAddress;

    /**
     * Set only by the radio group listener; setupRgInvoiceType checks the personal button when
     * nothing is checked, which runs the listener and gives this field its first value.
     */
    private InvoiceInfo.InvoiceType invoiceType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_address, container, false);
        // The returned binder is kept in unbinder so the view references and listeners can be
        // released later.
        unbinder = ButterKnife.bind(this, view);
        trackScreenView(getString(R.string.firebase_address_dialog));

        // Removes the dialog's title area so only the inflated layout is shown.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setStyle(STYLE_NO_TITLE, 0);

        // A transparent window background means only the layout's own background is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Measures the visible display area of the dialog window so the dialog width can follow
        // the screen size.
        Rect displayRectangle = new Rect();
        Window window = getDialog().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        // Sets a minimum of 70% of that width; for a frame 1080 px wide this is (int)(1080 * 0.7)
        // = 756 px.
        view.setMinimumWidth((int) (displayRectangle.width() * 0.7f));

        setupRgInvoiceType();

        return view;
    }

    /**
     * Wires the invoice type switch: each change clears the three fields, updates the hints for
     * the chosen type and, where a field already shows an error, swaps in the message for that
     * type.
     */
    private void setupRgInvoiceType() {

        rgInvoiceType.setOnCheckedChangeListener((radioGroup, id) -> {

            // Entered values carry the previous type's meaning (a company name would otherwise
            // become a first name), so they are discarded.
            etField1.setText("");
            etField2.setText("");
            etField3.setText("");

            switch(id) {
                case R.id.rb_company:
                    invoiceType = InvoiceInfo.InvoiceType.COMPANY;

                    etField1.setHint(getString(R.string.company_name));
                    etField2.setHint(getString(R.string.tax_office));
                    etField3.setHint(getString(R.string.tax_number));

                    // Only fields that already carry an error are updated, so switching type never
                    // raises new errors before OK is pressed.
                    if (etField1.getError() != null) {
                        etField1.setError(getString(R.string.error_null_company));
                    }
                    if (etField2.getError() != null) {
                        etField2.setError(getString(R.string.error_null_tax_office));
                    }
                    if (etField3.getError() != null) {
                        etField3.setError(getString(R.string.error_null_tax_number));
                    }

                    break;
                case R.id.rb_personal:
                    invoiceType = InvoiceInfo.InvoiceType.PERSONAL;

                    etField1.setHint(getString(R.string.name));
                    etField2.setHint(getString(R.string.surname));
                    etField3.setHint(getString(R.string.nationality_id_no));

                    if (etField1.getError() != null) {
                        etField1.setError(getString(R.string.error_null_name));
                    }
                    if (etField2.getError() != null) {
                        etField2.setError(getString(R.string.error_null_surname));
                    }
                    if (etField3.getError() != null) {
                        etField3.setError(getString(R.string.error_null_national_id_no));
                    }

                    break;
            }
        });

        // A negative id means no button is checked; checking personal fires the listener above,
        // which sets invoiceType and the personal hints.
        if (rgInvoiceType.getCheckedRadioButtonId() < 0) {
            rgInvoiceType.check(R.id.rb_personal);
        }
    }

    /**
     * Checks all four fields in one pass so every problem is flagged at once, then sends the
     * entered data and closes the dialog only if nothing failed.
     */
    @OnClick(R.id.btn_ok)
    public void onOkClick() {

        // Old markers are cleared first so only errors from this attempt stay visible.
        etField1.setError(null);
        etField2.setError(null);
        etField3.setError(null);
        etAddress.setError(null);

        boolean error = false;

        // The empty-field message depends on the type, for example company name versus first name
        // for field1.
        if (TextUtils.isEmpty(etField1.getText().toString())) {

            switch (invoiceType) {
                case COMPANY:
                    etField1.setError(getString(R.string.error_null_company));
                    break;
                case PERSONAL:
                    etField1.setError(getString(R.string.error_null_name));
                    break;
            }

            error = true;
            // Focus calls run in field order, so the last empty field that fails ends up focused;
            // if the address is empty it always takes focus.
            etField1.requestFocus();
        }

        if (TextUtils.isEmpty(etField2.getText().toString())) {

            switch (invoiceType) {
                case COMPANY:
                    etField2.setError(getString(R.string.error_null_tax_office));
                    break;
                case PERSONAL:
                    etField2.setError(getString(R.string.error_null_surname));
                    break;
            }

            error = true;
            etField2.requestFocus();

        }

        if (TextUtils.isEmpty(etField3.getText().toString())) {

            switch (invoiceType) {
                case COMPANY:
                    etField3.setError(getString(R.string.error_null_tax_number));
                    break;
                case PERSONAL:
                    etField3.setError(getString(R.string.error_null_national_id_no));
                    break;
            }

            error = true;
            etField3.requestFocus();

        } else {

            // A non-empty third field is checked with TCKNUtil only for personal invoices; company
            // tax numbers get no format check here, and this error does not move focus.
            if (invoiceType == InvoiceInfo.InvoiceType.PERSONAL) {
                if (!TCKNUtil.isValidTckn(etField3.getText().toString())) {
                    etField3.setError(getString(R.string.error_invalid_tckn));
                    error = true;
                }
            }

        }

        if (TextUtils.isEmpty(etAddress.getText().toString())) {

            etAddress.setError(getString(R.string.error_null_address));
            error = true;
            etAddress.requestFocus();
        }

        if (error) {
            return;
        }

        // The event is built from the current texts and type; FlightSummaryActivity listens for it
        // and passes the InvoiceInfo on to payment.
        rxBus.send(new OnInvoiceAddressEntered(invoiceType,
                etField1.getText().toString(),
                etField2.getText().toString(),
                etField3.getText().toString(),
                etAddress.getText().toString()));
        dismiss();
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick() {
        // Sends a cancel event so listeners can tell that the dialog closed without data.
        rxBus.send(new OnInvoiceAddressCanceled());
        dismiss();
    }

    /**
     * Each of these handlers clears its own field's error marker, so a message disappears as soon
     * as the user edits that field.
     */
    @OnTextChanged(value = R.id.et_field1, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onField1TextChanged() {
        etField1.setError(null);
    }

    @OnTextChanged(value = R.id.et_field2, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onField2TextChanged() {
        etField2.setError(null);
    }

    @OnTextChanged(value = R.id.et_field3, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onField3TextChanged() {
        etField3.setError(null);
    }

    @OnTextChanged(value = R.id.et_address, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onAddressTextChanged() {
        etAddress.setError(null);
    }

    /**
     * A non-static inner class, so each event instance also keeps a reference to the dialog
     * fragment that created it. The constructor packs the type and the four texts into one
     * InvoiceInfo, in field order.
     */
    public class OnInvoiceAddressEntered {

        public InvoiceInfo invoiceInfo;

        public OnInvoiceAddressEntered(InvoiceInfo.InvoiceType invoiceType,
                                       String field1,
                                       String field2,
                                       String field3,
                                       String address) {
            invoiceInfo = new InvoiceInfo(invoiceType, field1, field2, field3, address);
        }
    }

    /**
     * Carries no data; its type alone signals cancellation.
     */
    public class OnInvoiceAddressCanceled {}
}
