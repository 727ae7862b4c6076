/*
 * Shows a loyalty member's profile in editable form and passes edits to
 * LoyaltyMemberInfoPresenter. The member arrives as a serializable argument and is read in
 * onCreate. After injection in onActivityCreated, the presenter receives this fragment as its
 * LoyaltyMemberPanelView, then the member, and only then are the fields filled. Title taps write
 * straight into the shared member object. Taps on the country and nationality fields open picker
 * dialogs owned by the presenter, which reports the choices back through the setter callbacks. The
 * update button sends the member with the typed email and address to the presenter, which then
 * drives the loading and result callbacks.
 */
package com.valretor.biletsatis.view.loyalty;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.LoyaltyMemberPanelComponent;
import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.view.BaseFragment;
import com.valretor.biletsatis.view.util.CountryUtils;

import javax.inject.Inject;

public class LoyaltyMemberInfoFragment extends BaseFragment implements LoyaltyMemberPanelView {

    // injects
    @Inject
    LoyaltyMemberInfoPresenter presenter;
    @Inject
    CountryUtils countryUtils;

    // views
    @BindView(R.id.et_pref_language)
    AppCompatEditText etPrefLanguage;
    @BindView(R.id.rb_mr)
    RadioButton rbMr;
    @BindView(R.id.rb_mrs)
    RadioButton rbMrs;
    @BindView(R.id.et_name)
    AppCompatEditText etName;
    @BindView(R.id.et_surname)
    AppCompatEditText etSurname;
    @BindView(R.id.et_birthdate)
    AppCompatEditText etBirthdate;
    @BindView(R.id.et_country_of_residance)
    AppCompatEditText etCountryOfResidance;
    @BindView(R.id.et_nationality)
    AppCompatEditText etNationality;
    @BindView(R.id.et_email)
    AppCompatEditText etEmail;
    @BindView(R.id.et_address)
    AppCompatEditText etAddress;
    @BindView(R.id.tv_select_phone_code)
    TextView tvSelectPhoneCode;
    @BindView(R.id.et_phone_number)
    AppCompatEditText etPhoneNumber;
    @BindView(R.id.btn_update_member)
    AppCompatButton btnUpdateMember;

    /**
     * Deserialized from the arguments in onCreate and handed to the presenter by reference, so the
     * title handlers below change the same object the update request is built from.
     */
    private MemberModel member;
    /**
     * Kept so showLoading can avoid stacking a second dialog, and so hideLoading and onDestroyView
     * can dismiss it; null until the first showLoading.
     */
    private ProgressDialog progressDialog;

    /**
     * Stores the member under the "member" key that onCreate reads back; if the fragment is
     * created any other way, getArguments() is null and onCreate throws.
     */
    public static LoyaltyMemberInfoFragment newInstance(MemberModel member) {
        Bundle data = new Bundle();
        data.putSerializable("member", member);
        LoyaltyMemberInfoFragment fragment = new LoyaltyMemberInfoFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        member = (MemberModel) getArguments().getSerializable("member");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_loyalty_member_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        trackScreenView(getString(R.string.firebase_loyalty_member_info));
        // TYPE_NULL keeps the soft keyboard from opening, so these two fields act only as tap
        // targets for the country pickers and are filled through the presenter's callbacks.
        etNationality.setInputType(InputType.TYPE_NULL);
        etCountryOfResidance.setInputType(InputType.TYPE_NULL);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come first because presenter and countryUtils are null until here. The
        // presenter needs its view before initializeView, which calls setSelectedCountry and
        // setSelectedNationality right away. fillAreas runs last because it uses countryUtils.
        this.getComponent(LoyaltyMemberPanelComponent.class).inject(this);
        presenter.setView(this);
        presenter.initializeView(member);
        fillAreas();
    }

    private void fillAreas() {
        etPrefLanguage.setText(member.getPrefLanguage());
        etPrefLanguage.setVisibility(View.GONE);

        // Only those two exact strings select a button; a null or any other title leaves both
        // unchecked. performClick is used rather than setChecked, so the button's bound click
        // listener runs as if it were tapped.
        if (member.getTitle() != null) {
            switch (member.getTitle()) {
                case "MR":
                    rbMr.performClick();
                    break;
                case "MRS./MISS":
                    rbMrs.performClick();
                    break;
            }
        }
        etName.setText(member.getName());
        etSurname.setText(member.getSurname());
        etBirthdate.setText(member.getBirthdateString());
        etEmail.setText(member.getEmail());
        etAddress.setText(member.getAddress());

        // The country code is put into the format_country_phone_code pattern, and countryUtils
        // reformats the subscriber number for that code before display.
        tvSelectPhoneCode.setText(String.format(getString(R.string.format_country_phone_code),
                member.getPhoneCountryCode()));
        etPhoneNumber.setText(countryUtils.updatePhoneNumberTextWithFormat(member.getPhoneSubcriberNumber(),
                member.getPhoneCountryCode()));
    }

    /**
     * Writes the title into the shared member at once, so it reaches the update request without
     * going through the presenter.
     */
    @OnClick(R.id.rb_mr)
    public void onTitleMrClick() {
        member.setTitle("M");
    }

    @OnClick(R.id.rb_mrs)
    public void onTitleMrsClick() {
        member.setTitle("F");
    }

    @OnClick(R.id.et_pref_language)
    public void onPreferedLanguageClick() {
        presenter.onPreferedLanguageClick(getChildFragmentManager());
    }

    @OnClick(R.id.et_country_of_residance)
    public void onCountryOfResidanceClick() {
        presenter.onCountryOfResidanceClicked(getChildFragmentManager());
    }

    @OnClick(R.id.et_nationality)
    public void onNationalityClick() {
        presenter.onNationalityClicked(getChildFragmentManager());
    }

    /**
     * Clears any earlier email error first, so a retry with a valid address does not keep showing
     * it; validation and the request are left to the presenter.
     */
    @OnClick(R.id.btn_update_member)
    public void onUpdateMemberClick() {
        etEmail.setError(null);
        presenter.onUpdateMemberClick(member, etEmail.getText().toString(),
                etAddress.getText().toString());
    }

    @Override
    public void showLoading() {
        // The button is disabled before the early return, so repeated calls keep it disabled, and
        // an already showing dialog is reused instead of opening a second one. The last two
        // arguments make the dialog indeterminate and cancelable.
        btnUpdateMember.setEnabled(false);
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = ProgressDialog.show(getContext(), getString(R.string.please_wait),
                getString(R.string.progress_update_member), true, true);
    }

    @Override
    public void hideLoading() {
        // Re-enables the button even when no dialog was shown.
        btnUpdateMember.setEnabled(true);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onLanguageListCollected() {
        // nothing to do here
    }

    @Override
    public void setPreferedLanguage(String preferedLanguage) {
        etPrefLanguage.setText(preferedLanguage);
    }

    @Override
    public void setNationality(String nationality) {
        etNationality.setText(nationality);
    }

    @Override
    public void setCountryOfResidance(String country) {
        etCountryOfResidance.setText(country);
    }

    @Override
    public void showNationalIdField() {
        // nothing to do here
    }

    @Override
    public void hideNationalIdField() {
        // nothing to do here
    }

    @Override
    public void showEmailNullError() {
        etEmail.setError(getString(R.string.error_null_email));
    }

    @Override
    public void onUpdateMemberSuccess() {
        showOkAlertDialog(getString(R.string.update_member_success), null);
    }

    /**
     * Called from the presenter's initializeView with the country resolved from the member, or an
     * empty string when none was found; setCountryOfResidance writes the same field after a picker
     * choice.
     */
    @Override
    public void setSelectedCountry(String country) {
        etCountryOfResidance.setText(country);
    }

    @Override
    public void setSelectedNationality(String nationality) {
        etNationality.setText(nationality);
    }

    @Override
    public void onDestroyView() {
        // The presenter drops its reference to this fragment before the views go away, and the
        // dialog is dismissed so it does not outlive the view it was shown for.
        presenter.destroyView();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }
}
