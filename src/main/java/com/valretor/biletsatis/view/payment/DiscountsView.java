/*
 * Display contract for DiscountsPresenter: receives the discounts and their descriptions in the
 * same order.
 */
package com.valretor.biletsatis.view.payment;

import com.valretor.biletsatis.model.availabilityflight.DiscountModel;
import com.valretor.biletsatis.view.LoadDataView;

import java.util.ArrayList;
import java.util.List;

interface DiscountsView extends LoadDataView
{
    void setDiscountList(List<DiscountModel> discounts, ArrayList<String> spinnerDisplayItems);
}
