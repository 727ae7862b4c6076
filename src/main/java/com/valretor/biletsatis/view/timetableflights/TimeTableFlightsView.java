package com.valretor.biletsatis.view.timetableflights;

import android.content.Context;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightPriceModel;
import com.valretor.biletsatis.model.availabilityflight.AirFeeModel;
import com.valretor.biletsatis.model.timetable.TimeTableAirAvailabilityModel;
import com.valretor.biletsatis.view.LoadDataView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists the screen operations the presenter calls to show one day's timetable flights, the date
 * navigation, the currency selection and the lowest price. Its methods take values that are
 * already formatted: strings, dates and lists, including the Context the presenter uses to read
 * string resources. Loading callbacks come from LoadDataView.
 */
interface TimeTableFlightsView extends LoadDataView {
    void fillRecyclerView(List<TimeTableAirAvailabilityModel> flightList);

    /**
     * The presenter passes false here after clearing the departure list, so the view can refresh
     * its adapter.
     */
    void notifyDatasetChanged(boolean isReturnFlight);

    void setSelectedDate(Date date);

    /**
     * A null date means there is no earlier day to move to, because the selected date is today.
     */
    void setPreviousDate(Date date);

    void setNextDate(Date date);

    void setCurrencyText(String text);

    void showCurrencyCodeListDialog(ArrayList<String> currencyCodeList);

    void hideCurrency();

    void showCurrency();

    void hideOnurExtraIcon();

    void showOnurExtraIcon();

    void setFixPriceStartingFrom(String amount, String currencyCode);

    /**
     * Receives text that is ready to show, either a price or a no-flights or no-seats message.
     */
    void setLowestPriceText(String text);

    void setNextDayMinPrice(String text);

    void setPreviousDayMinPrice(String text);

    void animateRbDeparture();

    void showNoDepartureFlightSelectedError();

    void showPriceDialog(List<AirAvailabilityFlightPriceModel> adultPriceList,
                         List<AirAvailabilityFlightPriceModel> childPriceList,
                         List<AirAvailabilityFlightPriceModel> infantPriceList,
                         AirFeeModel airFeeModel);

    @Override
    Context context();
}
