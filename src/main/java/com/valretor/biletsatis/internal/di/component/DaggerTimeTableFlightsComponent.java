/*
 * Builds the object graph for the timetable flight list from ApplicationComponent methods wrapped
 * in providers. The header interceptor yields a memoized availability interactor, and
 * TimeTableFlightsModule turns it into memoized air-availability and general-params use cases.
 * Those use cases and the login cache feed a memoized TimeTableFlightsPresenter. inject hands the
 * presenter provider and an unmemoized TimeTableFlightListAdapter provider to the fragment's
 * members injector. Builder must receive the ApplicationComponent, the module is created by
 * default, and initialize wires everything once in dependency order.
 */
package com.valretor.biletsatis.internal.di.component;

import android.content.Context;

import com.valretor.biletsatis.internal.di.module.TimeTableFlightsModule;
import com.valretor.biletsatis.internal.di.module.TimeTableFlightsModule_ProvideGetAirAvailabilityUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.TimeTableFlightsModule_ProvideGetGeneralParamsUseCaseFactory;
import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.TimeTableAvailabilityInteractor;
import com.valretor.biletsatis.repository.interactor.TimeTableAvailabilityInteractor_Factory;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetTimeTableAirAvailabilityUseCase;
import com.valretor.biletsatis.view.timetableflights.TimeTableFlightListAdapter;
import com.valretor.biletsatis.view.timetableflights.TimeTableFlightListAdapter_Factory;
import com.valretor.biletsatis.view.timetableflights.TimeTableFlightsFragment;
import com.valretor.biletsatis.view.timetableflights.TimeTableFlightsFragment_MembersInjector;
import com.valretor.biletsatis.view.timetableflights.TimeTableFlightsPresenter;
import com.valretor.biletsatis.view.timetableflights.TimeTableFlightsPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerTimeTableFlightsComponent implements TimeTableFlightsComponent {
  /**
   * Fields are assigned only in initialize. The DoubleCheck-wrapped ones hold one instance per
   * component; the rest call their factory or ApplicationComponent on each get.
   */
  private Provider<TimeTableAvailabilityInteractor> timeTableAvailabilityInteractorProvider;

  private Provider<LoginCredentialsCache> loginCredentinalsCacheProvider;

  private Provider<GetTimeTableAirAvailabilityUseCase> provideGetAirAvailabilityUseCaseProvider;

  private Provider<GeneralParamsCache> generalParamsCacheProvider;

  private Provider<Context> contextProvider;

  private Provider<PreferencesCache> preferencesCacheProvider;

  private Provider<GeneralParamsInteractor> generalParamsInteractorProvider;

  private Provider<GetGeneralParamsUseCase> provideGetGeneralParamsUseCaseProvider;

  private Provider<TimeTableFlightsPresenter> timeTableFlightsPresenterProvider;

  private Provider<TimeTableFlightListAdapter> timeTableFlightListAdapterProvider;

  private MembersInjector<TimeTableFlightsFragment> timeTableFlightsFragmentMembersInjector;

  /**
   * Declared last but assigned first in initialize, because the availability interactor factory
   * captures it.
   */
  private Provider<HeaderInterceptor> headerInterceptorProvider;

  /**
   * Reached only through Builder.build, after the ApplicationComponent has been verified.
   */
  private DaggerTimeTableFlightsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps follow the dependency chain: header interceptor, interactor, air-availability use case,
   * general-params inputs, that use case, presenter, adapter, then fragment injector. Each create
   * call reads the provider fields assigned above it, so reordering them would pass null instead
   * of a provider.
   */
  private void initialize(final Builder builder) {
    this.headerInterceptorProvider = new HeaderInterceptorProvider(builder.applicationComponent);
    // Memoized, so the air-availability use case gets a single interactor per component, built
    // from the header interceptor.
    this.timeTableAvailabilityInteractorProvider =
        DoubleCheck.provider(TimeTableAvailabilityInteractor_Factory.create(headerInterceptorProvider));
    this.loginCredentinalsCacheProvider =
        new LoginCredentinalsCacheProvider(builder.applicationComponent);
    // Both use cases come from the module instance the Builder held; DoubleCheck builds each on
    // first get and reuses it afterwards.
    this.provideGetAirAvailabilityUseCaseProvider =
        DoubleCheck.provider(
            TimeTableFlightsModule_ProvideGetAirAvailabilityUseCaseFactory.create(
                builder.timeTableFlightsModule,
                timeTableAvailabilityInteractorProvider,
                loginCredentinalsCacheProvider));
    this.contextProvider = new ContextProvider(builder.applicationComponent);
    this.generalParamsCacheProvider =
        new GeneralParamsCacheProvider(builder.applicationComponent);
    this.preferencesCacheProvider = new PreferencesCacheProvider(builder.applicationComponent);
    this.generalParamsInteractorProvider =
        new GeneralParamsInteractorProvider(builder.applicationComponent);
    this.provideGetGeneralParamsUseCaseProvider =
        DoubleCheck.provider(
            TimeTableFlightsModule_ProvideGetGeneralParamsUseCaseFactory.create(
                builder.timeTableFlightsModule,
                contextProvider,
                generalParamsCacheProvider,
                preferencesCacheProvider,
                generalParamsInteractorProvider));
    // The presenter receives the air-availability use case, the general-params use case and the
    // login cache in that order. If the presenter factory's parameters change, this call must
    // change to match. It is memoized, and noOp skips field injection on it.
    this.timeTableFlightsPresenterProvider =
        DoubleCheck.provider(
            TimeTableFlightsPresenter_Factory.create(
                MembersInjectors.<TimeTableFlightsPresenter>noOp(),
                provideGetAirAvailabilityUseCaseProvider,
                    provideGetGeneralParamsUseCaseProvider,
                loginCredentinalsCacheProvider));
    // Not wrapped in DoubleCheck, so each injection asks the factory again instead of reusing an
    // adapter. The adapter factory receives only the Context provider.
    this.timeTableFlightListAdapterProvider =
        TimeTableFlightListAdapter_Factory.create(MembersInjectors.<TimeTableFlightListAdapter>noOp(), contextProvider);
    // The fragment injector takes the presenter and adapter providers in this order.
    this.timeTableFlightsFragmentMembersInjector =
        TimeTableFlightsFragment_MembersInjector.create(
            timeTableFlightsPresenterProvider, timeTableFlightListAdapterProvider);
  }

  /**
   * Sets the fragment's injected presenter and adapter. Repeated calls on one component share the
   * presenter, while the adapter comes from a new factory call each time.
   */
  @Override
  public void inject(TimeTableFlightsFragment fragment) {
    timeTableFlightsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two inputs. Setters reject null with NullPointerException and return this for
   * chaining.
   */
  public static final class Builder {
    private TimeTableFlightsModule timeTableFlightsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder timeTableFlightsModule(TimeTableFlightsModule timeTableFlightsModule) {
      this.timeTableFlightsModule = Preconditions.checkNotNull(timeTableFlightsModule);
      return this;
    }

    /**
     * Defaults a missing TimeTableFlightsModule to a new instance. With no application component,
     * every external dependency, the header interceptor included, would be missing, so it throws
     * IllegalStateException with ApplicationComponent's canonical name plus " must be set".
     */
    public TimeTableFlightsComponent build() {
      if (timeTableFlightsModule == null) {
        this.timeTableFlightsModule = new TimeTableFlightsModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTimeTableFlightsComponent(this);
    }
  }

  /**
   * Each nested provider forwards to one ApplicationComponent method on every get and turns a null
   * result into a NullPointerException with the fixed message. The classes below repeat this
   * pattern.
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

  private static class LoginCredentinalsCacheProvider implements Provider<LoginCredentialsCache> {
    private final ApplicationComponent applicationComponent;

    LoginCredentinalsCacheProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LoginCredentialsCache get() {
      return Preconditions.checkNotNull(
          applicationComponent.loginCredentinalsCache(),
          "Cannot return null from a non-@Nullable component method");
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

  /**
   * Supplies the header interceptor, which this component uses only to build the availability
   * interactor; its null check matches the other adapters.
   */
  private static class HeaderInterceptorProvider implements Provider<HeaderInterceptor> {
    private final ApplicationComponent applicationComponent;

    HeaderInterceptorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HeaderInterceptor get() {
      return Preconditions.checkNotNull(
          applicationComponent.headerInterceptor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
