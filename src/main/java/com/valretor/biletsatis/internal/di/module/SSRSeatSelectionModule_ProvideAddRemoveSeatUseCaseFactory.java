/*
 * Builds the add/remove-seat use case on demand by fetching an SSRInteractor from its provider and
 * handing it to SSRSeatSelectionModule, which adds its stored booking id.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.SSRInteractor;
import com.valretor.biletsatis.repository.usecase.AddRemoveSeatUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SSRSeatSelectionModule_ProvideAddRemoveSeatUseCaseFactory implements Factory<AddRemoveSeatUseCase> {
  private final SSRSeatSelectionModule module;

  private final Provider<SSRInteractor> interactorProvider;

  public SSRSeatSelectionModule_ProvideAddRemoveSeatUseCaseFactory(SSRSeatSelectionModule module, Provider<SSRInteractor> interactorProvider) {  
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AddRemoveSeatUseCase get() {    
    // Each call asks the provider and the module again and keeps nothing; a null result throws
    // NullPointerException with the message below instead of being returned.
    return Preconditions.checkNotNull(
        module.provideAddRemoveSeatUseCase(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddRemoveSeatUseCase> create(SSRSeatSelectionModule module, Provider<SSRInteractor> interactorProvider) {  
    return new SSRSeatSelectionModule_ProvideAddRemoveSeatUseCaseFactory(module, interactorProvider);
  }

  /** Proxies {@link SSRSeatSelectionModule#provideAddRemoveSeatUseCase(SSRInteractor)}. */
  public static AddRemoveSeatUseCase proxyProvideAddRemoveSeatUseCase(SSRSeatSelectionModule instance, SSRInteractor interactor) {  
    // Calls the module directly with an interactor the caller supplies, skipping both the provider
    // and the null check.
    return instance.provideAddRemoveSeatUseCase(interactor);
  }
}
