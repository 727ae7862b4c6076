/*
 * Wires the meal-list screen by taking only the HeaderInterceptor from a parent
 * ApplicationComponent and feeding it into an SSRInteractor provider. Two memoized meal use cases
 * are built from that provider and go into one memoized SSRMealListPresenter, which is injected
 * into SSRMealListFragment. Instances come only through Builder, which needs both the
 * SSRMealListModule and the ApplicationComponent before build. The private constructor then runs
 * initialize once, and inject uses the results.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.internal.di.module.SSRMealListModule;
import com.valretor.biletsatis.internal.di.module.SSRMealListModule_ProvideAddRemoveMealUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.SSRMealListModule_ProvideGetMealListUseCaseFactory;
import com.valretor.biletsatis.repository.interactor.SSRInteractor;
import com.valretor.biletsatis.repository.interactor.SSRInteractor_Factory;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.usecase.AddRemoveMealUseCase;
import com.valretor.biletsatis.repository.usecase.GetMealListUseCase;
import com.valretor.biletsatis.view.ssr.SSRMealListFragment;
import com.valretor.biletsatis.view.ssr.SSRMealListFragment_MembersInjector;
import com.valretor.biletsatis.view.ssr.SSRMealListPresenter;
import com.valretor.biletsatis.view.ssr.SSRMealListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSSRMealListComponent implements SSRMealListComponent {
  /**
   * This is the only link to the parent component; every other provider here derives from it.
   */
  private Provider<HeaderInterceptor> headerInterceptorProvider;

  /**
   * Not wrapped in DoubleCheck, so the component holds no shared SSRInteractor; sharing exists
   * only through the memoized use cases built from it.
   */
  private Provider<SSRInteractor> sSRInteractorProvider;

  private Provider<GetMealListUseCase> provideGetMealListUseCaseProvider;

  private Provider<AddRemoveMealUseCase> provideAddRemoveMealUseCaseProvider;

  private Provider<SSRMealListPresenter> sSRMealListPresenterProvider;

  private MembersInjector<SSRMealListFragment> sSRMealListFragmentMembersInjector;

  private DaggerSSRMealListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assignment follows dependency order, because each factory receives the field values present
    // at this moment; using a provider before it is assigned would pass null.
    this.headerInterceptorProvider = new HeaderInterceptorProvider(builder.applicationComponent);
    this.sSRInteractorProvider = SSRInteractor_Factory.create(headerInterceptorProvider);
    // The first get builds the meal-list use case from the module, and DoubleCheck returns that
    // same instance on every later get.
    this.provideGetMealListUseCaseProvider =
        DoubleCheck.provider(
            SSRMealListModule_ProvideGetMealListUseCaseFactory.create(
                builder.sSRMealListModule, sSRInteractorProvider));
    this.provideAddRemoveMealUseCaseProvider =
        DoubleCheck.provider(
            SSRMealListModule_ProvideAddRemoveMealUseCaseFactory.create(
                builder.sSRMealListModule, sSRInteractorProvider));
    // The presenter takes only the two memoized meal use cases, and the no-op members injector
    // means nothing is injected into it after construction.
    this.sSRMealListPresenterProvider =
        DoubleCheck.provider(
            SSRMealListPresenter_Factory.create(
                MembersInjectors.<SSRMealListPresenter>noOp(),
                provideGetMealListUseCaseProvider,
                provideAddRemoveMealUseCaseProvider));
    // The fragment injector holds the memoized presenter provider, so the presenter it supplies is
    // that provider's single instance.
    this.sSRMealListFragmentMembersInjector =
        SSRMealListFragment_MembersInjector.create(sSRMealListPresenterProvider);
  }

  @Override
  public void inject(SSRMealListFragment sSRMealListFragment) {
    sSRMealListFragmentMembersInjector.injectMembers(sSRMealListFragment);
  }

  public static final class Builder {
    private SSRMealListModule sSRMealListModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever dependency is still unset, checking the module
     * first; the setters have already rejected null values.
     */
    public SSRMealListComponent build() {
      if (sSRMealListModule == null) {
        throw new IllegalStateException(
            SSRMealListModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSSRMealListComponent(this);
    }

    /**
     * Setting the module again replaces the earlier value; the setter returns this for chaining.
     */
    public Builder sSRMealListModule(SSRMealListModule sSRMealListModule) {
      this.sSRMealListModule = Preconditions.checkNotNull(sSRMealListModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Asks the parent for its HeaderInterceptor on every get and turns a null answer into a
   * NullPointerException with the message below.
   */
  private static class HeaderInterceptorProvider implements Provider<HeaderInterceptor> {
    private final ApplicationComponent applicationComponent;

    HeaderInterceptorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HeaderInterceptor get() {
      return Preconditions.checkNotNull(
          applicationComponent.headerInterceptor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
