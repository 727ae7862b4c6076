/*
 * Supplies RemoveSSRsForCheckInUseCase objects to Dagger. It resolves a CheckInInteractor and a
 * LoginCredentialsCache from providers and hands them to
 * OnlineCheckInModule.removeSSRsForCheckinUseCase. That module method has no provide prefix, so
 * the class and proxy names here follow the method name rather than the returned type. Each get()
 * resolves both providers again.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.CheckInInteractor;
import com.valretor.biletsatis.repository.usecase.RemoveSSRsForCheckInUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnlineCheckInModule_RemoveSSRsForCheckinUseCaseFactory implements Factory<RemoveSSRsForCheckInUseCase> {
  private final OnlineCheckInModule module;

  private final Provider<CheckInInteractor> interactorProvider;

  /**
   * Cache passed to the module as its second argument, after the interactor.
   */
  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  public OnlineCheckInModule_RemoveSSRsForCheckinUseCaseFactory(OnlineCheckInModule module,
      Provider<CheckInInteractor> interactorProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
  }

  @Override
  public RemoveSSRsForCheckInUseCase get() {
    // The dependencies are resolved in declaration order and passed in the same order. A null from
    // the module method is rejected with NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.removeSSRsForCheckinUseCase(interactorProvider.get(), loginCredentialsCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoveSSRsForCheckInUseCase> create(OnlineCheckInModule module,
      Provider<CheckInInteractor> interactorProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    // Static entry point that builds the factory from the module and its two providers.
    return new OnlineCheckInModule_RemoveSSRsForCheckinUseCaseFactory(module, interactorProvider, loginCredentialsCacheProvider);
  }

  /** Proxies {@link OnlineCheckInModule#removeSSRsForCheckinUseCase(CheckInInteractor, LoginCredentialsCache)}. */
  public static RemoveSSRsForCheckInUseCase proxyRemoveSSRsForCheckinUseCase(
      OnlineCheckInModule instance, CheckInInteractor interactor,
      LoginCredentialsCache loginCredentialsCache) {
    // Invokes the module method directly with resolved arguments and returns its result without a
    // null check.
    return instance.removeSSRsForCheckinUseCase(interactor, loginCredentialsCache);
  }
}
