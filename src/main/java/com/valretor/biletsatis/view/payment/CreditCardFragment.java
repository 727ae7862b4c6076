/*
 * Collects credit card details for payment, reformats the card number and expiry date through the
 * presenter as the user types, and submits the form when the host activity publishes a continue
 * event on the shared rx bus. The presenter is injected in onActivityCreated and then calls back
 * into the fragment through the CreditCardView methods to show field errors, progress dialogs, the
 * card type list or the 3D secure redirect. A 3D payment runs in a separate web view activity
 * started for a result. An OK result sends the returned value back to the presenter, together with
 * the booking fields saved from the last continue event. Success is not navigated here; it is
 * reported by sending an event on the rx bus.
 */
package com.valretor.biletsatis.view.payment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.PaymentComponent;
import com.valretor.biletsatis.model.availabilityflight.AmountModel;
import com.valretor.biletsatis.model.availabilityflight.ContactInfoModel;
import com.valretor.biletsatis.model.availabilityflight.DiscountModel;
import com.valretor.biletsatis.model.payment.InvoiceInfo;
import com.valretor.biletsatis.model.payment.TicketingModel;
import com.valretor.biletsatis.model.pricefreezing.PriceFreezingOptionModel;
import com.valretor.biletsatis.repository.service.response.BuyPriceFreezingResponse;
import com.valretor.biletsatis.view.BaseFragment;
import com.valretor.biletsatis.view.StringListDialogFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public class CreditCardFragment extends BaseFragment implements CreditCardView {

    /**
     * Request code that onActivityResult uses to recognise the result of the 3D payment web view.
     */
    private static final int REQ_3D_PAYMENT = 100;
    @BindView(R.id.tv_credit_card_type)
    AppCompatTextView tvCreditCardType;
    @BindView(R.id.tv_credit_card_type_error)
    TextView tvCreditCardTypeError;
    @BindView(R.id.et_card_holder_name)
    AppCompatEditText etCardHolderName;
    @BindView(R.id.et_card_number)
    AppCompatEditText etCardNumber;
    @BindView(R.id.et_expire_date)
    AppCompatEditText etExpireDate;
    @BindView(R.id.et_cvc)
    AppCompatEditText etCvc;
    @BindView(R.id.cbGeneralTermsAndConditions)
    AppCompatCheckBox cbGeneralTermsAndConditions;
    @BindView(R.id.llyt_credit_card_info)
    LinearLayout llytCreditCardInfo;
    @BindView(R.id.tv_redirect_to_bank_page)
    TextView tvRedirectToBankPage;
    @BindView(R.id.iv_credit_image)
    AppCompatImageView ivCreditImage;
    @Inject
    CreditCardPaymentPresenter presenter;

    /**
     * Booking fields copied from the most recent continue event. bookingId, totalAmount,
     * selectedDiscount and contactInfoModel are reused when the 3D payment result arrives later in
     * onActivityResult. All of them stay null until a continue event has been received.
     */
    private String bookingId;
    private String referenceId;
    private AmountModel totalAmount;
    private DiscountModel selectedDiscount;
    private ContactInfoModel contactInfoModel;

    /**
     * Holds only the last progress dialog shown, for ticketing or for the 3D redirect; showing a
     * new one replaces the reference.
     */
    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_credit_card, container, false);
        // Every @BindView field below is null until this bind runs, so the listener setup must
        // come after it.
        unbinder = ButterKnife.bind(this, view);

        trackScreenView(getString(R.string.firebase_credit_card));

        // The terms label is HTML, so its links render; the LinkMovementMethod set next is what
        // makes those links respond to taps.
        cbGeneralTermsAndConditions.setText(Html.fromHtml(getString(R.string.cb_general_terms_and_conditions_flight_summary)));
        cbGeneralTermsAndConditions.setMovementMethod(LinkMovementMethod.getInstance());

        etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // afterTextChanged runs after the edit, so these values are the caret and length
                // of the unformatted text, before the presenter reformats it.
                int cp = etCardNumber.getSelectionEnd();
                int oldLength = etCardNumber.getText().length();
                String result = presenter.handleCardNumber(editable.toString());
                int newLength = result.length();

                // Calling setText with the listener still attached would fire afterTextChanged
                // again and loop forever, so the listener is detached around it.
                etCardNumber.removeTextChangedListener(this);
                etCardNumber.setText(result);
                // The caret goes to the end of the new text, capped at 19. A 12 character result
                // puts it at 12; a 22 character result puts it at 19.
                etCardNumber.setSelection(result.length() <= 19 ? result.length() : 19);
                etCardNumber.addTextChangedListener(this);

                // The caret is restored when formatting did not lengthen the text and the caret
                // was inside it, so an edit in the middle does not send the caret to the end.
                // Example: an 8 character text with the caret at 2, formatted to 8 characters,
                // gives 8 <= 8 and 2 < 8, so the caret returns to 2. If formatting added a
                // separator, it stays at the end.
                if (newLength <= oldLength && cp < newLength) {
                    etCardNumber.setSelection(cp);
                }
            }
        });

        etExpireDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int cp = etExpireDate.getSelectionEnd();
                int oldLength = etExpireDate.getText().length();
                // Same scheme as the card number watcher, with the presenter formatting the expiry
                // text.
                String result = presenter.handleExpiration(editable.toString());
                int newLength = result.length();

                etExpireDate.removeTextChangedListener(this);
                etExpireDate.setText(result);
                // Caret capped at 5 characters for the expiry field, in the same way as the card
                // number cap of 19.
                etExpireDate.setSelection(result.length() <= 5 ? result.length() : 5);
                etExpireDate.addTextChangedListener(this);
                if (newLength <= oldLength && cp < newLength) {
                    etExpireDate.setSelection(cp);
                }
            }
        });

        hideKeyboard();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection happens here, after onCreateView, so presenter is still null while the view is
        // built; the text watchers only use it on later edits.
        getComponent(PaymentComponent.class).inject(this);
        // The view is attached before getPaymentTools so that any callbacks the presenter makes
        // have a target.
        presenter.setView(this);
        presenter.getPaymentTools();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A subscription is made on each resume and stored in the base fragment's subscription
        // field; it reacts to only two event types from the two payment activities.
        subscription = rxBus.toObservable()
                .subscribe(data -> {
                    if (data instanceof PaymentActivity.OnContinueButtonClickedEvent) {
                        // Clears earlier inline errors so that only those raised by the
                        // presenter's new validation remain visible.
                        etCardHolderName.setError(null);
                        etCardNumber.setError(null);
                        etExpireDate.setError(null);
                        etCvc.setError(null);
                        PaymentActivity.OnContinueButtonClickedEvent event = (PaymentActivity.OnContinueButtonClickedEvent) data;

                        bookingId = event.bookingId;
                        referenceId = event.referenceId;
                        totalAmount = event.totalAmount;
                        InvoiceInfo invoiceInfo = event.invoiceInfo;
                        selectedDiscount = event.discount;
                        contactInfoModel = event.contactInfo;

                        // Field values are read at the moment of the event, with the card number
                        // and expiry in the format set by the watchers. The normal flow passes
                        // false and no price freezing option, but does pass the selected discount.
                        presenter.onContinueButtonClicked(
                                bookingId,
                                referenceId,
                                totalAmount,
                                etCardHolderName.getText().toString(),
                                etCardNumber.getText().toString(),
                                etExpireDate.getText().toString(),
                                etCvc.getText().toString(),
                                cbGeneralTermsAndConditions.isChecked(),
                                false,
                                null,
                                invoiceInfo,
                                selectedDiscount,
                                contactInfoModel);

                    } else if (data instanceof FixPricePaymentActivity.OnFixPriceContinueButtonClicked) {
                        etCardHolderName.setError(null);
                        etCardNumber.setError(null);
                        etExpireDate.setError(null);
                        etCvc.setError(null);
                        FixPricePaymentActivity.OnFixPriceContinueButtonClicked event = (FixPricePaymentActivity.OnFixPriceContinueButtonClicked) data;

                        // This branch leaves selectedDiscount unchanged, so any later 3D
                        // completion uses whatever value an earlier normal continue event stored.
                        bookingId = event.bookingId;
                        referenceId = event.referenceId;
                        totalAmount = event.totalAmount;
                        InvoiceInfo invoiceInfo = event.invoiceInfo;
                        PriceFreezingOptionModel selectedPriceFreezingOption = event.selectedPriceFreezingOption;
                        contactInfoModel = event.contactInfo;
                        // The fixed price flow passes true with the selected price freezing
                        // option, and null in place of the discount.
                        presenter.onContinueButtonClicked(
                                bookingId,
                                referenceId,
                                totalAmount,
                                etCardHolderName.getText().toString(),
                                etCardNumber.getText().toString(),
                                etExpireDate.getText().toString(),
                                etCvc.getText().toString(),
                                cbGeneralTermsAndConditions.isChecked(),
                                true,
                                selectedPriceFreezingOption,
                                invoiceInfo,
                                null,
                                contactInfoModel);
                    }
                });
    }

    @Override
    public void setCardNumber(String cardNumber) {
        // The card number watcher is attached, so text set here also goes through the presenter's
        // card number formatting.
        etCardNumber.setText(cardNumber);
    }

    @Override
    public void clearCardNumberError() {
        etCardNumber.setError(null);
    }

    @Override
    public void showDoTicketingProgress() {
        // Indeterminate and not cancelable, so the user cannot dismiss it; only hideProgressDialog
        // or onDestroyView closes it.
        progressDialog = ProgressDialog.show(getContext(), getString(R.string.please_wait),
                getString(R.string.progress_do_ticketing), true, false);
    }

    @Override
    public void hideProgressDialog() {
        // The showing check makes calls safe when no dialog was shown or it is already dismissed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showCreditCardTypeUnselectedError() {
        tvCreditCardTypeError.setVisibility(View.VISIBLE);
    }

    @Override
    public void show3DPaymentRedirectionProgress() {
        progressDialog = ProgressDialog.show(getContext(), getString(R.string.please_wait),
                getString(R.string.progress_3d_payment_redirection), true, false);
    }

    @Override
    public void navigateTo3DPaymentScreen(String acsUrl, String paReq) {
        // Passes the bank's access URL and the request payload as extras; the outcome comes back
        // through onActivityResult with REQ_3D_PAYMENT.
        Intent intent = new Intent(getActivity(), ThreeDomainPaymentWebViewActivity.class);
        intent.putExtra("pareq", paReq);
        intent.putExtra("gateway", acsUrl);
        startActivityForResult(intent, REQ_3D_PAYMENT);
    }

    @Override
    public void navigateToSuccessScreen(BuyPriceFreezingResponse data) {
        // This fragment does not navigate; the success response goes out as an event on the rx bus
        // for a subscriber to handle.
        rxBus.send(new PriceFreezingBoughtEvent(data));
    }

    @OnClick(R.id.tv_credit_card_type)
    public void onCreditCardTypeClick() {
        presenter.onCreditCardTypeClick();
    }

    @Override
    public void showCreditCardListDialog(ArrayList<String> data) {
        StringListDialogFragment dialog = StringListDialogFragment.newInstance(data, getString(R.string.credit_card_type), false);
        // The dialog returns only the tapped index, and the presenter maps that index to a card
        // type.
        dialog.setOnItemClickListener((view, position) -> presenter.selectCreditCard(position));
        dialog.show(getChildFragmentManager(), "creditCardType");
    }

    /**
     * Left empty: progress is shown through the dedicated progress dialogs instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void showCardHolderNameEmptyError() {
        etCardHolderName.setError(getString(R.string.error_null_card_holder_name));
    }

    @Override
    public void showCardNumberEmptyError() {
        etCardNumber.setError(getString(R.string.error_null_card_number));
    }

    @Override
    public void showExpiryDateEmptyError() {
        etExpireDate.setError(getString(R.string.error_null_expiry_date));
    }

    @Override
    public void showCvcEmptyError() {
        etCvc.setError(getString(R.string.error_null_cvc));
    }

    @Override
    public void showTermsAndConditionsUncheckedError() {
        // The checkbox takes no inline setError message here, so this error is shown through the
        // base fragment's showError.
        showError(getString(R.string.error_unchecked_terms_and_conditions));
    }

    @Override
    public void setCreditCardButtonText(String item) {
        // Selecting a type hides the "type not selected" error that
        // showCreditCardTypeUnselectedError made visible.
        tvCreditCardTypeError.setVisibility(View.GONE);
        tvCreditCardType.setText(item);
        setCreditCardImage(item);
    }

    private void setCreditCardImage(String item) {
        // The image is cleared first so that an unrecognised type shows no logo instead of the
        // previous one. "visa" matches the second branch because of the case-insensitive
        // comparison, while "AMEX" leaves the image empty.
        setCreditImage(null);
        if ("MASTERCARD".equalsIgnoreCase(item)) {
            setCreditImage(ContextCompat.getDrawable(getContext(), R.drawable.bg_credit_cardtype_mastercard));
        } else if ("VISA".equalsIgnoreCase(item)) {
            setCreditImage(ContextCompat.getDrawable(getContext(), R.drawable.bg_credit_card_type_visa));
        }
    }

    private void setCreditImage(Drawable drawable) {
        ivCreditImage.setImageDrawable(drawable);
    }

    @Override
    public void hideCardInfoLayout() {
        // The card form and the redirect message are toggled as a pair, so only one of them is
        // visible at a time.
        llytCreditCardInfo.setVisibility(View.GONE);
        tvRedirectToBankPage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCardInfoLayout() {
        tvRedirectToBankPage.setVisibility(View.GONE);
        llytCreditCardInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateToSuccessScreen(TicketingModel responseModel) {
        rxBus.send(new NavigateToSuccessScreenEvent(responseModel));
    }

    @SuppressWarnings("SwitchIntDef")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_3D_PAYMENT) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // On success, the response value is read from the "paRes" extra and combined
                    // with the booking fields saved from the last continue event. Result codes
                    // other than OK and the failure code are ignored.
                    String paRes = data.getStringExtra("paRes");
                    presenter.onCompletedThreeDomainPayment(bookingId, totalAmount, paRes, selectedDiscount, contactInfoModel);
                    break;
                // result code reported by the 3D payment screen on failure
                case ThreeDomainPaymentWebViewActivity.RES_CODE_FAIL:
                    showErrorOnalertDialog(getString(R.string.error_3d_payment_fail));
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached first, then any open dialog is dismissed, because a dialog
        // still showing when the view goes away would leak its window.
        presenter.destroyView();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Rx bus event that carries the ticketing result to whichever subscriber handles navigation to
     * the success screen.
     */
    static class NavigateToSuccessScreenEvent {
        TicketingModel ticketing;

        NavigateToSuccessScreenEvent(TicketingModel ticketing) {
            this.ticketing = ticketing;
        }
    }

    /**
     * Public, unlike the ticketing event, so subscribers outside this package can receive the
     * price freezing purchase result.
     */
    public static class PriceFreezingBoughtEvent {
        public BuyPriceFreezingResponse data;

        public PriceFreezingBoughtEvent(BuyPriceFreezingResponse data) {
            this.data = data;
        }
    }

}
