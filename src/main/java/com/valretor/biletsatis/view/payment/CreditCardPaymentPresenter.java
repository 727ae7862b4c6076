/*
 * Drives the credit-card step of a booking payment: it loads the available payment tools, lets the
 * user pick one by index, validates the typed card fields and then submits the payment through one
 * of three remote use cases. The calls must come in order: setView first, then getPaymentTools to
 * fill creditCardList, then selectCreditCard to set selectedCreditCard, and only then
 * onContinueButtonClicked. The selected card object is shared state: validation writes the holder
 * name, number, expiry and CVC into it, and every request is built from it. A 3-D Secure payment
 * takes two legs, and onCompletedThreeDomainPayment resumes ticketing, or the price freezing, with
 * the same card and the invoiceInfo and freezing option stored during the first leg.
 * handleCardNumber and handleExpiration only format input text and do not touch presenter state.
 */
package com.valretor.biletsatis.view.payment;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.model.availabilityflight.AmountModel;
import com.valretor.biletsatis.model.availabilityflight.ContactInfoModel;
import com.valretor.biletsatis.model.availabilityflight.DiscountModel;
import com.valretor.biletsatis.model.payment.CreditCardModel;
import com.valretor.biletsatis.model.payment.InvoiceInfo;
import com.valretor.biletsatis.model.payment.PaymentToolModel;
import com.valretor.biletsatis.model.payment.ThreeDomainPaymentModel;
import com.valretor.biletsatis.model.payment.TicketingModel;
import com.valretor.biletsatis.model.pricefreezing.PriceFreezingOptionModel;
import com.valretor.biletsatis.repository.service.request.BuyPriceFreezingRequest;
import com.valretor.biletsatis.repository.service.request.DoTicketingRequest;
import com.valretor.biletsatis.repository.service.request.GetThreeDomainPaymentRequest;
import com.valretor.biletsatis.repository.service.response.BuyPriceFreezingResponse;
import com.valretor.biletsatis.repository.usecase.BuyPriceFreezingUseCase;
import com.valretor.biletsatis.repository.usecase.DoTicketingUseCase;
import com.valretor.biletsatis.repository.usecase.Get3DSecurityParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetPaymentToolUseCase;
import com.valretor.biletsatis.view.BasePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@PaymentScope
public class CreditCardPaymentPresenter extends BasePresenter
{
    /**
     * The four use cases are injected once and reused. Each submit sets a new request on the
     * shared instance just before execute, and unsubscribe cancels all of them.
     */
    private final GetPaymentToolUseCase getPaymentToolUseCase;
    private final Get3DSecurityParamsUseCase get3DSecurityParamsUseCase;
    private final DoTicketingUseCase doTicketingUseCase;
    private final BuyPriceFreezingUseCase buyPriceFreezingUseCase;

    /**
     * Kept alongside the base-class view so the presenter can call CreditCardView methods;
     * destroyView sets it to null.
     */
    private CreditCardView creditCardView;
    /**
     * Filled only by the getPaymentTools response and null until then, so onCreditCardTypeClick
     * does nothing before the tools arrive.
     */
    private List<CreditCardModel> creditCardList;
    /**
     * Set by selectCreditCard. Null means no type was picked, which onContinueButtonClicked
     * reports as an error. The same object is then updated with the typed card data and the 3-D
     * Secure pares.
     */
    private CreditCardModel selectedCreditCard;
    /**
     * Captured in onContinueButtonClicked and read later by doTicketing, including on the 3-D
     * Secure return leg, where no invoice is passed in.
     */
    private InvoiceInfo invoiceInfo;
    /**
     * Captured with invoiceInfo, so the 3-D Secure return leg buys the price freezing instead of
     * the ticket.
     */
    private boolean isPriceFreezing;
    private PriceFreezingOptionModel priceFreezingOption;

    @Inject
    CreditCardPaymentPresenter(@Named("getPaymentTools") GetPaymentToolUseCase getPaymentToolUseCase,
                               @Named("get3DSecurityParams") Get3DSecurityParamsUseCase get3DSecurityParamsUseCase,
                               @Named("doTicketing") DoTicketingUseCase doTicketingUseCase,
                               @Named("buyPriceFreezing") BuyPriceFreezingUseCase buyPriceFreezingUseCase)
    {
        this.getPaymentToolUseCase = getPaymentToolUseCase;
        this.get3DSecurityParamsUseCase = get3DSecurityParamsUseCase;
        this.doTicketingUseCase = doTicketingUseCase;
        this.buyPriceFreezingUseCase = buyPriceFreezingUseCase;
    }

    /**
     * Registers the view with BasePresenter and keeps a typed reference; this must run before any
     * method that touches creditCardView.
     */
    public void setView(CreditCardView creditCardView)
    {
        super.setView(creditCardView);
        this.creditCardView = creditCardView;
    }

    /**
     * Fetches the payment tools without setting a request and keeps only their credit card list,
     * replacing any earlier list. The loading indicator shown here is hidden in onResponse.
     */
    void getPaymentTools()
    {
        showViewLoading();
        getPaymentToolUseCase.execute(new DefaultSubscriber<PaymentToolModel>(this)
        {
            @Override
            public void onResponse(PaymentToolModel response)
            {
                creditCardList = response.creditCardList;
                hideViewLoading();
            }
        });
    }

    /**
     * Maps the cards to their description strings in list order, so entry i of the dialog matches
     * entry i of creditCardList, which is the index selectCreditCard expects.
     */
    private ArrayList<String> getPaymentToolsNames(List<CreditCardModel> paymentTools)
    {
        ArrayList<String> paymentToolNames = new ArrayList<>();
        for (CreditCardModel paymentTool : paymentTools)
            paymentToolNames.add(paymentTool.description);
        return paymentToolNames;
    }

    /**
     * The null check ignores taps made before getPaymentTools has answered.
     */
    void onCreditCardTypeClick()
    {
        if (creditCardList != null)
            creditCardView.showCreditCardListDialog(getPaymentToolsNames(creditCardList));
    }

    /**
     * Validates in a fixed order and stops at the first failure, showing one error: card type,
     * then terms, then the card fields. The card fields are checked only when
     * capturePaymentToolNumber is TRUE; null or FALSE skips them. Each field is copied into
     * selectedCreditCard as soon as it passes, so an early return can leave some fields updated
     * and others not.
     */
    public void onContinueButtonClicked(String bookingId,
                                        String referenceId,
                                        AmountModel totalAmount,
                                        String cardHolderName,
                                        String cardNumber,
                                        String cardExpiryDate,
                                        String cardCvc,
                                        boolean termsAccepted,
                                        boolean isPriceFreezing,
                                        PriceFreezingOptionModel priceFreezingOptionModel,
                                        InvoiceInfo invoiceInfo,
                                        DiscountModel selectedDiscount,
                                        ContactInfoModel contactInfoModel)
    {
        // Kredi kartı tipi kontrol
        if (selectedCreditCard == null)
        {
            creditCardView.showCreditCardTypeUnselectedError();
            return;
        }

        if (!termsAccepted)
        {
            creditCardView.showTermsAndConditionsUncheckedError();
            return;
        }

        // Kredi kartı bilgileri kontrol
        if (selectedCreditCard.capturePaymentToolNumber != null && selectedCreditCard.capturePaymentToolNumber)
        {
            // Kredi kartı sahibi
            if (TextUtils.isEmpty(cardHolderName))
            {
                creditCardView.showCardHolderNameEmptyError();
                return;
            }
            selectedCreditCard.cardHolderName = cardHolderName;

            // Kredi kartı numarası
            if (TextUtils.isEmpty(cardNumber))
            {
                creditCardView.showCardNumberEmptyError();
                return;
            }
            // Removes the spaces that handleCardNumber inserts, so "1234 5678 9012 3456" is stored
            // as "1234567890123456".
            selectedCreditCard.cardNumber = cardNumber.replace(" ", "");

            // Son kullanma tarihi
            if (TextUtils.isEmpty(cardExpiryDate) || !cardExpiryDate.contains("/") || cardExpiryDate.length() < 5)
            {
                creditCardView.showExpiryDateEmptyError();
                return;
            }
            // Expands MM/YY to MM/20YY by inserting "20" after the slash: "08/27" gives "08/" +
            // "20" + "27" = "08/2027". Any characters after the fifth stay after the year digits.
            selectedCreditCard.validUntil = cardExpiryDate.substring(0, 3) + "20" + cardExpiryDate.substring(3);

            // Güvenlik kodu
            if (TextUtils.isEmpty(cardCvc))
            {
                creditCardView.showCvcEmptyError();
                return;
            }
            selectedCreditCard.validationCode = cardCvc;
        }

        // Kurumsal Fatura
        this.invoiceInfo = invoiceInfo;
        this.isPriceFreezing = isPriceFreezing;
        this.priceFreezingOption = priceFreezingOptionModel;

        // Is ThreeDomain Payment Available
        if (selectedCreditCard.threeDomainSecurityEligible)
            get3DSecurityParams(bookingId, totalAmount, referenceId);
        else if (isPriceFreezing)
            buyPriceFreezing(bookingId, totalAmount, priceFreezingOptionModel);
        else
            doTicketing(bookingId, totalAmount, selectedDiscount, contactInfoModel);
    }

    /**
     * Builds the ticketing request from the selected card, with any pares already set, and the
     * stored invoiceInfo. The progress dialog is hidden on both completion and error, and a
     * successful response goes to the ticketing success screen.
     */
    private void doTicketing(String bookingId, AmountModel totalAmount, DiscountModel selectedDiscount, ContactInfoModel contactInfoModel)
    {
        creditCardView.showDoTicketingProgress();
        DoTicketingRequest doTicketingRequest = new DoTicketingRequest(bookingId,
                selectedCreditCard,
                totalAmount, invoiceInfo,
                selectedDiscount,
                contactInfoModel);
        doTicketingUseCase.setRequest(doTicketingRequest);
        doTicketingUseCase.execute(new DefaultSubscriber<TicketingModel>(this)
        {
            @Override
            public void onCompleted()
            {
                // The base handling runs before the dialog is hidden; the same order is used in
                // every subscriber below.
                super.onCompleted();
                creditCardView.hideProgressDialog();
            }

            @Override
            public void onError(Throwable throwable)
            {
                super.onError(throwable);
                creditCardView.hideProgressDialog();
            }

            @Override
            public void onResponse(TicketingModel response)
            {
                creditCardView.navigateToSuccessScreen(response);
            }
        });
    }

    /**
     * Uses the same progress and dismissal pattern as doTicketing, but sends the chosen
     * price-freezing option instead of the invoice and discount, and ends on the price-freezing
     * overload of navigateToSuccessScreen.
     */
    private void buyPriceFreezing(String bookingId, AmountModel totalAmount, PriceFreezingOptionModel priceFreezing)
    {
        creditCardView.showDoTicketingProgress();
        BuyPriceFreezingRequest buyPriceFreezingRequest = new BuyPriceFreezingRequest(bookingId, priceFreezing, totalAmount, selectedCreditCard);
        this.buyPriceFreezingUseCase.setRequest(buyPriceFreezingRequest);
        this.buyPriceFreezingUseCase.execute(new DefaultSubscriber<BuyPriceFreezingResponse>(this)
        {
            @Override
            public void onCompleted()
            {
                super.onCompleted();
                creditCardView.hideProgressDialog();
            }

            @Override
            public void onError(Throwable throwable)
            {
                super.onError(throwable);
                creditCardView.hideProgressDialog();
            }

            @Override
            public void onResponse(BuyPriceFreezingResponse response)
            {
                creditCardView.navigateToSuccessScreen(response);
            }
        });
    }

    /**
     * First 3-D Secure leg: requests the gateway and pareq for the selected card and amount,
     * together with referenceId, and hands both values to the view.
     */
    private void get3DSecurityParams(String bookingId, AmountModel totalAmount, String referenceId)
    {
        creditCardView.show3DPaymentRedirectionProgress();
        get3DSecurityParamsUseCase.setRequest(new GetThreeDomainPaymentRequest(bookingId,
                selectedCreditCard,
                totalAmount,
                referenceId));
        get3DSecurityParamsUseCase.execute(new DefaultSubscriber<ThreeDomainPaymentModel>(this)
        {
            @Override
            public void onCompleted()
            {
                super.onCompleted();
                creditCardView.hideProgressDialog();
            }

            @Override
            public void onError(Throwable throwable)
            {
                super.onError(throwable);
                creditCardView.hideProgressDialog();
            }

            @Override
            public void onResponse(ThreeDomainPaymentModel response)
            {
                creditCardView.navigateTo3DPaymentScreen(response.gateway, response.pareq);
            }
        });
    }

    /**
     * The index must come from the dialog built by getPaymentToolsNames so it lines up with
     * creditCardList, which must already be loaded.
     */
    void selectCreditCard(int index)
    {
        selectedCreditCard = creditCardList.get(index);
        creditCardView.setCreditCardButtonText(selectedCreditCard.description);
        // Only an explicit FALSE hides the card fields; null or TRUE shows them.
        if (selectedCreditCard.capturePaymentToolNumber != null && !selectedCreditCard.capturePaymentToolNumber)
            creditCardView.hideCardInfoLayout();
        else
            creditCardView.showCardInfoLayout();
    }

    /**
     * Regroups the digits into blocks of four separated by single spaces, rebuilding from the
     * stripped digits on every call so edits in the middle keep the grouping. For example,
     * "12345678901" strips to 11 digits and becomes "1234" + " 5678" + " 901" = "1234 5678 901".
     * Fewer than four digits are returned without spaces. Everything past the twelfth digit goes
     * into the last block, so 16 digits give four blocks of four and 19 digits give a last block
     * of seven.
     */
    String handleCardNumber(String cardNumber)
    {
        String formatted = cardNumber.replace(" ", "");

        if (formatted.length() >= 4)
        {
            formatted = formatted.substring(0, 4);

            if (cardNumber.replace(" ", "").length() >= 8)
                formatted += " " + cardNumber.replace(" ", "").substring(4, 8);
            else if (cardNumber.replace(" ", "").length() > 4)
                formatted += " " + cardNumber.replace(" ", "").substring(4);

            if (cardNumber.replace(" ", "").length() >= 12)
                formatted += " " + cardNumber.replace(" ", "").substring(8, 12);
            else if (cardNumber.replace(" ", "").length() > 8)
                formatted += " " + cardNumber.replace(" ", "").substring(8);

            if (cardNumber.replace(" ", "").length() >= 16)
                formatted += " " + cardNumber.replace(" ", "").substring(12);
            else if (cardNumber.replace(" ", "").length() > 12)
                formatted += " " + cardNumber.replace(" ", "").substring(12);

            return formatted;
        }
        else
        {
            return formatted.trim();
        }
    }

    /**
     * Normalises typed expiry input to MM/YY. Slashes are removed, and the first two characters
     * become the month: a number above 12 becomes "12", and non-numeric text falls back to "01".
     * With four or more characters, the next two are the year; they are replaced by the current
     * year's last two digits when they are not all digits or are lower than those digits. For
     * example, "1399" gives "12/99" and "ab3" gives "01/3". Exactly two characters are returned as
     * typed, and anything past the fourth character is dropped.
     */
    String handleExpiration(@NonNull String expiration)
    {
        String formatted = expiration.replace("/", "");

        if (formatted.length() >= 2)
        {
            String expirationMonthString = formatted.substring(0, 2);
            String month = "01";
            try
            {
                int expirationMonth = Integer.parseInt(expirationMonthString);
                if (expirationMonth > 12)
                    month = "12";
                else
                    month = expirationMonthString;
            }
            catch (Exception ex) { }

            if (formatted.length() >= 4)
            {
                String expirationYearString = formatted.substring(2, 4);
                //YY
                String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR)).substring(2);

                if (TextUtils.isDigitsOnly(expirationYearString) && Integer.parseInt(expirationYearString) >= Integer.parseInt(year))
                    year = expirationYearString;

                formatted = month + "/" + year;

            }
            else if (formatted.length() > 2)
                formatted = month + "/" + formatted.substring(2);
        }

        return formatted;

    }

    /**
     * Second 3-D Secure leg: attaches pares to the same selectedCreditCard and submits ticketing,
     * or buys the price freezing. It relies on the card, invoiceInfo and freezing option left in
     * place by onContinueButtonClicked.
     */
    void onCompletedThreeDomainPayment(String bookingId,
                                       AmountModel totalAmount,
                                       String pares,
                                       DiscountModel selectedDiscount,
                                       ContactInfoModel contactInfoModel)
    {
        selectedCreditCard.pares = pares;
        if (isPriceFreezing)
            buyPriceFreezing(bookingId, totalAmount, priceFreezingOption);
        else
            doTicketing(bookingId, totalAmount, selectedDiscount, contactInfoModel);
    }

    @Override
    public void destroyView()
    {
        // Clears the typed view reference after the base class has detached its own.
        super.destroyView();
        this.creditCardView = null;
    }

    /**
     * Cancels all four use cases, including those never executed in this session.
     */
    @Override
    public void unsubscribe()
    {
        getPaymentToolUseCase.unsubscribe();
        get3DSecurityParamsUseCase.unsubscribe();
        doTicketingUseCase.unsubscribe();
        buyPriceFreezingUseCase.unsubscribe();
    }
}
