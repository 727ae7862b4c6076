/*
 * Presenter for the pricing screens. It asks GetPricingUseCase for a booking's price and pushes
 * the total, the traveler list and the per-flight prices into BasePriceView. It also lets the user
 * switch currency from a dialog; the currency codes are loaded once from general params, and a
 * pick triggers a new pricing request. setView must come before any call that touches the view,
 * and destroyView drops the view reference. isGetPricingWorking keeps pricing requests from
 * overlapping and is cleared on completion, on error and in unsubscribe.
 */
package com.valretor.biletsatis.view.pricing;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightPriceModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.DiscountModel;
import com.valretor.biletsatis.model.availabilityflight.PassengerType;
import com.valretor.biletsatis.model.generalparams.GeneralParamsModel;
import com.valretor.biletsatis.model.member.Currency;
import com.valretor.biletsatis.model.pricing.AirAvailabilityFlightOverviewPriceModel;
import com.valretor.biletsatis.model.pricing.PricingModel;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.service.request.GetPricingRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;
import com.valretor.biletsatis.repository.usecase.GetPricingUseCase;
import com.valretor.biletsatis.view.BasePresenter;
import com.valretor.biletsatis.view.StringListDialogFragment;
import com.valretor.biletsatis.view.util.PriceUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@PricingScope
public class BasePricingPresenter extends BasePresenter {

    /**
     * Held apart from BasePresenter's view so the pricing callbacks are typed; null before setView
     * and after destroyView.
     */
    private BasePriceView basePriceView;

    private final GetPricingUseCase getPricingUseCase;
    private final GetGeneralParamsUseCase getGeneralParamsUseCase;
    private final GetMemberUseCase getMemberUseCase;
    private final Context context;

    /**
     * True from the start of a request until onError, onCompleted or unsubscribe; while it is
     * true, new getPricing calls are dropped rather than queued.
     */
    private boolean isGetPricingWorking;
    /**
     * Null until the first currency click loads general params; after that it is reused for every
     * dialog.
     */
    private ArrayList<String> currencyCodeList;
    private final PreferencesCache preferencesCache;

    @Inject
    BasePricingPresenter(@Named("getPricing") GetPricingUseCase getPricingUseCase, @Named("getGeneralParams") GetGeneralParamsUseCase getGeneralParamsUseCase,
                         Context context, GetMemberUseCase getMemberUseCase, PreferencesCache preferencesCache) {
        this.getPricingUseCase = getPricingUseCase;
        this.getGeneralParamsUseCase = getGeneralParamsUseCase;
        this.getMemberUseCase = getMemberUseCase;
        this.context = context;
        this.preferencesCache = preferencesCache;
    }

    public void setView(BasePriceView view) {
        super.setView(view);
        this.basePriceView = view;
    }

    public void getPricing(String bookingId) {
        getPricing(bookingId, null);
    }

    /**
     * A null discount (the one-argument overload) sends the request without a discount.
     */
    public void getPricing(String bookingId, DiscountModel discount) {
        // Aynı anda birden fazla çağrı olmaması için
        if (isGetPricingWorking) {
            return;
        }
        // Set before execute so that any call arriving while the request runs is turned away.
        isGetPricingWorking = true;

        if (basePriceView != null) {
            basePriceView.showPriceProgressBar();
        }
        // The request is stored on the shared use case just before execute, so each call replaces
        // the previous booking and discount.
        getPricingUseCase.setRequest(new GetPricingRequest(bookingId, discount));
        getPricingUseCase.execute(new DefaultSubscriber<PricingModel>(this) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both terminal callbacks clear the flag; without it, a single failure would block
                // all later pricing requests.
                isGetPricingWorking = false;
                if (basePriceView != null) {
                    basePriceView.hidePriceProgressBar();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                isGetPricingWorking = false;
                if (basePriceView != null) {
                    basePriceView.hidePriceProgressBar();
                }
            }

            @Override
            public void onResponse(PricingModel pricingModel) {
                onGetPricingResponse(pricingModel);
            }

            @Override
            public void onNext(GeneralResponse<PricingModel> response) {
                // A failed response with code 101 clears the selected discount in the view before
                // the default handling runs.
                if (!response.isSuccess && response.responseCode != null && response.responseCode.intValue() == 101) {
                    basePriceView.setSelectedDiscount(null);
                }
                super.onNext(response);
            }
        });
    }

    public void onGetPricingResponse(PricingModel pricingModel) {
        if (basePriceView != null) {
            basePriceView.setTotalAmount(pricingModel.totalAmount);
            // The travelers from the response are extended with infant entries taken from the
            // flight overview before they are shown.
            basePriceView.setTravelerList(generateTravelerListWithInfants(pricingModel.travelerList, pricingModel.flightOverviewList));
            basePriceView.setFlightOverviewPriceList(pricingModel.flightOverviewList);
        }
    }

    /**
     * Appends to the given list, so pricingModel.travelerList itself grows, or to a new list when
     * it is null. flightOverviewList must not be null. Example: travelers [adult, child] and
     * overview entries [adult, infant, infant SSR] give [adult, child, infant]; only the infant
     * that is not an SSR entry is added.
     */
    private List<AirTravelerModel> generateTravelerListWithInfants(List<AirTravelerModel> travelerList,
                                                                   List<AirAvailabilityFlightOverviewPriceModel> flightOverviewList) {
        if (travelerList == null) {
            travelerList = new ArrayList<>();
        }
        for (AirAvailabilityFlightOverviewPriceModel flightOverviewPrice : flightOverviewList) {
            if (!flightOverviewPrice.isSsr && flightOverviewPrice.traveler != null && flightOverviewPrice.traveler.passengerType != null
                    && flightOverviewPrice.traveler.passengerType == PassengerType.INFT) {
                travelerList.add(flightOverviewPrice.traveler);
            }
        }
        return travelerList;
    }

    /**
     * Adds the same price object adultCount times, so every entry is one shared instance. Example:
     * adultCount 3 gives three references to one combined departure-plus-return adult price; a
     * count of 0 gives an empty list.
     */
    public List<AirAvailabilityFlightPriceModel> getAdultPriceList(AirAvailabilityFlightModel departureFlight,
                                                                   AirAvailabilityFlightModel returnFlight, int adultCount) {
        List<AirAvailabilityFlightPriceModel> adultPriceList = new ArrayList<>();

        AirAvailabilityFlightPriceModel adultPrice =
                PriceUtil.getTotalAdultPrice(departureFlight, returnFlight);

        for (int i = 0; i < adultCount; i++) {
            adultPriceList.add(adultPrice);
        }
        return adultPriceList;
    }

    /**
     * Same pattern as the adult list, using the combined child price.
     */
    public List<AirAvailabilityFlightPriceModel> getChildPriceList(AirAvailabilityFlightModel departureFlight,
                                                                   AirAvailabilityFlightModel returnFlight, int childCount) {
        List<AirAvailabilityFlightPriceModel> childPriceList = new ArrayList<>();

        AirAvailabilityFlightPriceModel childPrice =
                PriceUtil.getTotalChildPrice(departureFlight, returnFlight);

        for (int i = 0; i < childCount; i++) {
            childPriceList.add(childPrice);
        }
        return childPriceList;
    }

    /**
     * Same pattern as the adult list, using the combined infant price.
     */
    public List<AirAvailabilityFlightPriceModel> getInfantPriceList(AirAvailabilityFlightModel departureFlight,
                                                                    AirAvailabilityFlightModel returnFlight, int infantCount) {
        List<AirAvailabilityFlightPriceModel> infantPriceList = new ArrayList<>();

        AirAvailabilityFlightPriceModel infantPrice =
                PriceUtil.getTotalInfantPrice(departureFlight, returnFlight);

        for (int i = 0; i < infantCount; i++) {
            infantPriceList.add(infantPrice);
        }
        return infantPriceList;
    }

    /**
     * The first click fetches general params and shows the dialog from onResponse; later clicks
     * use the stored codes without a new request.
     */
    public void onChangeCurrencyClick(FragmentManager fragmentManager, String bookingId) {
        if (currencyCodeList == null) {
            getGeneralParamsUseCase.execute(new DefaultSubscriber<GeneralParamsModel>(this) {
                @Override
                public void onResponse(GeneralParamsModel response) {
                    currencyCodeList = getCurrencyCodeList(response.getCurrencyList());
                    showChangeCurrencyDialog(fragmentManager, bookingId);
                }
            });
        } else {
            showChangeCurrencyDialog(fragmentManager, bookingId);
        }
    }

    private void showChangeCurrencyDialog(FragmentManager fragmentManager, String bookingId) {
        StringListDialogFragment dialogFragment = StringListDialogFragment.newInstance(currencyCodeList, context.getString(R.string.currency), false);
        // A pick shows the code in the view, saves it through the params use case, and then
        // re-prices the booking without a discount.
        dialogFragment.setOnItemClickListener((view, position) -> {
            basePriceView.setCurrencyText(currencyCodeList.get(position));
            getGeneralParamsUseCase.saveCurrencyToCache(currencyCodeList.get(position));
            getPricing(bookingId);
        });
        dialogFragment.show(fragmentManager, "currencyCodeDialog");
    }

    /**
     * Keeps the order of the currency list and takes only each entry's code.
     */
    private ArrayList<String> getCurrencyCodeList(List<Currency> currencyList) {
        ArrayList<String> currencyCodes = new ArrayList<>();

        for (int i = 0; i < currencyList.size(); i++) {
            currencyCodes.add(currencyList.get(i).code);
        }
        return currencyCodes;
    }

    /**
     * Resets the flag as well, since a cancelled request delivers no terminal callback and would
     * otherwise block the next getPricing call.
     */
    @Override
    public void unsubscribe() {
        getPricingUseCase.unsubscribe();
        isGetPricingWorking = false;
        getGeneralParamsUseCase.unsubscribe();
        if (getMemberUseCase != null) {
            getMemberUseCase.unsubscribe();
        }
    }

    @Override
    public void destroyView() {
        super.destroyView();
        basePriceView = null;
    }

    /**
     * Passes the member use case to the shared BasePresenter handler.
     */
    public void onOnurExtraClick() {
        super.onOnurExtraClick(getMemberUseCase);
    }

    /**
     * Shows the currency stored in the preferences cache; the view must already be set, since
     * there is no null check here.
     */
    public void getSelectedCurrency() {
        basePriceView.setCurrencyText(preferencesCache.getCurrency());
    }
}
