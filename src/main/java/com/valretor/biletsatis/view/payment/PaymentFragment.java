/*
 * Lets the user pick a payment type (card, points or reservation) by swapping a child fragment
 * into its container, and lets a non-check-in booking pick a discount and campaign code. Its flags
 * and booking id arrive as arguments from newInstance. The presenter is injected from the host's
 * PaymentComponent in onActivityCreated and returns discounts through setDiscountList. It reports
 * the visible sub-view and the chosen or cancelled discount on the Rx bus, and listens there for
 * the host's total amount.
 */
package com.valretor.biletsatis.view.payment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretor.biletsatis.ValreTorApplication;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.PaymentComponent;
import com.valretor.biletsatis.model.availabilityflight.AmountModel;
import com.valretor.biletsatis.model.availabilityflight.DiscountModel;
import com.valretor.biletsatis.view.BaseFragment;
import com.valretor.biletsatis.view.StringListDialogFragment;
import com.valretor.biletsatis.view.custom.HititTextView;
import com.valretor.biletsatis.view.custom.LabelEditTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PaymentFragment extends BaseFragment implements DiscountsView {
    @Inject
    DiscountsPresenter presenter;
    @BindView(R.id.radio_group_payment_type)
    RadioGroup rgPaymentType;
    @BindView(R.id.rb_credit_card)
    AppCompatRadioButton rbCreditCard;
    @BindView(R.id.rb_points)
    AppCompatRadioButton rbPoints;

    @BindView(R.id.tv_discounts)
    HititTextView tvDiscounts;

    @BindView(R.id.et_campaign_code)
    LabelEditTextView etCampaignCode;

    @BindView(R.id.llyt_campaign_code)
    LinearLayout llytCampaignCode;

    @BindView(R.id.btn_use_code)
    AppCompatButton btnUseCode;

    private ArrayList<String> discountNameList;
    private List<DiscountModel> discountList;
    private DiscountModel selectedDiscount;
    private AmountModel totalAmount;

    private boolean isFromCheckIn;
    private String bookingId;
    private boolean hideReservationOption;

    /**
     * The three values go into the argument bundle under the activity's keys, and onCreate reads
     * them back, so they survive fragment recreation.
     */
    public static PaymentFragment newInstance(boolean isFromCheckIn, String bookingId, boolean hideReservationOption) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(PaymentActivity.EXTRA_CHECK_IN, isFromCheckIn);
        bundle.putString(PaymentActivity.EXTRA_BOOKING_ID, bookingId);
        bundle.putBoolean(PaymentActivity.EXTRA_HIDE_RESERVATION_OPTION, hideReservationOption);
        PaymentFragment fragment = new PaymentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFromCheckIn = getArguments().getBoolean(PaymentActivity.EXTRA_CHECK_IN, false);
        bookingId = getArguments().getString(PaymentActivity.EXTRA_BOOKING_ID);
        hideReservationOption = getArguments().getBoolean(PaymentActivity.EXTRA_HIDE_RESERVATION_OPTION, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        subscription = rxBus.toObservable().subscribe(event -> {
            // The amount is kept for the points view. With a discount selected, each arrival
            // toggles isApplied: false becomes true and the button shows cancel, true becomes
            // false and it shows use-code again.
            if (event instanceof PaymentActivity.TotalAmountGatheredEvent) {
                PaymentActivity.TotalAmountGatheredEvent amountEvent = (PaymentActivity.TotalAmountGatheredEvent) event;
                totalAmount = amountEvent.totalAmount;
                if (selectedDiscount == null) {
                    btnUseCode.setText(R.string.use_code_all_caps);
                } else {
                    if (selectedDiscount.isApplied) {
                        selectedDiscount.isApplied = false;
                        btnUseCode.setText(getString(R.string.use_code_all_caps));
                    } else {
                        selectedDiscount.isApplied = true;
                        btnUseCode.setText(R.string.cancel_discount);
                    }

                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_payment, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Check-in hides the payment-type group; setupRbPaymentType hides it again for the same
        // case.
        if (isFromCheckIn) {
            rgPaymentType.setVisibility(View.GONE);
        }

        // Without the reservation button, card and points take weight 0.5 each to fill the row.
        // The casts assume the buttons sit in a LinearLayout.
        if (hideReservationOption) {
            LinearLayout.LayoutParams paramsCreditCard = (LinearLayout.LayoutParams) rbCreditCard.getLayoutParams();
            paramsCreditCard.weight = 0.5f;
            rbCreditCard.setLayoutParams(paramsCreditCard);

            LinearLayout.LayoutParams paramsPoints = (LinearLayout.LayoutParams) rbPoints.getLayoutParams();
            paramsPoints.weight = 0.5f;
            rbPoints.setLayoutParams(paramsPoints);
            rgPaymentType.findViewById(R.id.rb_reservation).setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injection has to come before any presenter use; the component comes from the hosting
        // activity.
        getComponent(PaymentComponent.class).inject(this);

        setupRbPaymentType();

        presenter.setView(this);

        // Discounts are fetched only outside check-in. Otherwise tvDiscounts stays hidden, since
        // setupRbPaymentType already hid it.
        if (!isFromCheckIn) {
            presenter.getAvailableDiscounts();
        }

    }

    private void setupRbPaymentType() {
        if (isFromCheckIn) {
            rbPoints.setVisibility(View.GONE);
            tvDiscounts.setVisibility(View.GONE);
        }

        // The listener is set before the check below, so selecting the card button there goes
        // through onPaymentTypeCheckChanged.
        rgPaymentType.setOnCheckedChangeListener((group, checkedId) -> onPaymentTypeCheckChanged(checkedId));

        rgPaymentType.check(R.id.rb_credit_card);

        if (getActivity() != null) {
            // The group is shown only to a logged-in member outside check-in; everyone else stays
            // on the card view.
            if (isFromCheckIn || !((ValreTorApplication) getActivity().getApplication()).isMemberLogin())
                rgPaymentType.setVisibility(View.GONE);
            else
                rgPaymentType.setVisibility(View.VISIBLE);
        }
    }

    void onPaymentTypeCheckChanged(int checkedId) {
        switch (checkedId) {
            case R.id.rb_credit_card: {
                showCreditCardView();
                break;
            }
            case R.id.rb_points: {
                showPointsView();
                hideKeyboard();
                break;
            }
            // Any id other than card or points, in practice the reservation button, shows the
            // reservation view.
            default: {
                showReservationView();
                hideKeyboard();
            }
        }
    }

    public void showCreditCardView() {

        // The event is sent before the swap so the host can show its bottom bar and keyboard
        // listener.
        rxBus.send(new CreditCardViewIsShowingEvent());

        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.flyt_view_container, new CreditCardFragment(), "creditCard")
                .commit();

    }

    class CreditCardViewIsShowingEvent {

    }

    public void showPointsView() {
        rxBus.send(new PurchaseWithPointsViewIsShowingEvent());

        // Points receive the last total amount, which is still null if no TotalAmountGatheredEvent
        // has arrived yet.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.flyt_view_container, PurchaseWithPointsFragment.newInstance(bookingId, totalAmount), "points")
                .commit();
    }

    class PurchaseWithPointsViewIsShowingEvent {

    }

    public void showReservationView() {
        rxBus.send(new ReservationViewIsShowingEvent());

        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.flyt_view_container, new ReservationFragment())
                .commit();
    }

    class ReservationViewIsShowingEvent {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setDiscountList(@Nullable List<DiscountModel> discountList, ArrayList<String> discountNameList) {
        this.discountList = discountList;
        this.discountNameList = discountNameList;
        // A null or empty list hides the discounts entry. discountNameList is read by position
        // alongside discountList, so both must keep the same order and length.
        if (this.discountList == null || this.discountList.size() == 0) {
            tvDiscounts.setVisibility(View.GONE);
        } else {
            tvDiscounts.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_discounts)
    public void onDiscountsClick() {

        // Taps before the presenter delivers a list are ignored. The dialog position indexes both
        // lists, so a shorter discountList would throw.
        if (discountList == null) {
            return;
        }

        StringListDialogFragment discountDialog = StringListDialogFragment.newInstance(discountNameList, getString(R.string.discount_all_caps), false);
        discountDialog.setOnItemClickListener((view, position) -> {
            tvDiscounts.setText(discountNameList.get(position));

            selectedDiscount = discountList.get(position);

            // A null entry leaves the campaign-code area as it was. Otherwise the code field shows
            // only when the discount requires a promotion code.
            if (selectedDiscount != null) {
                llytCampaignCode.setVisibility(View.VISIBLE);

                if (selectedDiscount.promotionCodeRequired) {
                    etCampaignCode.setVisibility(View.VISIBLE);
                } else {
                    etCampaignCode.setVisibility(View.GONE);
                }
            }
        });
        discountDialog.show(getChildFragmentManager(), "discounts");
    }

    @OnClick(R.id.btn_use_code)
    public void onUseCodeClick() {
        etCampaignCode.setError(null);
        // The button's label decides the action: the cancel text sends a null discount, which the
        // host treats as dropping it.
        if (btnUseCode.getText().toString().equals(getString(R.string.cancel_discount))) {
            rxBus.send(new DiscountSelectedEvent(null));
        } else {

            // A required but empty code shows an error and sends nothing. A supplied code is
            // copied into the model before sending, and a null selection is sent as is.
            if (selectedDiscount != null && selectedDiscount.promotionCodeRequired && TextUtils.isEmpty(etCampaignCode.getText().toString())) {
                etCampaignCode.setError(getString(R.string.error_null_campaign_code));
                return;
            }

            if (selectedDiscount != null && selectedDiscount.promotionCodeRequired) {
                selectedDiscount.promotionCode = etCampaignCode.getText().toString();
            }
            rxBus.send(new DiscountSelectedEvent(selectedDiscount));
        }
    }

    class DiscountSelectedEvent {
        DiscountModel discount;

        DiscountSelectedEvent(DiscountModel discount) {
            this.discount = discount;
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the base class tears the view down.
        presenter.destroyView();
        super.onDestroyView();
    }
}
