/*
 * Builds CheckInPassengersPresenter instances for Dagger from six use-case providers and a members
 * injector. The constructor and create() only store their arguments. All work happens in get(): it
 * pulls one instance from every provider, passes them to the presenter constructor in a fixed
 * order, and then runs member injection on the new object. Nothing is cached here, so every get()
 * call yields a separate presenter. Any reuse comes from the scope of the component that owns this
 * factory.
 */
package com.valretor.biletsatis.view.checkin;

import com.valretor.biletsatis.repository.usecase.CheckInUseCase;
import com.valretor.biletsatis.repository.usecase.GetAvailableTravelersForCheckInUseCase;
import com.valretor.biletsatis.repository.usecase.GetExpectedSeatsForCheckInUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetPricingUseCase;
import com.valretor.biletsatis.repository.usecase.RemoveSSRsForCheckInUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CheckInPassengersPresenter_Factory implements Factory<CheckInPassengersPresenter> {
  /**
   * Runs after construction to fill the presenter's injected fields and methods. The constructor
   * parameters are supplied separately by the providers below.
   */
  private final MembersInjector<CheckInPassengersPresenter> checkInPassengersPresenterMembersInjector;

  /**
   * Each provider is asked for a fresh value on every get(). The provider alone decides whether
   * that value is shared or newly created.
   */
  private final Provider<GetAvailableTravelersForCheckInUseCase> getAvailableTravelersForCheckInUseCaseProvider;

  private final Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider;

  private final Provider<GetExpectedSeatsForCheckInUseCase> getExpectedSeatsForCheckInUseCaseProvider;

  private final Provider<CheckInUseCase> checkInUseCaseProvider;

  private final Provider<GetPricingUseCase> getPricingUseCaseProvider;

  private final Provider<RemoveSSRsForCheckInUseCase> removeSSRsUseCaseProvider;

  public CheckInPassengersPresenter_Factory(
      MembersInjector<CheckInPassengersPresenter> checkInPassengersPresenterMembersInjector,
      Provider<GetAvailableTravelersForCheckInUseCase> getAvailableTravelersForCheckInUseCaseProvider,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<GetExpectedSeatsForCheckInUseCase> getExpectedSeatsForCheckInUseCaseProvider,
      Provider<CheckInUseCase> checkInUseCaseProvider,
      Provider<GetPricingUseCase> getPricingUseCaseProvider,
      Provider<RemoveSSRsForCheckInUseCase> removeSSRsUseCaseProvider) {
    this.checkInPassengersPresenterMembersInjector = checkInPassengersPresenterMembersInjector;
    this.getAvailableTravelersForCheckInUseCaseProvider = getAvailableTravelersForCheckInUseCaseProvider;
    this.getGeneralParamsUseCaseProvider = getGeneralParamsUseCaseProvider;
    this.getExpectedSeatsForCheckInUseCaseProvider = getExpectedSeatsForCheckInUseCaseProvider;
    this.checkInUseCaseProvider = checkInUseCaseProvider;
    this.getPricingUseCaseProvider = getPricingUseCaseProvider;
    this.removeSSRsUseCaseProvider = removeSSRsUseCaseProvider;
  }

  @Override
  public CheckInPassengersPresenter get() {
    // The order matters: constructor injection finishes first, then member injection runs on the
    // finished object, and injectMembers returns that same instance. The six get() calls follow
    // the presenter constructor's parameter order. Swapping two providers of different types would
    // not compile, so a mismatch in count or order shows up at build time.
    return MembersInjectors.injectMembers(
        checkInPassengersPresenterMembersInjector,
        new CheckInPassengersPresenter(
            getAvailableTravelersForCheckInUseCaseProvider.get(),
            getGeneralParamsUseCaseProvider.get(),
            getExpectedSeatsForCheckInUseCaseProvider.get(),
            checkInUseCaseProvider.get(),
            getPricingUseCaseProvider.get(),
            removeSSRsUseCaseProvider.get()));
  }

  /**
   * Static entry point that takes the same arguments as the constructor and wraps them, returning
   * the factory as the Factory interface type.
   */
  public static Factory<CheckInPassengersPresenter> create(
      MembersInjector<CheckInPassengersPresenter> checkInPassengersPresenterMembersInjector,
      Provider<GetAvailableTravelersForCheckInUseCase> getAvailableTravelersForCheckInUseCaseProvider,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<GetExpectedSeatsForCheckInUseCase> getExpectedSeatsForCheckInUseCaseProvider,
      Provider<CheckInUseCase> checkInUseCaseProvider,
      Provider<GetPricingUseCase> getPricingUseCaseProvider,
      Provider<RemoveSSRsForCheckInUseCase> removeSSRsUseCaseProvider) {
    return new CheckInPassengersPresenter_Factory(
        checkInPassengersPresenterMembersInjector,
        getAvailableTravelersForCheckInUseCaseProvider,
        getGeneralParamsUseCaseProvider,
        getExpectedSeatsForCheckInUseCaseProvider,
        checkInUseCaseProvider,
        getPricingUseCaseProvider,
        removeSSRsUseCaseProvider);
  }
}
