/*
 * Price-freezing variant of the payment screen. It hides the price row, relabels the continue
 * button and hosts FixPricePaymentFragment under the tag "payment". While resumed, it listens on
 * the shared RxBus. A PriceFreezingBoughtEvent opens TicketingCompletedActivity as a reservation,
 * and the fragment's view-switch events show the bottom bar again. The continue button reads the
 * amount and option from the fragment and posts them as an OnFixPriceContinueButtonClicked event
 * instead of paying directly.
 */
package com.valretor.biletsatis.view.payment;

import android.content.Intent;
import android.view.View;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.HasComponent;
import com.valretor.biletsatis.internal.di.component.PaymentComponent;
import com.valretor.biletsatis.model.availabilityflight.AmountModel;
import com.valretor.biletsatis.model.availabilityflight.ContactInfoModel;
import com.valretor.biletsatis.model.payment.InvoiceInfo;
import com.valretor.biletsatis.model.pricefreezing.PriceFreezingOptionModel;
import com.valretor.biletsatis.view.ticketingcompleted.TicketingCompletedActivity;
import com.valretor.biletsatis.view.util.DateTimeUtil;

import java.io.Serializable;
import java.util.Date;

public class FixPricePaymentActivity extends PaymentActivity implements HasComponent<PaymentComponent>
{
    @Override
    public void initializeActivityView()
    {
        llytPrice.setVisibility(View.GONE);
        btnContinue.setText(getString(R.string.fix_price));
        // The tag must stay "payment" because onContinueButtonClicked finds the fragment by it.
        replaceFragment(R.id.flyt_view_container, FixPricePaymentFragment.newInstance(booking.bookingId), "payment");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        attachKeyboardListener();

        // Replaces the subscription that PaymentActivity.onResume has just made, so onPause cancels
        // the only one.
        subscription.unsubscribe();
        subscription = getRxBus().toObservable()
                .subscribe((event) ->
                {
                    // The intent is built for every bus event but is started only for
                    // PriceFreezingBoughtEvent.
                    Intent intent = new Intent(FixPricePaymentActivity.this, TicketingCompletedActivity.class);
                    intent.putExtra("departureFlight", selecteDepartureFlight);
                    intent.putExtra("returnFlight", selectedReturnFlight);
                    intent.putExtra("travelerList", (Serializable) travelerList);
                    intent.putExtra("pnr", booking.bookingId);
                    intent.putExtra("isReservation", true);
                    // Added last, so any extra with the same key in the launching intent replaces
                    // the value set above.
                    intent.putExtras(getIntent().getExtras());

                    if (event instanceof CreditCardFragment.PriceFreezingBoughtEvent)
                    {
                        Date ticketTimeLimit = ((CreditCardFragment.PriceFreezingBoughtEvent) event).data.ticketTimeLimit;
                        intent.putExtra("ticketTimeLimitDate", DateTimeUtil.formatDate(ticketTimeLimit));
                        intent.putExtra("ticketTimeLimitTime", DateTimeUtil.formatTime(ticketTimeLimit));
                        startActivity(intent);
                    }
                    else if (event instanceof FixPricePaymentFragment.CreditCardViewIsShowingEvent)
                    {
                        // The bottom bar is shown only when the layout reference exists. Both
                        // fragment view events make it visible and reattach the keyboard listener.
                        if (llytBottom != null)
                            llytBottom.setVisibility(View.VISIBLE);
                        attachKeyboardListener();
                    }
                    else if (event instanceof FixPricePaymentFragment.PurchaseWithPointsViewIsShowingEvent)
                    {
                        if (llytBottom != null)
                            llytBottom.setVisibility(View.VISIBLE);
                        attachKeyboardListener();
                    }
                });
    }

    @Override
    public void onContinueButtonClicked()
    {
        // If no fragment carries the tag, the inherited totalAmount keeps its earlier value and no
        // freezing option is sent.
        FixPricePaymentFragment fixPricePaymentFragment = (FixPricePaymentFragment) getSupportFragmentManager()
                .findFragmentByTag("payment");
        PriceFreezingOptionModel selectedPriceFreezingOption = null;

        if (fixPricePaymentFragment != null)
        {
            totalAmount = fixPricePaymentFragment.getTotalAmount();
            selectedPriceFreezingOption = fixPricePaymentFragment.getSelectedPriceFreezingOption();
        }

        // Nothing is posted while totalAmount is null, so the button has no effect until an amount
        // exists.
        if (totalAmount != null)
            getRxBus().send(new OnFixPriceContinueButtonClicked(booking.bookingId,
                    booking.referenceId,
                    totalAmount,
                    selectedPriceFreezingOption, invoiceInfo, contactInfo));
    }

    /**
     * Event carrying the booking and reference ids, the amount, the chosen freezing option, the
     * inherited invoiceInfo and contact person to bus subscribers. As a non-static inner class, it
     * also holds a reference to this activity.
     */
    class OnFixPriceContinueButtonClicked
    {
        public String bookingId;
        public String referenceId;
        public AmountModel totalAmount;
        public PriceFreezingOptionModel selectedPriceFreezingOption;
        public InvoiceInfo invoiceInfo;
        public ContactInfoModel contactInfo;

        public OnFixPriceContinueButtonClicked(String bookingId,
                                               String referenceId,
                                               AmountModel totalAmount,
                                               PriceFreezingOptionModel selectedPriceFreezingOption,
                                               InvoiceInfo invoiceInfo,
                                               ContactInfoModel contactInfo)
        {
            this.bookingId = bookingId;
            this.referenceId = referenceId;
            this.totalAmount = totalAmount;
            this.selectedPriceFreezingOption = selectedPriceFreezingOption;
            this.invoiceInfo = invoiceInfo;
            this.contactInfo = contactInfo;
        }
    }
}
