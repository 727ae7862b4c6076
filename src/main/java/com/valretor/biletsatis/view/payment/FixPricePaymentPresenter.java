/*
 * Loads the price-freezing options for the payment screen, turns each one into a display label and
 * selects the first. It then works out until when the price stays frozen: the booking's ticket
 * time limit plus the option's extension hours. A dialog lets the user pick another option, and
 * each pick updates the view and the date again. setView must come before
 * getAvailablePriceFreezingOptions, because the response callback writes to the view.
 */
package com.valretor.biletsatis.view.payment;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentManager;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.pricefreezing.PriceFreezingOptionModel;
import com.valretor.biletsatis.repository.cache.BookingCache;
import com.valretor.biletsatis.repository.usecase.BuyPriceFreezingUseCase;
import com.valretor.biletsatis.repository.usecase.GetAvailablePriceFreezingOptionsUseCase;
import com.valretor.biletsatis.view.BasePresenter;
import com.valretor.biletsatis.view.StringListDialogFragment;
import com.valretor.biletsatis.view.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

@PaymentScope
class FixPricePaymentPresenter extends BasePresenter {

    private final GetAvailablePriceFreezingOptionsUseCase getAvailablePriceFreezingOptionsUseCase;
    private final BuyPriceFreezingUseCase buyPriceFreezingUseCase;
    private final BookingCache bookingCache;
    private final Context context;

    private FixPricePaymentView fixPricePaymentView;
    /**
     * Kept parallel to priceFreezingOptionNameList: the same index refers to the same option in
     * both lists.
     */
    private List<PriceFreezingOptionModel> priceFreezingOptionList;
    private ArrayList<String> priceFreezingOptionNameList;
    /**
     * Null until the first non-empty response, and after that always an element of
     * priceFreezingOptionList.
     */
    private PriceFreezingOptionModel selectedPriceFreezingOption;

    @Inject
    FixPricePaymentPresenter(@Named("getAvailablePriceFreezingOptions") GetAvailablePriceFreezingOptionsUseCase getAvailablePriceFreezingOptionsUseCase,
                             @Named("buyPriceFreezing") BuyPriceFreezingUseCase buyPriceFreezingUseCase,
                             BookingCache bookingCache, Context context) {
        this.getAvailablePriceFreezingOptionsUseCase = getAvailablePriceFreezingOptionsUseCase;
        this.buyPriceFreezingUseCase = buyPriceFreezingUseCase;
        this.bookingCache = bookingCache;
        this.context = context;
    }

    public void setView(FixPricePaymentView fixPricePaymentView) {
        super.setView(fixPricePaymentView);
        // A typed reference is kept as well, so the view-specific callbacks can be called without
        // casting.
        this.fixPricePaymentView = fixPricePaymentView;
    }

    void getAvailablePriceFreezingOptions() {
        showViewLoading();
        // DefaultSubscriber receives this presenter, and onResponse runs with the loaded list.
        getAvailablePriceFreezingOptionsUseCase.execute(new DefaultSubscriber<List<PriceFreezingOptionModel>>(this) {
            @Override
            public void onResponse(List<PriceFreezingOptionModel> response) {
                priceFreezingOptionList = response;
                priceFreezingOptionNameList = new ArrayList<>();
                for (PriceFreezingOptionModel priceFreezingOption : response) {
                    // Label example: extensionDuration "48", an hours string of "hours" and an
                    // amount string of "120 TRY" give "48 hours  120 TRY", with two spaces before
                    // the amount.
                    priceFreezingOptionNameList.add(priceFreezingOption.extensionDuration + " " + context.getString(R.string.hours) + "  "
                            + priceFreezingOption.getTotalAmountString());
                }
                // With an empty list the name list is also empty, nothing is selected and the view
                // is not updated, so the selection stays as it was (null on a first load).
                if (priceFreezingOptionList.isEmpty()) {
                    return;
                }
                // The first option is the default selection.
                selectedPriceFreezingOption = priceFreezingOptionList.get(0);

                fixPricePaymentView.setSelectedPriceFreezingOption(priceFreezingOptionNameList.get(0), selectedPriceFreezingOption.getTotalAmount());
                // Runs after the view has the new total, so the date label that has just been made
                // visible gets its text.
                getReservationValidUntil();
            }
        });
    }

    @Override
    public void destroyView() {
        super.destroyView();
        fixPricePaymentView = null;
    }

    @Override
    public void unsubscribe() {
        // Cancels work on both use cases, including the buy use case, which this class never
        // executes.
        getAvailablePriceFreezingOptionsUseCase.unsubscribe();
        buyPriceFreezingUseCase.unsubscribe();
    }

    void onFixPriceOptionClick(FragmentManager fragmentManager) {
        // A click before the first response does nothing. After an empty response the list is
        // non-null and the dialog opens with no items.
        if (priceFreezingOptionList == null) {
            return;
        }

        StringListDialogFragment dialog = StringListDialogFragment.newInstance(priceFreezingOptionNameList,
                context.getString(R.string.price_freezing), false);
        // The clicked position indexes both parallel lists.
        dialog.setOnItemClickListener((view1, position) -> {
            selectedPriceFreezingOption = priceFreezingOptionList.get(position);

            fixPricePaymentView.setSelectedPriceFreezingOption(priceFreezingOptionNameList.get(position),
                    selectedPriceFreezingOption.getTotalAmount());
            getReservationValidUntil();
        });
        dialog.show(fragmentManager, "priceFreezingOptions");
    }

    void getReservationValidUntil() {
        // Starts from the current time, which stays the base when the booking has no ticket time
        // limit.
        Calendar calendar = Calendar.getInstance();
        try {
            Date ticketTimeLimit = bookingCache.get().ticketTimeLimit;
            if (ticketTimeLimit != null) {
                calendar.setTime(ticketTimeLimit);
            }
            // Example: a time limit of 10:00 on one day with extensionDuration "24" gives 10:00 on
            // the next day.
            calendar.add(Calendar.HOUR, Integer.parseInt(selectedPriceFreezingOption.extensionDuration));
        } catch (Resources.NotFoundException e) {
            Timber.e(e.getMessage());
        }
        // The format string takes the date and the time as two separate arguments.
        fixPricePaymentView.setLastDateOfFrozenWillBe(String.format(context.getString(R.string.format_last_date_of_frozen_will_be),
                DateTimeUtil.formatDate(calendar), DateTimeUtil.formatTime(calendar)));
    }

    public PriceFreezingOptionModel getSelectedPriceFreezingOption() {
        return selectedPriceFreezingOption;
    }

}
