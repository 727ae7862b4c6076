/*
 * Validates the missing-points form and sends one reward-miles claim. The fragment reports the
 * current search mode through searchByRadioGroupCheckChanged, which stores the mode and switches
 * the layout. Later, onSearchClicked uses the stored mode to choose the ticket, booking or route
 * path. Each path checks the date first, then its own fields, and either shows one error or builds
 * a ClaimRewardMilesRequest with only that path's fields set. setView must come before any of
 * these calls, because they all call missingPointsView.
 */
package com.valretor.biletsatis.view.loyalty;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.generalparams.AirTripType;
import com.valretor.biletsatis.model.generalparams.Airport;
import com.valretor.biletsatis.model.member.ProfileModel;
import com.valretor.biletsatis.repository.service.request.ClaimRewardMilesRequest;
import com.valretor.biletsatis.repository.usecase.ClaimRewardMilesUseCase;
import com.valretor.biletsatis.view.BaseDialogFragment;
import com.valretor.biletsatis.view.BasePresenter;
import com.valretor.biletsatis.view.bookaflight.SelectDatesFragment;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Named;

@LoyaltyScope
class LoyaltyMissingPointsPresenter extends BasePresenter {

    private LoyaltyMissingPointsView missingPointsView;

    private final ClaimRewardMilesUseCase claimRewardMilesUseCase;
    private final Context context;
    /**
     * Starts at 0, so until the fragment reports a mode, onSearchClicked matches no case and does
     * nothing.
     */
    private int searchByRadioButtonId;

    @Inject
    LoyaltyMissingPointsPresenter(@Named("claimRewardMiles") ClaimRewardMilesUseCase claimRewardMilesUseCase, Context context) {
        this.context = context;
        this.claimRewardMilesUseCase = claimRewardMilesUseCase;
    }

    public void setView(LoyaltyMissingPointsView view) {
        super.setView(view);
        this.missingPointsView = view;
    }

    /**
     * The checks run in order and stop at the first failure; with both date and number empty, only
     * the date error is shown.
     */
    public void claimRewardMilesByTicketNumber(Date flightDate, String ticketNumber) {
        if (flightDate == null)
            missingPointsView.showFlightDateNullError();
        else if (TextUtils.isEmpty(ticketNumber))
            missingPointsView.showTicketNumberNullError();
        else {
            // From the three call sites the constructor order is booking ID, ticket number,
            // departure code, arrival code, flight date; the ticket path fills only the second
            // slot and the date.
            claimRewardMiles(new ClaimRewardMilesRequest(null, ticketNumber, null, null, flightDate));
        }
    }

    private void claimRewardMilesByBookingId(Date flightDate, String bookingId) {
        if (flightDate == null)
            missingPointsView.showFlightDateNullError();
        else if (TextUtils.isEmpty(bookingId))
            missingPointsView.showBookingIdNullError();
        else {
            claimRewardMiles(new ClaimRewardMilesRequest(bookingId, null, null, null, flightDate));
        }
    }

    /**
     * Airports are checked as objects rather than codes, so a typed but unselected airport still
     * counts as missing.
     */
    private void claimRewardMilesByRoute(Date flightDate, Airport from, Airport to) {
        if (flightDate == null)
            missingPointsView.showFlightDateNullError();
        else if (from == null)
            missingPointsView.showDepartureCodeNullError();
        else if (to == null)
            missingPointsView.showArrivalCodeNullError();
        else {
            claimRewardMiles(new ClaimRewardMilesRequest(null, null, from.portCode, to.portCode, flightDate));
        }
    }

    private void claimRewardMiles(ClaimRewardMilesRequest request) {
        // The loading indicator is shown before the request is set and the use case is run.
        showViewLoading();
        // setRequest must come before execute so that this request, and not an earlier one, is the
        // one sent.
        claimRewardMilesUseCase.setRequest(request);
        claimRewardMilesUseCase.execute(new DefaultSubscriber<ProfileModel>(this) {
            @Override
            public void onResponse(ProfileModel response) {
            }
        });
    }

    @Override
    public void unsubscribe() {
        claimRewardMilesUseCase.unsubscribe();
    }

    @Override
    public void destroyView() {
        super.destroyView();
        missingPointsView = null;
    }

    void searchByRadioGroupCheckChanged(int id) {
        this.searchByRadioButtonId = id;
        // An ID that matches no case is still stored, but it leaves the layout and hint unchanged
        // and makes later searches do nothing.
        switch (id) {
            case R.id.rb_ticket_number:
                missingPointsView.hideSecondEditText();
                missingPointsView.setSearchByTicketAndPnrHint(context.getString(R.string.please_enter_your_ticket_number));
                break;

            case R.id.rb_pnr_number:
                missingPointsView.hideSecondEditText();
                missingPointsView.setSearchByTicketAndPnrHint(context.getString(R.string.please_enter_your_pnr_number));
                break;

            case R.id.rb_route:
                missingPointsView.showSecondEditText();
                break;

        }
    }

    public void onSearchClicked(Date date, String departureCode, String arrivalCode, String ticketOrBookingNumber) {
        switch (searchByRadioButtonId) {
            case R.id.rb_ticket_number:
                claimRewardMilesByTicketNumber(date, ticketOrBookingNumber);
                break;

            case R.id.rb_pnr_number:
                claimRewardMilesByBookingId(date, ticketOrBookingNumber);
                break;

            case R.id.rb_route:
                // In route mode the code strings passed in are ignored; the Airport objects the
                // fragment kept from the picker are used instead.
                claimRewardMilesByRoute(date, missingPointsView.getFromAirport(), missingPointsView.getToAirport());
                break;

        }
    }

    public void onDepartureDateClick(FragmentManager fragmentManager) {
        // The dialog opens on the current flight date; its choice arrives back in the fragment as
        // a DateRangeSelectedEvent on the bus.
        BaseDialogFragment dialog = SelectDatesFragment.newInstance(missingPointsView.flightDateForDeparture(), null, AirTripType.MISSING_POINTS);
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.SelectDatesDialogTheme);
        dialog.show(fragmentManager, "calendar");
    }
}
