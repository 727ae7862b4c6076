/*
 * Dagger factory for ForgotPasswordUseCase. The static create method wires in a members injector
 * and providers for a MemberInteractor, a GeneralParamsInteractor and a GeneralParamsCache. Each
 * get() resolves those three providers, constructs the use case with them and runs the injector
 * over it.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgotPasswordUseCase_Factory implements Factory<ForgotPasswordUseCase> {
  private final MembersInjector<ForgotPasswordUseCase> forgotPasswordUseCaseMembersInjector;

  private final Provider<MemberInteractor> interactorProvider;

  private final Provider<GeneralParamsInteractor> generalParamsInteractorProvider;

  private final Provider<GeneralParamsCache> generalParamsCacheProvider;

  /**
   * Stores the providers unresolved; none is called until get().
   */
  public ForgotPasswordUseCase_Factory(
      MembersInjector<ForgotPasswordUseCase> forgotPasswordUseCaseMembersInjector,
      Provider<MemberInteractor> interactorProvider,
      Provider<GeneralParamsInteractor> generalParamsInteractorProvider,
      Provider<GeneralParamsCache> generalParamsCacheProvider) {
    this.forgotPasswordUseCaseMembersInjector = forgotPasswordUseCaseMembersInjector;
    this.interactorProvider = interactorProvider;
    this.generalParamsInteractorProvider = generalParamsInteractorProvider;
    this.generalParamsCacheProvider = generalParamsCacheProvider;
  }

  @Override
  public ForgotPasswordUseCase get() {
    // Argument order follows the ForgotPasswordUseCase constructor: member interactor,
    // general-params interactor, then cache. Each call returns a new use case, so the pending
    // params fetch and request kept by one instance stay separate from another's.
    return MembersInjectors.injectMembers(
        forgotPasswordUseCaseMembersInjector,
        new ForgotPasswordUseCase(
            interactorProvider.get(),
            generalParamsInteractorProvider.get(),
            generalParamsCacheProvider.get()));
  }

  /**
   * Static entry point that returns the new factory typed as Factory<ForgotPasswordUseCase>.
   */
  public static Factory<ForgotPasswordUseCase> create(
      MembersInjector<ForgotPasswordUseCase> forgotPasswordUseCaseMembersInjector,
      Provider<MemberInteractor> interactorProvider,
      Provider<GeneralParamsInteractor> generalParamsInteractorProvider,
      Provider<GeneralParamsCache> generalParamsCacheProvider) {
    return new ForgotPasswordUseCase_Factory(
        forgotPasswordUseCaseMembersInjector,
        interactorProvider,
        generalParamsInteractorProvider,
        generalParamsCacheProvider);
  }
}
