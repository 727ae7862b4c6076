/*
 * Request body that asks for extra charges on chosen departure and return segments for given
 * numbers of adults, children and infants.
 */
package com.valretor.biletsatis.repository.service.request;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;

import java.util.List;

public class GetAirExtraChargesRequest {

    /**
     * These credentials are public and are not constructor arguments, so they are assigned after
     * construction, while the private fields are fixed once the object is built.
     */
    public String username;
    public String password;

    private List<AirAvailabilitySegmentModel> depSegmentList;
    private List<AirAvailabilitySegmentModel> retSegmentList;
    private int adultCount;
    private int childCount;
    private int infantCount;


    public GetAirExtraChargesRequest(List<AirAvailabilitySegmentModel> depSegmentList, List<AirAvailabilitySegmentModel> retSegmentList, int adultCount, int childCount, int infantCount) {
        this.depSegmentList = depSegmentList;
        this.retSegmentList = retSegmentList;
        this.adultCount = adultCount;
        this.childCount = childCount;
        this.infantCount = infantCount;
    }
}
