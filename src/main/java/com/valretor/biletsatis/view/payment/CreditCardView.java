/*
 * Screen contract that the credit-card presenter drives: one error method per validation failure,
 * progress show and hide around each submit, the card-type dialog and card-field toggles, and
 * navigation either to 3-D Secure with the gateway and pareq or to a success screen.
 */
package com.valretor.biletsatis.view.payment;

import com.valretor.biletsatis.model.payment.TicketingModel;
import com.valretor.biletsatis.repository.service.response.BuyPriceFreezingResponse;
import com.valretor.biletsatis.view.LoadDataView;

import java.util.ArrayList;

interface CreditCardView extends LoadDataView
{
    void setCreditCardButtonText(String value);

    void setCardNumber(String value);

    void clearCardNumberError();

    // Errors
    void showCreditCardTypeUnselectedError();

    void showTermsAndConditionsUncheckedError();

    void showCardHolderNameEmptyError();

    void showCardNumberEmptyError();

    void showExpiryDateEmptyError();

    void showCvcEmptyError();

    // Navigation
    void navigateTo3DPaymentScreen(String gateway, String pareq);

    void navigateToSuccessScreen(TicketingModel ticketingModel);

    /**
     * Overload for a completed price-freezing purchase; the TicketingModel overload serves normal
     * ticketing.
     */
    void navigateToSuccessScreen(BuyPriceFreezingResponse buyPriceFreezingResponse);

    /**
     * The entries are in creditCardList order, so a chosen position maps directly onto
     * selectCreditCard's index.
     */
    void showCreditCardListDialog(ArrayList<String> creditCardTypes);

    void showCardInfoLayout();

    void hideCardInfoLayout();

    void showDoTicketingProgress();

    void show3DPaymentRedirectionProgress();

    void hideProgressDialog();
}
