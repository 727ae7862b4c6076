/*
 * Produces the seat-map use case: each get() fetches an SSRInteractor and asks
 * SSRSeatSelectionModule to pair it with the module's stored booking id.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.SSRInteractor;
import com.valretor.biletsatis.repository.usecase.GetSeatMapUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SSRSeatSelectionModule_ProvideGetSeatMapUseCaseFactory implements Factory<GetSeatMapUseCase> {
  private final SSRSeatSelectionModule module;

  private final Provider<SSRInteractor> interactorProvider;

  public SSRSeatSelectionModule_ProvideGetSeatMapUseCaseFactory(SSRSeatSelectionModule module, Provider<SSRInteractor> interactorProvider) {  
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetSeatMapUseCase get() {    
    // Nothing is kept between calls, so each get() yields whatever the module builds at that
    // moment; a null result becomes NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGetSeatMapUseCase(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetSeatMapUseCase> create(SSRSeatSelectionModule module, Provider<SSRInteractor> interactorProvider) {  
    return new SSRSeatSelectionModule_ProvideGetSeatMapUseCaseFactory(module, interactorProvider);
  }

  /** Proxies {@link SSRSeatSelectionModule#provideGetSeatMapUseCase(SSRInteractor)}. */
  public static GetSeatMapUseCase proxyProvideGetSeatMapUseCase(SSRSeatSelectionModule instance, SSRInteractor interactor) {  
    // Direct route to the module for callers that already hold an interactor; no null check is
    // applied.
    return instance.provideGetSeatMapUseCase(interactor);
  }
}
