/*
 * Serializable boarding pass with flight, passenger, seat and baggage details kept as strings,
 * plus a barcode image stored as boxed bytes. Equality depends only on the barcode image content.
 */
package com.valretor.biletsatis.model.checkin;

import java.io.Serializable;
import java.util.Arrays;

public class BoardingCardModel implements Serializable {

    public String boardingTime;
    public String ticketNumber;
    public String rezClass;
    public String passengerName;
    public String depCityName;
    public String flightNumber;
    public String arrDate;
    public String arrCityName;
    /**
     * Boxed Byte array; Arrays.equals compares it element by element with equals.
     */
    public Byte[] barcodeImage;
    public String couponNumber;
    public String twoDBarcodeData;
    public String airlineCode;
    public String boardingGate;
    public String cabinClass;
    public String checkinSeq;
    public String depDate;
    public String seatName;
    public String arrTime;
    public String arrTerminal;
    public String depTime;
    public String depTerminal;
    public String checkDigit;
    public String depPortCode;
    public String transitInfo;
    public String arrPortCode;
    public String baggageWeight;
    public String baggageCount;
    public String monitorWarning;
    public String passengerBirthDate;
    public String passengerGender;
    public String frequentFlyerInfo;
    public String printCount;
    public String ssrInfo;
    public String pnrNumber;

    /**
     * Two cards are equal when their barcode arrays hold equal elements in the same order,
     * whatever the other fields hold, and two cards with null barcodes also count as equal. Any
     * object that is not a BoardingCardModel falls through to identity and so is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BoardingCardModel) {
            return Arrays.equals((((BoardingCardModel) obj).barcodeImage), barcodeImage);
        }
        return super.equals(obj);
    }
}
