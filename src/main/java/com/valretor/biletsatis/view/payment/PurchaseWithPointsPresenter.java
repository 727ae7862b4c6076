/*
 * Drives the pay-with-miles step of a booking: it signs the member in or shows a login form, asks
 * how many miles the booking costs, and on continue fetches payment tools and then either issues
 * the ticket or buys a price-freezing option. Each step is an asynchronous use-case call whose
 * success callback starts the next one: getMember leads to getRequiredPoints, and
 * onContinueButtonClicked leads to the payment tools and then to doTicketing or buyPriceFreezing.
 * State shared across these callbacks lives in fields: the booking id and amount stored by
 * getMember, the member id from login, the not-enough-points flag and the chosen phone code.
 * setView must come before any request, and getMember before onLoginClick, because the login retry
 * reuses the booking fields that getMember stored.
 */
package com.valretor.biletsatis.view.payment;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.availabilityflight.AmountModel;
import com.valretor.biletsatis.model.availabilityflight.ContactInfoModel;
import com.valretor.biletsatis.model.availabilityflight.DiscountModel;
import com.valretor.biletsatis.model.generalparams.GeneralParamsModel;
import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.model.payment.LoyaltyRedemptionModel;
import com.valretor.biletsatis.model.payment.PaymentToolModel;
import com.valretor.biletsatis.model.payment.TicketingModel;
import com.valretor.biletsatis.model.pricefreezing.PriceFreezingOptionModel;
import com.valretor.biletsatis.repository.service.request.BuyPriceFreezingRequest;
import com.valretor.biletsatis.repository.service.request.DoTicketingRequest;
import com.valretor.biletsatis.repository.service.request.GetRequiredPointsRequest;
import com.valretor.biletsatis.repository.service.response.BuyPriceFreezingResponse;
import com.valretor.biletsatis.repository.service.response.GetRequiredPointsResponse;
import com.valretor.biletsatis.repository.usecase.BuyPriceFreezingUseCase;
import com.valretor.biletsatis.repository.usecase.DoTicketingUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetPaymentToolUseCase;
import com.valretor.biletsatis.repository.usecase.GetRequiredPointsUseCase;
import com.valretor.biletsatis.repository.usecase.LoginUseCase;
import com.valretor.biletsatis.view.BasePresenter;
import com.valretor.biletsatis.view.StringListDialogFragment;
import com.valretor.biletsatis.view.util.CountryUtils;
import com.valretor.biletsatis.view.util.DecimalFormatUtil;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

@PaymentScope
public class PurchaseWithPointsPresenter extends BasePresenter {

    /**
     * Used in two ways: silently in getMember with whatever request the use case already holds,
     * and in onLoginClick with a request built from the login form.
     */
    private final LoginUseCase loginUseCase;
    private final GetRequiredPointsUseCase getRequiredPointsUseCase;
    private final GetPaymentToolUseCase getPaymentToolUseCase;
    private final DoTicketingUseCase doTicketingUseCase;
    private final GetGeneralParamsUseCase getGeneralParamsUseCase;
    private final BuyPriceFreezingUseCase buyPriceFreezingUseCase;
    private final CountryUtils countryUtils;
    /**
     * Set by setView and cleared by destroyView; every callback reaches the screen only through
     * this reference.
     */
    private PurchaseWithPointsView purchaseWithPointsView;
    /**
     * Stored by getMember so that a later login from onLoginClick can ask for required points on
     * the same booking; null until getMember runs.
     */
    private AmountModel totalAmount;
    private String bookingId;
    /**
     * True when the member's miles fall short of the required miles; it stays false until
     * getRequiredPoints answers, and onContinueButtonClicked stops early when it is set.
     */
    private boolean isNotEnoughtPoints;
    /**
     * Member id from the last successful login, later copied into the loyalty redemption that is
     * sent with the purchase.
     */
    private String membershipID;
    /**
     * Dialing code without the plus sign, filled either from the general params after a failed
     * silent login or from the picker dialog; onLoginClick will not log in while it is empty.
     */
    private String selectedPhoneCode;
    /**
     * Display strings for the phone-code picker, parsed once in the constructor; positions in this
     * list match the dialog's item positions.
     */
    private ArrayList<String> countryPhoneCodeList;
    private final Context context;

    @Inject
    PurchaseWithPointsPresenter(@Named("login") LoginUseCase loginUseCase, @Named("getRequiredPoints") GetRequiredPointsUseCase getRequiredPointsUseCase, @Named("getPaymentTools") GetPaymentToolUseCase getPaymentToolUseCase, @Named("doTicketing") DoTicketingUseCase doTicketingUseCase, @Named("getGeneralParams") GetGeneralParamsUseCase getGeneralParamsUseCase, @Named("buyPriceFreezing") BuyPriceFreezingUseCase buyPriceFreezingUseCase, Context context, CountryUtils countryUtils) {
        this.loginUseCase = loginUseCase;
        this.getRequiredPointsUseCase = getRequiredPointsUseCase;
        this.getPaymentToolUseCase = getPaymentToolUseCase;
        this.doTicketingUseCase = doTicketingUseCase;
        this.getGeneralParamsUseCase = getGeneralParamsUseCase;
        this.buyPriceFreezingUseCase = buyPriceFreezingUseCase;
        this.countryUtils = countryUtils;
        this.context = context;
        countryPhoneCodeList = countryUtils.parseCountryPhoneCodes();
    }

    /**
     * Hands the view to the base presenter and keeps a typed copy for this screen's own calls.
     */
    public void setView(PurchaseWithPointsView purchaseWithPointsView) {
        super.setView(purchaseWithPointsView);
        this.purchaseWithPointsView = purchaseWithPointsView;
    }

    /**
     * Cancels any pending subscription on each of the six use cases this presenter drives.
     */
    @Override
    public void unsubscribe() {
        this.loginUseCase.unsubscribe();
        this.getRequiredPointsUseCase.unsubscribe();
        this.getPaymentToolUseCase.unsubscribe();
        this.doTicketingUseCase.unsubscribe();
        this.getGeneralParamsUseCase.unsubscribe();
        this.buyPriceFreezingUseCase.unsubscribe();
    }

    /**
     * Entry point for the screen: it stores the booking and amount for later steps, then tries a
     * login; success moves on to the points query, and failure shows the login form.
     */
    void getMember(String bookingId, AmountModel totalAmount) {
        this.bookingId = bookingId;
        this.totalAmount = totalAmount;
        showViewLoading();
        this.loginUseCase.execute(new DefaultSubscriber<MemberModel>(this) {
            // Overridden with an empty body, so the base subscriber's completion handling does not
            // run for this silent login.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onResponse(MemberModel response) {
                membershipID = response.getMemberId();
                getRequiredPoints(bookingId, totalAmount);
            }

            // A failed silent login is treated as "not signed in" and is not passed to the base
            // error handling: the login form is shown and the country phone code is prefilled from
            // the general params.
            @Override
            public void onError(Throwable e) {
                purchaseWithPointsView.showLoginView();
                getGeneralParamsUseCase.execute(new DefaultSubscriber<GeneralParamsModel>(PurchaseWithPointsPresenter.this) {
                    @Override
                    public void onResponse(GeneralParamsModel generalParamsModel) {
                        // The national-id country in the general params selects the default
                        // dialing code, which is stored for onLoginClick and also shown on the
                        // form.
                        String phoneCode = countryUtils.findPhoneCodeByCountryId(generalParamsModel.getNationalIdCountry());
                        selectedPhoneCode = phoneCode;
                        purchaseWithPointsView.setSelectedPhoneCode(phoneCode);
                    }
                });
            }
        });
    }

    /**
     * Asks how many miles the booking costs for this amount and compares them with the member's
     * balance.
     */
    private void getRequiredPoints(String bookingId, AmountModel totalAmount) {
        showViewLoading();
        this.getRequiredPointsUseCase.setRequest(new GetRequiredPointsRequest(bookingId, totalAmount));
        this.getRequiredPointsUseCase.execute(new DefaultSubscriber<GetRequiredPointsResponse>(this) {
            @Override
            public void onResponse(GetRequiredPointsResponse response) {
                // Example: a balance of 5000 with 3000 required gives 2000, so the flag is cleared
                // and the three-value view shows 5000, 3000 and 2000; a balance of 1000 gives
                // -2000, so the flag is set and only two values are shown. Exactly zero counts as
                // enough.
                double remainingPoints = response.memberTotalMiles.quantity - response.requiredMiles.quantity;
                if (remainingPoints < 0) {
                    isNotEnoughtPoints = true;
                    purchaseWithPointsView.showMilesView(DecimalFormatUtil.formatDoubleValue(response.memberTotalMiles.quantity), DecimalFormatUtil.formatDoubleValue(response.requiredMiles.quantity));
                } else {
                    isNotEnoughtPoints = false;
                    purchaseWithPointsView.showMilesView(DecimalFormatUtil.formatDoubleValue(response.memberTotalMiles.quantity), DecimalFormatUtil.formatDoubleValue(response.requiredMiles.quantity), DecimalFormatUtil.formatDoubleValue(response.memberTotalMiles.quantity - response.requiredMiles.quantity));
                }
            }
        });
    }

    /**
     * Checks the points flag, then fetches the payment tools and routes to one of two purchases;
     * the progress shown here is hidden by whichever step ends the chain, on success or on error.
     */
    public void onContinueButtonClicked(String bookingId, AmountModel totalAmount, DiscountModel selectedDiscount, boolean priceFreezing, PriceFreezingOptionModel selectedPriceFreezingOption, ContactInfoModel contactInfoModel) {
        if (isNotEnoughtPoints) {
            purchaseWithPointsView.showNotEnoughPointsError();
            return;
        }

        purchaseWithPointsView.showTicketingProgress();
        this.getPaymentToolUseCase.execute(new DefaultSubscriber<PaymentToolModel>(this) {
            @Override
            public void onResponse(PaymentToolModel response) {
                // The member id from login is written into the redemption model from the payment
                // tools before it is passed on, so both purchase requests carry it.
                response.loyaltyRedemption.membershipID = membershipID;
                // The price-freezing flag picks the branch: buy the chosen freeze option instead
                // of issuing the ticket.
                if (priceFreezing)
                    buyPriceFreezing(bookingId, totalAmount, selectedPriceFreezingOption, response.loyaltyRedemption);
                else
                    doTicketing(bookingId, selectedDiscount, totalAmount, response.loyaltyRedemption, contactInfoModel, contactInfoModel);
            }

            // An error ends the chain at this step, so the ticketing progress has to be hidden
            // here.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                purchaseWithPointsView.hideTicketingProgress();
            }
        });
    }

    /**
     * Issues the ticket paid with miles and hands the result to the success screen; on either
     * outcome it closes the progress opened in onContinueButtonClicked.
     */
    private void doTicketing(String bookingId, DiscountModel selectedDiscount, AmountModel totalAmount, LoyaltyRedemptionModel loyaltyRedemptionModel, ContactInfoModel sender, ContactInfoModel receiver) {
        this.doTicketingUseCase.setRequest(new DoTicketingRequest(bookingId, true, loyaltyRedemptionModel, selectedDiscount, totalAmount, sender));
        this.doTicketingUseCase.execute(new DefaultSubscriber<TicketingModel>(this) {
            @Override
            public void onResponse(TicketingModel response) {
                purchaseWithPointsView.hideTicketingProgress();
                purchaseWithPointsView.navigateToSuccessScreen(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                purchaseWithPointsView.hideTicketingProgress();
            }
        });
    }

    /**
     * Same shape as doTicketing but sends the chosen freeze option; the success screen receives
     * the freeze response through its own navigateToSuccessScreen overload.
     */
    private void buyPriceFreezing(String bookingId, AmountModel totalAmount, PriceFreezingOptionModel priceFreezingOption, LoyaltyRedemptionModel loyaltyRedemptionModel) {
        BuyPriceFreezingRequest buyPriceFreezingRequest = new BuyPriceFreezingRequest(bookingId, priceFreezingOption, totalAmount, loyaltyRedemptionModel);
        this.buyPriceFreezingUseCase.setRequest(buyPriceFreezingRequest);
        this.buyPriceFreezingUseCase.execute(new DefaultSubscriber<BuyPriceFreezingResponse>(this) {
            @Override
            public void onResponse(BuyPriceFreezingResponse response) {
                purchaseWithPointsView.hideTicketingProgress();
                purchaseWithPointsView.navigateToSuccessScreen(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                purchaseWithPointsView.hideTicketingProgress();
            }
        });
    }

    /**
     * Validates the form in a fixed order (phone code, then number, then password) and reports
     * only the first missing one, then logs in and, on success, resumes at the points query with
     * the booking stored by getMember.
     */
    public void onLoginClick(String phoneNumber, String password) {
        if (TextUtils.isEmpty(selectedPhoneCode)) {
            purchaseWithPointsView.showCountryPhoneCodeEmptyError();
            return;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            purchaseWithPointsView.showPhoneNumberEmptyError();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            purchaseWithPointsView.showPasswordEmptyError();
            return;
        }

        purchaseWithPointsView.showLoginLoading();
        // Code and number are joined with no separator and no plus, e.g. code "90" and number
        // "123" become "90123".
        loginUseCase.generateRequest(selectedPhoneCode + phoneNumber, password);
        loginUseCase.execute(new DefaultSubscriber<MemberModel>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                purchaseWithPointsView.hideLoginLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                purchaseWithPointsView.hideLoginLoading();
            }

            @Override
            public void onResponse(MemberModel response) {
                membershipID = response.getMemberId();
                getRequiredPoints(bookingId, totalAmount);
            }
        });
    }

    /**
     * Opens a list dialog of all parsed codes; the picked entry's code is stored and shown on the
     * form.
     */
    public void onSelectPhoneCodeClick(FragmentManager fragmentManager) {
        StringListDialogFragment fragment = StringListDialogFragment.newInstance(countryPhoneCodeList, this.context.getString(R.string.title_select_country_phone_code), true);
        fragment.setOnItemClickListener((view, position) -> {
            // Takes the text after the first plus and drops ")": an entry like "Name (+90)" gives
            // "90". Each entry must contain a plus, or index 1 is out of range.
            selectedPhoneCode = countryPhoneCodeList.get(position).split("\\+")[1].replace(")", "");
            purchaseWithPointsView.setSelectedPhoneCode(selectedPhoneCode);
        });
        fragment.show(fragmentManager, "selectPhoneCode");
    }

    /**
     * Package-private read of the code that onLoginClick will use.
     */
    String getSelectedPhoneCode() {
        return selectedPhoneCode;
    }

    /**
     * Drops the view reference after the base cleanup; use-case subscriptions are cancelled only
     * by unsubscribe.
     */
    @Override
    public void destroyView() {
        super.destroyView();
        this.purchaseWithPointsView = null;
    }
}
