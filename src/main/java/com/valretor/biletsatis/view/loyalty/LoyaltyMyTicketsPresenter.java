/*
 * Loads the member's booking list for the tickets screen. setView must be called before
 * getBookingList, because the response handler calls the stored view directly. destroyView drops
 * that view, and unsubscribe cancels the use case.
 */
package com.valretor.biletsatis.view.loyalty;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.model.booking.ReservationModel;
import com.valretor.biletsatis.repository.usecase.GetBookingListUseCase;
import com.valretor.biletsatis.view.BasePresenter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@LoyaltyScope
public class LoyaltyMyTicketsPresenter extends BasePresenter {

    private final GetBookingListUseCase getBookingListUseCase;
    private LoyaltyMyTicketsView myTicketsView;

    @Inject
    LoyaltyMyTicketsPresenter(@Named("getBookingList") GetBookingListUseCase getBookingListUseCase) {
        this.getBookingListUseCase = getBookingListUseCase;
    }

    public void setView(LoyaltyMyTicketsView view) {
        // The base class gets the view for its generic loading calls; the typed copy kept here is
        // what fillBookingList is called on.
        super.setView(view);
        this.myTicketsView = view;
    }

    @Override
    public void unsubscribe() {
        getBookingListUseCase.unsubscribe();
    }

    @Override
    public void destroyView() {
        super.destroyView();
        myTicketsView = null;
    }

    void getBookingList() {
        showViewLoading();
        // The subscriber is built with this presenter. Only the success path is overridden here,
        // so errors follow DefaultSubscriber's own handling.
        getBookingListUseCase.execute(new DefaultSubscriber<List<ReservationModel>>(this) {
            @Override
            public void onResponse(List<ReservationModel> reservationList) {
                myTicketsView.fillBookingList(reservationList);
            }
        });


    }

}
