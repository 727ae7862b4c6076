/*
 * Pairs one flight segment with its list of SSR entries; GetSSRListResponse holds a list of these.
 */
package com.valretor.biletsatis.repository.service.response;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.SSRModel;

import java.util.List;

public class SSRSegment {

    public List<SSRModel> ssrListForSegments;

    public AirAvailabilitySegmentModel segment;

}
