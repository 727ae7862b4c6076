/*
 * Lists the display callbacks for the passenger check-in screen, on top of those inherited from
 * LoadDataView. Through them, the implementer fills seat lists, shows or hides buttons, titles and
 * progress, reports selection errors and payment warnings, and moves on to the barcode or payment
 * screens.
 */
package com.valretor.biletsatis.view.checkin;

import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.checkin.CheckInSeatModel;
import com.valretor.biletsatis.view.LoadDataView;

import java.util.List;

/**
 * Check in passengers view interface
 */

public interface CheckInPassengersView extends LoadDataView {

    void fillList(List<CheckInSeatModel> seatList);

    void goToBarcodeActivity(List<CheckInSeatModel> checkInSeatList);

    /**
     * Receives both the travelers and the current seat list, so the seat-selection step can start
     * with both available together.
     */
    void selectSeatsClicked(List<AirTravelerModel> airTravelerList, List<CheckInSeatModel> seatList);

    void showSelectSeatsButton();

    void showNoTravelerSelectedForCheckInError();

    void showInfantTravelerSelectParentError();

    void showSSRPaymentWarning();

    void showSSRPaymentActivity();

    void hideContinueButton();

    void fillExpectedSeats(List<CheckInSeatModel> checkInSeatModelList);

    void showCheckInProgress();

    void hideCheckInProgress();

    void showCompleteCheckInButton();

    void passengersCheckedIn(List<CheckInSeatModel> checkInSeatModelList);

    void showSelectPassengersTitle();

    void hideSelectPassengersTitle();

}
