/*
 * Wraps either one segment or a list of segments; each constructor sets only its own field, so the
 * other one stays null.
 */
package com.valretor.biletsatis.repository.service.request;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;

import java.util.List;

public class SearchSsrRequest {
    private AirAvailabilitySegmentModel segment;
    private List<AirAvailabilitySegmentModel> segmentList;

    public SearchSsrRequest(AirAvailabilitySegmentModel segment) {
        this.segment = segment;
    }

    public SearchSsrRequest(List<AirAvailabilitySegmentModel> segmentList) {
        this.segmentList = segmentList;
    }
}
