/*
 * Dagger factory that builds an SSRMainPresenter. Each call to get takes a fresh GetSSRListUseCase
 * from its provider, passes it to the presenter's constructor, and then runs the members injector
 * on the new object. create is the static entry point Dagger uses to wire the two inputs.
 */
package com.valretor.biletsatis.view.ssr;

import com.valretor.biletsatis.repository.usecase.GetSSRListUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SSRMainPresenter_Factory implements Factory<SSRMainPresenter> {
  private final MembersInjector<SSRMainPresenter> membersInjector;

  private final Provider<GetSSRListUseCase> getSSRListUseCaseProvider;

  public SSRMainPresenter_Factory(
      MembersInjector<SSRMainPresenter> membersInjector,
      Provider<GetSSRListUseCase> getSSRListUseCaseProvider) {
    this.membersInjector = membersInjector;
    this.getSSRListUseCaseProvider = getSSRListUseCaseProvider;
  }

  @Override
  public SSRMainPresenter get() {
    // Constructor injection runs first, then field and method injection through the members
    // injector on the finished instance.
    return MembersInjectors.injectMembers(
        membersInjector, new SSRMainPresenter(getSSRListUseCaseProvider.get()));
  }

  public static Factory<SSRMainPresenter> create(
      MembersInjector<SSRMainPresenter> membersInjector,
      Provider<GetSSRListUseCase> getSSRListUseCaseProvider) {
    return new SSRMainPresenter_Factory(membersInjector, getSSRListUseCaseProvider);
  }
}
