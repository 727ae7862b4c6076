/*
 * Dagger module for the payment flow that binds use cases under @Named qualifiers, all annotated
 * @PaymentScope. The GetPaymentToolRequest given to the constructor is the module's only state.
 * Its booking id feeds the discount and price-freezing option use cases, and the whole request
 * goes to the payment tool use case. The other bindings combine caches and interactors that Dagger
 * resolves from elsewhere in the graph, so callers must ask for each binding by its exact name.
 */
package com.valretor.biletsatis.internal.di.module;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.MemberCache;
import com.valretor.biletsatis.repository.cache.MyAdvantagePointsCache;
import com.valretor.biletsatis.repository.cache.MyTicketsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.interactor.PaymentInteractor;
import com.valretor.biletsatis.repository.interactor.PointsInteractor;
import com.valretor.biletsatis.repository.interactor.PriceFreezingInteractor;
import com.valretor.biletsatis.repository.interactor.PricingInteractor;
import com.valretor.biletsatis.repository.service.request.GetPaymentToolRequest;
import com.valretor.biletsatis.repository.usecase.BuyPriceFreezingUseCase;
import com.valretor.biletsatis.repository.usecase.DoTicketingUseCase;
import com.valretor.biletsatis.repository.usecase.Get3DSecurityParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetAvailableDiscountsUseCase;
import com.valretor.biletsatis.repository.usecase.GetAvailablePriceFreezingOptionsUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetPaymentToolUseCase;
import com.valretor.biletsatis.repository.usecase.GetRequiredPointsUseCase;
import com.valretor.biletsatis.repository.usecase.LoginUseCase;
import com.valretor.biletsatis.view.payment.PaymentScope;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class PaymentModule {

    /**
     * Set once by the constructor. If it is null, the providers that read request.bookingId throw
     * NullPointerException when called, while the one that passes the whole request would receive
     * null.
     */
    private final GetPaymentToolRequest request;

    public PaymentModule(GetPaymentToolRequest request) {
        this.request = request;
    }

    @PaymentScope
    @Provides
    @Named("getAvailableDiscounts")
    GetAvailableDiscountsUseCase provideGetAvailableDiscountsUseCase(PricingInteractor pricingInteractor) {
        // Only the booking id is taken from the request, and it is read when this provider is
        // called rather than when the module is created.
        return new GetAvailableDiscountsUseCase(pricingInteractor, request.bookingId);
    }

    @PaymentScope
    @Provides
    @Named("getPaymentTools")
    GetPaymentToolUseCase provideGetPaymentToolUseCase(PaymentInteractor paymentInteractor) {
        // Receives the whole request object rather than just its booking id.
        return new GetPaymentToolUseCase(request, paymentInteractor);
    }

    @PaymentScope
    @Provides
    @Named("get3DSecurityParams")
    Get3DSecurityParamsUseCase provideGet3DSecurityParamsUseCase(PaymentInteractor paymentInteractor) {
        return new Get3DSecurityParamsUseCase(paymentInteractor);
    }

    @PaymentScope
    @Provides
    @Named("doTicketing")
    DoTicketingUseCase provideDoTicketingUseCase(LoginCredentialsCache loginCredentialsCache,
                                                 PaymentInteractor paymentInteractor) {
        // The credentials cache comes first here, the reverse of the order BuyPriceFreezingUseCase
        // takes.
        return new DoTicketingUseCase(loginCredentialsCache, paymentInteractor);
    }

    @PaymentScope
    @Provides
    @Named("getAvailablePriceFreezingOptions")
    GetAvailablePriceFreezingOptionsUseCase provideGetAvailablePriceFreezingOptionsUseCase(
            PriceFreezingInteractor interactor) {
        // Shares the request's booking id with the discounts binding, so both work on the same
        // booking.
        return new GetAvailablePriceFreezingOptionsUseCase(interactor, request.bookingId);
    }

    @PaymentScope
    @Provides
    @Named("buyPriceFreezing")
    BuyPriceFreezingUseCase provideBuyPriceFreezingUseCase(PriceFreezingInteractor interactor,
                                                           LoginCredentialsCache loginCredentialsCache) {
        // The interactor comes first and the credentials cache second, matching this use case's
        // constructor.
        return new BuyPriceFreezingUseCase(interactor, loginCredentialsCache);
    }

    @PaymentScope
    @Provides
    @Named("login")
    LoginUseCase provideLoginUseCase(MemberCache memberCache,
                                     LoginCredentialsCache loginCredentialsCache,
                                     MyAdvantagePointsCache myAdvantagePointsCache,
                                     MyTicketsCache myTicketsCache,
                                     MemberInteractor memberInteractor) {
        // Combines four caches and the member interactor, passed in the order the LoginUseCase
        // constructor declares them.
        return new LoginUseCase(memberCache, loginCredentialsCache, myAdvantagePointsCache,
                myTicketsCache, memberInteractor);
    }

    @PaymentScope
    @Provides
    @Named("getRequiredPoints")
    GetRequiredPointsUseCase provideGetRequiredPointsUseCase(LoginCredentialsCache loginCredentialsCache,
                                                             PointsInteractor interactor) {
        // Needs no request data, only the cached credentials and the points interactor.
        return new GetRequiredPointsUseCase(loginCredentialsCache, interactor);
    }

    @PaymentScope
    @Provides
    @Named("getGeneralParams")
    GetGeneralParamsUseCase provideGetGeneralParamsUseCase(Context context,
                                                           GeneralParamsCache generalParamsCache,
                                                           PreferencesCache preferencesCache,
                                                           GeneralParamsInteractor interactor) {
        // Built from the same four kinds of dependency as the general params factory for the
        // online check-in module, but bound here under PaymentScope with its own name.
        return new GetGeneralParamsUseCase(context, generalParamsCache, preferencesCache, interactor);
    }
}
