/*
 * Request body for pricing a booking with a chosen discount.
 */
package com.valretor.biletsatis.repository.service.request;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.DiscountModel;

import java.util.List;

public class GetPricingRequest {

    /**
     * The credentials and the four segment add and cancel lists are not set by the constructor, so
     * they stay null unless assigned.
     */
    public String username;
    public String password;

    public String bookingId;
    public DiscountModel selectedDiscount;
    public List<AirAvailabilitySegmentModel> departureSegmentListAdd;
    public List<AirAvailabilitySegmentModel> departureSegmentListCancel;
    public List<AirAvailabilitySegmentModel> returnSegmentListAdd;
    public List<AirAvailabilitySegmentModel> returnSegmentListCancel;

    public GetPricingRequest(String bookingId, DiscountModel selectedDiscount) {
        this.bookingId = bookingId;
        this.selectedDiscount = selectedDiscount;
    }
}
