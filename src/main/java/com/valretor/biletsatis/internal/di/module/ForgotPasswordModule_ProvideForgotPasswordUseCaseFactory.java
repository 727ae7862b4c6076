/*
 * Builds ForgotPasswordUseCase instances for Dagger from a ForgotPasswordModule and three
 * providers. Each get() reads a GeneralParamsCache, a MemberInteractor and a
 * GeneralParamsInteractor, in that order. It passes them to provideForgotPasswordUseCase, which
 * reorders them for the use case constructor. A null result becomes a NullPointerException. The
 * static proxy calls the same module method with values already in hand.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.usecase.ForgotPasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgotPasswordModule_ProvideForgotPasswordUseCaseFactory implements Factory<ForgotPasswordUseCase> {
  private final ForgotPasswordModule module;

  /**
   * Providers are stored rather than their values, so dependencies are resolved at each get() and
   * not when the factory is created.
   */
  private final Provider<GeneralParamsCache> generalParamsCacheProvider;

  private final Provider<MemberInteractor> memberInteractorProvider;

  private final Provider<GeneralParamsInteractor> generalParamsInteractorProvider;

  public ForgotPasswordModule_ProvideForgotPasswordUseCaseFactory(ForgotPasswordModule module,
      Provider<GeneralParamsCache> generalParamsCacheProvider,
      Provider<MemberInteractor> memberInteractorProvider,
      Provider<GeneralParamsInteractor> generalParamsInteractorProvider) {
    this.module = module;
    this.generalParamsCacheProvider = generalParamsCacheProvider;
    this.memberInteractorProvider = memberInteractorProvider;
    this.generalParamsInteractorProvider = generalParamsInteractorProvider;
  }

  /**
   * Nothing is stored here, so each call yields a separate use case. The message is the one
   * Preconditions.checkNotNull throws with if the module method returns null.
   */
  @Override
  public ForgotPasswordUseCase get() {
    return Preconditions.checkNotNull(
        module.provideForgotPasswordUseCase(generalParamsCacheProvider.get(), memberInteractorProvider.get(), generalParamsInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; no provider is queried yet.
   */
  public static Factory<ForgotPasswordUseCase> create(ForgotPasswordModule module,
      Provider<GeneralParamsCache> generalParamsCacheProvider,
      Provider<MemberInteractor> memberInteractorProvider,
      Provider<GeneralParamsInteractor> generalParamsInteractorProvider) {
    return new ForgotPasswordModule_ProvideForgotPasswordUseCaseFactory(module, generalParamsCacheProvider, memberInteractorProvider, generalParamsInteractorProvider);
  }

  /**
   * Proxies {@link ForgotPasswordModule#provideForgotPasswordUseCase(GeneralParamsCache,
   * MemberInteractor, GeneralParamsInteractor)}.
   */
  public static ForgotPasswordUseCase proxyProvideForgotPasswordUseCase(
      ForgotPasswordModule instance, GeneralParamsCache generalParamsCache,
      MemberInteractor memberInteractor, GeneralParamsInteractor generalParamsInteractor) {
    // Skips the null check that get() applies, and the caller supplies the three values directly.
    return instance.provideForgotPasswordUseCase(generalParamsCache, memberInteractor, generalParamsInteractor);
  }
}
