/*
 * Holds the member's total miles, the required miles, an amount and a needsToBuyMiles flag, all as
 * public fields.
 */
package com.valretor.biletsatis.repository.service.response;

import com.valretor.biletsatis.model.availabilityflight.AmountModel;
import com.valretor.biletsatis.model.member.MilesModel;

public class GetRequiredPointsResponse {

    public MilesModel memberTotalMiles;

    public MilesModel requiredMiles;

    public AmountModel amount;

    public Boolean needsToBuyMiles;

}
