/*
 * Lets a user pay for a booking with points. It shows either a login card or a points summary, as
 * the presenter directs, and forwards login input and continue events to the presenter. The
 * booking id and total amount arrive as arguments and can be replaced by events read from the
 * shared bus while the fragment is resumed. Each such event triggers either a member lookup or a
 * purchase call. The presenter and phone formatter are injected in onActivityCreated, after the
 * views are bound in onCreateView, and the text watcher and bus handler both rely on them.
 */
package com.valretor.biletsatis.view.payment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.PaymentComponent;
import com.valretor.biletsatis.model.availabilityflight.AmountModel;
import com.valretor.biletsatis.model.availabilityflight.ContactInfoModel;
import com.valretor.biletsatis.model.availabilityflight.DiscountModel;
import com.valretor.biletsatis.model.payment.TicketingModel;
import com.valretor.biletsatis.model.pricefreezing.PriceFreezingOptionModel;
import com.valretor.biletsatis.repository.service.response.BuyPriceFreezingResponse;
import com.valretor.biletsatis.view.BaseFragment;
import com.valretor.biletsatis.view.home.forgotpassword.ForgotPasswordActivity;
import com.valretor.biletsatis.view.util.CountryUtils;

import javax.inject.Inject;

public class PurchaseWithPointsFragment extends BaseFragment implements PurchaseWithPointsView {

  @Inject PurchaseWithPointsPresenter presenter;
  @Inject CountryUtils countryUtils;

  @BindView(R.id.card_view_login) CardView cardViewLogin;
  @BindView(R.id.llyt_points) LinearLayout llytPoints;
  @BindView(R.id.card_remaining_points) CardView cardRemainingPoints;
  @BindView(R.id.card_total_points_needed) CardView cardTotalPointsNeeded;
  @BindView(R.id.rlyt_not_enough_points) RelativeLayout rlytNotEnoughPoints;
  /**
   * These three point values are not bound by annotation. onCreateView finds each one inside its
   * card, and the binding's unbind does not clear them.
   */
  TextView tvCurrentPoints;
  TextView tvTotalPointsNeeded;
  TextView tvRemainingPoints;
  @BindView(R.id.tv_select_phone_code) TextView tvSelectPhoneCode;
  @BindView(R.id.llyt_phone_number) LinearLayout llytPhoneNumber;
  @BindView(R.id.et_phone_number) AppCompatEditText etPhoneNumber;
  @BindView(R.id.tv_error_phone_number) TextView tvErrorPhoneNumber;
  @BindView(R.id.et_password) AppCompatEditText etPassword;
  @BindView(R.id.btn_login) AppCompatButton btnLogin;
  @BindView(R.id.progress) ProgressBar progress;

  /**
   * Created by showLoginLoading and showTicketingProgress, and null until then.
   */
  private ProgressDialog progressLogin;
  private ProgressDialog progressTicketing;

  /**
   * True while afterTextChanged is rewriting the phone field, so the change it causes itself is
   * ignored.
   */
  private boolean isTyping;

  private String bookingId;
  private AmountModel totalAmount;

  /**
   * The bundle keys must match the ones onCreate reads back. totalAmount may be null, and then no
   * member lookup is made until a total-amount event arrives.
   */
  public static PurchaseWithPointsFragment newInstance(String bookingId, AmountModel totalAmount) {

    Bundle bundle = new Bundle();
    bundle.putString("bookingId", bookingId);
    bundle.putSerializable("totalAmount", totalAmount);

    PurchaseWithPointsFragment purchaseWithPointsFragment = new PurchaseWithPointsFragment();
    purchaseWithPointsFragment.setArguments(bundle);

    return purchaseWithPointsFragment;
  }

  /* Fragment Life Cycle Methods Starts Here */

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Expects the arguments bundle that newInstance sets.
    bookingId = getArguments().getString("bookingId");
    totalAmount = (AmountModel) getArguments().getSerializable("totalAmount");
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_purchase_with_points, container, false);
    // The returned unbinder is stored in a field inherited from the base fragment.
    unbinder = ButterKnife.bind(this, view);
    trackScreenView(getString(R.string.firebase_purchase_with_points));

    ((TextView) view.findViewById(R.id.card_current_point).findViewById(R.id.tv_point_first_line))
        .setText(R.string.current);
    ((TextView) view.findViewById(R.id.card_current_point).findViewById(R.id.tv_point_second_line))
        .setText(R.string.points);
    ((TextView) view.findViewById(R.id.card_total_points_needed)
        .findViewById(R.id.tv_point_first_line))
        .setText(R.string.total_point);
    ((TextView) view.findViewById(R.id.card_total_points_needed)
        .findViewById(R.id.tv_point_second_line))
        .setText(R.string.needed);
    ((TextView) view.findViewById(R.id.card_remaining_points).findViewById(R.id.tv_point_first_line))
        .setText(R.string.remaining_kam_air);
    ((TextView) view.findViewById(R.id.card_remaining_points).findViewById(R.id.tv_point_second_line))
        .setText(R.string.advantage_points);

    // Each card reuses the same child ids, so every lookup first finds the card and then searches
    // inside it; a search from the root would reach only one card's child. The labels above are
    // set the same way.
    tvCurrentPoints = view.findViewById(R.id.card_current_point).findViewById(R.id.tv_point_value);
    tvTotalPointsNeeded =
        view.findViewById(R.id.card_total_points_needed).findViewById(R.id.tv_point_value);
    tvRemainingPoints =
        view.findViewById(R.id.card_remaining_points).findViewById(R.id.tv_point_value);

    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Injection has to come first, because presenter and countryUtils stay null until this call
    // and every line below uses them.
    getComponent(PaymentComponent.class).inject(this);

    presenter.setView(this);

    // With no total yet, the lookup waits for the total-amount event handled in onResume.
    if (totalAmount != null) {
      presenter.getMember(bookingId, totalAmount);
    }

    etPhoneNumber.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // setText below fires this watcher again. The flag turns that nested call into a no-op,
        // which prevents endless recursion.
        if (isTyping) {
          return;
        }

        isTyping = true;
        // Reformats the entire current text against the dialing code the presenter has selected.
        etPhoneNumber.setText(countryUtils.updatePhoneNumberTextWithFormat(s.toString(),
            presenter.getSelectedPhoneCode()));
        // setText moves the caret, so it is put back at the end of the formatted number.
        etPhoneNumber.setSelection(etPhoneNumber.getText().length());
        isTyping = false;
      }
    });
  }

  /**
   * Toggles only the small progress bar; the login and ticketing dialogs are handled separately.
   */
  public void showLoading() {
    progress.setVisibility(View.VISIBLE);
  }

  public void hideLoading() {
    progress.setVisibility(View.GONE);
  }

  public void showLoginView() {
    llytPoints.setVisibility(View.GONE);
    cardViewLogin.setVisibility(View.VISIBLE);
  }

  /**
   * Shows all three values and hides the not-enough-points banner. The two-argument form does the
   * opposite: it shows the banner and hides the remaining-points card.
   */
  public void showMilesView(String currentPoints, String totalPoints, String remainingPoints) {
    cardTotalPointsNeeded.setVisibility(View.VISIBLE);
    rlytNotEnoughPoints.setVisibility(View.GONE);

    cardViewLogin.setVisibility(View.GONE);
    llytPoints.setVisibility(View.VISIBLE);
    tvCurrentPoints.setText(currentPoints);
    tvTotalPointsNeeded.setText(totalPoints);
    tvRemainingPoints.setText(remainingPoints);
    tvRemainingPoints.setVisibility(View.VISIBLE);
    cardRemainingPoints.setVisibility(View.VISIBLE);
  }

  public void showMilesView(String currentPoints, String totalPoints) {
    cardTotalPointsNeeded.setVisibility(View.VISIBLE);
    rlytNotEnoughPoints.setVisibility(View.VISIBLE);

    cardViewLogin.setVisibility(View.GONE);
    llytPoints.setVisibility(View.VISIBLE);
    tvCurrentPoints.setText(currentPoints);
    tvTotalPointsNeeded.setText(totalPoints);
    tvRemainingPoints.setVisibility(View.GONE);
    cardRemainingPoints.setVisibility(View.GONE);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each posted bus object is matched by type, and other types are ignored. The subscription is
    // stored in a base-fragment field.
    subscription = rxBus.toObservable().subscribe(o -> {
      if (o instanceof PaymentActivity.TotalAmountGatheredEvent) {
        // A new total replaces the argument value and repeats the member lookup.
        totalAmount = ((PaymentActivity.TotalAmountGatheredEvent) o).totalAmount;
        presenter.getMember(bookingId, totalAmount);
      } else if (o instanceof PaymentActivity.OnContinueButtonClickedEvent) {
        // While the login card is visible, continuing only shows an error and makes no purchase
        // call.
        if (cardViewLogin.getVisibility() == View.VISIBLE) {
          showError(getString(R.string.error_login_needed));
        } else {
          PaymentActivity.OnContinueButtonClickedEvent event =
              (PaymentActivity.OnContinueButtonClickedEvent) o;

          bookingId = event.bookingId;
          totalAmount = event.totalAmount;

          DiscountModel discountModel = event.discount;
          ContactInfoModel contactInfoModel = event.contactInfo;

          // Normal flow: passes the discount, false for the boolean that the fixed-price branch
          // below sets to true, and no price-freezing option.
          presenter.onContinueButtonClicked(bookingId, totalAmount, discountModel, false, null,
              contactInfoModel);
        }
      } else if (o instanceof FixPricePaymentActivity.OnFixPriceContinueButtonClicked) {
        FixPricePaymentActivity.OnFixPriceContinueButtonClicked event =
            (FixPricePaymentActivity.OnFixPriceContinueButtonClicked) o;

        bookingId = event.bookingId;
        totalAmount = event.totalAmount;
        PriceFreezingOptionModel selectedPriceFreezingOption = event.selectedPriceFreezingOption;

        ContactInfoModel contactInfoModel = event.contactInfo;

        // Fixed-price flow: passes no discount, true for that boolean, and the chosen
        // price-freezing option.
        presenter.onContinueButtonClicked(bookingId, totalAmount, null, true,
            selectedPriceFreezingOption, contactInfoModel);
      }
    });
  }

  /* View Interface Methods Starts Here */

  @Override
  public void showTicketingProgress() {
    // Indeterminate and not cancelable, so the user cannot dismiss it while ticketing runs.
    progressTicketing = ProgressDialog.show(getContext(), getString(R.string.please_wait),
        getString(R.string.progress_do_ticketing), true, false);
  }

  @Override
  public void hideTicketingProgress() {
    if (progressTicketing.isShowing()) {
      progressTicketing.dismiss();
    }
  }

  @Override
  public void navigateToSuccessScreen(BuyPriceFreezingResponse response) {
    // Success is only posted to the bus; this fragment does not change screens itself.
    rxBus.send(new CreditCardFragment.PriceFreezingBoughtEvent(response));
  }

  @Override
  public void navigateToSuccessScreen(TicketingModel ticketingModel) {
    rxBus.send(new CreditCardFragment.NavigateToSuccessScreenEvent(ticketingModel));
  }

  @Override
  public void setSelectedPhoneCode(String dialingCode) {
    tvSelectPhoneCode.setText(String.format(getString(R.string.format_country_phone_code),
        dialingCode));
    // Also applies the phone-number length limit for the chosen dialing code to the number field.
    countryUtils.limitPhoneNumber(dialingCode, etPhoneNumber);
  }

  @Override
  public void showCountryPhoneCodeEmptyError() {
    showError(getString(R.string.error_null_country_phone_code));
  }

  @Override
  public void showPhoneNumberEmptyError() {
    tvErrorPhoneNumber.setVisibility(View.VISIBLE);
    llytPhoneNumber.setBackgroundResource(R.drawable.border_red_radius_4dp);
  }

  @Override
  public void showPasswordEmptyError() {
    etPassword.setError(getString(R.string.error_null_password));
  }

  @Override
  public void showLoginLoading() {
    btnLogin.setEnabled(false);
    // Unlike the ticketing dialog, this one is cancelable. The login button stays disabled until
    // hideLoginLoading runs.
    progressLogin = ProgressDialog.show(getContext(), getString(R.string.please_wait),
        getString(R.string.progress_login), true, true);
  }

  @Override
  public void hideLoginLoading() {
    btnLogin.setEnabled(true);

    // The null check covers a call made before any login dialog was shown.
    if (progressLogin != null && progressLogin.isShowing()) {
      progressLogin.dismiss();
    }
  }

  @Override
  public void showNotEnoughPointsError() {
    showError(getString(R.string.not_enough_points_to_buy_ticket));
  }

  @OnClick(R.id.tv_select_phone_code)
  public void onSelectPhoneCodeClick() {
    presenter.onSelectPhoneCodeClick(getChildFragmentManager());
  }

  @OnClick(R.id.btn_login)
  public void onLoginClick() {
    // Clears earlier error states first, so only the errors the presenter raises for this attempt
    // stay visible.
    etPassword.setError(null);
    tvErrorPhoneNumber.setVisibility(View.GONE);
    llytPhoneNumber.setBackgroundResource(R.drawable.border_blue_lightest_radius_4dp);

    presenter.onLoginClick(etPhoneNumber.getText().toString(), etPassword.getText().toString());
  }

  @OnClick(R.id.tv_forgot_password)
  public void onForgotPasswordClick() {
    startActivity(new Intent(getActivity(), ForgotPasswordActivity.class));
  }

  @Override
  public void onDestroyView() {
    // Detaches the presenter, then dismisses any open dialog so none outlives the fragment's view;
    // super runs last.
    presenter.destroyView();
    if (progressLogin != null && progressLogin.isShowing()) {
      progressLogin.dismiss();
    }
    if (progressTicketing != null && progressTicketing.isShowing()) {
      progressTicketing.dismiss();
    }
    super.onDestroyView();
  }
}
