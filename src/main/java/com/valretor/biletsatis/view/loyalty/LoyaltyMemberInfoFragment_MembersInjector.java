/*
 * Fills a LoyaltyMemberInfoFragment's presenter and countryUtils fields from two providers held
 * since construction. injectMembers sets both fields in one call and throws NullPointerException
 * on a null instance, while the two static methods each set one field from a provider passed in.
 * The fields are assigned directly, which works because they are package-private in the fragment
 * and this class shares its package.
 */
package com.valretor.biletsatis.view.loyalty;

import com.valretor.biletsatis.view.util.CountryUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltyMemberInfoFragment_MembersInjector implements MembersInjector<LoyaltyMemberInfoFragment> {
    @Override
    public void injectMembers(LoyaltyMemberInfoFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
            instance.countryUtils = this.countryUtilsProvider.get();
        }
    }

    public static void injectPresenter(LoyaltyMemberInfoFragment instance, Provider<LoyaltyMemberInfoPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectCountryUtils(LoyaltyMemberInfoFragment instance, Provider<CountryUtils> countryUtilsProvider) {
        instance.countryUtils = countryUtilsProvider.get();
    }

    /**
     * get() is called at injection time, so which instance a fragment receives depends on how
     * these providers were bound.
     */
    private final Provider<LoyaltyMemberInfoPresenter> presenterProvider;
    private final Provider<CountryUtils> countryUtilsProvider;

    public LoyaltyMemberInfoFragment_MembersInjector(
            Provider<LoyaltyMemberInfoPresenter> presenterProvider, Provider<CountryUtils> countryUtilsProvider) {
        this.presenterProvider = presenterProvider;
        this.countryUtilsProvider = countryUtilsProvider;
    }

    public static MembersInjector<LoyaltyMemberInfoFragment> create(
            Provider<LoyaltyMemberInfoPresenter> presenterProvider, Provider<CountryUtils> countryUtilsProvider) {
        return new LoyaltyMemberInfoFragment_MembersInjector(presenterProvider, countryUtilsProvider);
    }
}
