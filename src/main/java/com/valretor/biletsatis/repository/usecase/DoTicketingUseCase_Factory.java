/*
 * Dagger factory for DoTicketingUseCase: get() builds the use case from a LoginCredentialsCache
 * and a PaymentInteractor taken from their providers, then applies the members injector to it.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.PaymentInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DoTicketingUseCase_Factory implements Factory<DoTicketingUseCase> {
  private final MembersInjector<DoTicketingUseCase> doTicketingUseCaseMembersInjector;

  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  private final Provider<PaymentInteractor> interactorProvider;

  /**
   * Only stores the three collaborators; no provider is called until get().
   */
  public DoTicketingUseCase_Factory(
      MembersInjector<DoTicketingUseCase> doTicketingUseCaseMembersInjector,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<PaymentInteractor> interactorProvider) {
    this.doTicketingUseCaseMembersInjector = doTicketingUseCaseMembersInjector;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DoTicketingUseCase get() {
    // The credentials cache comes first and the interactor second, matching the DoTicketingUseCase
    // constructor. Each call yields a fresh use case, so the request field set on one is not seen
    // by another.
    return MembersInjectors.injectMembers(
        doTicketingUseCaseMembersInjector,
        new DoTicketingUseCase(
            loginCredentialsCacheProvider.get(), interactorProvider.get()));
  }

  /**
   * Static entry point that returns the factory as a Factory<DoTicketingUseCase>.
   */
  public static Factory<DoTicketingUseCase> create(
      MembersInjector<DoTicketingUseCase> doTicketingUseCaseMembersInjector,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<PaymentInteractor> interactorProvider) {
    return new DoTicketingUseCase_Factory(
        doTicketingUseCaseMembersInjector, loginCredentialsCacheProvider, interactorProvider);
  }
}
