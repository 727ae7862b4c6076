/*
 * Declares what a seat-selection screen must offer on top of LoadDataView. That covers laying out
 * the seat grid, filling the seat and seat-info lists, and showing the total amount with its price
 * breakdown. It also covers refreshing the traveler and seat lists, moving on to the next screen,
 * and opening the passenger picker for a tapped seat. Only the signatures are given here, and all
 * behavior belongs to the implementing view.
 */
package com.valretor.biletsatis.view.ssr;

import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.AmountModel;
import com.valretor.biletsatis.model.pricing.AirAvailabilityFlightOverviewPriceModel;
import com.valretor.biletsatis.model.ssr.SeatMapModel;
import com.valretor.biletsatis.repository.service.request.AddRemoveSeatRequest;
import com.valretor.biletsatis.view.LoadDataView;

import java.util.List;

public interface SSRSeatSelectionView extends LoadDataView {
    void setupRecyclerView(int colNumber);

    void setSeatInfoList(List<SeatMapModel.SeatInfo> infoList);

    void setTotalAmount(AmountModel amountModel, List<AirAvailabilityFlightOverviewPriceModel> priceModelList);

    void notifyDatasetChanged();

    void getPricing();
    void continueNextScreen(boolean hasError);

    void fillSeatList(List<SeatMapModel.SeatModel> seatSelectFlightSeatList);

    void updateSeatMap(List<AirTravelerModel> travelerList);

    void refreshTravelerList(List<AirTravelerModel> travelerList);

    void removeFromExpectedSeat(List<AddRemoveSeatRequest.SeatRequest> seatRequestList, List<AirTravelerModel> travelerList);

    void showSelectPassengerDialog(SeatMapModel.SeatModel seatModel);
}
