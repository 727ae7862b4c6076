/*
 * Builds the object graph for the settings screen: a builder collects a SettingsModule and a
 * required ApplicationComponent, the constructor wires every provider once in initialize, and
 * inject hands a SettingsActivity its presenter. The caches, the context and the general-params
 * interactor come from the application component through small adapter classes. The
 * GetGeneralParamsUseCase and the settings presenter are each wrapped in DoubleCheck, so one
 * component instance builds each of them at most once. Because the presenter is built from that
 * use case provider, it shares the cached use case for the component's life.
 */
package com.valretor.biletsatis.internal.di.component;

import android.content.Context;

import com.valretor.biletsatis.internal.di.module.SettingsModule;
import com.valretor.biletsatis.internal.di.module.SettingsModule_ProvideGetGeneralParamsUseCaseFactory;
import com.valretor.biletsatis.repository.cache.AirportMatrixCache;
import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.view.settings.SettingsActivity;
import com.valretor.biletsatis.view.settings.SettingsActivity_MembersInjector;
import com.valretor.biletsatis.view.settings.SettingsPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingsComponent implements SettingsComponent {
  private Provider<Context> contextProvider;

  private Provider<PreferencesCache> preferencesCacheProvider;

  private Provider<GeneralParamsCache> generalParamsCacheProvider;

  private Provider<GeneralParamsInteractor> generalParamsInteractorProvider;

  /**
   * Memoized through DoubleCheck, so every get() on one component returns the first use case it
   * built.
   */
  private Provider<GetGeneralParamsUseCase> provideGetGeneralParamsUseCaseProvider;

  private Provider<AirportMatrixCache> airportMatrixCacheProvider;

  /**
   * Also memoized, so all injections through this component share one presenter.
   */
  private Provider settingsPresenterProvider;

  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

  /**
   * Only reachable through Builder.build, which has already filled in settingsModule and checked
   * that applicationComponent is set.
   */
  private DaggerSettingsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives the current field values, so a provider must be
   * assigned before the line that passes it on. Moving the use-case wiring above the context or
   * cache assignments would hand the factory null providers.
   */
  private void initialize(final Builder builder) {

    this.preferencesCacheProvider = new PreferencesCacheProvider(builder.applicationComponent);

    this.contextProvider = new ContextProvider(builder.applicationComponent);

    this.generalParamsCacheProvider = new GeneralParamsCacheProvider(builder.applicationComponent);

    this.generalParamsInteractorProvider =
        new GeneralParamsInteractorProvider(builder.applicationComponent);

    // The module's factory runs only on the first get(); later requests reuse that instance. The
    // arguments follow the factory's create signature: context, preferences cache, general-params
    // cache, then interactor.
    this.provideGetGeneralParamsUseCaseProvider =
        DoubleCheck.provider(
            SettingsModule_ProvideGetGeneralParamsUseCaseFactory.create(
                builder.settingsModule,
                contextProvider,
                preferencesCacheProvider,
                generalParamsCacheProvider,
                generalParamsInteractorProvider));

    this.airportMatrixCacheProvider = new AirportMatrixCacheProvider(builder.applicationComponent);

    // noOp supplies an injector that does nothing, so no fields are injected into the presenter
    // after it is created. Its dependencies arrive only through the providers listed after it.
    this.settingsPresenterProvider =
        DoubleCheck.provider(
            SettingsPresenter_Factory.create(
                MembersInjectors.noOp(),
                preferencesCacheProvider,
                contextProvider,
                provideGetGeneralParamsUseCaseProvider,
                airportMatrixCacheProvider));

    this.settingsActivityMembersInjector =
        SettingsActivity_MembersInjector.create(settingsPresenterProvider);
  }

  /**
   * Each call fills the activity from the memoized presenter provider. Two activities injected
   * through one component therefore get the same presenter, while a freshly built component yields
   * a new one.
   */
  @Override
  public void inject(SettingsActivity settingsActivity) {
    settingsActivityMembersInjector.injectMembers(settingsActivity);
  }

  public static final class Builder {
    private SettingsModule settingsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing SettingsModule is replaced by a default instance. A missing ApplicationComponent
     * fails with IllegalStateException, because the caches, the context and the interactor all
     * come from it.
     */
    public SettingsComponent build() {
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsComponent(this);
    }

    /**
     * Passing null throws NullPointerException at once rather than at build time.
     */
    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Each adapter calls the application component afresh on every get(), with no caching of its
   * own. The lifetime of each object is therefore whatever the application component gives it. A
   * null result throws NullPointerException with the stated message.
   */
  private static class PreferencesCacheProvider implements Provider<PreferencesCache> {
    private final ApplicationComponent applicationComponent;

    PreferencesCacheProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PreferencesCache get() {
      return Preconditions.checkNotNull(
          applicationComponent.preferencesCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class GeneralParamsInteractorProvider implements Provider<GeneralParamsInteractor> {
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

  private static class AirportMatrixCacheProvider implements Provider<AirportMatrixCache> {
    private final ApplicationComponent applicationComponent;

    AirportMatrixCacheProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AirportMatrixCache get() {
      return Preconditions.checkNotNull(
          applicationComponent.airportMatrixCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
