/*
 * Runs the check-in passenger screen. initializeView starts a general-params request, which sets
 * the auto-seat flag, and a pricing request. When the booking has a positive total and no payment
 * return is flagged, the pricing result removes SSRs before available travelers are loaded and
 * shown. onContinueClick validates the user's selection, then either checks in directly or fetches
 * expected seats. With auto-seat on, those seats are filled in and the user completes check-in;
 * otherwise the view opens seat selection. The lists kept in fields are written by earlier steps
 * and read by later ones, so initializeView and onContinueClick must come before checkIn.
 */
package com.valretor.biletsatis.view.checkin;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.PassengerType;
import com.valretor.biletsatis.model.checkin.CheckInSeatModel;
import com.valretor.biletsatis.model.generalparams.GeneralParamsModel;
import com.valretor.biletsatis.model.pricing.PricingModel;
import com.valretor.biletsatis.model.ssr.SeatMapModel;
import com.valretor.biletsatis.repository.service.request.CheckInRequest;
import com.valretor.biletsatis.repository.service.request.GetAvailableTravelersForCheckInRequest;
import com.valretor.biletsatis.repository.service.request.GetExpectedSeatsForCheckInRequest;
import com.valretor.biletsatis.repository.service.request.GetPricingRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;
import com.valretor.biletsatis.repository.usecase.CheckInUseCase;
import com.valretor.biletsatis.repository.usecase.GetAvailableTravelersForCheckInUseCase;
import com.valretor.biletsatis.repository.usecase.GetExpectedSeatsForCheckInUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetPricingUseCase;
import com.valretor.biletsatis.repository.usecase.RemoveSSRsForCheckInUseCase;
import com.valretor.biletsatis.view.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@CheckInScope
public class CheckInPassengersPresenter extends BasePresenter {

    private final GetAvailableTravelersForCheckInUseCase getAvailableTravelersForCheckInUseCase;
    private final GetGeneralParamsUseCase getGeneralParamsUseCase;
    private final GetExpectedSeatsForCheckInUseCase getExpectedSeatsForCheckInUseCase;
    private final CheckInUseCase checkInUseCase;
    private final GetPricingUseCase getPricingUseCase;
    private final RemoveSSRsForCheckInUseCase removeSSRsUseCase;
    /**
     * Set by setView and cleared by destroyView. hideViewLoading is the only method that checks it
     * for null.
     */
    private CheckInPassengersView checkInPassengersView;
    /**
     * One entry per traveler, in service response order. A seat is present only for travelers
     * already checked in.
     */
    private List<CheckInSeatModel> availableTravelerList;
    /**
     * Subset of availableTravelerList that is already checked in. When both lists are the same
     * size, Continue goes straight to the barcode screen.
     */
    private List<CheckInSeatModel> checkedInTravelerList;
    /**
     * Null until the general-params response arrives. getExpectedSeats treats null like false.
     */
    private Boolean isCheckInAutoSeat;
    private String bookingId;
    /**
     * One-shot flag. When it is true at the time the pricing response arrives, SSR removal is
     * skipped and the flag is reset to false.
     */
    public boolean isNavigatingToPayment;
    /**
     * The list last passed to onContinueClick. getExpectedSeats and checkIn match travelers
     * against it by first name and surname.
     */
    List<CheckInSeatModel> travelerWithSeatsList = null;
    private AirAvailabilitySegmentModel segment;
    /**
     * The last expected-seats response. checkIn copies seats from it to travelers that have no
     * seat number.
     */
    private List<CheckInSeatModel> expectedSeatsResponse;

    @Inject
    CheckInPassengersPresenter(@Named("getAvailableTravelersForCheckIn") GetAvailableTravelersForCheckInUseCase getAvailableTravelersForCheckInUseCase,
                               @Named("getGeneralParams") GetGeneralParamsUseCase getGeneralParamsUseCase,
                               @Named("getExpectedSeatsForCheckIn") GetExpectedSeatsForCheckInUseCase getExpectedSeatsForCheckInUseCase,
                               @Named("checkIn") CheckInUseCase checkInUseCase,
                               @Named("getPricing") GetPricingUseCase getPricingUseCase,
                               @Named("removeSSRs") RemoveSSRsForCheckInUseCase removeSSRsUseCase
    ) {
        this.getAvailableTravelersForCheckInUseCase = getAvailableTravelersForCheckInUseCase;
        this.getGeneralParamsUseCase = getGeneralParamsUseCase;
        this.getExpectedSeatsForCheckInUseCase = getExpectedSeatsForCheckInUseCase;
        this.checkInUseCase = checkInUseCase;
        this.getPricingUseCase = getPricingUseCase;
        this.removeSSRsUseCase = removeSSRsUseCase;

    }

    public void setView(CheckInPassengersView checkInPassengersView) {
        super.setView(checkInPassengersView);
        this.checkInPassengersView = checkInPassengersView;
    }


    /**
     * bookingId and segment are kept for the later expected-seat and check-in requests. The two
     * calls below are started one after the other, and neither waits for the other's result.
     */
    void initializeView(String bookingId, String name, String surname, AirAvailabilitySegmentModel segment) {
        checkInPassengersView.showLoading();
        this.bookingId = bookingId;
        this.segment = segment;

        getGeneralParams();

        removeSsr(bookingId, name, surname, segment);
    }

    @SuppressWarnings("unused")
    void onSSRPaymentWarningApproved() {
        checkInPassengersView.showSSRPaymentActivity();
    }

    private void getAvailablePassengers(String bookingId, String name, String surname, AirAvailabilitySegmentModel segment) {
        GetAvailableTravelersForCheckInRequest request = new GetAvailableTravelersForCheckInRequest(bookingId, segment, name, surname);
        getAvailableTravelersForCheckInUseCase.setRequest(request);
        getAvailableTravelersForCheckInUseCase.execute(new DefaultSubscriber<List<AirTravelerModel>>(this) {
            @Override
            public void onResponse(List<AirTravelerModel> response) {

                // A new list is built on every response, so a reload replaces the previous
                // travelers instead of adding to them.
                availableTravelerList = new ArrayList<>();
                for (int i = 0; i < response.size(); i++) {
                    CheckInSeatModel model;
                    // Travelers already checked in get a seat built from their seatNumber so the
                    // list can show it. Everyone else starts with a null seat.
                    if (response.get(i).isCheckedIn) {
                        model = new CheckInSeatModel(response.get(i), new SeatMapModel.SeatModel(response.get(i).seatNumber));
                    } else {
                        model = new CheckInSeatModel(response.get(i), null);
                    }

                    availableTravelerList.add(model);
                }

                checkInPassengersView.showSelectPassengersTitle();
                checkInPassengersView.fillList(availableTravelerList);
                // The checked-in subset is computed from the same list that was just shown, so
                // onContinueClick compares sizes of matching data.
                findAllCheckedInPassengers(availableTravelerList);
                checkInPassengersView.hideLoading();
            }
        });
    }

    @Override
    public void hideViewLoading() {
        // Falls back to the base class handling once the view has been cleared.
        if (checkInPassengersView != null) {
            checkInPassengersView.hideLoading();
        } else {
            super.hideViewLoading();
        }
    }

    /**
     * Fetches pricing first and decides from its total. Example: a total that is null or 0 loads
     * travelers at once. A total of 25 with isNavigatingToPayment false removes SSRs, then loads
     * travelers. A total of 25 with the flag true only resets the flag.
     */
    private void removeSsr(String bookingId, String name, String surname, AirAvailabilitySegmentModel segment) {

        getPricingUseCase.setRequest(new GetPricingRequest(bookingId, null));
        getPricingUseCase.execute(new DefaultSubscriber<PricingModel>(this) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onNext(GeneralResponse<PricingModel> pricingModelGeneralResponse) {
                super.onNext(pricingModelGeneralResponse);
            }

            @Override
            public void onResponse(PricingModel response) {
                if (response != null && response.totalAmount != null && response.totalAmount.value > 0) {

                    if (!isNavigatingToPayment) {
                        removeSSRsUseCase.setBookingId(bookingId);
                        // The outer presenter is passed as the subscriber's owner, because this
                        // here would be the pricing subscriber.
                        removeSSRsUseCase.execute(new DefaultSubscriber<String>(CheckInPassengersPresenter.this) {
                            @Override
                            public void onResponse(String response) {

                                getAvailablePassengers(bookingId, name, surname, segment);

                            }
                        });
                    } else {
                        isNavigatingToPayment = false;
                    }


                } else {


                    getAvailablePassengers(bookingId, name, surname, segment);

                }
            }

        });
    }

    private void findAllCheckedInPassengers(List<CheckInSeatModel> availableTravelerList) {
        checkedInTravelerList = new ArrayList<>();

        for (CheckInSeatModel passenger : availableTravelerList) {
            if (passenger.passenger.isCheckedIn) {
                checkedInTravelerList.add(passenger);
            }
        }
    }

    private void getGeneralParams() {
        // Only the auto-seat flag is recorded. The empty onCompleted replaces the
        // DefaultSubscriber completion behaviour for this call.
        getGeneralParamsUseCase.execute(new DefaultSubscriber<GeneralParamsModel>(this) {

            @Override
            public void onResponse(GeneralParamsModel response) {
                isCheckInAutoSeat = response.isCheckinAutoSeat;
            }

            @Override
            public void onCompleted() {
                //Do nothing.
            }
        });
    }

    //seat seçilecek travelerler için
    private void getExpectedSeats(final List<CheckInSeatModel> travelerList) {
        showViewLoading();
        // Travelers of type INFT are left out of the seat request. If only infants remain, loading
        // is hidden and nothing is requested.
        final List<AirTravelerModel> travelerListWithoutInfants = new ArrayList<>();

        for (CheckInSeatModel traveler : travelerList) {
            if (traveler.passenger.passengerType != PassengerType.INFT) {
                travelerListWithoutInfants.add(traveler.passenger);
            }
        }

        if (travelerListWithoutInfants.size() == 0) {
            hideViewLoading();

            return;
        }

        GetExpectedSeatsForCheckInRequest request = new GetExpectedSeatsForCheckInRequest(segment, travelerListWithoutInfants, bookingId);
        getExpectedSeatsForCheckInUseCase.setRequest(request);
        getExpectedSeatsForCheckInUseCase.execute(new DefaultSubscriber<List<CheckInSeatModel>>(this) {
            @Override
            public void onResponse(List<CheckInSeatModel> response) {
                hideViewLoading();
                expectedSeatsResponse = response;
                // With auto-seat on, each expected seat is copied onto the travelerWithSeatsList
                // entry with the same first name and surname. Example: an expected seat 14C for a
                // traveler named in both lists becomes that entry's seat. The entry is then shown
                // with the Complete and Select Seats buttons in place of Continue.
                if (isCheckInAutoSeat != null && isCheckInAutoSeat) {
                    // The expected seats are shown: the user checks in with them or selects others.
                    for (CheckInSeatModel expectedSeat : response) {
                        for (CheckInSeatModel traveler : travelerWithSeatsList) {
                            if (traveler.passenger.firstName.equals(expectedSeat.passenger.firstName) && traveler.passenger.surname.equals(expectedSeat.passenger.surname)) {
                                traveler.seat = expectedSeat.seat;
                            }
                        }
                    }
                    checkInPassengersView.fillExpectedSeats(travelerWithSeatsList);
                    checkInPassengersView.hideContinueButton();
                    checkInPassengersView.showSelectSeatsButton();
                    checkInPassengersView.showCompleteCheckInButton();
                } else {
                    // With auto-seat off or unknown, the view receives the seatless non-infant
                    // travelers together with the expected seats for seat selection.
                    checkInPassengersView.selectSeatsClicked(travelerListWithoutInfants, response);
                }

            }
        });
    }

    public void onContinueClick(List<CheckInSeatModel> travelerWithSeatsList) {
        // The list is stored even when it is null, before the null check returns.
        this.travelerWithSeatsList = travelerWithSeatsList;
        if (travelerWithSeatsList == null) {
            return;
        }
        // When every available traveler is already checked in, the barcode screen opens with them,
        // and no selection is validated.
        if (availableTravelerList.size() == checkedInTravelerList.size()) {
            checkInPassengersView.goToBarcodeActivity(checkedInTravelerList);
            return;
        }
        List<CheckInSeatModel> checkedTravelers = new ArrayList<>();
        for (CheckInSeatModel traveler : travelerWithSeatsList) {
            if (traveler.passenger.isChecked) {
                checkedTravelers.add(traveler);
            }
        }

        //check infant's parent is checked or not
        for (CheckInSeatModel traveler : checkedTravelers) {
            if (traveler.passenger.passengerType == PassengerType.INFT) {
                // parentSequence is read as a 1-based index into travelerWithSeatsList. For
                // example, parentSequence 2 checks the entry at index 1, which relies on the list
                // being in sequence order.
                if (!travelerWithSeatsList.get(traveler.passenger.parentSequence - 1).passenger.isChecked) {
                    checkInPassengersView.showInfantTravelerSelectParentError();
                    return;
                }
            }
        }

        // Runs after the infant check. With nothing selected, that loop has no entries, so this
        // error is what the user sees.
        if (checkedTravelers.size() == 0) {
            checkInPassengersView.showNoTravelerSelectedForCheckInError();
            return;
        }

        //are there any seats to be selected?
        List<CheckInSeatModel> travelerWithoutSeat = new ArrayList<>();
        for (CheckInSeatModel traveler : checkedTravelers) {
            // A traveler needs a seat only if selected, without a seatNumber and not an infant.
            // Example: an adult with seat 12A plus an infant means no traveler needs a seat, so
            // check-in runs directly. An adult without a seat leads to getExpectedSeats.
            if (traveler.passenger.seatNumber == null && traveler.passenger.passengerType != PassengerType.INFT) {
                travelerWithoutSeat.add(traveler);
            }
        }
        if (travelerWithoutSeat.size() == 0 && checkedTravelers.size() > 0) {

            checkIn(checkedTravelers);
            return;
        } else {

            getExpectedSeats(travelerWithoutSeat);
        }
    }

    /**
     * At least one traveler must be not yet checked in and have a seat. The whole list is still
     * passed on, and checkIn filters it again.
     */
    void onCompleteCheckInClicked(List<CheckInSeatModel> travelerList) {

        List<CheckInSeatModel> checkInTravelers = new ArrayList<>();

        for (CheckInSeatModel traveler : travelerList) {
            if (!traveler.passenger.isCheckedIn && traveler.seat != null) {
                checkInTravelers.add(traveler);
            }
        }
        if (checkInTravelers.size() == 0) {
            checkInPassengersView.showNoTravelerSelectedForCheckInError();
            return;
        }


        checkIn(travelerList);


    }

    void checkIn(List<CheckInSeatModel> travelerList) {


        // Progress is shown before the request list is built and is hidden in onCompleted or
        // onError.
        checkInPassengersView.showCheckInProgress();

        List<CheckInSeatModel> travelerListForRequest = new ArrayList<>();

        for (CheckInSeatModel traveler : travelerList) {

            // Travelers without a seatNumber take the seat from the expected-seats response with
            // the same first name and surname. Both the seat object and passenger.seatNumber are
            // set, so the filter below sees a seat.
            if (expectedSeatsResponse != null) {
                for (CheckInSeatModel t : expectedSeatsResponse) {
                    if (traveler.passenger.seatNumber == null && t.passenger.firstName.equals(traveler.passenger.firstName) && t.passenger.surname.equals(traveler.passenger.surname)) {
                        traveler.seat = new SeatMapModel.SeatModel(t.seat.seatNumber);
                        traveler.passenger.seatNumber = t.seat.seatNumber;

                    }
                }
            }

            if (travelerWithSeatsList != null) {
                for (CheckInSeatModel t : travelerWithSeatsList) {
                    if (t.passenger.firstName.equals(traveler.passenger.firstName) && t.passenger.surname.equals(traveler.passenger.surname)) {
                        // A traveler is sent if its matching entry is selected and is either an
                        // infant or is not yet checked in and has a seat. When two entries share a
                        // first name and surname, the traveler is added once for each match.
                        if (t.passenger.isChecked && (t.passenger.passengerType == PassengerType.INFT || (!traveler.passenger.isCheckedIn && traveler.passenger.seatNumber != null))) {

                            if (t.passenger.passengerType == PassengerType.INFT) {
                                // Infants are sent with the apisDocument of their
                                // travelerWithSeatsList entry set to null.
                                t.passenger.apisDocument = null;
                            }
                            travelerListForRequest.add(traveler);
                        }
                    }
                }

            }
        }

        CheckInRequest request = new CheckInRequest(segment, bookingId, travelerListForRequest);
        checkInUseCase.setRequest(request);
        checkInUseCase.execute(new DefaultSubscriber<List<CheckInSeatModel>>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                checkInPassengersView.hideCheckInProgress();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                checkInPassengersView.hideCheckInProgress();
            }

            @Override
            public void onResponse(List<CheckInSeatModel> response) {
                // The check-in response goes to the view as it is. Progress is hidden only through
                // onCompleted or onError.
                checkInPassengersView.passengersCheckedIn(response);
            }
        });
    }

    void onSelectSeatsClicked(List<CheckInSeatModel> travelerList) {
        List<AirTravelerModel> travelersWithoutSeat = new ArrayList<>();
        List<CheckInSeatModel> travelersAlreadyHaveASeat = new ArrayList<>();
        for (CheckInSeatModel traveler : travelerList) {
            // Only selected travelers who are not yet checked in are counted. They are split by
            // whether a seatNumber is already set.
            if (traveler.passenger.isChecked && !traveler.passenger.isCheckedIn) {
                if (traveler.passenger.seatNumber == null) { //UnSelected Seat
                    travelersWithoutSeat.add(traveler.passenger);
                } else { //Selected Seat
                    travelersAlreadyHaveASeat.add(traveler);
                }
            }
        }

        if (travelersWithoutSeat.size() + travelersAlreadyHaveASeat.size() == 0) {
            checkInPassengersView.showNoTravelerSelectedForCheckInError();
        } else if (travelersWithoutSeat.size() == 0) {
            // When every selected traveler already has a seat, check-in starts with those
            // travelers only.
            checkIn(travelersAlreadyHaveASeat);
        } else {
            // A null second argument means no expected seats are offered with the seat selection.
            checkInPassengersView.selectSeatsClicked(travelersWithoutSeat, null);
        }
    }

    /**
     * Matches travelers with AirTravelerModel.equals over every pair, so the work grows with the
     * product of the two list sizes. A missing seat is created and passenger.seatNumber is set
     * with it. An existing seat only has its seatNumber replaced, and passenger.seatNumber is left
     * as it was.
     */
    void setSelectedSeatsOfTravelers(List<AirTravelerModel> travelerList, List<CheckInSeatModel> travelerForCheckIn) {
        for (int i = 0; i < travelerList.size(); i++) {
            for (int j = 0; j < travelerForCheckIn.size(); j++) {
                if (travelerList.get(i).equals(travelerForCheckIn.get(j).passenger)) {
                    if (travelerForCheckIn.get(j).seat == null) {
                        travelerForCheckIn.get(j).seat = new SeatMapModel.SeatModel(travelerList.get(i).seatNumber);
                        travelerForCheckIn.get(j).passenger.seatNumber = travelerList.get(i).seatNumber;
                    } else {
                        travelerForCheckIn.get(j).seat.seatNumber = travelerList.get(i).seatNumber;
                    }
                }
            }
        }
    }

    @Override
    public void unsubscribe() {
        // All six use cases are unsubscribed, so no response from any of them reaches this
        // presenter afterwards.
        getAvailableTravelersForCheckInUseCase.unsubscribe();
        getGeneralParamsUseCase.unsubscribe();
        getExpectedSeatsForCheckInUseCase.unsubscribe();
        checkInUseCase.unsubscribe();
        getPricingUseCase.unsubscribe();
        removeSSRsUseCase.unsubscribe();
    }

    @Override
    public void destroyView() {
        super.destroyView();
        // The view is cleared after the base teardown. From then on, hideViewLoading uses the base
        // class path.
        checkInPassengersView = null;
    }
}
