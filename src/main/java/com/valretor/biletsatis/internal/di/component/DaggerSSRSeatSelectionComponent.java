/*
 * Wires the seat-selection screen by feeding services from a parent ApplicationComponent into an
 * SSRInteractor provider and a general-params use case. Together with the seat-map and
 * add/remove-seat use cases, they build one memoized SSRSeatSelectionPresenter, which is injected
 * into SSRSeatSelectionFragment. The preferences cache has two consumers: the general-params use
 * case and the presenter itself. Callers use builder(), set the SSRSeatSelectionModule and the
 * ApplicationComponent, and call build(), after which inject may be used. The nested Provider
 * classes forward each get to the parent and reject null.
 */
package com.valretor.biletsatis.internal.di.component;

import android.content.Context;

import com.valretor.biletsatis.internal.di.module.SSRSeatSelectionModule;
import com.valretor.biletsatis.internal.di.module.SSRSeatSelectionModule_ProvideAddRemoveSeatUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.SSRSeatSelectionModule_ProvideGetGeneralParamsUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.SSRSeatSelectionModule_ProvideGetSeatMapUseCaseFactory;
import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.SSRInteractor;
import com.valretor.biletsatis.repository.interactor.SSRInteractor_Factory;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.usecase.AddRemoveSeatUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetSeatMapUseCase;
import com.valretor.biletsatis.view.ssr.SSRSeatSelectionFragment;
import com.valretor.biletsatis.view.ssr.SSRSeatSelectionFragment_MembersInjector;
import com.valretor.biletsatis.view.ssr.SSRSeatSelectionPresenter;
import com.valretor.biletsatis.view.ssr.SSRSeatSelectionPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSSRSeatSelectionComponent implements SSRSeatSelectionComponent {
  /**
   * Every provider field is assigned once in initialize and afterwards only read, either by later
   * initialize steps or through inject.
   */
  private Provider<HeaderInterceptor> headerInterceptorProvider;

  /**
   * Not memoized here, so sharing of SSRInteractor instances comes only through the two memoized
   * seat use cases built from it.
   */
  private Provider<SSRInteractor> sSRInteractorProvider;

  private Provider<GetSeatMapUseCase> provideGetSeatMapUseCaseProvider;

  private Provider<Context> contextProvider;

  private Provider<GeneralParamsCache> generalParamsCacheProvider;

  /**
   * Read by two consumers, the general-params use case factory and the presenter factory; since it
   * is not memoized, each get asks the parent again.
   */
  private Provider<PreferencesCache> preferencesCacheProvider;

  private Provider<GeneralParamsInteractor> generalParamsInteractorProvider;

  private Provider<GetGeneralParamsUseCase> provideGetGeneralParamsUseCaseProvider;

  private Provider<AddRemoveSeatUseCase> provideAddRemoveSeatUseCaseProvider;

  private Provider<SSRSeatSelectionPresenter> sSRSeatSelectionPresenterProvider;

  private MembersInjector<SSRSeatSelectionFragment> sSRSeatSelectionFragmentMembersInjector;

  private DaggerSSRSeatSelectionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order follows dependencies: each factory receives the provider fields as they stand when
    // create is called, so any provider must be assigned before the line that passes it on.
    this.headerInterceptorProvider = new HeaderInterceptorProvider(builder.applicationComponent);
    this.sSRInteractorProvider = SSRInteractor_Factory.create(headerInterceptorProvider);
    // DoubleCheck makes the first get build the seat-map use case from the module and makes every
    // later get return that same object.
    this.provideGetSeatMapUseCaseProvider =
        DoubleCheck.provider(
            SSRSeatSelectionModule_ProvideGetSeatMapUseCaseFactory.create(
                builder.sSRSeatSelectionModule, sSRInteractorProvider));
    // These four parent-backed providers are first needed by the general-params factory, so they
    // are assigned after the seat-map use case but before that factory.
    this.contextProvider = new ContextProvider(builder.applicationComponent);
    this.generalParamsCacheProvider =
        new GeneralParamsCacheProvider(builder.applicationComponent);
    this.preferencesCacheProvider = new PreferencesCacheProvider(builder.applicationComponent);
    this.generalParamsInteractorProvider =
        new GeneralParamsInteractorProvider(builder.applicationComponent);
    // Memoized like the others: one general-params use case per component, built from the context,
    // both caches and the interactor on first get.
    this.provideGetGeneralParamsUseCaseProvider =
        DoubleCheck.provider(
            SSRSeatSelectionModule_ProvideGetGeneralParamsUseCaseFactory.create(
                builder.sSRSeatSelectionModule,
                contextProvider,
                generalParamsCacheProvider,
                preferencesCacheProvider,
                generalParamsInteractorProvider));
    // Shares sSRInteractorProvider with the seat-map use case, so both seat operations are built
    // on interactors fed by the same parent HeaderInterceptor.
    this.provideAddRemoveSeatUseCaseProvider =
        DoubleCheck.provider(
            SSRSeatSelectionModule_ProvideAddRemoveSeatUseCaseFactory.create(
                builder.sSRSeatSelectionModule, sSRInteractorProvider));
    // Besides the three memoized use cases, the presenter takes preferencesCacheProvider
    // unwrapped, so each of its gets goes straight to the parent; the no-op members injector means
    // nothing is injected after construction.
    this.sSRSeatSelectionPresenterProvider =
        DoubleCheck.provider(
            SSRSeatSelectionPresenter_Factory.create(
                MembersInjectors.<SSRSeatSelectionPresenter>noOp(),
                provideGetSeatMapUseCaseProvider,
                provideGetGeneralParamsUseCaseProvider,
                provideAddRemoveSeatUseCaseProvider,
                preferencesCacheProvider));
    // The injector is handed the memoized presenter provider, so the presenter it supplies is that
    // provider's single instance.
    this.sSRSeatSelectionFragmentMembersInjector =
        SSRSeatSelectionFragment_MembersInjector.create(sSRSeatSelectionPresenterProvider);
  }

  /**
   * Valid only on a component returned by build; it simply delegates to the injector prepared in
   * initialize.
   */
  @Override
  public void inject(SSRSeatSelectionFragment sSRSeatSelectionFragment) {
    sSRSeatSelectionFragmentMembersInjector.injectMembers(sSRSeatSelectionFragment);
  }

  public static final class Builder {
    private SSRSeatSelectionModule sSRSeatSelectionModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * For example, setting only the module and calling build throws IllegalStateException with
     * ApplicationComponent's canonical name plus " must be set"; the module is checked first.
     */
    public SSRSeatSelectionComponent build() {
      if (sSRSeatSelectionModule == null) {
        throw new IllegalStateException(
            SSRSeatSelectionModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSSRSeatSelectionComponent(this);
    }

    /**
     * checkNotNull throws on a null module, so a null never reaches build; a second call replaces
     * the first value.
     */
    public Builder sSRSeatSelectionModule(SSRSeatSelectionModule sSRSeatSelectionModule) {
      this.sSRSeatSelectionModule = Preconditions.checkNotNull(sSRSeatSelectionModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Calls the parent on every get, with no caching, and turns a null answer into a
   * NullPointerException with the message below.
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
   * Forwards to the parent's generalParamsCache; its only consumer here is the general-params use
   * case factory.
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
   * Feeds SSRInteractor_Factory, and through it both seat use cases; a null from the parent fails
   * here with a NullPointerException.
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

  /**
   * Forwards to the parent's Context, which in this component is an input only to the
   * general-params use case.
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
   * Forwards to the parent's generalParamsInteractor, which is the fourth input to the
   * general-params use case.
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
