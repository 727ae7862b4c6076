/*
 * Wires the extra-baggage screen by building a provider graph that turns services from a parent
 * ApplicationComponent into two SSR use cases and a general-params use case. Those feed one
 * memoized SSRExtraBaggagePresenter, which is injected into an SSRExtraBaggageFragment. Callers
 * must go through builder(), set both the SSRExtraBaggageModule and the ApplicationComponent, and
 * then call build(). The private constructor runs initialize once, after which inject may be
 * called. The nested Provider classes forward each get to the matching ApplicationComponent
 * accessor and reject a null result.
 */
package com.valretor.biletsatis.internal.di.component;

import android.content.Context;

import com.valretor.biletsatis.internal.di.module.SSRExtraBaggageModule;
import com.valretor.biletsatis.internal.di.module.SSRExtraBaggageModule_ProvideAddRemoveBaggageUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.SSRExtraBaggageModule_ProvideGetExtraBaggageListUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.SSRExtraBaggageModule_ProvideGetGeneralParamsUseCaseFactory;
import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.SSRInteractor;
import com.valretor.biletsatis.repository.interactor.SSRInteractor_Factory;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.usecase.AddRemoveBaggageUseCase;
import com.valretor.biletsatis.repository.usecase.GetExtraBaggageListUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.view.ssr.SSRExtraBaggageFragment;
import com.valretor.biletsatis.view.ssr.SSRExtraBaggageFragment_MembersInjector;
import com.valretor.biletsatis.view.ssr.SSRExtraBaggagePresenter;
import com.valretor.biletsatis.view.ssr.SSRExtraBaggagePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSSRExtraBaggageComponent implements SSRExtraBaggageComponent {
  /**
   * Every provider field is assigned once in initialize and then read only by later steps of
   * initialize or through inject; none is reassigned afterwards.
   */
  private Provider<HeaderInterceptor> headerInterceptorProvider;

  /**
   * Built from SSRInteractor_Factory without a DoubleCheck wrapper, so this component holds no
   * shared SSRInteractor; any sharing comes only through the memoized use cases built from it.
   */
  private Provider<SSRInteractor> sSRInteractorProvider;

  private Provider<GetExtraBaggageListUseCase> provideGetExtraBaggageListUseCaseProvider;

  private Provider<AddRemoveBaggageUseCase> provideAddRemoveBaggageUseCaseProvider;

  private Provider<Context> contextProvider;

  private Provider<GeneralParamsCache> generalParamsCacheProvider;

  private Provider<PreferencesCache> preferencesCacheProvider;

  private Provider<GeneralParamsInteractor> generalParamsInteractorProvider;

  private Provider<GetGeneralParamsUseCase> provideGetGeneralParamsUseCaseProvider;

  /**
   * Wrapped in DoubleCheck in initialize, so repeated gets on one component instance return the
   * same presenter.
   */
  private Provider<SSRExtraBaggagePresenter> sSRExtraBaggagePresenterProvider;

  private MembersInjector<SSRExtraBaggageFragment> sSRExtraBaggageFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both
   * dependencies are set before initialize reads them.
   */
  private DaggerSSRExtraBaggageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters here: each provider is assigned before any factory call that takes it, because
    // a factory receives the field's value at that moment. Moving the use-case factory above these
    // four assignments would pass null in their place.
    this.contextProvider = new ContextProvider(builder.applicationComponent);
    this.generalParamsCacheProvider =
        new GeneralParamsCacheProvider(builder.applicationComponent);
    this.preferencesCacheProvider = new PreferencesCacheProvider(builder.applicationComponent);
    this.generalParamsInteractorProvider =
        new GeneralParamsInteractorProvider(builder.applicationComponent);
    // DoubleCheck.provider memoizes the result: the first get runs the module factory, which pulls
    // the context, both caches and the interactor through the parent-backed providers, and every
    // later get returns that same use case.
    this.provideGetGeneralParamsUseCaseProvider =
        DoubleCheck.provider(
            SSRExtraBaggageModule_ProvideGetGeneralParamsUseCaseFactory.create(
                builder.sSRExtraBaggageModule,
                contextProvider,
                generalParamsCacheProvider,
                preferencesCacheProvider,
                generalParamsInteractorProvider));
    this.headerInterceptorProvider = new HeaderInterceptorProvider(builder.applicationComponent);
    // Both baggage use cases below take this same provider, so both are built on SSRInteractor
    // instances fed by the parent's HeaderInterceptor.
    this.sSRInteractorProvider = SSRInteractor_Factory.create(headerInterceptorProvider);
    this.provideGetExtraBaggageListUseCaseProvider =
        DoubleCheck.provider(
            SSRExtraBaggageModule_ProvideGetExtraBaggageListUseCaseFactory.create(
                builder.sSRExtraBaggageModule, sSRInteractorProvider));
    this.provideAddRemoveBaggageUseCaseProvider =
        DoubleCheck.provider(
            SSRExtraBaggageModule_ProvideAddRemoveBaggageUseCaseFactory.create(
                builder.sSRExtraBaggageModule, sSRInteractorProvider));
    // The presenter needs nothing injected after construction, so a no-op members injector is
    // passed. Its constructor inputs are the context provider and the three memoized use cases, so
    // the presenter's use cases are also single instances per component.
    this.sSRExtraBaggagePresenterProvider =
        DoubleCheck.provider(
            SSRExtraBaggagePresenter_Factory.create(
                MembersInjectors.<SSRExtraBaggagePresenter>noOp(),
                contextProvider,
                provideGetGeneralParamsUseCaseProvider,
                provideGetExtraBaggageListUseCaseProvider,
                provideAddRemoveBaggageUseCaseProvider));
    // The injector is given the memoized presenter provider, so the presenter it supplies is the
    // single instance that provider keeps.
    this.sSRExtraBaggageFragmentMembersInjector =
        SSRExtraBaggageFragment_MembersInjector.create(sSRExtraBaggagePresenterProvider);
  }

  /**
   * Valid only on a component returned by build; it does nothing beyond delegating to the injector
   * prepared in initialize.
   */
  @Override
  public void inject(SSRExtraBaggageFragment sSRExtraBaggageFragment) {
    sSRExtraBaggageFragmentMembersInjector.injectMembers(sSRExtraBaggageFragment);
  }

  /**
   * Both setters reject null at once with checkNotNull, and build rejects a missing value with
   * IllegalStateException, so an incomplete builder fails at build rather than later inside
   * initialize.
   */
  public static final class Builder {
    private SSRExtraBaggageModule sSRExtraBaggageModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * For example, builder().applicationComponent(app).build() with no module set throws
     * IllegalStateException whose message is the module's canonical name followed by " must be
     * set"; the module is checked first.
     */
    public SSRExtraBaggageComponent build() {
      if (sSRExtraBaggageModule == null) {
        throw new IllegalStateException(
            SSRExtraBaggageModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSSRExtraBaggageComponent(this);
    }

    /**
     * Setting the module twice keeps the last value; each setter returns this, so calls can chain
     * in any order before build.
     */
    public Builder sSRExtraBaggageModule(SSRExtraBaggageModule sSRExtraBaggageModule) {
      this.sSRExtraBaggageModule = Preconditions.checkNotNull(sSRExtraBaggageModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Each get asks the parent again rather than caching; memoization happens only in the
   * DoubleCheck wrappers further down the graph.
   */
  private static class HeaderInterceptorProvider implements Provider<HeaderInterceptor> {
    private final ApplicationComponent applicationComponent;

    HeaderInterceptorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * A null from the parent's headerInterceptor accessor becomes a NullPointerException with the
     * message below instead of reaching SSRInteractor construction.
     */
    @Override
    public HeaderInterceptor get() {
      return Preconditions.checkNotNull(
          applicationComponent.headerInterceptor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses the same forwarding pattern for the parent's Context, which reaches both the
   * general-params use case and the presenter.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          applicationComponent.context(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to the parent's generalParamsCache; in this component it is consumed only by the
   * general-params use case factory.
   */
  private static class GeneralParamsCacheProvider implements Provider<GeneralParamsCache> {
    private final ApplicationComponent applicationComponent;

    GeneralParamsCacheProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GeneralParamsCache get() {
      return Preconditions.checkNotNull(
          applicationComponent.generalParamsCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to the parent's preferencesCache; here it is used only as an input to the
   * general-params use case.
   */
  private static class PreferencesCacheProvider implements Provider<PreferencesCache> {
    private final ApplicationComponent applicationComponent;

    PreferencesCacheProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PreferencesCache get() {
      return Preconditions.checkNotNull(
          applicationComponent.preferencesCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to the parent's generalParamsInteractor, the last of the four parent-backed inputs to
   * the general-params use case.
   */
  private static class GeneralParamsInteractorProvider
      implements Provider<GeneralParamsInteractor> {
    private final ApplicationComponent applicationComponent;

    GeneralParamsInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GeneralParamsInteractor get() {
      return Preconditions.checkNotNull(
          applicationComponent.generalParamsInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
