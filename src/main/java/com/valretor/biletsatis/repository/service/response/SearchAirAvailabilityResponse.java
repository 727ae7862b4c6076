/*
 * Collects search results as departure and return flight lists, plus the lowest prices on the day
 * before and after for each direction. addFlight appends a flight to one list, creating that list
 * on first use, and the two hasSeats methods report whether a list holds at least one flight with
 * an adult price.
 */
package com.valretor.biletsatis.repository.service.response;

import com.google.gson.annotations.SerializedName;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AmountModel;

import java.util.ArrayList;
import java.util.List;

public class SearchAirAvailabilityResponse {

    /**
     * Gson reads and writes this list under the JSON key departureFlights instead of the field
     * name, and the return list below under returnFlights.
     */
    @SerializedName("departureFlights")
    private List<AirAvailabilityFlightModel> departureFlightList;

    @SerializedName("returnFlights")
    private List<AirAvailabilityFlightModel> returnFlightList;

    public AmountModel previousDayDepartureMinPrice;

    public AmountModel previousDayReturnMinPrice;

    public AmountModel nextDayDepartureMinPrice;

    public AmountModel nextDayReturnMinPrice;

    public List<AirAvailabilityFlightModel> getDepartureFlightList() {
        return departureFlightList;
    }

    public void setDepartureFlightList(List<AirAvailabilityFlightModel> departureFlightList) {
        this.departureFlightList = departureFlightList;
    }

    public List<AirAvailabilityFlightModel> getReturnFlightList() {
        return returnFlightList;
    }

    public void setReturnFlightList(List<AirAvailabilityFlightModel> returnFlightList) {
        this.returnFlightList = returnFlightList;
    }

    public void addFlight(AirAvailabilityFlightModel model, boolean isDeparture) {
        if (isDeparture) {
            // The list is null until first filled or after the setter is given null, so it is
            // created here before adding.
            if (departureFlightList == null) {
                departureFlightList = new ArrayList<>();
            }
            departureFlightList.add(model);
        } else {
            if (returnFlightList == null) {
                returnFlightList = new ArrayList<>();
            }
            returnFlightList.add(model);
        }
    }

    public boolean hasSeatsForDeparture() {
        // A null or empty list gives false. Otherwise flights with a null adultPrice are counted,
        // and the result is true unless every flight lacks one: for example 3 flights with 2 null
        // prices gives 2 < 3, so true.
        if (departureFlightList == null || departureFlightList.isEmpty()) {
            return false;
        }

        int count = 0;

        for (AirAvailabilityFlightModel model : departureFlightList) {
            if (model.adultPrice == null) {
                count++;
            }
        }

        return count < departureFlightList.size();
    }

    public boolean hasSeatsForReturn() {
        // Applies the same rule as hasSeatsForDeparture to the return list.
        if (returnFlightList == null || returnFlightList.isEmpty()) {
            return false;
        }

        int count = 0;

        for (AirAvailabilityFlightModel model : returnFlightList) {
            if (model.adultPrice == null) {
                count++;
            }
        }

        return count < returnFlightList.size();
    }
}
