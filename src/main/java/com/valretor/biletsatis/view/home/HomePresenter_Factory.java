/*
 * Builds a new HomePresenter on each get. It asks each of the four use-case Providers once, passes
 * the results to the constructor in parameter order, and runs the members injector on the new
 * presenter before returning it. The Providers are taken at construction, so which named binding
 * each use case resolves to is decided by whoever supplies them. create only wraps the constructor
 * with the same arguments. Any scoping to a single presenter is left to the component that wraps
 * this factory, since get itself never reuses an instance.
 */
package com.valretor.biletsatis.view.home;

import com.valretor.biletsatis.repository.usecase.CheckVersionUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;
import com.valretor.biletsatis.repository.usecase.LoginUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<GetMemberUseCase> getMemberUseCaseProvider;

  private final Provider<CheckVersionUseCase> checkVersionUseCaseProvider;

  private final Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<GetMemberUseCase> getMemberUseCaseProvider,
      Provider<CheckVersionUseCase> checkVersionUseCaseProvider,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider) {
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    this.getMemberUseCaseProvider = getMemberUseCaseProvider;
    this.checkVersionUseCaseProvider = checkVersionUseCaseProvider;
    this.getGeneralParamsUseCaseProvider = getGeneralParamsUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public HomePresenter get() {
    // Member injection runs after the constructor, so members injected this way are not yet set
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter(
            getMemberUseCaseProvider.get(),
            checkVersionUseCaseProvider.get(),
            getGeneralParamsUseCaseProvider.get(),
            loginUseCaseProvider.get()));
  }

  /**
   * A static entry point for the component. It keeps the argument order of the constructor.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<GetMemberUseCase> getMemberUseCaseProvider,
      Provider<CheckVersionUseCase> checkVersionUseCaseProvider,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider) {
    return new HomePresenter_Factory(
        homePresenterMembersInjector,
        getMemberUseCaseProvider,
        checkVersionUseCaseProvider,
        getGeneralParamsUseCaseProvider,
        loginUseCaseProvider);
  }
}
