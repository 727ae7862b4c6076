/*
 * Loads the discounts available for the payment and passes them to the view in two forms: the
 * model list, and a parallel list of their descriptions for a spinner. No loading indicator is
 * shown and no request is set before execute. The response handler checks the view for null,
 * because destroyView clears it and a result can arrive afterwards. unsubscribe cancels the
 * request.
 */
package com.valretor.biletsatis.view.payment;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.model.availabilityflight.DiscountModel;
import com.valretor.biletsatis.repository.usecase.GetAvailableDiscountsUseCase;
import com.valretor.biletsatis.view.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@PaymentScope
public class DiscountsPresenter extends BasePresenter
{
    private final GetAvailableDiscountsUseCase getAvailableDiscountsUseCase;
    private DiscountsView discountsView;

    @Inject
    DiscountsPresenter(@Named("getAvailableDiscounts") GetAvailableDiscountsUseCase getAvailableDiscountsUseCase)
    {
        this.getAvailableDiscountsUseCase = getAvailableDiscountsUseCase;
    }

    public void setView(DiscountsView discountsView)
    {
        super.setView(discountsView);
        this.discountsView = discountsView;
    }

    void getAvailableDiscounts()
    {
        getAvailableDiscountsUseCase.execute(new DefaultSubscriber<List<DiscountModel>>(this)
        {
            @Override
            public void onResponse(List<DiscountModel> response)
            {
                onGetAvailableDiscountsResponse(response);
            }
        });
    }

    /**
     * Item i of spinnerDisplayItems is the description of item i of response, so a spinner
     * position selects the matching DiscountModel. An empty response yields two empty lists.
     */
    private void onGetAvailableDiscountsResponse(List<DiscountModel> response)
    {
        if (this.discountsView == null) return;

        ArrayList<String> spinnerDisplayItems = new ArrayList<>();

        for (DiscountModel discount : response)
        {
            spinnerDisplayItems.add(discount.discountDescription);
        }

        this.discountsView.setDiscountList(response, spinnerDisplayItems);
    }

    @Override
    public void destroyView()
    {
        super.destroyView();
        this.discountsView = null;
    }

    @Override
    public void unsubscribe()
    {
        getAvailableDiscountsUseCase.unsubscribe();
    }
}
