/*
 * Describes an extra baggage option by code, unit of measure and allowance per passenger. It
 * records which travelers took the option on which segments and finds an entry by traveler and
 * segment.
 */
package com.valretor.biletsatis.model.ssr;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.AmountModel;
import com.valretor.biletsatis.model.availabilityflight.UnitsOfMeasureModel;

import java.util.List;

public class ExtraBaggageModel {
    public String code;
    public UnitsOfMeasureModel unitsOfMeasure;
    public Integer allowedQuantityPerPassenger;

    public List<AirTravelerWithExtraBaggageModel> travelersExtraBaggages;
    /**
     * Non-static inner class, so creating one needs an enclosing ExtraBaggageModel. Each entry
     * ties a traveler and a segment to a price and an allowance.
     */
    public class AirTravelerWithExtraBaggageModel {
        public Integer allowedQuantityPerPassenger;
        public AirAvailabilitySegmentModel segment;
        public AirTravelerModel traveler;
        public AmountModel price;
        public String code;
        public String name;
    }

    /**
     * Scans the list in order and returns the first entry whose segment and traveler both match by
     * equals. Returns null when the list is null or nothing matches.
     */
    public AirTravelerWithExtraBaggageModel doesTravelerExist(AirTravelerModel traveler, AirAvailabilitySegmentModel segmentModel) {
        if (travelersExtraBaggages == null)
            return null;

        for (AirTravelerWithExtraBaggageModel extraBaggageModel : travelersExtraBaggages) {
            if (extraBaggageModel.segment.equals(segmentModel) &&
                    extraBaggageModel.traveler.equals(traveler))
                return extraBaggageModel;
        }

        return null;
    }

}
