/*
 * Declares what the available-flights screen must expose on top of LoadDataView. This covers
 * moving between dates and showing their lowest prices, filling and refreshing the flight list,
 * and switching between departure and return selection. It also covers total price and booking
 * progress, errors for a missing departure or return choice, currency controls, and handing a
 * created booking to the passenger step. Every method returns void except context(), so the
 * implementer only receives values to display and reports nothing back through this interface.
 */
package com.valretor.biletsatis.view.availableflights;

import android.content.Context;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightPriceModel;
import com.valretor.biletsatis.model.availabilityflight.AirFeeModel;
import com.valretor.biletsatis.model.createbooking.BookingModel;
import com.valretor.biletsatis.repository.service.request.CreateBookingRequest;
import com.valretor.biletsatis.view.LoadDataView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Interface for View {@link android.app.Activity} components
 */
interface AvailableFlightsView extends LoadDataView {

    void setNextDate(Date date);

    void setPreviousDate(Date date);

    void fillRecyclerView(List<AirAvailabilityFlightModel> flightModels);

    void checkFlightTypeRadioGroup(int id);

    void animateRbDeparture();

    void animateRbReturn();

    /**
     * Takes price and currency already joined in one string, whereas setFixPriceStartingFrom
     * receives them separately.
     */
    void setNextDayMinPrice(String priceAndCurrency);

    void setPreviousDayMinPrice(String priceAndCurrency);

    void setFixPriceStartingFrom(String price, String currency);

    void setSelectedDate(Date selectedDate);

    void selectRbDeparture();

    /**
     * Re-declared from LoadDataView with the same signature.
     */
    @Override
    Context context();

    void setTotalPrice(String totalPriceTxt);

    void setLowestPriceText(String lowestPriceTxt);

    void showTotalPriceProgress();

    void hideTotalPriceProgress();

    void showNoReturnFlightSelectedError();

    void showNoDepartureFlightSelectedError();

    void startPassengersActivity(CreateBookingRequest createBookingRequest,
                                 BookingModel bookingModel, AirFeeModel airFeeModel);

    void notifyDatasetChanged(boolean routeChanged);

    void showPriceDialog(List<AirAvailabilityFlightPriceModel> adultPriceList,
                         List<AirAvailabilityFlightPriceModel> childPriceList,
                         List<AirAvailabilityFlightPriceModel> infantPriceList,
                         AirFeeModel feeModel);

    void showCreateBookingProgressDialog();

    void hideCreateBookingProgressDialog();

    void enableCurrency();

    void disableCurrency();

    void setCurrencyText(String text);

    void showCurrency();

    void hideCurrency();

    /**
     * Takes an ArrayList rather than a List, so callers must supply that concrete type.
     */
    void showCurrencyCodeListDialog(ArrayList<String> currencyCodeList);

    void showOnurExtraIcon();

    void hideOnurExtraIcon();
}
