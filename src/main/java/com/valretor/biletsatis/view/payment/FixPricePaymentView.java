/*
 * Callbacks the presenter uses to show the selected option's label and total, and the date until
 * which the price stays frozen.
 */
package com.valretor.biletsatis.view.payment;

import com.valretor.biletsatis.model.availabilityflight.AmountModel;
import com.valretor.biletsatis.view.LoadDataView;

interface FixPricePaymentView extends LoadDataView {
    void setSelectedPriceFreezingOption(String stringListItemName, AmountModel totalAmount);

    void setLastDateOfFrozenWillBe(String date);
}
