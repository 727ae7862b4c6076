/*
 * Holds one special service request item, such as a baggage, catering or other extra, as a
 * Gson-mapped record tied to a traveler and a segment by sequence numbers. One constructor builds
 * a weight-based baggage entry, the other a general coded entry, and replace overwrites an
 * existing instance in place from another one.
 */
package com.valretor.biletsatis.model.availabilityflight;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class SSRModel implements Serializable {
    /**
     * Service group; only the second constructor sets it, so entries made by the first constructor
     * have a null group.
     */
    public enum SSRGroupCode {
        OTH,
        BAG,
        CATERING
    }
    public String code;
    public String explanation;
    public SSRGroupCode groupCode;
    public AmountModel price;
    public Boolean free;
    public String mealImageUrl;
    public UnitsOfMeasureModel unitsOfMeasure;
    public Integer allowedQuantityPerPassenger;
    public Boolean extraBaggage;

    public Integer travelerSequence;
    public Integer segmentSequence;
    public SeatAttributeModel seatAttributes;
    @Expose(deserialize = false, serialize = false)
    public List<AirTravelerModel> airTravelerList;

    /**
     * Always sets the code to WBAG and leaves group code, price and the boolean flags null.
     */
    public SSRModel(int travelerSequence, int segmentSequence, UnitsOfMeasureModel unitsOfMeasure, String explanation) {
        this.code = "WBAG";
        this.travelerSequence = travelerSequence;
        this.segmentSequence = segmentSequence;
        this.unitsOfMeasure = unitsOfMeasure;
        this.explanation = explanation;
    }

    public SSRModel(String code, String explanation, SSRGroupCode groupCode, AmountModel price, Integer travelerSequence, Integer segmentSequence) {
        this.code = code;
        this.explanation = explanation;
        this.groupCode = groupCode;
        this.price = price;
        this.travelerSequence = travelerSequence;
        this.segmentSequence = segmentSequence;
    }

    /**
     * Copies every field of model onto this object, so anyone holding this reference sees the new
     * values; price, units, seat attributes and the traveler list become shared with model, not
     * duplicated.
     */
    public void replace(SSRModel model) {
        this.allowedQuantityPerPassenger = model.allowedQuantityPerPassenger;
        this.code = model.code;
        this.explanation = model.explanation;
        this.extraBaggage = model.extraBaggage;
        this.free = model.free;
        this.groupCode = model.groupCode;
        this.price = model.price;
        this.unitsOfMeasure = model.unitsOfMeasure;
        this.mealImageUrl = model.mealImageUrl;
        this.travelerSequence = model.travelerSequence;
        this.segmentSequence = model.segmentSequence;
        this.seatAttributes = model.seatAttributes;
        this.airTravelerList = model.airTravelerList;
    }
}
