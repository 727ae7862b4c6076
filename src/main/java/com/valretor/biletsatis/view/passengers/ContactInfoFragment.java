/*
 * Lets the user review and edit the contact person for a booking, starting from the first traveler
 * in the list passed through the fragment arguments. The text callbacks copy each edit straight
 * into the shared contactPerson model, and the focus callbacks flag fields left empty. When the
 * host activity posts a continue event on the rx bus, the fragment clears its error marks and
 * hands the booking id, travelers, contact and flights to the presenter. The presenter then calls
 * back through the ContactInfoView methods to show errors or loading, or to open the summary or
 * SSR screen. Injection must run before initializeFields, because that method reads countryUtils.
 */
package com.valretor.biletsatis.view.passengers;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.PassengersComponent;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.ContactInfoModel;
import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.model.ssr.SSRType;
import com.valretor.biletsatis.view.BaseFragment;
import com.valretor.biletsatis.view.ssr.SSRMainActivity;
import com.valretor.biletsatis.view.summary.FlightSummaryActivity;
import com.valretor.biletsatis.view.util.CountryUtils;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class ContactInfoFragment extends BaseFragment implements ContactInfoView {

    @Inject
    ContactInfoPresenter presenter;

    @Inject
    CountryUtils countryUtils;

    @BindView(R.id.et_name)
    AppCompatEditText etName;
    @BindView(R.id.et_surname)
    AppCompatEditText etSurname;
    @BindView(R.id.tv_select_phone_code)
    TextView tvSelectPhoneCode;
    @BindView(R.id.et_phone_number)
    AppCompatEditText etPhoneNumber;
    @BindView(R.id.et_email)
    AppCompatEditText etEmail;
    @BindView(R.id.llyt_phone_number)
    LinearLayout llytPhoneNumber;

    /**
     * True only during the formatting pass in onPhoneNumberTextChanged and reset to false when
     * that pass ends.
     */
    private boolean isTyping;
    /**
     * The single mutable contact model: every text callback and setSelectedPhoneCountryCode write
     * into it, and the presenter receives this same object on continue.
     */
    private ContactInfoModel contactPerson;
    private List<AirTravelerModel> travelerList;
    private AirAvailabilityFlightModel selecteDepartureFlight;
    private AirAvailabilityFlightModel selectedReturnFlight;
    private String title;
    private boolean isFixPrice;
    private String bookingId;
    /**
     * Stays null until showLoading first runs, which is why onDestroyView checks it for null.
     */
    private ProgressDialog progressModifyBooking;


    /**
     * Stores the booking inputs under the same keys that onCreate reads back. The list is cast to
     * Serializable, so the caller must pass a serializable implementation such as ArrayList, or
     * the cast throws.
     */
    public static ContactInfoFragment newInstance(
            String bookingId,
            boolean isFixPrice,
            List<AirTravelerModel> travelerList,
            AirAvailabilityFlightModel selecteDepartureFlight,
            AirAvailabilityFlightModel selectedReturnFlight) {
        ContactInfoFragment fragment = new ContactInfoFragment();
        Bundle args = new Bundle();
        args.putString("bookingId", bookingId);
        args.putBoolean("isFixPrice", isFixPrice);
        args.putSerializable("travelerList", (Serializable) travelerList);
        args.putSerializable("departureFlight", selecteDepartureFlight);
        args.putSerializable("returnFlight", selectedReturnFlight);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.travelerList = (List<AirTravelerModel>) getArguments().getSerializable("travelerList");
            this.selecteDepartureFlight = (AirAvailabilityFlightModel) getArguments().getSerializable("departureFlight");
            this.selectedReturnFlight = (AirAvailabilityFlightModel) getArguments().getSerializable("returnFlight");
            this.isFixPrice = getArguments().getBoolean("isFixPrice");
            this.bookingId = getArguments().getString("bookingId");
        }
        // The first traveler seeds the contact, so the list needs at least one entry or get(0)
        // throws.
        AirTravelerModel contact = this.travelerList.get(0);
        this.contactPerson = new ContactInfoModel();
        this.contactPerson.phoneCountryCode = contact.phoneCountryCode;
        this.contactPerson.countryName = contact.nationality;
        this.contactPerson.email = contact.email;
        this.contactPerson.firstName = contact.firstName;
        this.contactPerson.lastName = contact.surname;
        this.contactPerson.nameTitle = contact.nameTitle;
        this.contactPerson.phoneCountryCode = contact.phoneCountryCode;
        this.contactPerson.phoneSubscriberNumber = contact.phoneSubscriberNumber;
        this.contactPerson.countryCode = contact.nationalityCode;
        // Joins the passenger type's localized label and the traveler's arraySequence with a
        // single space.
        this.title = contact.passengerType.value(getContext()) + " " + contact.arraySequence;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_contact_person, container, false);
        unbinder = ButterKnife.bind(this, view);
        trackScreenView(getString(R.string.firebase_contact_info));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection happens here rather than in onCreate, so presenter and countryUtils are null
        // until this line; setView and initializeFields both depend on it.
        getComponent(PassengersComponent.class).inject(this);
        presenter.setView(this);
        initializeFields();
    }

    /**
     * Each setText below fires the matching text-changed callback, which writes the same value
     * back into contactPerson.
     */
    private void initializeFields() {
        etName.setText(contactPerson.firstName);
        etSurname.setText(contactPerson.lastName);
        // A null or empty stored code falls back to the phone code that countryUtils finds for the
        // fixed id. Setting the code before the number also applies the length limit before the
        // number is filled in.
        setSelectedPhoneCountryCode(contactPerson.phoneCountryCode != null && !contactPerson.phoneCountryCode.isEmpty() ? contactPerson.phoneCountryCode : countryUtils.findPhoneCodeByCountryId("AF"));
        etPhoneNumber.setText(contactPerson.phoneSubscriberNumber);
        etEmail.setText(contactPerson.email);
    }

    @OnTextChanged(value = R.id.et_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onNameTextChanged(Editable editable) {
        contactPerson.firstName = editable.toString();
    }

    @OnTextChanged(value = R.id.et_surname, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSurameTextChanged(Editable editable) {
        contactPerson.lastName = editable.toString();
    }

    @OnTextChanged(value = R.id.et_phone_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPhoneNumberTextChanged(Editable editable) {
        // setText below re-enters this callback; skip the nested call
        if (isTyping) {
            return;
        }

        // Replaces the field with the formatted number for the current country code, then puts the
        // caret at the end, because replacing the text moves it.
        isTyping = true;
        etPhoneNumber.setText(presenter.getCountryUtils().updatePhoneNumberTextWithFormat(editable.toString(), contactPerson.phoneCountryCode));
        etPhoneNumber.setSelection(etPhoneNumber.getText().length());
        contactPerson.phoneSubscriberNumber = editable.toString();
        isTyping = false;

    }

    @OnTextChanged(value = R.id.et_email, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onEmailTextChanged(Editable editable) {
        contactPerson.email = editable.toString();
    }

    @OnClick(R.id.tv_select_phone_code)
    public void onSelectPhoneCodeClicked() {
        presenter.onSelectPhoneCodeClicked(getChildFragmentManager());
    }


    /**
     * Acts only when the field loses focus: an empty value gets the name error and a filled one
     * clears it, while gaining focus leaves any error in place.
     */
    @OnFocusChange(R.id.et_name)
    void onNameFocusChange() {
        if (!etName.hasFocus() && TextUtils.isEmpty(etName.getText().toString())) {
            etName.setError(getString(R.string.error_null_name));
        } else if (!etName.hasFocus() && !TextUtils.isEmpty(etName.getText().toString())) {
            etName.setError(null);
        }

    }

    @OnFocusChange(R.id.et_surname)
    void onSurnameFocusChange() {
        if (!etSurname.hasFocus() && TextUtils.isEmpty(etSurname.getText().toString())) {
            etSurname.setError(getString(R.string.error_null_surname));
        } else if (!etSurname.hasFocus() && !TextUtils.isEmpty(etSurname.getText().toString())) {
            etSurname.setError(null);
        }
    }

    /**
     * Phone problems show on the border of the surrounding layout instead of on the field: red
     * when the field is left empty, the light blue default when it is filled.
     */
    @OnFocusChange(R.id.et_phone_number)
    void onPhoneNumberFocusChange() {
        if (!etPhoneNumber.hasFocus() && TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
            llytPhoneNumber.setBackgroundResource(R.drawable.border_red_radius_4dp);
        } else if (!etPhoneNumber.hasFocus() && !TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
            llytPhoneNumber.setBackgroundResource(R.drawable.border_blue_lightest_radius_4dp);
        }
    }

    @OnFocusChange(R.id.et_email)
    void onEmailFocusChange() {
        if (!etEmail.hasFocus() && TextUtils.isEmpty(etEmail.getText().toString())) {
            etEmail.setError(getString(R.string.error_contact_email_null));
        } else if (!etEmail.hasFocus() && !TextUtils.isEmpty(etEmail.getText().toString())) {
            etEmail.setError(null);
        }
    }

    @Override
    public void showContactPhoneIsEmptyError() {
        etPhoneNumber.setError(getString(R.string.error_mobile_phone_null));
    }

    @Override
    public void showContactLastNameIsEmptyError() {
        etSurname.setError(getString(R.string.error_null_surname));
    }

    @Override
    public void showContactFirstNameIsEmptyError() {
        etName.setError(getString(R.string.error_null_name));
    }

    @Override
    public void showContactEmailIsEmptyError() {
        etEmail.setError(getString(R.string.error_null_email));
    }

    /**
     * A blank code is ignored, so the label, the stored code and the length limit keep their
     * previous values.
     */
    @Override
    public void setSelectedPhoneCountryCode(String phoneCountryCode) {
        if (!TextUtils.isEmpty(phoneCountryCode)) {
            tvSelectPhoneCode.setText(String.format(getString(R.string.format_country_phone_code), phoneCountryCode));
            contactPerson.phoneCountryCode = phoneCountryCode;
            countryUtils.limitPhoneNumber(phoneCountryCode, etPhoneNumber);
        }

    }

    @Override
    public void showEmailInvalidError() {
        etEmail.setError(getString(R.string.error_invalid_email));
    }

    /**
     * Copies every extra from the host activity's intent and adds the contact; nothing starts when
     * the host intent carries no extras.
     */
    @Override
    public void navigateToFlightSummary(List<AirTravelerModel> selectedTravelers, ContactInfoModel contactInfo) {
        if (getActivity() != null) {
            if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
                Intent intent = new Intent(getActivity(), FlightSummaryActivity.class);
                intent.putExtras(getActivity().getIntent().getExtras());
                intent.putExtra(FlightSummaryActivity.EXTRA_CONTACT_INFO, contactInfo);
                startActivity(intent);
            }
        }
    }

    /**
     * Removes the traveler list extra from the host activity's own intent, so later reads of that
     * intent no longer see it. It then copies the remaining extras and adds the contact and the
     * selected SSR list.
     */
    @Override
    public void navigateToSSRList(List<AirTravelerModel> defaultTravelerList, List<SSRType> selectedSSRList, ContactInfoModel contactInfo) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), SSRMainActivity.class);
            getActivity().getIntent().removeExtra(ContactInfoActivity.EXTRA_TRAVELER_LIST);
            if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
                intent.putExtras(getActivity().getIntent().getExtras());
            }
            intent.putExtra("contactInfo", contactInfo);
            intent.putExtra(SSRMainActivity.EXTRA_SSR_LIST, (Serializable) selectedSSRList);
            startActivity(intent);
        }

    }

    @Override
    public void hideContactInfoCheckBox() {
    }

    @Override
    public void showInvalidPhoneNumberError() {
        etPhoneNumber.setError(getString(R.string.error_mobile_phone_null));
    }

    /**
     * Casts the host to ContactInfoActivity, so any other host activity throws ClassCastException.
     */
    @Override
    public void hideOnurExtraIcon() {
        if (getActivity() != null) {
            ((ContactInfoActivity) getActivity()).hideOnurExtraIcon();
        }
    }

    @Override
    public void showOnurExtraIcon() {
        if (getActivity() != null) {
            ((ContactInfoActivity) getActivity()).showOnurExtraIcon();
        }
    }

    /**
     * Subscribes on every resume to the shared rx bus, reacts only to the activity's continue
     * event and ignores every other event type. The subscription is kept in the base fragment's
     * field.
     */
    @Override
    public void onResume() {
        super.onResume();
        subscription = rxBus.toObservable().subscribe(object -> {
            if (object instanceof ContactInfoActivity.ContinueButtonClickedEvent) {
                onContinueButtonClicked();
            }
        });
    }

    /**
     * Clears the earlier error marks before the presenter validates, so only the problems it
     * reports again stay visible. isMarkedForSendingRezvInfo is set true on every continue.
     */
    private void onContinueButtonClicked() {
        etName.setError(null);
        etSurname.setError(null);
        etEmail.setError(null);
        llytPhoneNumber.setBackgroundResource(R.drawable.border_blue_lightest_radius_4dp);
        contactPerson.isMarkedForSendingRezvInfo = true;
        presenter.modifyBooking(bookingId, travelerList, contactPerson, selecteDepartureFlight, selectedReturnFlight, isFixPrice);
    }

    @Override
    public void showContactInfoCheckBox() {
    }

    @Override
    public void showLoading() {
        // The dialog is indeterminate and not cancelable, so the user cannot dismiss it; only
        // hideLoading or onDestroyView closes it.
        progressModifyBooking = ProgressDialog.show(getContext(), getString(R.string.please_wait), getString(R.string.progress_create_booking), true, false);
    }

    @Override
    public void hideLoading() {
        if (progressModifyBooking.isShowing()) {
            progressModifyBooking.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter and closes any open dialog before the views are torn down, so
        // callbacks and the dialog do not outlive the views.
        presenter.destroyView();
        if (progressModifyBooking != null && progressModifyBooking.isShowing()) {
            progressModifyBooking.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Overwrites the form with the member's data, and each setText also updates contactPerson
     * through the text callbacks. The phone code is set before the number so that formatting and
     * the length limit use the member's code.
     */
    public void onLoggedIn(MemberModel memberModel) {
        etName.setText(memberModel.getName());
        etSurname.setText(memberModel.getSurname());
        setSelectedPhoneCountryCode(memberModel.getPhoneCountryCode());
        etPhoneNumber.setText(memberModel.getPhoneSubcriberNumber());
        etEmail.setText(memberModel.getEmail());

    }
}
