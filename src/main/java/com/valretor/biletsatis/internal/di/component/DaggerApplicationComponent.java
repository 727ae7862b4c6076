/*
 * Assembles the application's shared objects from ApplicationModule and the cache, serializer and
 * header-interceptor factories, and hands them out through the ApplicationComponent accessors. A
 * Builder must receive a non-null module before build(), which passes it to the private
 * constructor, which in turn wires one provider per binding in initialize. Each provider is
 * wrapped by DoubleCheck, so its object is created on the first get() and the same instance is
 * returned afterwards for the life of this component. Accessors only call get() on the matching
 * provider. Nothing is constructed until something asks for it, and the dependencies of that
 * object are then built first through the providers it was wired with.
 */
package com.valretor.biletsatis.internal.di.component;

import android.content.Context;

import com.valretor.biletsatis.bus.RxBus;
import com.valretor.biletsatis.internal.di.module.ApplicationModule;
import com.valretor.biletsatis.internal.di.module.ApplicationModule_ProvidBoardingCardCacheFactory;
import com.valretor.biletsatis.internal.di.module.ApplicationModule_ProvideAirportMatrixCacheFactory;
import com.valretor.biletsatis.internal.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.valretor.biletsatis.internal.di.module.ApplicationModule_ProvideBookingCacheFactory;
import com.valretor.biletsatis.internal.di.module.ApplicationModule_ProvideCountryListFactory;
import com.valretor.biletsatis.internal.di.module.ApplicationModule_ProvideCountryUtilsFactory;
import com.valretor.biletsatis.internal.di.module.ApplicationModule_ProvideGeneralParamsCacheFactory;
import com.valretor.biletsatis.internal.di.module.ApplicationModule_ProvideGeneralParamsInteractorFactory;
import com.valretor.biletsatis.internal.di.module.ApplicationModule_ProvideGetMemberUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.ApplicationModule_ProvideLastSelectedRouteCacheFactory;
import com.valretor.biletsatis.internal.di.module.ApplicationModule_ProvideLoginCredentialsCacheFactory;
import com.valretor.biletsatis.internal.di.module.ApplicationModule_ProvideMemberCacheFactory;
import com.valretor.biletsatis.internal.di.module.ApplicationModule_ProvideMemberInteractorFactory;
import com.valretor.biletsatis.internal.di.module.ApplicationModule_ProvideMyAdvantagePointsCacheFactory;
import com.valretor.biletsatis.internal.di.module.ApplicationModule_ProvideMyTicketsCacheFactory;
import com.valretor.biletsatis.internal.di.module.ApplicationModule_ProvidePreferencesCacheFactory;
import com.valretor.biletsatis.internal.di.module.ApplicationModule_ProvideRxBusFactory;
import com.valretor.biletsatis.model.member.CountryModel;
import com.valretor.biletsatis.repository.cache.AirportMatrixCache;
import com.valretor.biletsatis.repository.cache.BoardingCardCache;
import com.valretor.biletsatis.repository.cache.BookingCache;
import com.valretor.biletsatis.repository.cache.EntityJsonSerializer;
import com.valretor.biletsatis.repository.cache.EntityJsonSerializer_Factory;
import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.LastSelectedRouteCache;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.MemberCache;
import com.valretor.biletsatis.repository.cache.MyAdvantagePointsCache;
import com.valretor.biletsatis.repository.cache.MyTicketsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.cache.impl.AirportMatrixCacheImpl;
import com.valretor.biletsatis.repository.cache.impl.AirportMatrixCacheImpl_Factory;
import com.valretor.biletsatis.repository.cache.impl.BoardingCardCacheImpl;
import com.valretor.biletsatis.repository.cache.impl.BoardingCardCacheImpl_Factory;
import com.valretor.biletsatis.repository.cache.impl.BookingCacheImpl;
import com.valretor.biletsatis.repository.cache.impl.BookingCacheImpl_Factory;
import com.valretor.biletsatis.repository.cache.impl.GeneralParamsCacheImpl;
import com.valretor.biletsatis.repository.cache.impl.GeneralParamsCacheImpl_Factory;
import com.valretor.biletsatis.repository.cache.impl.LastSelectedRouteCacheImpl;
import com.valretor.biletsatis.repository.cache.impl.LastSelectedRouteCacheImpl_Factory;
import com.valretor.biletsatis.repository.cache.impl.LoginCredentialsCacheImpl;
import com.valretor.biletsatis.repository.cache.impl.LoginCredentialsCacheImpl_Factory;
import com.valretor.biletsatis.repository.cache.impl.MemberCacheImpl;
import com.valretor.biletsatis.repository.cache.impl.MemberCacheImpl_Factory;
import com.valretor.biletsatis.repository.cache.impl.MyAdvantagePointsCacheImpl;
import com.valretor.biletsatis.repository.cache.impl.MyAdvantagePointsCacheImpl_Factory;
import com.valretor.biletsatis.repository.cache.impl.MyTicketsCacheImpl;
import com.valretor.biletsatis.repository.cache.impl.MyTicketsCacheImpl_Factory;
import com.valretor.biletsatis.repository.cache.impl.PreferencesCacheImpl;
import com.valretor.biletsatis.repository.cache.impl.PreferencesCacheImpl_Factory;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor_Factory;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;
import com.valretor.biletsatis.view.util.CountryUtils;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Holds one cached provider per binding, so two instances of this class each build their own
 * separate copies of every object.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Application context from the module; most cache implementations below and the country list
   * receive this same provider.
   */
  private Provider<Context> provideApplicationContextProvider;
  
  private Provider<RxBus> provideRxBusProvider;
  
  /**
   * Shared JSON serializer; every cache implementation except the preferences one is handed this
   * single instance.
   */
  private Provider<EntityJsonSerializer> entityJsonSerializerProvider;
  
  /**
   * Implementation and interface providers come in pairs: the Impl provider builds the concrete
   * class, and the matching module provider receives it and supplies the interface type that the
   * accessors return.
   */
  private Provider<AirportMatrixCacheImpl> airportMatrixCacheImplProvider;
  
  private Provider<AirportMatrixCache> provideAirportMatrixCacheProvider;
  
  private Provider<BookingCacheImpl> bookingCacheImplProvider;
  
  private Provider<BookingCache> provideBookingCacheProvider;
  
  private Provider<GeneralParamsCacheImpl> generalParamsCacheImplProvider;
  
  private Provider<GeneralParamsCache> provideGeneralParamsCacheProvider;
  
  private Provider<LoginCredentialsCacheImpl> loginCredentialsCacheImplProvider;
  
  private Provider<LoginCredentialsCache> provideLoginCredentialsCacheProvider;
  
  private Provider<MemberCacheImpl> memberCacheImplProvider;
  
  private Provider<MemberCache> provideMemberCacheProvider;
  
  private Provider<MyTicketsCacheImpl> myTicketsCacheImplProvider;
  
  private Provider<MyTicketsCache> provideMyTicketsCacheProvider;
  
  private Provider<MyAdvantagePointsCacheImpl> myAdvantagePointsCacheImplProvider;
  
  private Provider<MyAdvantagePointsCache> provideMyAdvantagePointsCacheProvider;
  
  private Provider<PreferencesCacheImpl> preferencesCacheImplProvider;
  
  private Provider<PreferencesCache> providePreferencesCacheProvider;
  
  private Provider<BoardingCardCacheImpl> boardingCardCacheImplProvider;
  
  private Provider<BoardingCardCache> providBoardingCardCacheProvider;
  
  private Provider<LastSelectedRouteCacheImpl> lastSelectedRouteCacheImplProvider;
  
  private Provider<LastSelectedRouteCache> provideLastSelectedRouteCacheProvider;
  
  /**
   * Built from the preferences and login-credentials interface providers, so the interceptor works
   * with the same cache instances the accessors return.
   */
  private Provider<HeaderInterceptor> headerInterceptorProvider;
  
  private Provider<GeneralParamsInteractor> provideGeneralParamsInteractorProvider;
  
  private Provider<MemberInteractor> provideMemberInteractorProvider;
  
  /**
   * Depends on five providers; its first get() triggers creation of the member, login-credentials,
   * advantage-points and tickets caches and the member interactor, plus whatever those need in
   * turn.
   */
  private Provider<GetMemberUseCase> provideGetMemberUseCaseProvider;
  
  /**
   * Country list obtained through the module from the application context; CountryUtils is built
   * from this cached list.
   */
  private Provider<List<CountryModel>> provideCountryListProvider;
  
  private Provider<CountryUtils> provideCountryUtilsProvider;

  /**
   * Reached only through Builder.build(), which has already checked that the module is set.
   */
  private DaggerApplicationComponent(Builder builder) {  
    initialize(builder);
  }

  /**
   * Entry point: callers chain applicationModule(...) and then build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assigns every provider field in dependency order. Each factory is handed provider fields
   * assigned above it, so moving a line above one of its inputs would pass null in place of that
   * provider. No object is created here, because DoubleCheck defers the first call into each
   * factory until get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // DoubleCheck makes the module's context method run at most once; later get() calls return the
    // stored result.
    this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
    this.provideRxBusProvider = DoubleCheck.provider(ApplicationModule_ProvideRxBusFactory.create(builder.applicationModule));
    this.entityJsonSerializerProvider = DoubleCheck.provider(EntityJsonSerializer_Factory.create());
    // The no-op members injector means no field or method injection runs on the new
    // AirportMatrixCacheImpl; it gets only its context and serializer constructor arguments.
    this.airportMatrixCacheImplProvider = DoubleCheck.provider(AirportMatrixCacheImpl_Factory.create(MembersInjectors.<AirportMatrixCacheImpl>noOp(), provideApplicationContextProvider, entityJsonSerializerProvider));
    // The module method receives the single AirportMatrixCacheImpl, and whatever it returns is
    // cached in turn, so airportMatrixCache() yields the same object on each call.
    this.provideAirportMatrixCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideAirportMatrixCacheFactory.create(builder.applicationModule, airportMatrixCacheImplProvider));
    this.bookingCacheImplProvider = DoubleCheck.provider(BookingCacheImpl_Factory.create(provideApplicationContextProvider, entityJsonSerializerProvider));
    this.provideBookingCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideBookingCacheFactory.create(builder.applicationModule, bookingCacheImplProvider));
    this.generalParamsCacheImplProvider = DoubleCheck.provider(GeneralParamsCacheImpl_Factory.create(provideApplicationContextProvider, entityJsonSerializerProvider));
    this.provideGeneralParamsCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideGeneralParamsCacheFactory.create(builder.applicationModule, generalParamsCacheImplProvider));
    this.loginCredentialsCacheImplProvider = DoubleCheck.provider(LoginCredentialsCacheImpl_Factory.create(provideApplicationContextProvider, entityJsonSerializerProvider));
    this.provideLoginCredentialsCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideLoginCredentialsCacheFactory.create(builder.applicationModule, loginCredentialsCacheImplProvider));
    this.memberCacheImplProvider = DoubleCheck.provider(MemberCacheImpl_Factory.create(provideApplicationContextProvider, entityJsonSerializerProvider));
    this.provideMemberCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideMemberCacheFactory.create(builder.applicationModule, memberCacheImplProvider));
    this.myTicketsCacheImplProvider = DoubleCheck.provider(MyTicketsCacheImpl_Factory.create(provideApplicationContextProvider, entityJsonSerializerProvider));
    this.provideMyTicketsCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideMyTicketsCacheFactory.create(builder.applicationModule, myTicketsCacheImplProvider));
    // As with the airport matrix cache, a no-op members injector is passed, so this instance gets
    // nothing beyond its constructor arguments.
    this.myAdvantagePointsCacheImplProvider = DoubleCheck.provider(MyAdvantagePointsCacheImpl_Factory.create(MembersInjectors.<MyAdvantagePointsCacheImpl>noOp(), provideApplicationContextProvider, entityJsonSerializerProvider));
    this.provideMyAdvantagePointsCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideMyAdvantagePointsCacheFactory.create(builder.applicationModule, myAdvantagePointsCacheImplProvider));
    // Unlike the other cache implementations, this one is constructed from the context alone, with
    // no serializer.
    this.preferencesCacheImplProvider = DoubleCheck.provider(PreferencesCacheImpl_Factory.create(provideApplicationContextProvider));
    this.providePreferencesCacheProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesCacheFactory.create(builder.applicationModule, preferencesCacheImplProvider));
    this.boardingCardCacheImplProvider = DoubleCheck.provider(BoardingCardCacheImpl_Factory.create(provideApplicationContextProvider, entityJsonSerializerProvider));
    this.providBoardingCardCacheProvider = DoubleCheck.provider(ApplicationModule_ProvidBoardingCardCacheFactory.create(builder.applicationModule, boardingCardCacheImplProvider));
    this.lastSelectedRouteCacheImplProvider = DoubleCheck.provider(LastSelectedRouteCacheImpl_Factory.create(provideApplicationContextProvider, entityJsonSerializerProvider));
    this.provideLastSelectedRouteCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideLastSelectedRouteCacheFactory.create(builder.applicationModule, lastSelectedRouteCacheImplProvider));
    // Must come after the preferences and login-credentials lines, since it takes their interface
    // providers.
    this.headerInterceptorProvider = DoubleCheck.provider(HeaderInterceptor_Factory.create(providePreferencesCacheProvider, provideLoginCredentialsCacheProvider));
    // Both interactors are given the same headerInterceptorProvider, so they receive one shared
    // interceptor instance.
    this.provideGeneralParamsInteractorProvider = DoubleCheck.provider(ApplicationModule_ProvideGeneralParamsInteractorFactory.create(builder.applicationModule, headerInterceptorProvider));
    this.provideMemberInteractorProvider = DoubleCheck.provider(ApplicationModule_ProvideMemberInteractorFactory.create(builder.applicationModule, headerInterceptorProvider));
    // Example: the first getMemberUseCase() call resolves the login-credentials cache once. The
    // header interceptor inside the member interactor then resolves that same provider and gets
    // the identical instance, not a second one.
    this.provideGetMemberUseCaseProvider = DoubleCheck.provider(ApplicationModule_ProvideGetMemberUseCaseFactory.create(builder.applicationModule, provideMemberCacheProvider, provideLoginCredentialsCacheProvider, provideMyAdvantagePointsCacheProvider, provideMyTicketsCacheProvider, provideMemberInteractorProvider));
    this.provideCountryListProvider = DoubleCheck.provider(ApplicationModule_ProvideCountryListFactory.create(builder.applicationModule, provideApplicationContextProvider));
    // Placed after the country list so the provider it takes is already assigned.
    this.provideCountryUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvideCountryUtilsFactory.create(builder.applicationModule, provideCountryListProvider));
  }

  /**
   * Each accessor below only delegates to its cached provider. The first call may build a chain of
   * dependencies, and every later call returns the same object.
   */
  @Override
  public Context context() {  
    return provideApplicationContextProvider.get();
  }

  @Override
  public RxBus rxBus() {  
    return provideRxBusProvider.get();
  }

  @Override
  public AirportMatrixCache airportMatrixCache() {  
    return provideAirportMatrixCacheProvider.get();
  }

  @Override
  public BookingCache bookingCache() {  
    return provideBookingCacheProvider.get();
  }

  @Override
  public GeneralParamsCache generalParamsCache() {  
    return provideGeneralParamsCacheProvider.get();
  }

  /**
   * Returns the same instance that the header interceptor and the member use case were given.
   */
  @Override
  public LoginCredentialsCache loginCredentinalsCache() {  
    return provideLoginCredentialsCacheProvider.get();
  }

  @Override
  public MemberCache memberCache() {  
    return provideMemberCacheProvider.get();
  }

  @Override
  public MyTicketsCache myTicketsCache() {  
    return provideMyTicketsCacheProvider.get();
  }

  @Override
  public MyAdvantagePointsCache myAdvantagePointsCache() {  
    return provideMyAdvantagePointsCacheProvider.get();
  }

  @Override
  public PreferencesCache preferencesCache() {  
    return providePreferencesCacheProvider.get();
  }

  @Override
  public BoardingCardCache boardingCardCache() {  
    // Uses the provider spelled providBoardingCardCacheProvider, matching the module factory it
    // was built from.
    return providBoardingCardCacheProvider.get();
  }

  @Override
  public LastSelectedRouteCache lastSelectedRouteCache() {  
    return provideLastSelectedRouteCacheProvider.get();
  }

  /**
   * The first call also builds the preferences and login-credentials caches if they don't exist
   * yet.
   */
  @Override
  public HeaderInterceptor headerInterceptor() {  
    return headerInterceptorProvider.get();
  }

  @Override
  public GeneralParamsInteractor generalParamsInteractor() {  
    return provideGeneralParamsInteractorProvider.get();
  }

  @Override
  public MemberInteractor memberInteractor() {  
    return provideMemberInteractorProvider.get();
  }

  @Override
  public GetMemberUseCase getMemberUseCase() {  
    return provideGetMemberUseCaseProvider.get();
  }

  /**
   * Returns the same List object on every call; no copy is made here.
   */
  @Override
  public List<CountryModel> countryList() {  
    return provideCountryListProvider.get();
  }

  @Override
  public CountryUtils countryUtils() {  
    // Built from the cached country list, so the first call here also triggers loading that list
    // if countryList() hasn't run yet.
    return provideCountryUtilsProvider.get();
  }

  /**
   * Collects the single required module. build() may be called more than once, and each call
   * produces an independent component with its own instances.
   */
  public static final class Builder {
    /**
     * Null until applicationModule(...) is called; build() refuses to proceed while it is still
     * null.
     */
    private ApplicationModule applicationModule;
    
    /**
     * Private so instances come only from DaggerApplicationComponent.builder().
     */
    private Builder() {  
    }
    
    public ApplicationComponent build() {  
      // Guard for a builder that was never given a module; for example, builder().build() throws
      // IllegalStateException with ApplicationModule's canonical class name followed by "must be
      // set".
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }
    
    public Builder applicationModule(ApplicationModule applicationModule) {  
      // checkNotNull rejects a null argument immediately with a NullPointerException, so a null
      // module fails here rather than at build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      // Returns this builder for chaining; calling the method again replaces the earlier module.
      return this;
    }
  }
}
