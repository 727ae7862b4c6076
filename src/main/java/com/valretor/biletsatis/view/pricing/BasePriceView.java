/*
 * Callbacks a pricing screen exposes to its presenter for showing price totals, per-flight price
 * lines, travelers, currency and the chosen discount, on top of the LoadDataView contract.
 */
package com.valretor.biletsatis.view.pricing;

import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.AmountModel;
import com.valretor.biletsatis.model.availabilityflight.DiscountModel;
import com.valretor.biletsatis.model.pricing.AirAvailabilityFlightOverviewPriceModel;
import com.valretor.biletsatis.view.LoadDataView;

import java.util.List;

public interface BasePriceView extends LoadDataView {

    void setFlightOverviewPriceList(List<AirAvailabilityFlightOverviewPriceModel> flightOverviewPriceList);

    void setTotalAmount(AmountModel totalAmount);

    void setCurrencyText(String text);

    /**
     * Called when a pricing request starts; hidePriceProgressBar follows once the request
     * completes or fails.
     */
    void showPriceProgressBar();

    void hidePriceProgressBar();

    void setTravelerList(List<AirTravelerModel> travelerList);

    void setTotalAmountAsString(String amount);

    /**
     * The presenter passes null here to clear the discount when a pricing call fails with code
     * 101.
     */
    void setSelectedDiscount(DiscountModel selectedDiscount);
}
