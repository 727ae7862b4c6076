/*
 * Collects a booking reference, name and surname for loyalty check-in and passes them to the
 * shared check-in presenter, which calls back with field errors, loading state and navigation.
 * Views are bound in onCreateView, while injection and presenter attachment wait until
 * onActivityCreated. The presenter is therefore usable only once the host activity exists. On
 * success the fragment starts the segment-selection activity with the segments found and the
 * entered details.
 */
package com.valretor.biletsatis.view.loyalty;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.CheckInComponent;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.view.BaseFragment;
import com.valretor.biletsatis.view.checkin.CheckInHomePresenter;
import com.valretor.biletsatis.view.checkin.CheckInHomeView;
import com.valretor.biletsatis.view.checkin.CheckInSegmentsActivity;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class LoyaltyCheckInFragment extends BaseFragment implements CheckInHomeView {

    @Inject
    CheckInHomePresenter presenter;
    private ProgressDialog progressDialog;

    @BindView(R.id.et_pnr_no)
    AppCompatEditText etPnrNo;
    @BindView(R.id.et_name)
    AppCompatEditText etName;
    @BindView(R.id.et_surname)
    AppCompatEditText etSurname;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_loyalty_check_in, container, false);
        // The screen view is reported each time the view is created, so a recreated view reports
        // again.
        trackScreenView(getString(R.string.firebase_loyalty_check_in));

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection uses the host's check-in component, which is reachable only once the activity
        // has been created.
        getComponent(CheckInComponent.class).inject(this);
        presenter.setView(this);
    }

    @OnClick(R.id.btn_search)
    public void onSearchClick() {
        // Old errors are cleared before the presenter validates, so only the current failures
        // show.
        etPnrNo.setError(null);
        etName.setError(null);
        etSurname.setError(null);

        presenter.onSearchClick(etPnrNo.getText().toString(), etName.getText().toString(), etSurname.getText().toString());
    }

    @Override
    public void showLoading() {
        // Fields are disabled so the input cannot change while the request runs.
        etPnrNo.setEnabled(false);
        etName.setEnabled(false);
        etSurname.setEnabled(false);

        // The dialog is indeterminate and cancelable with no cancel listener, so cancelling only
        // closes the dialog.
        progressDialog = ProgressDialog.show(getContext(), getString(R.string.please_wait), getString(R.string.progress_check_in_availability), true, true);

    }

    @Override
    public void hideLoading() {
        etPnrNo.setEnabled(true);
        etName.setEnabled(true);
        etSurname.setEnabled(true);

        // The dialog is dismissed only if it is still showing, because the user may already have
        // cancelled it.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    @Override
    public void showPnrIsNullError() {
        // Each error sets its message and moves focus to its field, so when several errors are
        // raised the last one keeps focus.
        etPnrNo.setError(getString(R.string.error_null_pnr));
        etPnrNo.requestFocus();
    }

    @Override
    public void showPNRIsInvalidError() {
        etPnrNo.setError(getString(R.string.error_invalid_pnr));
        etPnrNo.requestFocus();
    }

    @Override
    public void showNameIsNullError() {
        etName.setError(getString(R.string.error_null_name));
        etName.requestFocus();
    }

    @Override
    public void showSurnameIsNullError() {
        etSurname.setError(getString(R.string.error_null_surname));
        etSurname.requestFocus();
    }

    @Override
    public void goToCheckIn(List<AirAvailabilitySegmentModel> segments, String pnr, String name, String surname) {
        Intent intent = new Intent(getActivity(), CheckInSegmentsActivity.class);
        // The cast throws ClassCastException if the list implementation is not Serializable; the
        // extra keys are what the receiving activity has to read.
        intent.putExtra("segmentList", (Serializable) segments);
        intent.putExtra("bookingId", pnr);
        intent.putExtra("name", name);
        intent.putExtra("surname", surname);

        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached first, and an open dialog is then dismissed so it does not
        // outlive the fragment's view.
        presenter.destroyView();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }
}
