/*
 * Builds ContactInfoPresenter for Dagger. It keeps one Provider for each constructor argument,
 * plus a MembersInjector. get() takes a fresh value from each provider, calls the constructor in
 * its parameter order, then runs member injection on the new object. create is a static shortcut
 * that takes the same seven arguments.
 */
package com.valretor.biletsatis.view.passengers;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetSSRListUseCase;
import com.valretor.biletsatis.repository.usecase.ModifyBookingUseCase;
import com.valretor.biletsatis.view.util.CountryUtils;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContactInfoPresenter_Factory implements Factory<ContactInfoPresenter> {
  /**
   * Applied after construction, in get().
   */
  private final MembersInjector<ContactInfoPresenter> contactInfoPresenterMembersInjector;

  private final Provider<ModifyBookingUseCase> modifyBookingUseCaseProvider;

  private final Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider;

  private final Provider<GetSSRListUseCase> getSSRListUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CountryUtils> countryUtilsProvider;

  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  /**
   * Only stores the providers; no provider is called until get().
   */
  public ContactInfoPresenter_Factory(
      MembersInjector<ContactInfoPresenter> contactInfoPresenterMembersInjector,
      Provider<ModifyBookingUseCase> modifyBookingUseCaseProvider,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<GetSSRListUseCase> getSSRListUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<CountryUtils> countryUtilsProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    this.contactInfoPresenterMembersInjector = contactInfoPresenterMembersInjector;
    this.modifyBookingUseCaseProvider = modifyBookingUseCaseProvider;
    this.getGeneralParamsUseCaseProvider = getGeneralParamsUseCaseProvider;
    this.getSSRListUseCaseProvider = getSSRListUseCaseProvider;
    this.contextProvider = contextProvider;
    this.countryUtilsProvider = countryUtilsProvider;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
  }

  /**
   * Each call builds a new presenter with values fetched from the providers at that moment. The
   * constructor parses the phone-code list each time.
   */
  @Override
  public ContactInfoPresenter get() {
    // Member injection runs on the object the constructor has just built. The same instance is
    // then returned to the caller.
    return MembersInjectors.injectMembers(
        contactInfoPresenterMembersInjector,
        new ContactInfoPresenter(
            modifyBookingUseCaseProvider.get(),
            getGeneralParamsUseCaseProvider.get(),
            getSSRListUseCaseProvider.get(),
            contextProvider.get(),
            countryUtilsProvider.get(),
            loginCredentialsCacheProvider.get()));
  }

  /**
   * Same as the constructor; the return type is only the Factory interface.
   */
  public static Factory<ContactInfoPresenter> create(
      MembersInjector<ContactInfoPresenter> contactInfoPresenterMembersInjector,
      Provider<ModifyBookingUseCase> modifyBookingUseCaseProvider,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<GetSSRListUseCase> getSSRListUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<CountryUtils> countryUtilsProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    return new ContactInfoPresenter_Factory(
        contactInfoPresenterMembersInjector,
        modifyBookingUseCaseProvider,
        getGeneralParamsUseCaseProvider,
        getSSRListUseCaseProvider,
        contextProvider,
        countryUtilsProvider,
        loginCredentialsCacheProvider);
  }
}
