/*
 * Package-private pairing of one passenger type with its amount, listed inside a price freezing
 * amount.
 */
package com.valretor.biletsatis.model.pricefreezing;

import com.valretor.biletsatis.model.availabilityflight.AmountModel;
import com.valretor.biletsatis.model.availabilityflight.PassengerType;

class PassengerTypeAmountModel {
    public AmountModel amount;
    public PassengerType passengerType;
}
