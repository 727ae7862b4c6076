/*
 * Builds the passenger summary text, such as adult, child and infant counts, from a traveler list.
 */
package com.valretor.biletsatis.view.util;

import android.content.Context;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.PassengerType;

import java.util.List;

public class FlightUtils {

    private FlightUtils() {
    }

    /**
     * Travelers of any other type are not counted; an empty list still yields the adult text with
     * "0".
     */
    public static String getPassengerText(Context context, List<AirTravelerModel> airTravelerList) {
        int adultCount = 0;
        int childCount = 0;
        int infantCount = 0;

        for (AirTravelerModel airTraveler : airTravelerList) {
            if (airTraveler.passengerType == PassengerType.ADLT) {
                adultCount++;
            } else if (airTraveler.passengerType == PassengerType.CHLD) {
                childCount++;
            } else if (airTraveler.passengerType == PassengerType.INFT) {
                infantCount++;
            }
        }

        String targetString = context.getString(R.string.number_adult, String.valueOf(adultCount));
        if (adultCount > 1) {
            // String.format("%ss") appends an "s" to the whole text built so far, which is the end
            // of the part just added. For two adults and one child, the adult part gets its "s"
            // before the child part is appended.
            targetString = String.format("%ss", targetString);
        }

        if (childCount > 0) {
            targetString += " " + context.getString(R.string.number_child, String.valueOf(childCount));

            if (childCount > 1) {
                targetString = String.format("%ss", targetString);
            }
        }

        if (infantCount > 0) {
            targetString += " " + context.getString(R.string.number_infant, String.valueOf(infantCount));

            if (infantCount > 1) {
                targetString = String.format("%ss", targetString);
            }
        }

        return targetString;
    }
}
