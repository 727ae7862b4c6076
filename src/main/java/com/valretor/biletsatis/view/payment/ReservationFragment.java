/*
 * Shows how long a reservation stays valid and lets the user reserve once the general terms box is
 * ticked. The presenter is injected and asked for the time limit in onActivityCreated. It answers
 * through setReservationValidUntil, which also keeps the date and time strings so that the reserve
 * click can forward them on the rx bus as an OnReserveClickedEvent.
 */
package com.valretor.biletsatis.view.payment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.PaymentComponent;
import com.valretor.biletsatis.view.BaseFragment;

import javax.inject.Inject;

public class ReservationFragment extends BaseFragment implements ReservationView {

    @BindView(R.id.tv_reservation_valid_until)
    TextView tvReservationValidUntil;

    @Inject
    ReservationPresenter presenter;

    @BindView(R.id.cb_general_terms_and_conditions)
    AppCompatCheckBox cbGeneralTermsAndConditions;

    /**
     * Null until the presenter calls setReservationValidUntil; a reserve click before then sends
     * nulls in the event.
     */
    private String ticketTimeLimitDateStr;
    private String ticketTimeLimitTimeStr;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_reservation, container, false);
        unbinder = ButterKnife.bind(this, view);
        trackScreenView(getString(R.string.firebase_reservation));
        // The terms label is HTML; LinkMovementMethod makes its links tappable inside the checkbox
        // text.
        cbGeneralTermsAndConditions.setText(Html.fromHtml(getString(R.string.cb_general_terms_and_conditions_flight_summary)));
        cbGeneralTermsAndConditions.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection happens here, after the view exists, so presenter is still null in
        // onCreateView and must not be used there.
        this.getComponent(PaymentComponent.class).inject(this);
        presenter.setView(this);
        presenter.getReservationValidUntil();
    }

    /**
     * Left empty: this screen shows no loading indicator.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setReservationValidUntil(String ticketTimeLimitDateStr, String ticketTimeLimitTimeStr) {
        // The resource string is a format with two placeholders, filled with the date and then the
        // time.
        tvReservationValidUntil.setText(String.format(getString(R.string.reservation_info_text), ticketTimeLimitDateStr, ticketTimeLimitTimeStr));
        this.ticketTimeLimitDateStr = ticketTimeLimitDateStr;
        this.ticketTimeLimitTimeStr = ticketTimeLimitTimeStr;
    }

    @OnClick(R.id.btn_reserve)
    public void onReserveClicked() {
        // The reserve event is blocked until the terms box is checked, and an error is shown
        // instead.
        if (!cbGeneralTermsAndConditions.isChecked()) {
            showError(getString(R.string.error_unchecked_terms_and_conditions));
            return;
        }

        rxBus.send(new OnReserveClickedEvent(ticketTimeLimitDateStr, ticketTimeLimitTimeStr));
    }

    /**
     * Payload for rx bus listeners; because it is an inner, non-static class, each instance holds
     * a reference to the fragment.
     */
    class OnReserveClickedEvent {
        public String ticketTimeLimitDateStr;
        public String ticketTimeLimitTimeStr;

        public OnReserveClickedEvent(String ticketTimeLimitDateStr, String ticketTimeLimitTimeStr) {
            this.ticketTimeLimitDateStr = ticketTimeLimitDateStr;
            this.ticketTimeLimitTimeStr = ticketTimeLimitTimeStr;
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the base class tears down the view.
        presenter.destroyView();
        super.onDestroyView();
    }
}
