/*
 * Builds the object graph for the online check-in screens and injects their presenters. A Builder
 * collects an OnlineCheckInModule and a required ApplicationComponent, and the constructor wires
 * every provider once in initialize. Objects owned by the application component reach this graph
 * through small adapter providers that call its accessor methods. Interactors, use cases and
 * presenters are created here from the module and factory classes. Most providers are wrapped in
 * DoubleCheck, so within one component instance each wrapped object is created on first request
 * and then reused by every screen injected from that instance.
 */
package com.valretor.biletsatis.internal.di.component;

import android.content.Context;

import com.valretor.biletsatis.internal.di.module.OnlineCheckInModule;
import com.valretor.biletsatis.internal.di.module.OnlineCheckInModule_ProvideCheckInUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.OnlineCheckInModule_ProvideGetAvailableFlightsForCheckInUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.OnlineCheckInModule_ProvideGetAvailableTravelersForCheckInUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.OnlineCheckInModule_ProvideGetBoardingCardUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.OnlineCheckInModule_ProvideGetExpectedSeatsForCheckInUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.OnlineCheckInModule_ProvideGetGeneralParamsUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.OnlineCheckInModule_ProvideGetPricingUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.OnlineCheckInModule_RemoveSSRsForCheckinUseCaseFactory;
import com.valretor.biletsatis.repository.cache.BoardingCardCache;
import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.CheckInInteractor;
import com.valretor.biletsatis.repository.interactor.CheckInInteractor_Factory;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.PricingInteractor;
import com.valretor.biletsatis.repository.interactor.PricingInteractor_Factory;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.usecase.CheckInUseCase;
import com.valretor.biletsatis.repository.usecase.GetAvailableFlightsForCheckInUseCase;
import com.valretor.biletsatis.repository.usecase.GetAvailableTravelersForCheckInUseCase;
import com.valretor.biletsatis.repository.usecase.GetBoardingCardUseCase;
import com.valretor.biletsatis.repository.usecase.GetExpectedSeatsForCheckInUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetPricingUseCase;
import com.valretor.biletsatis.repository.usecase.RemoveSSRsForCheckInUseCase;
import com.valretor.biletsatis.view.checkin.BoardingCardActivity;
import com.valretor.biletsatis.view.checkin.BoardingCardActivity_MembersInjector;
import com.valretor.biletsatis.view.checkin.BoardingCardPresenter;
import com.valretor.biletsatis.view.checkin.BoardingCardPresenter_Factory;
import com.valretor.biletsatis.view.checkin.CheckInApisDialogFragment;
import com.valretor.biletsatis.view.checkin.CheckInApisDialogFragment_MembersInjector;
import com.valretor.biletsatis.view.checkin.CheckInApisPresenter_Factory;
import com.valretor.biletsatis.view.checkin.CheckInHomeActivity;
import com.valretor.biletsatis.view.checkin.CheckInHomeActivity_MembersInjector;
import com.valretor.biletsatis.view.checkin.CheckInHomePresenter;
import com.valretor.biletsatis.view.checkin.CheckInHomePresenter_Factory;
import com.valretor.biletsatis.view.checkin.CheckInPassengersActivity;
import com.valretor.biletsatis.view.checkin.CheckInPassengersActivity_MembersInjector;
import com.valretor.biletsatis.view.checkin.CheckInPassengersPresenter;
import com.valretor.biletsatis.view.checkin.CheckInPassengersPresenter_Factory;
import com.valretor.biletsatis.view.loyalty.LoyaltyCheckInFragment;
import com.valretor.biletsatis.view.loyalty.LoyaltyCheckInFragment_MembersInjector;
import com.valretor.biletsatis.view.util.CountryUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements CheckInComponent by handing each screen type its own members injector. Instances can
 * only come from builder().build(), so an ApplicationComponent is always present before any
 * provider is wired.
 */
public final class DaggerCheckInComponent implements CheckInComponent {
  /**
   * Supplies the header interceptor to both CheckInInteractor and PricingInteractor; it is fetched
   * from the application component on every get.
   */
  private Provider<HeaderInterceptor> headerInterceptorProvider;

  /**
   * Shared by six use-case providers: available flights, boarding card, available travelers,
   * expected seats, check-in and SSR removal. Because it is wrapped in DoubleCheck, all six
   * receive the same CheckInInteractor within one component.
   */
  private Provider<CheckInInteractor> checkInInteractorProvider;

  private Provider<GetAvailableFlightsForCheckInUseCase>
      provideGetAvailableFlightsForCheckInUseCaseProvider;

  /**
   * Read by two injectors, CheckInHomeActivity's and LoyaltyCheckInFragment's. Both therefore
   * receive the same CheckInHomePresenter when injected from the same component instance.
   */
  private Provider<CheckInHomePresenter> checkInHomePresenterProvider;

  private MembersInjector<CheckInHomeActivity> checkInHomeActivityMembersInjector;

  private Provider<BoardingCardCache> boardingCardCacheProvider;

  private Provider<GetBoardingCardUseCase> provideGetBoardingCardUseCaseProvider;

  private Provider<BoardingCardPresenter> boardingCardPresenterProvider;

  private MembersInjector<BoardingCardActivity> boardingCardActivityMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<CountryUtils> countryUtilsProvider;

  /**
   * Declared without a type argument; its only reader is the CheckInApisDialogFragment members
   * injector.
   */
  private Provider checkInApisPresenterProvider;

  private MembersInjector<CheckInApisDialogFragment> checkInApisDialogFragmentMembersInjector;

  private Provider<GetAvailableTravelersForCheckInUseCase>
      provideGetAvailableTravelersForCheckInUseCaseProvider;

  private Provider<GeneralParamsCache> generalParamsCacheProvider;

  private Provider<PreferencesCache> preferencesCacheProvider;

  private Provider<GeneralParamsInteractor> generalParamsInteractorProvider;

  private Provider<GetGeneralParamsUseCase> provideGetGeneralParamsUseCaseProvider;

  private Provider<GetExpectedSeatsForCheckInUseCase>
      provideGetExpectedSeatsForCheckInUseCaseProvider;

  private Provider<CheckInUseCase> provideCheckInUseCaseProvider;

  /**
   * Not wrapped in DoubleCheck, so each get builds a new PricingInteractor. Its only consumer is
   * the cached pricing use-case provider, so in practice one instance is created per component.
   */
  private Provider<PricingInteractor> pricingInteractorProvider;

  /**
   * Shared by the pricing and SSR-removal use cases; the field name is used as it stands.
   */
  private Provider<LoginCredentialsCache> loginCredentinalsCacheProvider;

  private Provider<GetPricingUseCase> provideGetPricingUseCaseProvider;

  private Provider<RemoveSSRsForCheckInUseCase> removeSSRsForCheckinUseCaseProvider;

  private Provider<CheckInPassengersPresenter> checkInPassengersPresenterProvider;

  private MembersInjector<CheckInPassengersActivity> checkInPassengersActivityMembersInjector;

  private MembersInjector<LoyaltyCheckInFragment> loyaltyCheckInFragmentMembersInjector;

  /**
   * Private so that construction always passes through Builder.build and its applicationComponent
   * check.
   */
  private DaggerCheckInComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the provider references it is given at create time.
   * A field read before its assignment would be passed as null, so every provider is assigned
   * above its first use.
   */
  private void initialize(final Builder builder) {

    // Adapter that forwards each get to the application component; it caches nothing itself.
    this.headerInterceptorProvider =
        new HeaderInterceptorProvider(builder.applicationComponent);

    // DoubleCheck creates the interactor on the first get and returns that same object on every
    // later call from this component.
    this.checkInInteractorProvider =
        DoubleCheck.provider(CheckInInteractor_Factory.create(headerInterceptorProvider));

    this.provideGetAvailableFlightsForCheckInUseCaseProvider =
        DoubleCheck.provider(
            OnlineCheckInModule_ProvideGetAvailableFlightsForCheckInUseCaseFactory.create(
                builder.onlineCheckInModule, checkInInteractorProvider));

    // The no-op members injector means the presenter receives only its constructor arguments, with
    // no extra field injection.
    this.checkInHomePresenterProvider =
        DoubleCheck.provider(
            CheckInHomePresenter_Factory.create(
                MembersInjectors.noOp(), provideGetAvailableFlightsForCheckInUseCaseProvider));

    // The injector reads checkInHomePresenterProvider when inject runs, so the presenter is
    // created lazily on the first injection.
    this.checkInHomeActivityMembersInjector =
        CheckInHomeActivity_MembersInjector.create(checkInHomePresenterProvider);

    // Used only by the boarding-card use case, which also takes the shared CheckInInteractor.
    this.boardingCardCacheProvider =
        new BoardingCardCacheProvider(builder.applicationComponent);

    this.provideGetBoardingCardUseCaseProvider =
        DoubleCheck.provider(
            OnlineCheckInModule_ProvideGetBoardingCardUseCaseFactory.create(
                builder.onlineCheckInModule, checkInInteractorProvider, boardingCardCacheProvider));

    this.boardingCardPresenterProvider =
        DoubleCheck.provider(
            BoardingCardPresenter_Factory.create(
                MembersInjectors.noOp(), provideGetBoardingCardUseCaseProvider));

    this.boardingCardActivityMembersInjector =
        BoardingCardActivity_MembersInjector.create(boardingCardPresenterProvider);

    this.contextProvider =
        new ContextProvider(builder.applicationComponent);

    this.countryUtilsProvider =
        new CountryUtilsProvider(builder.applicationComponent);

    // The APIS presenter depends only on application-level objects, Context and CountryUtils, and
    // not on any check-in interactor.
    this.checkInApisPresenterProvider =
        DoubleCheck.provider(
            CheckInApisPresenter_Factory.create(
                MembersInjectors.noOp(), contextProvider, countryUtilsProvider));

    this.checkInApisDialogFragmentMembersInjector =
        CheckInApisDialogFragment_MembersInjector.create(checkInApisPresenterProvider);

    this.provideGetAvailableTravelersForCheckInUseCaseProvider =
        DoubleCheck.provider(
            OnlineCheckInModule_ProvideGetAvailableTravelersForCheckInUseCaseFactory.create(
                builder.onlineCheckInModule, checkInInteractorProvider));

    this.generalParamsCacheProvider =
        new GeneralParamsCacheProvider(builder.applicationComponent);

    this.preferencesCacheProvider =
        new PreferencesCacheProvider(builder.applicationComponent);

    this.generalParamsInteractorProvider =
        new GeneralParamsInteractorProvider(builder.applicationComponent);

    // General parameters combine the module with four application-level objects: context, two
    // caches and GeneralParamsInteractor.
    this.provideGetGeneralParamsUseCaseProvider =
        DoubleCheck.provider(
            OnlineCheckInModule_ProvideGetGeneralParamsUseCaseFactory.create(
                builder.onlineCheckInModule,
                contextProvider,
                generalParamsCacheProvider,
                preferencesCacheProvider,
                generalParamsInteractorProvider));

    this.provideGetExpectedSeatsForCheckInUseCaseProvider =
        DoubleCheck.provider(
            OnlineCheckInModule_ProvideGetExpectedSeatsForCheckInUseCaseFactory.create(
                builder.onlineCheckInModule, checkInInteractorProvider));

    this.provideCheckInUseCaseProvider =
        DoubleCheck.provider(
            OnlineCheckInModule_ProvideCheckInUseCaseFactory.create(
                builder.onlineCheckInModule, checkInInteractorProvider));

    // Left uncached here; see the field comment for why only one instance results.
    this.pricingInteractorProvider =
        PricingInteractor_Factory.create(headerInterceptorProvider);

    this.loginCredentinalsCacheProvider =
        new LoginCredentialsCacheProvider(builder.applicationComponent);

    // Pairs the uncached pricing interactor with the login credentials cache; the outer
    // DoubleCheck holds the resulting use case.
    this.provideGetPricingUseCaseProvider =
        DoubleCheck.provider(
            OnlineCheckInModule_ProvideGetPricingUseCaseFactory.create(
                builder.onlineCheckInModule,
                pricingInteractorProvider,
                loginCredentinalsCacheProvider));

    this.removeSSRsForCheckinUseCaseProvider =
        DoubleCheck.provider(
            OnlineCheckInModule_RemoveSSRsForCheckinUseCaseFactory.create(
                builder.onlineCheckInModule,
                checkInInteractorProvider,
                loginCredentinalsCacheProvider));

    // The passenger screen's presenter receives six use cases, each one a cached provider defined
    // above. The presenter therefore shares interactor and cache instances with the other screens
    // of this component.
    this.checkInPassengersPresenterProvider =
        DoubleCheck.provider(
            CheckInPassengersPresenter_Factory.create(
                MembersInjectors.noOp(),
                provideGetAvailableTravelersForCheckInUseCaseProvider,
                provideGetGeneralParamsUseCaseProvider,
                provideGetExpectedSeatsForCheckInUseCaseProvider,
                provideCheckInUseCaseProvider,
                provideGetPricingUseCaseProvider,
                removeSSRsForCheckinUseCaseProvider));

    this.checkInPassengersActivityMembersInjector =
        CheckInPassengersActivity_MembersInjector.create(checkInPassengersPresenterProvider);

    // Reuses the home screen's presenter provider instead of creating a separate presenter for the
    // loyalty fragment.
    this.loyaltyCheckInFragmentMembersInjector =
        LoyaltyCheckInFragment_MembersInjector.create(checkInHomePresenterProvider);
  }

  @Override
  public void inject(CheckInHomeActivity activity) {
    // Delegates to the injector built in initialize, which sets the activity's presenter from the
    // cached provider.
    checkInHomeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BoardingCardActivity activity) {
    // Delivers the BoardingCardPresenter, which is built from the boarding-card use case.
    boardingCardActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CheckInApisDialogFragment fragment) {
    // Delivers the APIS presenter held by the untyped provider.
    checkInApisDialogFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CheckInPassengersActivity activity) {
    // Triggers creation of the passenger presenter and its six use cases on the first call for
    // this component.
    checkInPassengersActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoyaltyCheckInFragment fragment) {
    // Injects the same CheckInHomePresenter instance that CheckInHomeActivity receives from this
    // component.
    loyaltyCheckInFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two inputs needed to build the component. Setters reject null, and build supplies
   * a default only for the module.
   */
  public static final class Builder {
    private OnlineCheckInModule onlineCheckInModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails fast if the application component is missing, because every adapter provider needs it.
     */
    public CheckInComponent build() {
      // A missing module is replaced with a new default OnlineCheckInModule rather than treated as
      // an error.
      if (onlineCheckInModule == null) {
        this.onlineCheckInModule = new OnlineCheckInModule();
      }
      if (applicationComponent == null) {
        // Thrown as IllegalStateException, and the message names the missing type's canonical
        // class name.
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCheckInComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so an explicitly passed null
     * cannot reach the default in build.
     */
    public Builder onlineCheckInModule(OnlineCheckInModule onlineCheckInModule) {
      this.onlineCheckInModule = Preconditions.checkNotNull(onlineCheckInModule);
      return this;
    }

    /**
     * Required before build. Passing null fails here with NullPointerException rather than later
     * in build.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapter from ApplicationComponent.headerInterceptor to Provider. The later adapters follow the
   * same pattern for other application-level objects.
   */
  private static class HeaderInterceptorProvider implements Provider<HeaderInterceptor> {
    private final ApplicationComponent applicationComponent;

    HeaderInterceptorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HeaderInterceptor get() {
      // A null from the application component becomes a NullPointerException carrying this
      // message, so no dependent ever receives null.
      return Preconditions.checkNotNull(
          applicationComponent.headerInterceptor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to boardingCardCache, with the same null check.
   */
  private static class BoardingCardCacheProvider implements Provider<BoardingCardCache> {
    private final ApplicationComponent applicationComponent;

    BoardingCardCacheProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BoardingCardCache get() {
      // Called each time the boarding-card use case factory needs the cache.
      return Preconditions.checkNotNull(
          applicationComponent.boardingCardCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to the application component's context; it is shared by the APIS presenter and the
   * general parameters use case.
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
   * Forwards to countryUtils, whose only user here is the APIS presenter.
   */
  private static class CountryUtilsProvider implements Provider<CountryUtils> {
    private final ApplicationComponent applicationComponent;

    CountryUtilsProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CountryUtils get() {
      return Preconditions.checkNotNull(
          applicationComponent.countryUtils(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to generalParamsCache for the general parameters use case.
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
   * Forwards to preferencesCache, also read only by the general parameters use case.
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
   * Exposes the application component's GeneralParamsInteractor. Unlike the check-in interactors,
   * it is not constructed in this component.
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

  /**
   * Forwards to the application component's login credentials cache.
   */
  private static class LoginCredentialsCacheProvider implements Provider<LoginCredentialsCache> {
    private final ApplicationComponent applicationComponent;

    LoginCredentialsCacheProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LoginCredentialsCache get() {
      // The accessor name is used as declared on ApplicationComponent. A null result throws, like
      // the other adapters.
      return Preconditions.checkNotNull(
          applicationComponent.loginCredentinalsCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
