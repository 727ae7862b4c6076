/*
 * Screen contract the points-purchase presenter drives: loading and progress toggles, login form
 * errors, the miles summary and navigation after a purchase.
 */
package com.valretor.biletsatis.view.payment;

import com.valretor.biletsatis.model.payment.TicketingModel;
import com.valretor.biletsatis.repository.service.response.BuyPriceFreezingResponse;
import com.valretor.biletsatis.view.LoadDataView;

interface PurchaseWithPointsView extends LoadDataView {

    void hideTicketingProgress();

    void showTicketingProgress();

    void setSelectedPhoneCode(String selectedPhoneCode);

    void hideLoginLoading();

    void showLoginLoading();

    void showPasswordEmptyError();

    void showPhoneNumberEmptyError();

    void showCountryPhoneCodeEmptyError();

    void showNotEnoughPointsError();

    /**
     * Overloaded for the two purchase paths: an issued ticket or a bought price freeze.
     */
    void navigateToSuccessScreen(TicketingModel ticketingModel);

    void navigateToSuccessScreen(BuyPriceFreezingResponse buyPriceFreezingResponse);

    /**
     * Three values when the balance covers the cost, two when it falls short.
     */
    void showMilesView(String memberTotalMiles, String requiredMiles, String remainingMiles);

    void showMilesView(String memberTotalMiles, String requiredMiles);
}
