/*
 * Package-private holder of a reference ID and the per-passenger-type amounts of a price freezing
 * option.
 */
package com.valretor.biletsatis.model.pricefreezing;

import java.util.List;

class PriceFreezingAmountModel {
    public String referenceID;
    public List<PassengerTypeAmountModel> passengerTypeAmountList;
}
