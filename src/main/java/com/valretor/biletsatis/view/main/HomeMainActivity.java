/*
 * Entry screen that either sends a returning user straight to HomeActivity or offers login,
 * sign-up and guest buttons, each gated on an agreement checkbox. onCreate sets the order: Dagger
 * injection fills the credentials cache, checkLogin probes it, then the layout is inflated.
 * ButterKnife then binds the checkbox and button handlers, and initPrivacyPolicy turns the
 * checkbox label into two tappable links. Every route to HomeActivity goes through
 * startHomeActivity, which clears the task.
 */
package com.valretor.biletsatis.view.main;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.DaggerMainComponent;
import com.valretor.biletsatis.internal.di.component.MainComponent;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.view.BaseActivity;
import com.valretor.biletsatis.view.GeneralTermsAndConditionsWebViewActivity;
import com.valretor.biletsatis.view.home.HomeActivity;
import com.valretor.biletsatis.view.home.signup.SignUpActivity;

import javax.inject.Inject;

public class HomeMainActivity extends BaseActivity {

	/**
	 * Checkbox whose own label carries the terms and privacy links; its checked state is the
	 * consent gate read by isPrivacySelected.
	 */
	@BindView(R.id.tv_privacy_policy)
	AppCompatCheckBox tvPrivacyPolicy;

	@Inject
	LoginCredentialsCache loginCredentialsCache;

	MainComponent mainComponent;

	@Override
	public void initializeInjector() {
		this.mainComponent = DaggerMainComponent.builder()
			.applicationComponent(getApplicationComponent())
			.build();

		this.mainComponent.inject(this);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// Must run before checkLogin, which reads the injected loginCredentialsCache; before
		// injection that field is null.
		initializeInjector();

		// Applied before super.onCreate and setContentView so the inflated layout uses AppTheme.
		setTheme(R.style.AppTheme);

		// When credentials are cached, HomeActivity is started here, but onCreate still goes on to
		// inflate and bind this screen.
		checkLogin();

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main_login);
		// Binding must come before initPrivacyPolicy and setChecked, which both dereference
		// tvPrivacyPolicy.
		ButterKnife.bind(this);

		initPrivacyPolicy();
		// Consent starts ticked, so the buttons pass the gate unless the user unticks it.
		tvPrivacyPolicy.setChecked(true);
	}

	// Goes straight to the home screen when cached credentials exist; the cache throws when none are stored.
	void checkLogin() {
		try {
			loginCredentialsCache.get();
			startHomeActivity();
		}
		catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initializeActivityView() {

	}

	/**
	 * Shared gate for all three buttons: when unticked it shows the privacy_policy_not_accepted
	 * error and returns false, and the caller then does nothing.
	 */
	boolean isPrivacySelected() {
		if (!tvPrivacyPolicy.isChecked()) {
			showError(getString(R.string.privacy_policy_not_accepted));
			return false;
		}
		return true;
	}


	@OnClick(R.id.btn_login)
	public void login() {
		if (isPrivacySelected()) {
			showLoginView();
		}
	}


	@OnClick(R.id.btn_register)
	public void register() {
		if (isPrivacySelected()) {
			Intent intent = new Intent(this, SignUpActivity.class);
			startActivity(intent);
		}
	}

	@OnClick(R.id.btn_continue_guest)
	public void continueGuest() {
		if (isPrivacySelected()) {
			startHomeActivity();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code REQ_LOGIN with RESULT_OK leads on to HomeActivity; any other code or a
		// cancelled result leaves this screen open.
		if (requestCode == REQ_LOGIN) {
			if (resultCode == RESULT_OK) {
				startHomeActivity();
			}
		}
	}

	private void startHomeActivity() {
		Intent intent = new Intent(this, HomeActivity.class);
		// NEW_TASK plus CLEAR_TASK empties the back stack, so pressing back in HomeActivity cannot
		// return to this screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}

	private void initPrivacyPolicy() {
		String introText = getString(R.string.by_continuing_you_agree_to_the);
		String andText = getString(R.string.and);
		String termsText = getString(R.string.terms_and_conditions);
		String privacyText = getString(R.string.privacy_policy);

		// Parts are joined as introText, termsText, andText, privacyText, then a period, so the
		// terms link comes before the privacy link. With lengths 30, 20, 5 and 14, terms covers
		// [30, 50), the joining word [50, 55), privacy [55, 69) and the period sits at 69.
		SpannableString spannableString = new SpannableString(String.format(
				"%s%s%s%s.", introText, termsText, andText, privacyText));
		spannableString.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), 0, introText.length(), 0);

		ClickableSpan privacyPolicySpan = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View v) {
				Intent intent = new Intent(HomeMainActivity.this, GeneralTermsAndConditionsWebViewActivity.class);
				intent.putExtra("title", getString(R.string.title_privacy_policy));
				intent.putExtra("url", "generalterms_en/privacy_policy");
				startActivity(intent);
			}
		};

		// Both offsets skip introText, termsText and andText; they must follow the format order
		// above or the link lands on the wrong words.
		spannableString.setSpan(privacyPolicySpan, introText.length() + termsText.length() + andText.length(), introText.length() + termsText.length() + andText.length() + privacyText.length(), 0);
		spannableString.setSpan(new UnderlineSpan(), introText.length() + termsText.length() + andText.length(), introText.length() + termsText.length() + andText.length() + privacyText.length(), 0);

		ClickableSpan termsSpan = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View v) {
				Intent intent = new Intent(HomeMainActivity.this, GeneralTermsAndConditionsWebViewActivity.class);
				intent.putExtra("title", getString(R.string.title_general_terms_and_conditions));
				intent.putExtra("url", "terms_and_conditions_en");
				startActivity(intent);
			}
		};

		// The terms span starts right after introText and runs for termsText's length, matching
		// its position in the joined string.
		spannableString.setSpan(termsSpan, introText.length(), introText.length() + termsText.length(), 0);
		spannableString.setSpan(new UnderlineSpan(), introText.length(), introText.length() + termsText.length(), 0);

		tvPrivacyPolicy.setText(spannableString);
		tvPrivacyPolicy.setClickable(true);
		// Without LinkMovementMethod the ClickableSpans would not receive taps.
		tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
