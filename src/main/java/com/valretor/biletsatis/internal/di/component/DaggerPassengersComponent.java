/*
 * Wires the passengers, contact-info activity and contact-info fragment screens to their
 * presenters and use cases through Dagger providers. A Builder collects a PricingModule, a
 * PassengersModule and an ApplicationComponent, and build() rejects a missing one before the
 * constructor runs initialize. initialize creates every provider once, in dependency order, and
 * reaches objects held by the ApplicationComponent through small adapter Provider classes. The
 * three inject methods hand a screen to a MembersInjector, which fills its fields from those
 * providers. Presenters and use cases are wrapped in DoubleCheck, so one component instance always
 * returns the same presenter or use case object.
 */
package com.valretor.biletsatis.internal.di.component;

import android.content.Context;

import com.valretor.biletsatis.internal.di.module.PassengersModule;
import com.valretor.biletsatis.internal.di.module.PassengersModule_ProvideGetSSRListUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.PassengersModule_ProvideModifyBookingUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.PricingModule;
import com.valretor.biletsatis.internal.di.module.PricingModule_ProvideGGetGeneralParamsUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.PricingModule_ProvideGetPricingUseCaseFactory;
import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.BookingInteractor;
import com.valretor.biletsatis.repository.interactor.BookingInteractor_Factory;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.PricingInteractor;
import com.valretor.biletsatis.repository.interactor.PricingInteractor_Factory;
import com.valretor.biletsatis.repository.interactor.SSRInteractor;
import com.valretor.biletsatis.repository.interactor.SSRInteractor_Factory;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;
import com.valretor.biletsatis.repository.usecase.GetPricingUseCase;
import com.valretor.biletsatis.repository.usecase.GetSSRListUseCase;
import com.valretor.biletsatis.repository.usecase.ModifyBookingUseCase;
import com.valretor.biletsatis.view.passengers.ContactInfoActivity;
import com.valretor.biletsatis.view.passengers.ContactInfoActivity_MembersInjector;
import com.valretor.biletsatis.view.passengers.ContactInfoFragment;
import com.valretor.biletsatis.view.passengers.ContactInfoFragment_MembersInjector;
import com.valretor.biletsatis.view.passengers.ContactInfoPresenter;
import com.valretor.biletsatis.view.passengers.ContactInfoPresenter_Factory;
import com.valretor.biletsatis.view.passengers.PassengersFragment;
import com.valretor.biletsatis.view.passengers.PassengersFragment_MembersInjector;
import com.valretor.biletsatis.view.passengers.PassengersPresenter;
import com.valretor.biletsatis.view.passengers.PassengersPresenter_Factory;
import com.valretor.biletsatis.view.pricing.BasePricingPresenter;
import com.valretor.biletsatis.view.pricing.BasePricingPresenter_Factory;
import com.valretor.biletsatis.view.util.CountryUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All provider fields are assigned exactly once, inside initialize, and are never reassigned, so
 * the object graph is fixed when the constructor returns.
 */
public final class DaggerPassengersComponent implements PassengersComponent {
  private Provider<Context> contextProvider;

  private Provider<PreferencesCache> preferencesCacheProvider;

  private Provider<GeneralParamsCache> generalParamsCacheProvider;

  private Provider<GeneralParamsInteractor> generalParamsInteractorProvider;

  /**
   * Cached provider that is shared by all three presenters, so within this component they receive
   * one and the same GetGeneralParamsUseCase instance.
   */
  private Provider<GetGeneralParamsUseCase> provideGGetGeneralParamsUseCaseProvider;

  private Provider<GetMemberUseCase> getMemberUseCaseProvider;

  private Provider<CountryUtils> countryUtilsProvider;

  /**
   * Feeds the passengers presenter, the pricing use case and the contact-info presenter from the
   * same ApplicationComponent accessor.
   */
  private Provider<LoginCredentialsCache> loginCredentinalsCacheProvider;

  private Provider<PassengersPresenter> passengersPresenterProvider;

  private MembersInjector<PassengersFragment> passengersFragmentMembersInjector;

  private Provider<HeaderInterceptor> headerInterceptorProvider;

  private Provider<PricingInteractor> pricingInteractorProvider;

  private Provider<GetPricingUseCase> provideGetPricingUseCaseProvider;

  private Provider<BasePricingPresenter> basePricingPresenterProvider;

  private MembersInjector<ContactInfoActivity> contactInfoActivityMembersInjector;

  private Provider<BookingInteractor> bookingInteractorProvider;

  private Provider<ModifyBookingUseCase> provideModifyBookingUseCaseProvider;

  private Provider<SSRInteractor> sSRInteractorProvider;

  private Provider<GetSSRListUseCase> provideGetSSRListUseCaseProvider;

  private Provider<ContactInfoPresenter> contactInfoPresenterProvider;

  private MembersInjector<ContactInfoFragment> contactInfoFragmentMembersInjector;

  /**
   * Reached only from Builder.build, which has already checked that all three builder fields are
   * non-null, so initialize can read them without checks.
   */
  private DaggerPassengersComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These adapters only keep the ApplicationComponent reference; they call it when get() is
    // invoked, not here, so nothing from the application graph is fetched while wiring.
    this.contextProvider = new ApplicationContextProvider(builder.applicationComponent);

    this.preferencesCacheProvider =
        new ApplicationPreferencesCacheProvider(builder.applicationComponent);

    this.generalParamsCacheProvider =
        new ApplicationGeneralParamsCacheProvider(builder.applicationComponent);

    this.generalParamsInteractorProvider =
        new ApplicationGeneralParamsInteractorProvider(builder.applicationComponent);

    // Must stay below the four providers it receives, because create captures the current field
    // values; moved above them, it would capture nulls and fail on first use. DoubleCheck keeps
    // the first use case built and returns it on every later get().
    this.provideGGetGeneralParamsUseCaseProvider =
        DoubleCheck.provider(
            PricingModule_ProvideGGetGeneralParamsUseCaseFactory.create(
                builder.pricingModule,
                contextProvider,
                preferencesCacheProvider,
                generalParamsCacheProvider,
                generalParamsInteractorProvider));

    this.getMemberUseCaseProvider = new ApplicationGetMemberUseCaseProvider(builder.applicationComponent);

    this.countryUtilsProvider = new ApplicationCountryUtilsProvider(builder.applicationComponent);

    this.loginCredentinalsCacheProvider =
        new ApplicationLoginCredentinalsCacheProvider(builder.applicationComponent);

    // The noOp members injector means nothing is injected into the presenter after its constructor
    // runs. Because the provider is cached, injecting a second PassengersFragment into the same
    // component hands it the same presenter instance.
    this.passengersPresenterProvider =
        DoubleCheck.provider(
            PassengersPresenter_Factory.create(
                MembersInjectors.<PassengersPresenter>noOp(),
                provideGGetGeneralParamsUseCaseProvider,
                getMemberUseCaseProvider,
                countryUtilsProvider,
                loginCredentinalsCacheProvider,
                contextProvider));

    // PassengersFragment depends only on the presenter, so its injector needs just this one
    // provider.
    this.passengersFragmentMembersInjector =
        PassengersFragment_MembersInjector.create(passengersPresenterProvider);

    this.headerInterceptorProvider =
        new ApplicationHeaderInterceptorProvider(builder.applicationComponent);

    // Not cached here, so each get() would build a new interactor; in practice it is asked for
    // only once, when the cached pricing use case below is first created.
    this.pricingInteractorProvider = PricingInteractor_Factory.create(headerInterceptorProvider);

    // Combines the pricing interactor with the login credentials cache through the PricingModule,
    // whose instance came from the builder.
    this.provideGetPricingUseCaseProvider =
        DoubleCheck.provider(
            PricingModule_ProvideGetPricingUseCaseFactory.create(
                builder.pricingModule, pricingInteractorProvider, loginCredentinalsCacheProvider));

    // Cached pricing presenter that reuses the general-params use case and the pricing use case,
    // both also cached, so repeated ContactInfoActivity injections share all three objects.
    this.basePricingPresenterProvider =
        DoubleCheck.provider(
            BasePricingPresenter_Factory.create(
                MembersInjectors.<BasePricingPresenter>noOp(),
                provideGetPricingUseCaseProvider,
                provideGGetGeneralParamsUseCaseProvider,
                contextProvider,
                getMemberUseCaseProvider,
                preferencesCacheProvider));

    this.contactInfoActivityMembersInjector =
        ContactInfoActivity_MembersInjector.create(basePricingPresenterProvider);

    // Booking and SSR interactors below share the same header interceptor provider as the pricing
    // interactor, so every interactor gets whatever the ApplicationComponent returns for it.
    this.bookingInteractorProvider = BookingInteractor_Factory.create(headerInterceptorProvider);

    this.provideModifyBookingUseCaseProvider =
        DoubleCheck.provider(PassengersModule_ProvideModifyBookingUseCaseFactory.create(
            builder.passengersModule, bookingInteractorProvider));

    this.sSRInteractorProvider =
        SSRInteractor_Factory.create(headerInterceptorProvider);

    // Reads builder.passengersModule again; it holds the same module instance as the booking use
    // case above.
    this.provideGetSSRListUseCaseProvider =
        DoubleCheck.provider(PassengersModule_ProvideGetSSRListUseCaseFactory.create(
            builder.passengersModule, sSRInteractorProvider));

    // Takes six dependencies plus a no-op members injector; the order of arguments must match the
    // parameter order of ContactInfoPresenter_Factory.create.
    this.contactInfoPresenterProvider =
        DoubleCheck.provider(
            ContactInfoPresenter_Factory.create(
                MembersInjectors.<ContactInfoPresenter>noOp(),
                provideModifyBookingUseCaseProvider,
                provideGGetGeneralParamsUseCaseProvider,
                provideGetSSRListUseCaseProvider,
                contextProvider,
                countryUtilsProvider,
                loginCredentinalsCacheProvider));

    // Besides the presenter, the fragment gets CountryUtils directly, from the same provider the
    // presenter uses.
    this.contactInfoFragmentMembersInjector =
        ContactInfoFragment_MembersInjector.create(contactInfoPresenterProvider, countryUtilsProvider);
  }

  /**
   * The parameter is named like its class; the call still resolves because injectMembers is called
   * on the field, not on the type.
   */
  @Override
  public void inject(PassengersFragment PassengersFragment) {
    passengersFragmentMembersInjector.injectMembers(PassengersFragment);
  }

  @Override
  public void inject(ContactInfoActivity contactInfoActivity) {
    contactInfoActivityMembersInjector.injectMembers(contactInfoActivity);
  }

  @Override
  public void inject(ContactInfoFragment contactInfoFragment) {
    contactInfoFragmentMembersInjector.injectMembers(contactInfoFragment);
  }

  /**
   * Setters may be called in any order and repeated; a later call replaces the earlier module or
   * component.
   */
  public static final class Builder {
    private PricingModule pricingModule;

    private PassengersModule passengersModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks run in a fixed order, so with several parts missing only the first is reported; for
     * example, with no PricingModule the message is
     * "com.valretor.biletsatis.internal.di.module.PricingModule must be set", whatever else is
     * absent.
     */
    public PassengersComponent build() {
      if (pricingModule == null) {
        throw new IllegalStateException(PricingModule.class.getCanonicalName() + " must be set");
      }
      if (passengersModule == null) {
        throw new IllegalStateException(PassengersModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPassengersComponent(this);
    }

    /**
     * checkNotNull throws a NullPointerException at once for a null argument, so a null never
     * reaches build and is reported at the setter call instead.
     */
    public Builder passengersModule(PassengersModule passengersModule) {
      this.passengersModule = Preconditions.checkNotNull(passengersModule);
      return this;
    }


    public Builder pricingModule(PricingModule pricingModule) {
      this.pricingModule = Preconditions.checkNotNull(pricingModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapter that lets the application-level Context be used wherever a Provider is expected; it
   * holds only the component reference.
   */
  private static class ApplicationContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ApplicationContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Calls the component on every get() with no caching of its own; a null result raises a
     * NullPointerException carrying the message below instead of returning null.
     */
    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegating pattern for the preferences cache, passed both to the general-params use case
   * and to the pricing presenter.
   */
  private static class ApplicationPreferencesCacheProvider implements Provider<PreferencesCache> {
    private final ApplicationComponent applicationComponent;

    ApplicationPreferencesCacheProvider(ApplicationComponent applicationComponent) {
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
   * Delegates to the ApplicationComponent for the general-params cache, consumed only by the
   * general-params use case factory.
   */
  private static class ApplicationGeneralParamsCacheProvider
      implements Provider<GeneralParamsCache> {
    private final ApplicationComponent applicationComponent;

    ApplicationGeneralParamsCacheProvider(ApplicationComponent applicationComponent) {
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
   * Supplies the general-params interactor from the application graph, unlike the pricing, booking
   * and SSR interactors, which are built here from their own factories.
   */
  private static class ApplicationGeneralParamsInteractorProvider
      implements Provider<GeneralParamsInteractor> {
    private final ApplicationComponent applicationComponent;

    ApplicationGeneralParamsInteractorProvider(ApplicationComponent applicationComponent) {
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
   * Member use case from the application graph; both the passengers presenter and the pricing
   * presenter take it.
   */
  private static class ApplicationGetMemberUseCaseProvider
      implements Provider<GetMemberUseCase> {
    private final ApplicationComponent applicationComponent;

    ApplicationGetMemberUseCaseProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GetMemberUseCase get() {
      return Preconditions.checkNotNull(
          applicationComponent.getMemberUseCase(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Country helper requested by the passengers presenter, the contact-info presenter and the
   * contact-info fragment, each time through this get().
   */
  private static class ApplicationCountryUtilsProvider implements Provider<CountryUtils> {
    private final ApplicationComponent applicationComponent;

    ApplicationCountryUtilsProvider(ApplicationComponent applicationComponent) {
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
   * Name kept as it appears on the ApplicationComponent accessor it calls; renaming the class here
   * does not affect that accessor.
   */
  private static class ApplicationLoginCredentinalsCacheProvider
      implements Provider<LoginCredentialsCache> {
    private final ApplicationComponent applicationComponent;

    ApplicationLoginCredentinalsCacheProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LoginCredentialsCache get() {
      return Preconditions.checkNotNull(
          applicationComponent.loginCredentinalsCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationHeaderInterceptorProvider implements Provider<HeaderInterceptor> {
    private final ApplicationComponent applicationComponent;

    ApplicationHeaderInterceptorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Each get() asks the component again; the three interactor factories receive this provider
     * and call it when an interactor is built.
     */
    @Override
    public HeaderInterceptor get() {
      return Preconditions.checkNotNull(
          applicationComponent.headerInterceptor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
