/*
 * Shows the price-freezing payment screen for one booking and lets the user switch between paying
 * by credit card or by points, each shown as a child fragment in one container. The booking id
 * arrives through the arguments bundle. The presenter is injected in onActivityCreated, after
 * ButterKnife has bound the views in onCreateView. The presenter then loads the freezing options
 * and calls back setSelectedPriceFreezingOption and setLastDateOfFrozenWillBe. The total stored by
 * the first callback is what the points fragment receives.
 */
package com.valretor.biletsatis.view.payment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.PaymentComponent;
import com.valretor.biletsatis.model.availabilityflight.AmountModel;
import com.valretor.biletsatis.model.pricefreezing.PriceFreezingOptionModel;
import com.valretor.biletsatis.view.BaseFragment;
import com.valretor.biletsatis.view.custom.HititTextView;

import javax.inject.Inject;

public class FixPricePaymentFragment extends BaseFragment implements FixPricePaymentView {

    /**
     * Read from the arguments in onCreate and passed on to the points fragment.
     */
    private String bookingId;
    /**
     * Null until the presenter reports a selected option, so getTotalAmount and a points view
     * opened before that see null.
     */
    private AmountModel totalAmount;

    @Inject
    FixPricePaymentPresenter presenter;

    @BindView(R.id.radio_group_payment_type)
    RadioGroup rgPaymentType;
    @BindView(R.id.tv_fix_price_option)
    HititTextView tvFixPriceOption;
    @BindView(R.id.tv_last_date_of_frozen_price)
    TextView tvLastDateOfFrozenPrice;

    /**
     * The id is stored under the key "bookingId", which onCreate reads back, so the fragment must
     * be created through this method.
     */
    public static FixPricePaymentFragment newInstance(String bookingId) {
        Bundle bundle = new Bundle();
        bundle.putString("bookingId", bookingId);
        FixPricePaymentFragment fragment = new FixPricePaymentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookingId = getArguments().getString("bookingId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_fix_price_payment, container, false);
        // The unbinder is not declared in this class; keeping it here lets the bindings be
        // released later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fills the presenter field; this must run before the presenter calls below.
        getComponent(PaymentComponent.class).inject(this);
        // The radio group is set up before the options load, so the credit-card child appears at
        // once.
        setupRgPaymentType();

        presenter.setView(this);
        // The result comes back later through the view callbacks, not as a return value.
        presenter.getAvailablePriceFreezingOptions();
    }

    private void setupRgPaymentType() {
        // The listener is registered before check() so that the initial selection also goes
        // through onPaymentTypeCheckChanged and loads the credit-card fragment.
        rgPaymentType.setOnCheckedChangeListener((group, id) -> onPaymentTypeCheckChanged(id));
        rgPaymentType.check(R.id.rb_credit_card);
    }

    /**
     * Any id other than rb_points, including -1 when a RadioGroup selection is cleared, shows the
     * credit-card view.
     */
    void onPaymentTypeCheckChanged(int id) {
        switch (id) {
            case R.id.rb_points:
                showPointsView();
                break;
            case R.id.rb_credit_card:
                showCreditCardView();
                break;
            default:
                showCreditCardView();
                break;
        }
    }

    public void showCreditCardView() {
        rxBus.send(new CreditCardViewIsShowingEvent());
        // replace swaps out whatever child is in the container, and a new CreditCardFragment is
        // built on each switch.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.flyt_view_container, new CreditCardFragment())
                .commit();
    }


    public void showPointsView() {
        rxBus.send(new PurchaseWithPointsViewIsShowingEvent());
        getChildFragmentManager().beginTransaction()
                .replace(R.id.flyt_view_container, PurchaseWithPointsFragment.newInstance(bookingId, totalAmount))
                .commit();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.tv_fix_price_option)
    public void onFixPriceOptionClick() {
        // The dialog is shown through the child fragment manager; the presenter ignores the click
        // until the options have loaded.
        presenter.onFixPriceOptionClick(getChildFragmentManager());
    }

    @Override
    public void setSelectedPriceFreezingOption(String stringListItem, AmountModel totalAmount) {
        this.totalAmount = totalAmount;
        tvFixPriceOption.setText(stringListItem);
        // Made visible on each selection; the presenter then fills in the date through
        // setLastDateOfFrozenWillBe.
        tvLastDateOfFrozenPrice.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLastDateOfFrozenWillBe(String date) {
        tvLastDateOfFrozenPrice.setText(date);
    }

    /*
     * İlk yüklenir cc view
     */
    class CreditCardViewIsShowingEvent {
    }

    /**
     * ilk yüklendiğinde bu event tetiklenir points view
     */
    class PurchaseWithPointsViewIsShowingEvent {
    }

    public AmountModel getTotalAmount() {
        return totalAmount;
    }

    /**
     * Delegates to the presenter, so this is null before the options load or when the loaded list
     * was empty.
     */
    public PriceFreezingOptionModel getSelectedPriceFreezingOption() {
        return presenter.getSelectedPriceFreezingOption();
    }

    @Override
    public void onDestroyView() {
        // The presenter drops its view reference before the base class tears the view down.
        presenter.destroyView();
        super.onDestroyView();
    }

    /**
     * Left empty, so loading has no visible effect on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
