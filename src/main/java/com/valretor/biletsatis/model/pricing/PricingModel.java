/*
 * Collects one pricing result: the total amount, the regular, exchanged and refund price lists
 * held separately, the travelers and segments priced, and the overview rows per segment and
 * traveler.
 */
package com.valretor.biletsatis.model.pricing;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightPriceModel;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.AmountModel;

import java.util.List;

/**
 * Manual object to keep pricing results in one object
 */
public class PricingModel {
    public AmountModel totalAmount;

    public List<AirAvailabilityFlightPriceModel> priceList;

    /**
     * Same element type as priceList, but held apart from priceList and refundPriceList.
     */
    public List<AirAvailabilityFlightPriceModel> exchangedPriceList;

    public List<AirAvailabilityFlightPriceModel> refundPriceList;

    public List<AirTravelerModel> travelerList;

    public List<AirAvailabilitySegmentModel> segmentList;

    public List<AirAvailabilityFlightOverviewPriceModel> flightOverviewList;
}
