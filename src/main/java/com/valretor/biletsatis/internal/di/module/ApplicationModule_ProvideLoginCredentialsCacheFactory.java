/*
 * Exposes a LoginCredentialsCacheImpl as a LoginCredentialsCache by passing it through
 * ApplicationModule.provideLoginCredentialsCache. The implementation is resolved from its Provider
 * inside get(), never at construction, and the module's return value is null-checked before it is
 * handed out. create() and the constructor build the same factory, and the static proxy offers a
 * direct call with no provider involved.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.impl.LoginCredentialsCacheImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLoginCredentialsCacheFactory implements Factory<LoginCredentialsCache> {
  private final ApplicationModule module;

  /**
   * The implementation is fetched lazily. The constructor only stores this provider.
   */
  private final Provider<LoginCredentialsCacheImpl> loginCredentialsCacheProvider;

  public ApplicationModule_ProvideLoginCredentialsCacheFactory(ApplicationModule module,
      Provider<LoginCredentialsCacheImpl> loginCredentialsCacheProvider) {
    this.module = module;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
  }

  @Override
  public LoginCredentialsCache get() {
    // The provider lookup precedes the module call, so an exception from the provider leaves the
    // module method uncalled.
    LoginCredentialsCache result = module.provideLoginCredentialsCache(loginCredentialsCacheProvider.get());
    // A null result is rejected with NullPointerException carrying this message.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginCredentialsCache> create(ApplicationModule module,
      Provider<LoginCredentialsCacheImpl> loginCredentialsCacheProvider) {
    return new ApplicationModule_ProvideLoginCredentialsCacheFactory(module, loginCredentialsCacheProvider);
  }

  /** Proxies {@link ApplicationModule#provideLoginCredentialsCache(LoginCredentialsCacheImpl)}. */
  public static LoginCredentialsCache proxyProvideLoginCredentialsCache(ApplicationModule instance,
      LoginCredentialsCacheImpl loginCredentialsCacheImpl) {
    // Forwards the caller's implementation to the module and returns the result without the null
    // check.
    return instance.provideLoginCredentialsCache(loginCredentialsCacheImpl);
  }
}
