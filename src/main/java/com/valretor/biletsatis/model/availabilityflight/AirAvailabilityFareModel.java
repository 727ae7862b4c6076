/*
 * Holds one fare's reference data, cabin class, group name and baggage allowance, for an
 * availability result.
 */
package com.valretor.biletsatis.model.availabilityflight;

import java.io.Serializable;

public class AirAvailabilityFareModel implements Serializable {
    public String fareReferenceId;
    public String fareReferenceName;
    public String fareReferenceCode;
    public FareBaggageAllowanceModel fareBaggageAllowance;
    public String cabinClassCode;
    public String fareGroupName;
}
