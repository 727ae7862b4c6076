/*
 * Supplies AvailableFlightsPresenter instances to Dagger. Each get() call asks each of seven
 * providers for one object and passes them to the presenter's constructor. It then hands the new
 * presenter to the members injector, which fills its injected fields and methods before the
 * presenter is returned. The factory keeps only the injector and providers it received at
 * construction. Whether two presenters share a use case or cache therefore depends on how those
 * providers are scoped, not on this class. The static create method is a shorthand for the
 * constructor.
 */
package com.valretor.biletsatis.view.availableflights;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.usecase.CancelBookingUseCase;
import com.valretor.biletsatis.repository.usecase.CreateBookingUseCase;
import com.valretor.biletsatis.repository.usecase.GetAirAvailabilityUseCase;
import com.valretor.biletsatis.repository.usecase.GetAirExtraChargesUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AvailableFlightsPresenter_Factory implements Factory<AvailableFlightsPresenter> {
  /**
   * Runs after the constructor, so anything it injects is not yet set while the presenter's
   * constructor executes.
   */
  private final MembersInjector<AvailableFlightsPresenter> availableFlightsPresenterMembersInjector;

  /**
   * Each provider below is queried anew on every get(); nothing is cached in this class.
   */
  private final Provider<GetAirAvailabilityUseCase> getAirAvailabilityUseCaseProvider;

  private final Provider<GetAirExtraChargesUseCase> getAirExtraChargesUseCaseProvider;

  private final Provider<CreateBookingUseCase> createBookingUseCaseProvider;

  private final Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider;

  private final Provider<CancelBookingUseCase> cancelBookingUseCaseProvider;

  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  private final Provider<GetMemberUseCase> getMemberUseCaseProvider;

  public AvailableFlightsPresenter_Factory(
      MembersInjector<AvailableFlightsPresenter> availableFlightsPresenterMembersInjector,
      Provider<GetAirAvailabilityUseCase> getAirAvailabilityUseCaseProvider,
      Provider<GetAirExtraChargesUseCase> getAirExtraChargesUseCaseProvider,
      Provider<CreateBookingUseCase> createBookingUseCaseProvider,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<CancelBookingUseCase> cancelBookingUseCaseProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<GetMemberUseCase> getMemberUseCaseProvider) {
    // Only references are stored here; a null provider is not detected at this point and would
    // surface as a NullPointerException on the first get().
    this.availableFlightsPresenterMembersInjector = availableFlightsPresenterMembersInjector;
    this.getAirAvailabilityUseCaseProvider = getAirAvailabilityUseCaseProvider;
    this.getAirExtraChargesUseCaseProvider = getAirExtraChargesUseCaseProvider;
    this.createBookingUseCaseProvider = createBookingUseCaseProvider;
    this.getGeneralParamsUseCaseProvider = getGeneralParamsUseCaseProvider;
    this.cancelBookingUseCaseProvider = cancelBookingUseCaseProvider;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
    this.getMemberUseCaseProvider = getMemberUseCaseProvider;
  }

  @Override
  public AvailableFlightsPresenter get() {
    // The provider calls are evaluated left to right as constructor arguments, so the providers
    // are asked in the listed order. The presenter is returned only after the members injector has
    // processed it.
    return MembersInjectors.injectMembers(
        availableFlightsPresenterMembersInjector,
        new AvailableFlightsPresenter(
            getAirAvailabilityUseCaseProvider.get(),
            getAirExtraChargesUseCaseProvider.get(),
            createBookingUseCaseProvider.get(),
            getGeneralParamsUseCaseProvider.get(),
            cancelBookingUseCaseProvider.get(),
            loginCredentialsCacheProvider.get(),
            getMemberUseCaseProvider.get()));
  }

  /**
   * Equivalent to calling the constructor, but typed as the Factory interface so callers depend
   * only on get().
   */
  public static Factory<AvailableFlightsPresenter> create(
      MembersInjector<AvailableFlightsPresenter> availableFlightsPresenterMembersInjector,
      Provider<GetAirAvailabilityUseCase> getAirAvailabilityUseCaseProvider,
      Provider<GetAirExtraChargesUseCase> getAirExtraChargesUseCaseProvider,
      Provider<CreateBookingUseCase> createBookingUseCaseProvider,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<CancelBookingUseCase> cancelBookingUseCaseProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<GetMemberUseCase> getMemberUseCaseProvider) {
    return new AvailableFlightsPresenter_Factory(
        availableFlightsPresenterMembersInjector,
        getAirAvailabilityUseCaseProvider,
        getAirExtraChargesUseCaseProvider,
        createBookingUseCaseProvider,
        getGeneralParamsUseCaseProvider,
        cancelBookingUseCaseProvider,
        loginCredentialsCacheProvider,
        getMemberUseCaseProvider);
  }
}
