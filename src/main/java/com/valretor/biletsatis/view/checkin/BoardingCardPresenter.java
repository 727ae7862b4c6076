/*
 * Requests boarding cards for the ADLT travelers of a booking through GetBoardingCardUseCase, then
 * adds a name-only card for every other traveler before handing the list to a CheckInBarcodeView.
 * setView must come before getBoardingCards, because results go to that view. destroyView clears
 * the view. deleteBoardingCard edits the stored response list and tells the use case the same
 * card.
 */
package com.valretor.biletsatis.view.checkin;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.PassengerType;
import com.valretor.biletsatis.model.checkin.BoardingCardModel;
import com.valretor.biletsatis.repository.service.request.GetBoardingCardRequest;
import com.valretor.biletsatis.repository.usecase.GetBoardingCardUseCase;
import com.valretor.biletsatis.view.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@CheckInScope
public class BoardingCardPresenter extends BasePresenter {

    private final GetBoardingCardUseCase getBoardingCardUseCase;
    /**
     * The same view is also given to BasePresenter; this typed copy exposes fillList and
     * listIsEmpty.
     */
    private CheckInBarcodeView boardingCardView;
    /**
     * The response list, later appended to and indexed by deleteBoardingCard; it is null until a
     * response arrives.
     */
    private List<BoardingCardModel> boardingCardList;

    @Inject
    BoardingCardPresenter(@Named("getBoardingCard") GetBoardingCardUseCase getBoardingCardUseCase) {
        this.getBoardingCardUseCase = getBoardingCardUseCase;
    }

    public void setView(CheckInBarcodeView view) {
        super.setView(view);
        boardingCardView = view;
    }

    /**
     * travelerList must be non-null. Example: with two ADLT travelers and one other, the request
     * carries the two ADLT travelers; a two-card response then gets one name-only card appended,
     * and three cards are shown.
     */
    void getBoardingCards(String bookingId, List<AirTravelerModel> travelerList, AirAvailabilitySegmentModel segment) {
        showViewLoading();

        List<AirTravelerModel> onlyAdultTravelerList = new ArrayList<>();
        for (AirTravelerModel traveler : travelerList) {
            if (traveler.passengerType == PassengerType.ADLT) {
                onlyAdultTravelerList.add(traveler);
            }
        }

        GetBoardingCardRequest request = new GetBoardingCardRequest(segment,
                onlyAdultTravelerList,
                bookingId);
        getBoardingCardUseCase.setRequest(request);
        getBoardingCardUseCase.execute(new DefaultSubscriber<List<BoardingCardModel>>(this) {
            @Override
            public void onResponse(List<BoardingCardModel> boardingCardList) {
                BoardingCardPresenter.this.boardingCardList = boardingCardList;
                // An empty or null response skips the appended cards, so the other travelers get
                // none either.
                if (boardingCardList == null || boardingCardList.size() == 0) {
                    boardingCardView.listIsEmpty();
                } else {
                    // Non-adult travelers get a card without a barcode, showing only their name
                    for (AirTravelerModel traveler : travelerList) {
                        if (traveler.passengerType != PassengerType.ADLT) {
                            BoardingCardModel nameOnlyBoardingCard = new BoardingCardModel();
                            // The name is written as surname/firstName, for example DOE/JANE; the
                            // other fields stay unset, so depPortCode is null and the activity
                            // treats the card as not printable.
                            nameOnlyBoardingCard.passengerName = traveler.surname + "/" + traveler.firstName;
                            boardingCardList.add(nameOnlyBoardingCard);
                        }
                    }
                    boardingCardView.fillList(boardingCardList);
                }
            }
        });
    }

    @Override
    public void unsubscribe() {
        getBoardingCardUseCase.unsubscribe();
    }

    @Override
    public void destroyView() {
        super.destroyView();
        boardingCardView = null;
    }

    /**
     * The stored list changes first, then the use case removes the same card from the cache, then
     * the view re-renders from the stored list.
     */
    void deleteBoardingCard(int position) {
        getBoardingCardUseCase.removeBoardingCard(boardingCardList.remove(position));
        boardingCardView.fillList(boardingCardList);
    }
}
