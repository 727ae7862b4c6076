/*
 * Collects a passenger's passport (APIS) details for check-in in a dialog and hands the completed
 * traveler back through the event bus. newInstance packs the traveler, its list position and a
 * domestic flag into arguments, and onCreate unpacks them and makes sure an apisDocument exists.
 * onCreateView pre-fills the fields, and onActivityCreated injects the presenter and lets it
 * restore the saved country choices. The date pickers and the passport id watcher write straight
 * into traveler.apisDocument, while the two country choices are held by the presenter. OK asks the
 * presenter to validate, and on success onApisEntered posts ApisCompletedEvent and dismisses the
 * dialog.
 */
package com.valretor.biletsatis.view.checkin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.CheckInComponent;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.view.BaseDialogFragment;
import com.valretor.biletsatis.view.custom.LabelEditTextView;
import com.valretor.biletsatis.view.custom.LabelTextView;
import com.valretor.biletsatis.view.util.DatePickerUtils;
import com.valretor.biletsatis.view.util.DateTimeUtil;

import java.util.Calendar;

import javax.inject.Inject;

public class CheckInApisDialogFragment extends BaseDialogFragment implements CheckInApisView {

    /**
     * The values are stored in the arguments Bundle so that onCreate can read them back. A null
     * isDomestic is stored as true.
     */
    public static CheckInApisDialogFragment newInstance(AirTravelerModel traveler, int travelerPosition, Boolean isDomestic) {
        Bundle args = new Bundle();
        args.putSerializable("traveler", traveler);
        args.putInt("travelerPosition", travelerPosition);
        args.putBoolean("isDomestic", isDomestic == null ? true : isDomestic);

        CheckInApisDialogFragment fragment = new CheckInApisDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_nationality)
    LabelEditTextView etNationality;

    @BindView(R.id.et_birthdate)
    LabelTextView etBirthdate;

    @BindView(R.id.et_passport_id)
    LabelEditTextView etPassportId;

    @BindView(R.id.et_passport_expiry_date)
    LabelTextView etPassportExpiryDate;

    @BindView(R.id.et_passport_issue_place)
    LabelEditTextView etPassportIssuePlace;

    @Inject
    CheckInApisPresenter presenter;

    /**
     * The object the form edits in place, through the pickers and the text watcher; it is also the
     * object sent back in ApisCompletedEvent.
     */
    private AirTravelerModel traveler;
    private int travelerPosition;
    private Boolean isDomestic;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        traveler = (AirTravelerModel) getArguments().getSerializable("traveler");
        travelerPosition = getArguments().getInt("travelerPosition");
        isDomestic = getArguments().getBoolean("isDomestic");

        // A traveler without a document gets an empty one, so the reads in onCreateView and the
        // picker callbacks can use traveler.apisDocument without null checks.
        if (traveler != null && traveler.apisDocument == null) {
            traveler.apisDocument = new AirTravelerModel.ApisModel();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_check_in_apis, container, false);
        unbinder = ButterKnife.bind(this, view);

        trackScreenView(getString(R.string.firebase_check_in_apis));

        // The style is applied only when the dialog has a window. The minimum width is 90% of the
        // visible display frame: a frame 1080 px wide gives 972 px.
        Window window = getDialog().getWindow();
        if (window != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Rect displaySize = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(displaySize);

            view.setMinimumWidth((int) (displaySize.width() * 0.9f));
        }

        // The title is first name, a space, then surname. Nationality and issue place are left
        // empty here because the presenter fills them in initializeView.
        tvTitle.setText(String.format("%s %s", traveler.firstName, traveler.surname));
        etBirthdate.setText(DateTimeUtil.formatDate(traveler.apisDocument.birthDate));
        etPassportId.setText(traveler.apisDocument.docId);
        etPassportExpiryDate.setText(DateTimeUtil.formatDate(traveler.apisDocument.docExpireDate));
        // The document type is set to PASSPORT every time the view is built, whatever value it
        // held before.
        traveler.apisDocument.docType = AirTravelerModel.DocCodesType.PASSPORT;

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter exists only after this injection. setView must come before initializeView,
        // because initializeView calls back into setNationality and setPassportIssuePlace.
        getComponent(CheckInComponent.class).inject(this);

        presenter.setView(this);
        presenter.initializeView(traveler);
    }

    @OnClick(R.id.et_birthdate)
    public void onBirthdateClick() {
        // Clears any earlier validation error and hides the soft keyboard, which may still be open
        // from the passport id field, before the picker opens.
        etBirthdate.setError(null);

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etBirthdate.getWindowToken(), 0);

        showBirthDayPicker();
    }

    @OnClick(R.id.et_passport_expiry_date)
    public void onPassportExpiryDateClick() {
        etPassportExpiryDate.setError(null);

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etPassportExpiryDate.getWindowToken(), 0);

        showPassportExpiryDatePicker();
    }

    @OnClick(R.id.et_passport_issue_place)
    public void onPassportIssuePlaceClick() {
        etPassportIssuePlace.setError(null);

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etPassportIssuePlace.getWindowToken(), 0);

        showPassportIssuePlacePicker();
    }

    private void showBirthDayPicker() {
        // The picker opens on the stored birth date and also receives the passenger type. On
        // selection, the shown text and the model date are updated together and the error is
        // cleared.
        DatePickerUtils.showDatePicker(getActivity(), traveler.passengerType, DateTimeUtil.dateToCalendar(traveler.apisDocument.birthDate),
                Calendar.getInstance().getTime(), Calendar.getInstance().getTime(), (view, year, monthOfYear, dayOfMonth) -> {
                    etBirthdate.setText(DateTimeUtil.formatDate(year, monthOfYear, dayOfMonth));
                    traveler.apisDocument.birthDate = DateTimeUtil.generateDate(year, monthOfYear, dayOfMonth);
                    etBirthdate.setError(null);
                });
    }

    private void showPassportExpiryDatePicker() {
        // Same pattern as the birth date, but through the future-date picker. The chosen date
        // becomes docExpireDate, which onOkClick checks for null.
        DatePickerUtils.showDatePickerForFuture(getActivity(), (view, year, monthOfYear, dayOfMonth) -> {
            etPassportExpiryDate.setText(DateTimeUtil.formatDate(year, monthOfYear, dayOfMonth));
            traveler.apisDocument.docExpireDate = DateTimeUtil.generateDate(year, monthOfYear, dayOfMonth);
            etPassportExpiryDate.setError(null);
        });
    }

    private void showPassportIssuePlacePicker() {
        // The chosen country is stored in the presenter, not in the traveler. It is copied into
        // traveler.apisDocument only when OK validation passes.
        presenter.onPassportIssuePlaceClick(getChildFragmentManager());
    }

    @OnClick(R.id.et_nationality)
    public void onNationalityClick() {
        presenter.onNationalityClick(getChildFragmentManager());
    }

    @OnTextChanged(value = R.id.et_passport_id,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onPassportIdTextChange(Editable text) {
        // Every text change copies the whole field into docId, so the presenter's empty check on
        // OK sees exactly what is typed.
        traveler.apisDocument.docId = text.toString();
    }

    @Override
    public void setNationality(String nationality) {
        etNationality.setText(nationality);
    }

    @Override
    public void setPassportIssuePlace(String passportIssuePlace) {
        etPassportIssuePlace.setText(passportIssuePlace);
    }

    /**
     * Each of these error methods is called by presenter.onOkClick for the first missing field.
     * The click handlers and picker callbacks clear the error again.
     */
    @Override
    public void showNationalityIsNullError() {
        etNationality.setError(getString(R.string.error_null_nationality));
    }

    @Override
    public void showBirthdateIsNullError() {
        etBirthdate.setError(getString(R.string.error_null_birthdate));
    }

    @Override
    public void showPassportIdIsNullError() {
        etPassportId.setError(getString(R.string.error_null_passport_id));
    }

    @Override
    public void showPassportExpiryDateIsNullError() {
        etPassportExpiryDate.setError(getString(R.string.error_null_passport_expiry_date));
    }

    @Override
    public void showPassportIssueCountryIsNullError() {
        etPassportIssuePlace.setError(getString(R.string.error_null_passport_issue_country));
    }

    @Override
    public void onApisEntered() {
        // The position goes with the traveler so that a subscriber can tell which passenger's
        // details were completed. The dialog closes only after the event is sent.
        rxBus.send(new ApisCompletedEvent(travelerPosition, traveler));
        dismiss();
    }

    @OnClick(R.id.btn_ok)
    public void onOkClick() {
        presenter.onOkClick(traveler);
    }

    @Override
    public void onDestroyView() {
        // The presenter lets go of this view before the base class tears down the view.
        presenter.destroyView();
        super.onDestroyView();
    }

    /**
     * The payload posted to rxBus when validation passes: the traveler's list position and the
     * edited traveler object.
     */
    class ApisCompletedEvent {
        int travelerPosition;
        public AirTravelerModel traveler;

        ApisCompletedEvent(int travelerPosition, AirTravelerModel traveler) {
            this.travelerPosition = travelerPosition;
            this.traveler = traveler;
        }
    }

}
