/*
 * Runs the payment step of a booking. It reads travelers, contact and invoice data, the booking
 * id, check-in flags and an optional segment from the launching Intent, builds a payment component
 * around the booking id, and shows a PaymentFragment in the view container. It talks to the
 * payment fragments only through the shared Rx bus: it publishes each gathered total amount and
 * the continue-button payload. In onResume it listens for their events to toggle the bottom bar,
 * reprice on a discount, or move on. initializeInjector and initializeActivityView dereference
 * booking, so they rely on initializeParams having run first to create it when it is still null.
 * Check-in flows, plain or SSR, hand RESULT_OK back to the caller instead of opening the completed
 * screen.
 */
package com.valretor.biletsatis.view.payment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.DaggerPaymentComponent;
import com.valretor.biletsatis.internal.di.component.HasComponent;
import com.valretor.biletsatis.internal.di.component.PaymentComponent;
import com.valretor.biletsatis.internal.di.module.PaymentModule;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.AmountModel;
import com.valretor.biletsatis.model.availabilityflight.ContactInfoModel;
import com.valretor.biletsatis.model.availabilityflight.DiscountModel;
import com.valretor.biletsatis.model.createbooking.BookingModel;
import com.valretor.biletsatis.model.payment.InvoiceInfo;
import com.valretor.biletsatis.repository.service.request.GetPaymentToolRequest;
import com.valretor.biletsatis.view.pricing.BasePriceLinearLayoutActivity;
import com.valretor.biletsatis.view.ticketingcompleted.TicketingCompletedActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaymentActivity extends BasePriceLinearLayoutActivity implements HasComponent<PaymentComponent> {
    /**
     * Intent extra keys. EXTRA_CHECK_IN, EXTRA_BOOKING_ID and EXTRA_HIDE_RESERVATION_OPTION are
     * also the argument keys PaymentFragment writes and reads.
     */
    public static final String EXTRA_TRAVELER_LIST = "travelerList";
    public static final String EXTRA_CONTACT_INFO = "contactInfo";
    public static final String EXTRA_INVOICE_INFO = "invoiceAddress";
    public static final String EXTRA_BOOKING_ID = "bookingId";
    public static final String EXTRA_CHECK_IN = "isFromCheckIn";
    public static final String EXTRA_CHECK_IN_SSR = "isFromCheckInSSR";
    public static final String EXTRA_HIDE_RESERVATION_OPTION = "hideReservationOption";
    public static final String EXTRA_SEGMENT = "segment";
    private PaymentComponent component;
    /**
     * Nullable because the inflated layout may lack this button; its one use checks for null
     * first.
     */
    @Nullable
    @BindView(R.id.btn_continue)
    AppCompatButton btnContinue;
    private boolean isFromCheckIn;
    private boolean isFromCheckInSSR;
    private boolean hideReservationOption;
    protected InvoiceInfo invoiceInfo;
    @Nullable
    @BindView(R.id.llyt_bottom)
    LinearLayout llytBottom;
    protected ContactInfoModel contactInfo;
    /**
     * Holds the chosen discount, set from a DiscountSelectedEvent (null when the discount is
     * cancelled) or from setSelectedDiscount. A non-null value makes back-press ask for
     * confirmation and is forwarded on continue.
     */
    private DiscountModel discount;
    protected List<AirTravelerModel> travelerList;
    private ProgressDialog progressDialog;

    @Override
    public void initializeParams() {
        super.initializeParams();

        // Unchecked cast of the serialized list; stays null when the extra is absent.
        travelerList = (List<AirTravelerModel>) getIntent().getSerializableExtra(EXTRA_TRAVELER_LIST);
        contactInfo = (ContactInfoModel) getIntent().getSerializableExtra(EXTRA_CONTACT_INFO);
        String bookingId = getIntent().getStringExtra(EXTRA_BOOKING_ID);
        isFromCheckIn = getIntent().getBooleanExtra(EXTRA_CHECK_IN, false);
        isFromCheckInSSR = getIntent().getBooleanExtra(EXTRA_CHECK_IN_SSR, false);
        hideReservationOption = getIntent().getBooleanExtra(EXTRA_HIDE_RESERVATION_OPTION, false);

        AirAvailabilitySegmentModel segment = (AirAvailabilitySegmentModel) getIntent().getSerializableExtra(EXTRA_SEGMENT);
        // A passed segment replaces the inherited totalSegmentList with a one-element list.
        // Without one, the list is left as super.initializeParams set it.
        if (segment != null) {
            totalSegmentList = new ArrayList<>();
            totalSegmentList.add(segment);
        }

        // A booking is built only when none exists after super.initializeParams. Its id may itself
        // be null if EXTRA_BOOKING_ID was not supplied.
        if (booking == null) {
            booking = new BookingModel(bookingId);
        }

        invoiceInfo = (InvoiceInfo) getIntent().getSerializableExtra(EXTRA_INVOICE_INFO);

    }

    @Override
    public void initializeToolbar() {
        super.initializeToolbar();
        tvToolbarTitle.setText(getString(R.string.title_payment));
    }

    @Override
    public void initializeInjector() {
        super.initializeInjector();
        // Needs booking to be non-null, which initializeParams guarantees. The request is built
        // once, so a later change to the booking id does not reach the component.
        GetPaymentToolRequest request = new GetPaymentToolRequest(booking.bookingId, false);
        component = DaggerPaymentComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .paymentModule(new PaymentModule(request))
                .build();
    }

    @Override
    public void setTravelerList(List<AirTravelerModel> travelerList) {
        // Check In ise seçilen travelerList kullanılacak. TicketingCompletedActivity'de kullanılmak üzere burada getIntent'in isFromCheckIn'ine bakıyoruz.
        isFromCheckIn = getIntent().getBooleanExtra(EXTRA_CHECK_IN, false) || getIntent().getBooleanExtra(EXTRA_CHECK_IN_SSR, false);
        // isFromCheckIn is recomputed as the OR of both check-in extras, so it becomes true in an
        // SSR-only flow as well. In either check-in flow the list passed in is ignored and the one
        // from the Intent is kept.
        if (!isFromCheckIn) {
            this.travelerList = travelerList;
        }
    }

    @Override
    public void initializeActivityView() {
        super.initializeActivityView();

        // The listener starts attached. The bus handler detaches it only while the reservation
        // view shows and reattaches it for the card or points views.
        attachKeyboardListener();

        if (btnContinue != null) {
            if (isFromCheckInSSR || isFromCheckIn) {
                btnContinue.setText(getString(R.string.buy_seat));
            } else {
                btnContinue.setText(getString(R.string.buy_ticket));
            }
        }

        // The fragment receives one combined check-in flag, true for SSR too, so it hides
        // payment-type choice and discounts in both flows.
        replaceFragment(R.id.flyt_view_container,
                PaymentFragment.newInstance(isFromCheckIn || isFromCheckInSSR, booking.bookingId, hideReservationOption),
                "payment");
    }


    @Override
    public void setTotalAmount(AmountModel totalAmount) {
        super.setTotalAmount(totalAmount);
        // Published after the base class stores the amount. PaymentFragment keeps it for the
        // points view and uses each arrival to flip its discount button.
        getRxBus().send(new TotalAmountGatheredEvent(totalAmount));
    }

    public class TotalAmountGatheredEvent {
        public AmountModel totalAmount;

        TotalAmountGatheredEvent(AmountModel totalAmount) {
            this.totalAmount = totalAmount;
        }
    }

    @Override
    public void onContinueButtonClicked() {
        // Continue does nothing until a total amount is known. The discount in the payload may be
        // null when none was applied.
        if (totalAmount != null) {
            getRxBus().send(new OnContinueButtonClickedEvent(booking.bookingId, totalAmount, booking.referenceId, discount, invoiceInfo, contactInfo));
        }
    }

    public class OnContinueButtonClickedEvent {
        public String bookingId;
        public AmountModel totalAmount;
        public String referenceId;
        public DiscountModel discount;
        public InvoiceInfo invoiceInfo;
        public ContactInfoModel contactInfo;

        public OnContinueButtonClickedEvent(String bookingId, AmountModel totalAmount, String referenceId, DiscountModel discount, InvoiceInfo invoiceInfo, ContactInfoModel contactInfo) {
            this.bookingId = bookingId;
            this.totalAmount = totalAmount;
            this.referenceId = referenceId;
            this.discount = discount;
            this.invoiceInfo = invoiceInfo;
            this.contactInfo = contactInfo;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // completedIntent is assembled for every bus event, though only the success and
        // reservation branches use it. Launch extras are copied last, so any key they share with
        // the lines above, such as contact info or the traveler list, ends up with the launching
        // value.
        subscription = getRxBus().toObservable().subscribe(event -> {
            Intent completedIntent = new Intent(PaymentActivity.this, TicketingCompletedActivity.class);
            completedIntent.putExtra("departureFlight", selecteDepartureFlight);
            completedIntent.putExtra("returnFlight", selectedReturnFlight);
            completedIntent.putExtra(EXTRA_CONTACT_INFO, contactInfo);
            completedIntent.putExtra(EXTRA_TRAVELER_LIST, (Serializable) travelerList);
            completedIntent.putExtra("pnr", booking.bookingId);
            completedIntent.putExtras(getIntent().getExtras());

            if (event instanceof CreditCardFragment.NavigateToSuccessScreenEvent) {
                // In check-in flows the original Intent is returned with RESULT_OK and the
                // activity finishes; the early return keeps the completed screen from opening.
                if (isFromCheckIn || isFromCheckInSSR) {
                    setResult(RESULT_OK, getIntent());
                    finish();
                    return;
                }

                startActivity(completedIntent);
            } else if (event instanceof ReservationFragment.OnReserveClickedEvent) {
                // Reservations reuse the completed screen, flagged with isReservation and carrying
                // the ticket time-limit date and time strings from the event.
                completedIntent.putExtra("isReservation", true);
                ReservationFragment.OnReserveClickedEvent reserveEvent = (ReservationFragment.OnReserveClickedEvent) event;
                completedIntent.putExtra("ticketTimeLimitDate", reserveEvent.ticketTimeLimitDateStr);
                completedIntent.putExtra("ticketTimeLimitTime", reserveEvent.ticketTimeLimitTimeStr);
                startActivity(completedIntent);
            } else if (event instanceof PaymentFragment.CreditCardViewIsShowingEvent) {
                // Card and points views show the bottom bar and attach the keyboard listener; the
                // reservation branch below does the reverse.
                if (llytBottom != null) {
                    llytBottom.setVisibility(View.VISIBLE);
                }
                attachKeyboardListener();
            } else if (event instanceof PaymentFragment.ReservationViewIsShowingEvent) {
                dettachKeyboardlistener();
                if (llytBottom != null) {
                    llytBottom.setVisibility(View.GONE);
                }

            } else if (event instanceof PaymentFragment.DiscountSelectedEvent) {
                PaymentFragment.DiscountSelectedEvent discountEvent = (PaymentFragment.DiscountSelectedEvent) event;
                // A null discount here means the user cancelled it. Repricing runs with whatever
                // value arrived, so null prices without a discount.
                discount = discountEvent.discount;
                getPricing(discount);
            } else if (event instanceof PaymentFragment.PurchaseWithPointsViewIsShowingEvent) {
                if (llytBottom != null) {
                    llytBottom.setVisibility(View.VISIBLE);
                }
                attachKeyboardListener();
            }
        });
    }

    @Override
    public PaymentComponent getComponent() {
        return component;
    }

    @Override
    public void onBackPressed() {
        // With a discount chosen, back asks first. OK runs the base back handling and leaves;
        // cancel only dismisses the dialog and stays.
        if (discount != null) {
            showOkCancelAlertDialog(getString(R.string.alert_cancel_discount), (dialog, which) -> {
                PaymentActivity.super.onBackPressed();
            }, (dialog, which) -> {
                dialog.dismiss();
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showPriceInfoDialog() {
        // The price dialog is told whether this is any check-in flow, plain or SSR.
        super.showPriceInfoDialog(isFromCheckIn || isFromCheckInSSR);
    }

    @Override
    public void showPriceProgressBar() {
        super.showPriceProgressBar();

        // An already-showing dialog is reused, so repeated calls do not stack dialogs. The one
        // created below is indeterminate and cannot be cancelled by the user.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = ProgressDialog
                .show(
                        this,
                        getString(R.string.please_wait),
                        getString(R.string.progress_ssr),
                        true,
                        false);
    }

    @Override
    public void hidePriceProgressBar() {
        super.hidePriceProgressBar();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showError(String message) {
        showErrorOnAlertDialog(message);
    }

    @Override
    public void setSelectedDiscount(DiscountModel discount) {
        // Stores the discount without repricing, unlike the DiscountSelectedEvent path in
        // onResume.
        this.discount = discount;
    }
}
