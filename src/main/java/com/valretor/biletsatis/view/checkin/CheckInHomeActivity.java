/*
 * Runs the check-in search screen: the user enters a PNR, a first name and a surname, and the
 * search button hands the three texts to the presenter. The presenter answers through the view
 * callbacks by marking bad fields, by showing or hiding a blocking progress dialog, or by calling
 * goToCheckIn, which opens CheckInSegmentsActivity with the segments it found. onCreate's order
 * matters: injection attaches the view to the presenter, the layout is then set and bound, and
 * only after that are the toolbar and drawer toggle touched. A field's error clears as soon as its
 * text changes and again before every search.
 */
package com.valretor.biletsatis.view.checkin;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.DaggerCheckInComponent;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.view.DrawerLayoutActivity;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class CheckInHomeActivity extends DrawerLayoutActivity implements CheckInHomeView {

    /**
     * Filled in by the Dagger component in initializeInjector, so it is null until that call in
     * onCreate.
     */
    @Inject
    CheckInHomePresenter presenter;

    @BindView(R.id.et_pnr_no)
    AppCompatEditText etPnrNo;
    @BindView(R.id.et_name)
    AppCompatEditText etName;
    @BindView(R.id.et_surname)
    AppCompatEditText etSurname;

    /**
     * Optional, so binding leaves it null if the layout lacks this id, but onSearchClick calls
     * requestFocus on it without a check, so the layout must supply it.
     */
    @Nullable
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Assigned only in showLoading; hideLoading dereferences it, so hideLoading must not run
     * before the first showLoading.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so the presenter already holds this view before any widget
        // exists.
        initializeInjector();
        trackScreenView(getString(R.string.firebase_check_in));
        initializeActivityView();
        // Must follow initializeActivityView because it uses tvToolbarTitle, which is only set
        // once ButterKnife.bind has run.
        initializeToolbar();
        initializeDrawerToggle();
    }

    /**
     * Overridden with an empty body, so this screen does no drawer setup of its own.
     */
    @Override
    protected void initializeDrawer() {
    }

    @Override
    public void initializeToolbar() {
        super.initializeToolbar();
        // getSupportActionBar returns null when the activity has no action bar, so the up arrow is
        // hidden only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        tvToolbarTitle.setVisibility(View.GONE);
    }

    @Override
    public void initializeInjector() {
        DaggerCheckInComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        presenter.setView(this);
    }

    @Override
    public void initializeActivityView() {
        setContentView(R.layout.activity_check_in);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_search)
    public void onSearchClick() {
        // Old errors are cleared first, so after validation only the fields that failed this
        // attempt show an error.
        clearPnrError();
        clearNameError();
        clearSurnameError();
        hideKeyboard();
        // Moves focus off the edit texts. An error callback may then pull focus back to the field
        // that failed.
        coordinatorLayout.requestFocus();
        presenter.onSearchClick(etPnrNo.getText().toString(),
                                etName.getText().toString(),
                                etSurname.getText().toString());
    }

    @Override
    public void showLoading() {
        etPnrNo.setEnabled(false);
        etName.setEnabled(false);
        etSurname.setEnabled(false);
        // The last two arguments make the dialog indeterminate and cancelable, so the user can
        // close it with back.
        progressDialog = ProgressDialog.show(this,
                                             getString(R.string.please_wait),
                                             getString(R.string.progress_check_in_availability),
                                             true,
                                             true);
    }

    @Override
    public void hideLoading() {
        etPnrNo.setEnabled(true);
        etName.setEnabled(true);
        etSurname.setEnabled(true);
        // The isShowing guard skips dismiss when the dialog has already been cancelled by the
        // user.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showPnrIsNullError() {
        // With several failed fields, each callback requests focus in turn. The presenter reports
        // PNR, then name, then surname, so focus ends on the last field that failed.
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
    public void goToCheckIn(final List<AirAvailabilitySegmentModel> segmentList,
                            final String pnrNo,
                            final String name,
                            final String surname) {
        Intent intent = new Intent(this, CheckInSegmentsActivity.class);
        // The cast needs the runtime list, and its elements, to be Serializable, or putExtra
        // cannot store it. The PNR is passed under the key "bookingId", not "pnr".
        intent.putExtra("segmentList", (Serializable) segmentList);
        intent.putExtra("bookingId", pnrNo);
        intent.putExtra("name", name);
        intent.putExtra("surname", surname);
        startActivity(intent);
    }

    /**
     * Bound to all three fields, but the body is empty, so focus changes have no effect.
     */
    @OnFocusChange({R.id.et_pnr_no, R.id.et_name, R.id.et_surname})
    public void onFocusChange(boolean hasFocus) {

    }

    /**
     * AFTER_TEXT_CHANGED fires on every edit, so the error leaves as soon as the user types in the
     * field.
     */
    @OnTextChanged(value = R.id.et_pnr_no, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPnrTextChanged() {
        clearPnrError();
    }

    @OnTextChanged(value = R.id.et_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onNameTextChanged() {
        clearNameError();
    }

    @OnTextChanged(value = R.id.et_surname, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSurnameTextChanged() {
        clearSurnameError();
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy, so the presenter lets go of the view while the activity
        // is still intact.
        presenter.destroyView();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * setError(null) removes both the error message and its icon from the field.
     */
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
