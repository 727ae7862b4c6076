/*
 * Declares how the loyalty member panel obtains four use cases. Each is built from the login
 * credentials cache and the member interactor, plus a tickets, advantage points or member cache
 * where the use case needs one. Every binding is marked @LoyaltyScope, so Dagger keeps one
 * instance per component of that scope. Each also carries a @Named qualifier that injection sites
 * must repeat exactly to receive it.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.MemberCache;
import com.valretor.biletsatis.repository.cache.MyAdvantagePointsCache;
import com.valretor.biletsatis.repository.cache.MyTicketsCache;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.usecase.ClaimRewardMilesUseCase;
import com.valretor.biletsatis.repository.usecase.GetBookingListUseCase;
import com.valretor.biletsatis.repository.usecase.GetMemberPointsUseCase;
import com.valretor.biletsatis.repository.usecase.UpdateMemberUseCase;
import com.valretor.biletsatis.view.loyalty.LoyaltyScope;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class LoyaltyMemberPanelModule {
    @Provides
    @LoyaltyScope
    @Named("getBookingList")
    GetBookingListUseCase provideGetBookingListUseCase(LoginCredentialsCache loginCredentialsCache, MemberInteractor memberInteractor, MyTicketsCache myTicketsCache) {
        return new GetBookingListUseCase(loginCredentialsCache, memberInteractor, myTicketsCache);
    }

    @Provides
    @LoyaltyScope
    @Named("getMemberPoints")
    GetMemberPointsUseCase provideGetMemberPointsUseCase(LoginCredentialsCache loginCredentialsCache, MemberInteractor memberInteractor, MyAdvantagePointsCache myAdvantagePointsCache) {
        return new GetMemberPointsUseCase(loginCredentialsCache, memberInteractor, myAdvantagePointsCache);
    }

    @Provides
    @LoyaltyScope
    @Named("claimRewardMiles")
    ClaimRewardMilesUseCase provideClaimRewardMilesUseCase(LoginCredentialsCache loginCredentialsCache, MemberInteractor memberInteractor) {
        // The constructor takes the interactor first, the reverse of this method's parameter
        // order, so check both orders when changing either signature.
        return new ClaimRewardMilesUseCase(memberInteractor, loginCredentialsCache);
    }

    @Provides
    @LoyaltyScope
    @Named("updateMember")
    UpdateMemberUseCase provideUpdateMemberUseCase(LoginCredentialsCache loginCredentialsCache, MemberInteractor memberInteractor, MemberCache memberCache) {
        // Here too the constructor call puts the interactor first, followed by the credentials
        // cache and then the member cache.
        return new UpdateMemberUseCase(memberInteractor, loginCredentialsCache, memberCache);
    }
}
