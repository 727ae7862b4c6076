/*
 * Drives the loyalty member screen. getMember loads the member and either shows it or falls back
 * to the login view on error. onLogoutClick wipes the cached login, member, points and tickets
 * before telling the view. setLoyaltyView must come first, because both calls use the stored view;
 * destroyView clears it and unsubscribe cancels the member request.
 */
package com.valretor.biletsatis.view.loyalty;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.MemberCache;
import com.valretor.biletsatis.repository.cache.MyAdvantagePointsCache;
import com.valretor.biletsatis.repository.cache.MyTicketsCache;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;
import com.valretor.biletsatis.view.BasePresenter;

import javax.inject.Inject;

@LoyaltyScope
class LoyaltyPresenter extends BasePresenter {

    private final GetMemberUseCase getMemberUseCase;
    private final LoginCredentialsCache loginCredentialsCache;
    private final MemberCache memberCache;
    private final MyAdvantagePointsCache myAdvantagePointsCache;
    private final MyTicketsCache myTicketsCache;
    private LoyaltyView loyaltyView;

    @Inject
    public LoyaltyPresenter(GetMemberUseCase getMemberUseCase, LoginCredentialsCache loginCredentialsCache,
                            MemberCache memberCache, MyAdvantagePointsCache myAdvantagePointsCache, MyTicketsCache myTicketsCache) {
        this.getMemberUseCase = getMemberUseCase;
        this.loginCredentialsCache = loginCredentialsCache;
        this.memberCache = memberCache;
        this.myAdvantagePointsCache = myAdvantagePointsCache;
        this.myTicketsCache = myTicketsCache;
    }

    public void setLoyaltyView(LoyaltyView loyaltyView) {
        // The view is kept only in this field; the base class is not given it here.
        this.loyaltyView = loyaltyView;
    }

    void onLogoutClick() {
        // All four caches are set to null before loggedOut is called, so the view reacts only
        // after every cached item is gone.
        loginCredentialsCache.put(null);
        memberCache.put(null);
        myAdvantagePointsCache.put(null);
        myTicketsCache.put(null);
        loyaltyView.loggedOut();
    }

    public void getMember() {
        getMemberUseCase.execute(new DefaultSubscriber<MemberModel>(this) {
            @Override
            public void onResponse(MemberModel member) {
                loyaltyView.initializeView(member);
            }

            @Override
            public void onError(Throwable e) {
                // Every failure of the member request, whatever its cause, ends in the login view.
                loyaltyView.showLoginView();
            }
        });
    }

    @Override
    public void destroyView() {
        super.destroyView();
        loyaltyView = null;
    }

    @Override
    public void unsubscribe() {
        getMemberUseCase.unsubscribe();
    }

}
