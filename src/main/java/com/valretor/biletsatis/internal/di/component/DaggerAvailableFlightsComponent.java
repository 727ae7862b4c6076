/*
 * Assembles the object graph for an AvailableFlightsFragment with Dagger: a Builder collects an
 * AvailableFlightsModule and a parent ApplicationComponent, the constructor wires every provider
 * in initialize, and inject hands the fragment to a members injector that pulls the presenter and
 * list adapter. Values owned by the parent component reach this graph through small nested
 * Provider classes that delegate each get call to it and reject null. Providers wrapped in
 * DoubleCheck build their object on first use and then return that same object for the life of
 * this component instance, so the presenter and the use cases are shared across every inject call.
 */
package com.valretor.biletsatis.internal.di.component;

import android.content.Context;

import com.valretor.biletsatis.internal.di.module.AvailableFlightsModule;
import com.valretor.biletsatis.internal.di.module.AvailableFlightsModule_ProvideAirAvailabilityInteractorFactory;
import com.valretor.biletsatis.internal.di.module.AvailableFlightsModule_ProvideCancelBookingUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.AvailableFlightsModule_ProvideCreateBookingUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.AvailableFlightsModule_ProvideGetAirAvailabilityUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.AvailableFlightsModule_ProvideGetAirExtraChargesUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.AvailableFlightsModule_ProvideGetGeneralParamsUseCaseFactory;
import com.valretor.biletsatis.repository.cache.BookingCache;
import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.AirAvailabilityInteractor;
import com.valretor.biletsatis.repository.interactor.BookingInteractor;
import com.valretor.biletsatis.repository.interactor.BookingInteractor_Factory;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.usecase.CancelBookingUseCase;
import com.valretor.biletsatis.repository.usecase.CreateBookingUseCase;
import com.valretor.biletsatis.repository.usecase.GetAirAvailabilityUseCase;
import com.valretor.biletsatis.repository.usecase.GetAirExtraChargesUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;
import com.valretor.biletsatis.view.availableflights.AvailableFlightListAdapter;
import com.valretor.biletsatis.view.availableflights.AvailableFlightListAdapter_Factory;
import com.valretor.biletsatis.view.availableflights.AvailableFlightsFragment;
import com.valretor.biletsatis.view.availableflights.AvailableFlightsFragment_MembersInjector;
import com.valretor.biletsatis.view.availableflights.AvailableFlightsPresenter;
import com.valretor.biletsatis.view.availableflights.AvailableFlightsPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAvailableFlightsComponent implements AvailableFlightsComponent {
  /**
   * Delegates to the parent component on every get; no instance is held here.
   */
  private Provider<HeaderInterceptor> headerInterceptorProvider;

  /**
   * Cached through DoubleCheck, so the availability, extra-charges and create-booking use cases
   * all receive the same interactor object.
   */
  private Provider<AirAvailabilityInteractor> provideAirAvailabilityInteractorProvider;

  private Provider<GetAirAvailabilityUseCase> provideGetAirAvailabilityUseCaseProvider;

  private Provider<GetAirExtraChargesUseCase> provideGetAirExtraChargesUseCaseProvider;

  private Provider<BookingCache> bookingCacheProvider;

  private Provider<CreateBookingUseCase> provideCreateBookingUseCaseProvider;

  private Provider<Context> contextProvider;

  private Provider<GeneralParamsCache> generalParamsCacheProvider;

  private Provider<PreferencesCache> preferencesCacheProvider;

  private Provider<GeneralParamsInteractor> generalParamsInteractorProvider;

  private Provider<GetGeneralParamsUseCase> provideGetGeneralParamsUseCaseProvider;

  /**
   * Not wrapped in DoubleCheck, so this provider itself adds no per-component caching.
   */
  private Provider<BookingInteractor> bookingInteractorProvider;

  private Provider<CancelBookingUseCase> provideCancelBookingUseCaseProvider;

  /**
   * Used by the availability, extra-charges and create-booking use cases and by the presenter.
   */
  private Provider<LoginCredentialsCache> loginCredentinalsCacheProvider;

  private Provider<GetMemberUseCase> getMemberUseCaseProvider;

  private Provider<AvailableFlightsPresenter> availableFlightsPresenterProvider;

  /**
   * Not cached here, so each get may yield a separate adapter.
   */
  private Provider<AvailableFlightListAdapter> availableFlightListAdapterProvider;

  /**
   * Built last in initialize because it consumes the presenter and adapter providers.
   */
  private MembersInjector<AvailableFlightsFragment> availableFlightsFragmentMembersInjector;

  /**
   * Reached only through Builder.build, which has already ensured the parent component is set and
   * the module is non-null.
   */
  private DaggerAvailableFlightsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider field must be assigned before it is passed to a factory, because
   * create stores the Provider reference it is given; passing a field still null would leave that
   * dependency null until a later get fails. For example the interactor provider is set first,
   * before the three use cases that take it.
   */
  private void initialize(final Builder builder) {

    // Each get calls applicationComponent.headerInterceptor(), so whatever scoping the parent
    // applies to the interceptor is kept.
    this.headerInterceptorProvider =
        new com_valretor_biletsatis_internal_di_component_ApplicationComponent_headerInterceptor(
            builder.applicationComponent);
    // DoubleCheck.provider makes creation lazy and one-time: nothing is built here, and the first
    // get on this provider creates the interactor that later gets return.
    this.provideAirAvailabilityInteractorProvider =
        DoubleCheck.provider(
            AvailableFlightsModule_ProvideAirAvailabilityInteractorFactory.create(
                builder.availableFlightsModule,
                headerInterceptorProvider));
    // Assigned here because the availability use case created next takes it as an argument.
    this.loginCredentinalsCacheProvider =
        new com_valretor_biletsatis_internal_di_component_ApplicationComponent_loginCredentinalsCache(
            builder.applicationComponent);
    this.provideGetAirAvailabilityUseCaseProvider =
        DoubleCheck.provider(
            AvailableFlightsModule_ProvideGetAirAvailabilityUseCaseFactory.create(
                builder.availableFlightsModule,
                provideAirAvailabilityInteractorProvider,
                loginCredentinalsCacheProvider));
    // Takes the same interactor and login cache as the availability use case but yields a separate
    // cached use case.
    this.provideGetAirExtraChargesUseCaseProvider =
        DoubleCheck.provider(
            AvailableFlightsModule_ProvideGetAirExtraChargesUseCaseFactory.create(
                builder.availableFlightsModule,
                provideAirAvailabilityInteractorProvider,
                loginCredentinalsCacheProvider));
    this.bookingCacheProvider =
        new com_valretor_biletsatis_internal_di_component_ApplicationComponent_bookingCache(
            builder.applicationComponent);
    // Combines the booking cache from the parent with the shared availability interactor and the
    // login cache.
    this.provideCreateBookingUseCaseProvider =
        DoubleCheck.provider(
            AvailableFlightsModule_ProvideCreateBookingUseCaseFactory.create(
                builder.availableFlightsModule,
                bookingCacheProvider,
                provideAirAvailabilityInteractorProvider,
                loginCredentinalsCacheProvider));
    this.contextProvider =
        new com_valretor_biletsatis_internal_di_component_ApplicationComponent_context(
            builder.applicationComponent);
    this.generalParamsCacheProvider =
        new com_valretor_biletsatis_internal_di_component_ApplicationComponent_generalParamsCache(
            builder.applicationComponent);
    this.preferencesCacheProvider =
        new com_valretor_biletsatis_internal_di_component_ApplicationComponent_preferencesCache(
            builder.applicationComponent);
    this.generalParamsInteractorProvider =
        new com_valretor_biletsatis_internal_di_component_ApplicationComponent_generalParamsInteractor(
            builder.applicationComponent);
    // Built only from parent-owned values: context, the two caches and the general params
    // interactor.
    this.provideGetGeneralParamsUseCaseProvider =
        DoubleCheck.provider(
            AvailableFlightsModule_ProvideGetGeneralParamsUseCaseFactory.create(
                builder.availableFlightsModule,
                contextProvider,
                generalParamsCacheProvider,
                preferencesCacheProvider,
                generalParamsInteractorProvider));
    // Constructed from its own factory with only the header interceptor, independent of the
    // module.
    this.bookingInteractorProvider =
        BookingInteractor_Factory.create(headerInterceptorProvider);
    // Because this use case is cached, the booking interactor provider behind it is asked for an
    // instance when the use case is first built.
    this.provideCancelBookingUseCaseProvider =
        DoubleCheck.provider(
            AvailableFlightsModule_ProvideCancelBookingUseCaseFactory.create(
                builder.availableFlightsModule, bookingCacheProvider, bookingInteractorProvider));
    this.getMemberUseCaseProvider =
        new com_valretor_biletsatis_internal_di_component_ApplicationComponent_getMemberUseCase(
            builder.applicationComponent);
    // The presenter takes seven providers and is cached, so every fragment injected through this
    // component gets the same presenter; the noOp members injector means no fields are filled on
    // the presenter after construction.
    this.availableFlightsPresenterProvider =
        DoubleCheck.provider(
            AvailableFlightsPresenter_Factory.create(
                MembersInjectors.<AvailableFlightsPresenter>noOp(),
                provideGetAirAvailabilityUseCaseProvider,
                provideGetAirExtraChargesUseCaseProvider,
                provideCreateBookingUseCaseProvider,
                provideGetGeneralParamsUseCaseProvider,
                provideCancelBookingUseCaseProvider,
                loginCredentinalsCacheProvider,
                getMemberUseCaseProvider));
    // The adapter needs only the context from the parent component.
    this.availableFlightListAdapterProvider =
        AvailableFlightListAdapter_Factory.create(
            MembersInjectors.<AvailableFlightListAdapter>noOp(), contextProvider);
    // The fragment's injected members are filled from these two providers whenever injectMembers
    // runs.
    this.availableFlightsFragmentMembersInjector =
        AvailableFlightsFragment_MembersInjector.create(
            availableFlightsPresenterProvider, availableFlightListAdapterProvider);
  }

  @Override
  public void inject(AvailableFlightsFragment fragment) {
    // The first call here is what triggers lazy creation of the presenter and, through it, the
    // cached use cases and interactor.
    availableFlightsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Bridges the parent component's getMemberUseCase method into a Provider so it can be passed to
   * the presenter factory.
   */
  private static class com_valretor_biletsatis_internal_di_component_ApplicationComponent_getMemberUseCase
      implements Provider<GetMemberUseCase> {
    private final ApplicationComponent applicationComponent;

    com_valretor_biletsatis_internal_di_component_ApplicationComponent_getMemberUseCase(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GetMemberUseCase get() {
      // checkNotNull throws a NullPointerException with this message if the parent returns null,
      // so a null never enters the graph.
      return Preconditions.checkNotNull(
          applicationComponent.getMemberUseCase(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges the parent's general params interactor into the general params use case factory, with
   * the same null check.
   */
  private static class com_valretor_biletsatis_internal_di_component_ApplicationComponent_generalParamsInteractor
      implements Provider<GeneralParamsInteractor> {
    private final ApplicationComponent applicationComponent;

    com_valretor_biletsatis_internal_di_component_ApplicationComponent_generalParamsInteractor(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GeneralParamsInteractor get() {
      // Fetched again from the parent on every get; this class holds no instance.
      return Preconditions.checkNotNull(
          applicationComponent.generalParamsInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges the parent's preferences cache into this graph, failing fast on null.
   */
  private static class com_valretor_biletsatis_internal_di_component_ApplicationComponent_preferencesCache
      implements Provider<PreferencesCache> {
    private final ApplicationComponent applicationComponent;

    com_valretor_biletsatis_internal_di_component_ApplicationComponent_preferencesCache(
        ApplicationComponent applicationComponent) {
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
   * Bridges the parent's general params cache, consumed only by the general params use case.
   */
  private static class com_valretor_biletsatis_internal_di_component_ApplicationComponent_generalParamsCache
      implements Provider<GeneralParamsCache> {
    private final ApplicationComponent applicationComponent;

    com_valretor_biletsatis_internal_di_component_ApplicationComponent_generalParamsCache(
        ApplicationComponent applicationComponent) {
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
   * Supplies the parent's Context to both the general params use case and the list adapter.
   */
  private static class com_valretor_biletsatis_internal_di_component_ApplicationComponent_context
      implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    com_valretor_biletsatis_internal_di_component_ApplicationComponent_context(
        ApplicationComponent applicationComponent) {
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
   * Bridges the parent's booking cache, used by both the create and cancel booking use cases.
   */
  private static class com_valretor_biletsatis_internal_di_component_ApplicationComponent_bookingCache
      implements Provider<BookingCache> {
    private final ApplicationComponent applicationComponent;

    com_valretor_biletsatis_internal_di_component_ApplicationComponent_bookingCache(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BookingCache get() {
      return Preconditions.checkNotNull(
          applicationComponent.bookingCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges the parent's loginCredentinalsCache method; the same provider object feeds three use
   * cases and the presenter.
   */
  private static class com_valretor_biletsatis_internal_di_component_ApplicationComponent_loginCredentinalsCache
      implements Provider<LoginCredentialsCache> {
    private final ApplicationComponent applicationComponent;

    com_valretor_biletsatis_internal_di_component_ApplicationComponent_loginCredentinalsCache(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LoginCredentialsCache get() {
      return Preconditions.checkNotNull(
          applicationComponent.loginCredentinalsCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges the parent's header interceptor, the root dependency of both the availability and
   * booking interactors.
   */
  private static class com_valretor_biletsatis_internal_di_component_ApplicationComponent_headerInterceptor
      implements Provider<HeaderInterceptor> {
    private final ApplicationComponent applicationComponent;

    com_valretor_biletsatis_internal_di_component_ApplicationComponent_headerInterceptor(
        ApplicationComponent applicationComponent) {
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
   * Holds the two inputs until build; the setters can be called in either order, and calling one
   * twice keeps the last value.
   */
  public static final class Builder {
    private AvailableFlightsModule availableFlightsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is optional and defaults to a fresh instance, but the parent component is
     * required because every bridging provider reads from it.
     */
    public AvailableFlightsComponent build() {
      if (availableFlightsModule == null) {
        this.availableFlightsModule = new AvailableFlightsModule();
      }
      if (applicationComponent == null) {
        // Thrown at build time, naming the ApplicationComponent class, rather than failing later
        // on the first get.
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAvailableFlightsComponent(this);
    }

    public Builder availableFlightsModule(AvailableFlightsModule availableFlightsModule) {
      // Passing null throws a NullPointerException at once instead of falling back to the default
      // module.
      this.availableFlightsModule = Preconditions.checkNotNull(availableFlightsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null at once; leaving this unset is what build reports as an
      // IllegalStateException.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
