/*
 * Dagger factory that builds a new GetRequiredPointsUseCase on every get(). It takes a
 * LoginCredentialsCache and a PointsInteractor from their providers, constructs the use case with
 * them, and then runs the members injector over it before returning it.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.PointsInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetRequiredPointsUseCase_Factory implements Factory<GetRequiredPointsUseCase> {
  /**
   * Runs only after the constructor has finished, so anything it injects cannot be seen inside the
   * constructor.
   */
  private final MembersInjector<GetRequiredPointsUseCase> getRequiredPointsUseCaseMembersInjector;

  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  private final Provider<PointsInteractor> interactorProvider;

  public GetRequiredPointsUseCase_Factory(
      MembersInjector<GetRequiredPointsUseCase> getRequiredPointsUseCaseMembersInjector,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<PointsInteractor> interactorProvider) {
    this.getRequiredPointsUseCaseMembersInjector = getRequiredPointsUseCaseMembersInjector;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetRequiredPointsUseCase get() {
    // The providers are read on every call, so their bindings decide whether instances share a
    // cache or interactor. The arguments follow the constructor's order: cache first, then
    // interactor.
    return MembersInjectors.injectMembers(
        getRequiredPointsUseCaseMembersInjector,
        new GetRequiredPointsUseCase(
            loginCredentialsCacheProvider.get(), interactorProvider.get()));
  }

  /**
   * Static helper that only wraps the three providers; nothing is resolved until get() is called.
   */
  public static Factory<GetRequiredPointsUseCase> create(
      MembersInjector<GetRequiredPointsUseCase> getRequiredPointsUseCaseMembersInjector,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<PointsInteractor> interactorProvider) {
    return new GetRequiredPointsUseCase_Factory(
        getRequiredPointsUseCaseMembersInjector,
        loginCredentialsCacheProvider,
        interactorProvider);
  }
}
