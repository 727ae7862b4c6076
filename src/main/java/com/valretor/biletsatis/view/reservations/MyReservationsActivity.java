/*
 * Manage-booking search screen: it collects a PNR, a first name and a surname, hands them to
 * ReservationsHomePresenter when the user searches, and shows what the presenter reports back
 * through the ReservationsHomeView callbacks (loading state, per-field errors, navigation to the
 * detail screen). onCreate sets a fixed setup order. Injection comes first so the presenter exists
 * and knows this view, then layout binding, so the view fields are set before the toolbar and
 * header steps use them. Editing a field clears that field's error, and onDestroy detaches the
 * view from the presenter.
 */
package com.valretor.biletsatis.view.reservations;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.DaggerReservationsComponent;
import com.valretor.biletsatis.internal.di.module.ReservationsModule;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.view.DrawerLayoutActivity;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class MyReservationsActivity extends DrawerLayoutActivity implements ReservationsHomeView {

    @Nullable @BindView(R.id.coordinator_layout) CoordinatorLayout coordinatorLayout;

    @BindView(R.id.et_pnr_no) AppCompatEditText etPnrNo;

    @BindView(R.id.et_name) AppCompatEditText etName;

    @BindView(R.id.et_surname) AppCompatEditText etSurname;

    @BindView(R.id.btn_search) AppCompatButton btnSearch;

    @BindView(R.id.tv_checkin_header) AppCompatTextView checkInHeader;
    @BindView(R.id.tv_checkin_detail) AppCompatTextView checkInDetail;

    @Inject ReservationsHomePresenter presenter;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The presenter field is null until injection runs and every later callback relies on it,
        // so this comes before any view setup.
        initializeInjector();

        trackScreenView(getString(R.string.firebase_manage_booking));

        // Sets the layout and binds the view fields; the toolbar and header steps below read those
        // fields, so they must follow it.
        initializeActivityView();
        initializeToolbar();
        initializeHeaderAndDetail();
        initializeDrawerToggle();
    }

    @Override
    public void initializeToolbar() {
        super.initializeToolbar();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        // The screen's title is shown in checkInHeader instead, set in initializeHeaderAndDetail.
        tvToolbarTitle.setVisibility(View.GONE);
    }

    @Override
    protected void initializeDrawer() {
        //NOP
    }

    private void initializeHeaderAndDetail() {
        checkInHeader.setText(R.string.title_my_reservations);
        checkInDetail.setText(R.string.enter_your_flight_details);
    }

    @Override
    public void initializeInjector() {
        DaggerReservationsComponent.builder()
                .applicationComponent(getApplicationComponent())
                .reservationsModule(new ReservationsModule())
                .build()
                .inject(this);

        // Registers this activity as the presenter's view right after injection; onDestroy undoes
        // this with destroyView.
        presenter.setView(this);
    }

    /**
     * Clearing on each edit removes a stale error once
     * the user starts correcting the value.
     */
    @OnTextChanged(value = R.id.et_pnr_no, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED) public void onPnrTextChanged() {
        clearPnrError();
    }

    @OnTextChanged(value = R.id.et_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED) public void onNameTextChanged() {
        clearNameError();
    }

    @OnTextChanged(value = R.id.et_surname, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED) public void onSurnameTextChanged() {
        clearSurnameError();
    }

    @OnFocusChange({R.id.et_pnr_no, R.id.et_name, R.id.et_surname}) public void onFocusChange(boolean focused) {
    }

    @OnClick(R.id.btn_search) public void onSearchClick() {
        // Clears all three errors first, so only the errors raised for this search remain visible.
        clearPnrError();
        clearNameError();
        clearSurnameError();
        hideKeyboard();
        // Moving focus to the coordinator layout leaves no edit text focused after the keyboard is
        // hidden.
        coordinatorLayout.requestFocus();

        // Text is passed exactly as typed, not trimmed; the presenter does the checking and
        // reports problems through the show...Error methods below.
        presenter.onSearchClick(etPnrNo.getText().toString(), etName.getText().toString(),
                etSurname.getText().toString());
    }

    @Override
    public void initializeActivityView() {
        setContentView(R.layout.activity_my_reservations);

        ButterKnife.bind(this);
    }

    @Override
    public void showLoading() {
        // Inputs and the button stay disabled until hideLoading runs, so a second search cannot
        // start while one is running, even if the user cancels the dialog.
        etPnrNo.setEnabled(false);
        etName.setEnabled(false);
        etSurname.setEnabled(false);
        btnSearch.setEnabled(false);

        // The dialog is indeterminate and cancelable, so back press can dismiss it, and each call
        // replaces the field with a new dialog.
        progressDialog =
                ProgressDialog.show(this, getString(R.string.please_wait),
                        getString(R.string.progress_gathering_reservation), true, true);
    }

    @Override
    public void hideLoading() {
        etPnrNo.setEnabled(true);
        etName.setEnabled(true);
        etSurname.setEnabled(true);
        btnSearch.setEnabled(true);

        // progressDialog is only assigned in showLoading, so hideLoading expects showLoading to
        // have run first; the isShowing check covers a dialog the user already cancelled.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showPnrIsNullError() {
        // Each error method marks its field, focuses it and opens the keyboard so the user can
        // correct that value directly.
        etPnrNo.setError(getString(R.string.error_null_pnr));
        etPnrNo.requestFocus();
        showKeyboard();
    }

    @Override
    public void showPNRIsInvalidError() {
        etPnrNo.setError(getString(R.string.error_invalid_pnr));
        etPnrNo.requestFocus();
        showKeyboard();
    }

    @Override
    public void showNameIsNullError() {
        etName.setError(getString(R.string.error_null_name));
        etName.requestFocus();
        showKeyboard();
    }

    @Override
    public void showSurnameIsNullError() {
        etSurname.setError(getString(R.string.error_null_surname));
        etSurname.requestFocus();
        showKeyboard();
    }

    @Override
    public void navigateToReservationDetail(List<AirTravelerModel> travelerList,
            AirAvailabilityFlightModel departureFlight, AirAvailabilityFlightModel returnFlight,
            boolean hideOptionWarning, List<String> bookingIdList) {
        Intent intent = new Intent(this, ReservationDetailActivity.class);
        intent.putExtra("departureFlight", departureFlight);
        intent.putExtra("return", returnFlight);
        // The cast requires the list to be a Serializable implementation such as ArrayList;
        // otherwise it throws ClassCastException here.
        intent.putExtra("travelerList", (Serializable) travelerList);
        intent.putExtra("hideOptionWarning", hideOptionWarning);
        // Only the first booking id is passed; for a null or empty list the "bookingId" extra is
        // left out entirely.
        if (bookingIdList != null && bookingIdList.size() > 0) {
            intent.putExtra("bookingId", bookingIdList.get(0));
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Detaches the view before the activity is torn down, so the presenter stops calling into
        // it.
        presenter.destroyView();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void clearPnrError() {
        etPnrNo.setError(null);
    }

    private void clearNameError() {
        etName.setError(null);
    }

    private void clearSurnameError() {
        etSurname.setError(null);
    }
}
