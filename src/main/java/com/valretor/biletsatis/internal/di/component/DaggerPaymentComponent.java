/*
 * Builds and holds the object graph for the payment screens, and injects presenters and helpers
 * into five fragment types. The static builder() method returns a Builder that takes a
 * PaymentModule and an ApplicationComponent and is required before build(), and build() passes
 * both to the constructor, which wires every provider once in initialize. Values owned by the
 * application component are reached through small adapter providers that call it on every get().
 * The use cases and presenters are wrapped in DoubleCheck, so each component instance creates them
 * lazily once and shares them. Each inject method hands a fragment to its members injector, which
 * fills the fragment's fields from these providers.
 */
package com.valretor.biletsatis.internal.di.component;

import android.content.Context;

import com.valretor.biletsatis.internal.di.module.PaymentModule;
import com.valretor.biletsatis.internal.di.module.PaymentModule_ProvideBuyPriceFreezingUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.PaymentModule_ProvideDoTicketingUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.PaymentModule_ProvideGet3DSecurityParamsUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.PaymentModule_ProvideGetAvailableDiscountsUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.PaymentModule_ProvideGetAvailablePriceFreezingOptionsUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.PaymentModule_ProvideGetGeneralParamsUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.PaymentModule_ProvideGetPaymentToolUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.PaymentModule_ProvideGetRequiredPointsUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.PaymentModule_ProvideLoginUseCaseFactory;
import com.valretor.biletsatis.repository.cache.BookingCache;
import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.MemberCache;
import com.valretor.biletsatis.repository.cache.MyAdvantagePointsCache;
import com.valretor.biletsatis.repository.cache.MyTicketsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.interactor.PaymentInteractor;
import com.valretor.biletsatis.repository.interactor.PaymentInteractor_Factory;
import com.valretor.biletsatis.repository.interactor.PointsInteractor;
import com.valretor.biletsatis.repository.interactor.PointsInteractor_Factory;
import com.valretor.biletsatis.repository.interactor.PriceFreezingInteractor;
import com.valretor.biletsatis.repository.interactor.PriceFreezingInteractor_Factory;
import com.valretor.biletsatis.repository.interactor.PricingInteractor;
import com.valretor.biletsatis.repository.interactor.PricingInteractor_Factory;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.usecase.BuyPriceFreezingUseCase;
import com.valretor.biletsatis.repository.usecase.DoTicketingUseCase;
import com.valretor.biletsatis.repository.usecase.Get3DSecurityParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetAvailableDiscountsUseCase;
import com.valretor.biletsatis.repository.usecase.GetAvailablePriceFreezingOptionsUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetPaymentToolUseCase;
import com.valretor.biletsatis.repository.usecase.GetRequiredPointsUseCase;
import com.valretor.biletsatis.repository.usecase.LoginUseCase;
import com.valretor.biletsatis.view.payment.CreditCardFragment;
import com.valretor.biletsatis.view.payment.CreditCardFragment_MembersInjector;
import com.valretor.biletsatis.view.payment.CreditCardPaymentPresenter;
import com.valretor.biletsatis.view.payment.CreditCardPaymentPresenter_Factory;
import com.valretor.biletsatis.view.payment.DiscountsPresenter;
import com.valretor.biletsatis.view.payment.DiscountsPresenter_Factory;
import com.valretor.biletsatis.view.payment.FixPricePaymentFragment;
import com.valretor.biletsatis.view.payment.FixPricePaymentFragment_MembersInjector;
import com.valretor.biletsatis.view.payment.FixPricePaymentPresenter_Factory;
import com.valretor.biletsatis.view.payment.PaymentFragment;
import com.valretor.biletsatis.view.payment.PaymentFragment_MembersInjector;
import com.valretor.biletsatis.view.payment.PurchaseWithPointsFragment;
import com.valretor.biletsatis.view.payment.PurchaseWithPointsFragment_MembersInjector;
import com.valretor.biletsatis.view.payment.PurchaseWithPointsPresenter;
import com.valretor.biletsatis.view.payment.PurchaseWithPointsPresenter_Factory;
import com.valretor.biletsatis.view.payment.ReservationFragment;
import com.valretor.biletsatis.view.payment.ReservationFragment_MembersInjector;
import com.valretor.biletsatis.view.payment.ReservationPresenter_Factory;
import com.valretor.biletsatis.view.util.CountryUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field below is assigned once in initialize and not reassigned afterwards, so a component's
 * graph is fixed for its lifetime; two components built from separate build() calls get separate
 * memoized use cases and presenters.
 */
public final class DaggerPaymentComponent implements PaymentComponent {
  /**
   * Feeds all four interactor factories (payment, price freezing, pricing and points), so they all
   * obtain the header interceptor the same way, through the application component.
   */
  private Provider<HeaderInterceptor> headerInterceptorProvider;

  private Provider<PaymentInteractor> paymentInteractorProvider;

  private Provider<GetPaymentToolUseCase> provideGetPaymentToolUseCaseProvider;

  private Provider<Get3DSecurityParamsUseCase> provideGet3DSecurityParamsUseCaseProvider;

  /**
   * Shared by four use cases (ticketing, buying price freezing, login and required points), all of
   * which read credentials through the same application component method.
   */
  private Provider<LoginCredentialsCache> loginCredentinalsCacheProvider;

  private Provider<DoTicketingUseCase> provideDoTicketingUseCaseProvider;

  private Provider<PriceFreezingInteractor> priceFreezingInteractorProvider;

  /**
   * One memoized instance is handed to three presenters (credit card, fix price and purchase with
   * points), so within one component they all use the same BuyPriceFreezingUseCase object.
   */
  private Provider<BuyPriceFreezingUseCase> provideBuyPriceFreezingUseCaseProvider;

  /**
   * Memoized, so every CreditCardFragment injected by this component receives the same presenter
   * instance.
   */
  private Provider<CreditCardPaymentPresenter> creditCardPaymentPresenterProvider;

  private MembersInjector<CreditCardFragment> creditCardFragmentMembersInjector;

  private Provider<BookingCache> bookingCacheProvider;

  /**
   * Declared without a type argument; it is only passed on to
   * ReservationFragment_MembersInjector.create and never read directly here.
   */
  private Provider reservationPresenterProvider;

  private MembersInjector<ReservationFragment> reservationFragmentMembersInjector;

  private Provider<PricingInteractor> pricingInteractorProvider;

  private Provider<GetAvailableDiscountsUseCase> provideGetAvailableDiscountsUseCaseProvider;

  private Provider<DiscountsPresenter> discountsPresenterProvider;

  private MembersInjector<PaymentFragment> paymentFragmentMembersInjector;

  private Provider<GetAvailablePriceFreezingOptionsUseCase>
      provideGetAvailablePriceFreezingOptionsUseCaseProvider;

  /**
   * Used by three consumers: the fix price presenter, the general params use case and the purchase
   * with points presenter.
   */
  private Provider<Context> contextProvider;

  private Provider fixPricePaymentPresenterProvider;

  private MembersInjector<FixPricePaymentFragment> fixPricePaymentFragmentMembersInjector;

  private Provider<MemberCache> memberCacheProvider;

  private Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider;

  private Provider<MyTicketsCache> myTicketsCacheProvider;

  private Provider<MemberInteractor> memberInteractorProvider;

  private Provider<LoginUseCase> provideLoginUseCaseProvider;

  private Provider<PointsInteractor> pointsInteractorProvider;

  private Provider<GetRequiredPointsUseCase> provideGetRequiredPointsUseCaseProvider;

  private Provider<GeneralParamsCache> generalParamsCacheProvider;

  private Provider<PreferencesCache> preferencesCacheProvider;

  private Provider<GeneralParamsInteractor> generalParamsInteractorProvider;

  private Provider<GetGeneralParamsUseCase> provideGetGeneralParamsUseCaseProvider;

  /**
   * Used twice: once as a constructor argument of the purchase with points presenter and once by
   * the fragment's own members injector.
   */
  private Provider<CountryUtils> countryUtilsProvider;

  private Provider<PurchaseWithPointsPresenter> purchaseWithPointsPresenterProvider;

  private MembersInjector<PurchaseWithPointsFragment> purchaseWithPointsFragmentMembersInjector;

  /**
   * Private so that a component can only come from Builder.build(), which has already checked that
   * both inputs are set before initialize reads them.
   */
  private DaggerPaymentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked suppression covers the raw MembersInjectors.noOp() calls and the raw provider
   * fields assigned below. Order matters throughout: each create call captures the provider fields
   * passed to it at that moment, so a field must be assigned before any line that passes it on, or
   * the factory would hold null and fail only later, on first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Adapter around the application component; nothing is fetched yet, the component is called
    // only when a consumer asks for a value.
    this.headerInterceptorProvider =
        new HeaderInterceptorProvider(builder.applicationComponent);

    // Not wrapped in DoubleCheck here, so this component adds no caching of its own for
    // interactors; caching applies at the use case level, where each memoized use case calls this
    // factory when it is first built.
    this.paymentInteractorProvider =
        PaymentInteractor_Factory.create(headerInterceptorProvider);

    // DoubleCheck.provider memoizes the module factory: the first get() calls the module and later
    // calls return that same object. This use case is reused by both the credit card and the
    // purchase with points presenters.
    this.provideGetPaymentToolUseCaseProvider =
        DoubleCheck.provider(
            PaymentModule_ProvideGetPaymentToolUseCaseFactory.create(
                builder.paymentModule, paymentInteractorProvider));

    // Built from the same paymentInteractorProvider as the payment tool use case, which is why
    // that provider must already be assigned above.
    this.provideGet3DSecurityParamsUseCaseProvider =
        DoubleCheck.provider(
            PaymentModule_ProvideGet3DSecurityParamsUseCaseFactory.create(
                builder.paymentModule, paymentInteractorProvider));

    // Must be created before the ticketing, price freezing, login and required points use cases
    // below, all of which take it as an argument.
    this.loginCredentinalsCacheProvider =
        new LoginCredentialsCacheProvider(builder.applicationComponent);

    // Shared, memoized, by the credit card and purchase with points presenters; its module method
    // receives the credentials cache provider before the interactor provider.
    this.provideDoTicketingUseCaseProvider =
        DoubleCheck.provider(
            PaymentModule_ProvideDoTicketingUseCaseFactory.create(
                builder.paymentModule,
                loginCredentinalsCacheProvider,
                paymentInteractorProvider));

    this.priceFreezingInteractorProvider =
        PriceFreezingInteractor_Factory.create(headerInterceptorProvider);

    // Argument order here differs from the ticketing use case: interactor first, credentials cache
    // second, matching the module factory's create signature.
    this.provideBuyPriceFreezingUseCaseProvider =
        DoubleCheck.provider(
            PaymentModule_ProvideBuyPriceFreezingUseCaseFactory.create(
                builder.paymentModule,
                priceFreezingInteractorProvider,
                loginCredentinalsCacheProvider));

    // Nothing is created at this point. The first inject(CreditCardFragment) calls get(), which
    // builds the presenter and, through it, the four memoized use cases it needs; later injections
    // reuse all of them.
    this.creditCardPaymentPresenterProvider =
        DoubleCheck.provider(
            CreditCardPaymentPresenter_Factory.create(
                MembersInjectors.<CreditCardPaymentPresenter>noOp(),
                provideGetPaymentToolUseCaseProvider,
                provideGet3DSecurityParamsUseCaseProvider,
                provideDoTicketingUseCaseProvider,
                provideBuyPriceFreezingUseCaseProvider));

    // The injector holds the memoized provider, not a presenter, so construction stays deferred
    // until a fragment is injected.
    this.creditCardFragmentMembersInjector =
        CreditCardFragment_MembersInjector.create(creditCardPaymentPresenterProvider);

    this.bookingCacheProvider =
        new BookingCacheProvider(builder.applicationComponent);

    // Only the booking cache is needed here, and the same booking cache adapter is reused by the
    // fix price presenter below.
    this.reservationPresenterProvider =
        DoubleCheck.provider(
            ReservationPresenter_Factory.create(
                MembersInjectors.noOp(), bookingCacheProvider));

    this.reservationFragmentMembersInjector =
        ReservationFragment_MembersInjector.create(reservationPresenterProvider);

    // Only the discounts use case uses this interactor; it is wired from the same header
    // interceptor adapter as the other three interactors.
    this.pricingInteractorProvider =
        PricingInteractor_Factory.create(headerInterceptorProvider);

    this.provideGetAvailableDiscountsUseCaseProvider =
        DoubleCheck.provider(
            PaymentModule_ProvideGetAvailableDiscountsUseCaseFactory.create(
                builder.paymentModule, pricingInteractorProvider));

    // Memoized, so repeated PaymentFragment injections in one component share one
    // DiscountsPresenter.
    this.discountsPresenterProvider =
        DoubleCheck.provider(
            DiscountsPresenter_Factory.create(
                MembersInjectors.<DiscountsPresenter>noOp(),
                provideGetAvailableDiscountsUseCaseProvider));

    this.paymentFragmentMembersInjector =
        PaymentFragment_MembersInjector.create(discountsPresenterProvider);

    // Reuses priceFreezingInteractorProvider from above, so it must stay after that assignment.
    this.provideGetAvailablePriceFreezingOptionsUseCaseProvider =
        DoubleCheck.provider(
            PaymentModule_ProvideGetAvailablePriceFreezingOptionsUseCaseFactory.create(
                builder.paymentModule, priceFreezingInteractorProvider));

    // Placed before the fix price presenter and general params use case, both of which take it as
    // an argument.
    this.contextProvider = new ContextProvider(builder.applicationComponent);

    // Takes four dependencies: the freezing options and buy freezing use cases, the booking cache
    // and the context, in the order the factory's create expects.
    this.fixPricePaymentPresenterProvider =
        DoubleCheck.provider(
            FixPricePaymentPresenter_Factory.create(
                MembersInjectors.noOp(),
                provideGetAvailablePriceFreezingOptionsUseCaseProvider,
                provideBuyPriceFreezingUseCaseProvider,
                bookingCacheProvider,
                contextProvider));

    this.fixPricePaymentFragmentMembersInjector =
        FixPricePaymentFragment_MembersInjector.create(fixPricePaymentPresenterProvider);

    // These four application-level adapters exist only to feed the login use case below, so they
    // must be assigned before it.
    this.memberCacheProvider =
        new MemberCacheProvider(builder.applicationComponent);

    this.myAdvantagePointsCacheProvider =
        new MyAdvantagePointsCacheProvider(builder.applicationComponent);

    this.myTicketsCacheProvider =
        new MyTicketsCacheProvider(builder.applicationComponent);

    this.memberInteractorProvider =
        new MemberInteractorProvider(builder.applicationComponent);

    // Combines five providers: three caches (member, advantage points, tickets), the credentials
    // cache and the member interactor, all sourced from the application component.
    this.provideLoginUseCaseProvider =
        DoubleCheck.provider(
            PaymentModule_ProvideLoginUseCaseFactory.create(
                builder.paymentModule,
                memberCacheProvider,
                loginCredentinalsCacheProvider,
                myAdvantagePointsCacheProvider,
                myTicketsCacheProvider,
                memberInteractorProvider));

    // Feeds only the required points use case, which also reads credentials through the shared
    // cache provider.
    this.pointsInteractorProvider =
        PointsInteractor_Factory.create(headerInterceptorProvider);

    this.provideGetRequiredPointsUseCaseProvider =
        DoubleCheck.provider(
            PaymentModule_ProvideGetRequiredPointsUseCaseFactory.create(
                builder.paymentModule,
                loginCredentinalsCacheProvider,
                pointsInteractorProvider));

    // The general params cache, preferences cache and interactor adapters are assigned here
    // because the general params use case below depends on all three.
    this.generalParamsCacheProvider =
        new GeneralParamsCacheProvider(builder.applicationComponent);

    this.preferencesCacheProvider =
        new PreferencesCacheProvider(builder.applicationComponent);

    this.generalParamsInteractorProvider =
        new GeneralParamsInteractorProvider(builder.applicationComponent);

    // Memoized, and consumed only by the purchase with points presenter.
    this.provideGetGeneralParamsUseCaseProvider =
        DoubleCheck.provider(
            PaymentModule_ProvideGetGeneralParamsUseCaseFactory.create(
                builder.paymentModule,
                contextProvider,
                generalParamsCacheProvider,
                preferencesCacheProvider,
                generalParamsInteractorProvider));

    this.countryUtilsProvider =
        new CountryUtilsProvider(builder.applicationComponent);

    // Has the widest set of inputs in this component: six memoized use cases plus the context and
    // country utils adapters. Four of those use cases are the same instances the credit card
    // presenter uses, so state held in them is shared between the two screens within one
    // component.
    this.purchaseWithPointsPresenterProvider =
        DoubleCheck.provider(
            PurchaseWithPointsPresenter_Factory.create(
                MembersInjectors.noOp(),
                provideLoginUseCaseProvider,
                provideGetRequiredPointsUseCaseProvider,
                provideGetPaymentToolUseCaseProvider,
                provideDoTicketingUseCaseProvider,
                provideGetGeneralParamsUseCaseProvider,
                provideBuyPriceFreezingUseCaseProvider,
                contextProvider,
                countryUtilsProvider));

    // Unlike the other fragment injectors, this one gets two providers, so the fragment receives a
    // country utils value directly in addition to the one its presenter holds.
    this.purchaseWithPointsFragmentMembersInjector =
        PurchaseWithPointsFragment_MembersInjector.create(
            purchaseWithPointsPresenterProvider, countryUtilsProvider);
  }

  /**
   * Delegates to the members injector created in initialize; this is the point where the memoized
   * presenter is first requested and built if it does not yet exist.
   */
  @Override
  public void inject(CreditCardFragment creditCardFragment) {
    creditCardFragmentMembersInjector.injectMembers(creditCardFragment);
  }

  @Override
  public void inject(ReservationFragment reservationFragment) {
    reservationFragmentMembersInjector.injectMembers(reservationFragment);
  }

  @Override
  public void inject(PaymentFragment paymentFragment) {
    paymentFragmentMembersInjector.injectMembers(paymentFragment);
  }

  @Override
  public void inject(FixPricePaymentFragment fixPricePaymentFragment) {
    fixPricePaymentFragmentMembersInjector.injectMembers(fixPricePaymentFragment);
  }

  /**
   * Also fetches country utils from the application component on this call, since that adapter is
   * not memoized.
   */
  @Override
  public void inject(PurchaseWithPointsFragment purchaseWithPointsFragment) {
    purchaseWithPointsFragmentMembersInjector.injectMembers(purchaseWithPointsFragment);
  }

  /**
   * Bridges one application component method into a Provider. It is not memoized here, so every
   * get() calls the component again; whether that yields the same object each time is up to the
   * application component.
   */
  private static class HeaderInterceptorProvider implements Provider<HeaderInterceptor> {
    private final ApplicationComponent applicationComponent;

    HeaderInterceptorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HeaderInterceptor get() {
      // If the component returns null, checkNotNull throws a NullPointerException carrying this
      // message instead of letting null reach an interactor.
      return Preconditions.checkNotNull(
          applicationComponent.headerInterceptor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the login credentials cache, reaching the component method
   * loginCredentinalsCache() on each get().
   */
  private static class LoginCredentialsCacheProvider
      implements Provider<LoginCredentialsCache> {
    private final ApplicationComponent applicationComponent;

    LoginCredentialsCacheProvider(ApplicationComponent applicationComponent) {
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
   * Adapter for the booking cache, read by both the reservation and fix price presenters.
   */
  private static class BookingCacheProvider implements Provider<BookingCache> {
    private final ApplicationComponent applicationComponent;

    BookingCacheProvider(ApplicationComponent applicationComponent) {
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
   * Adapter for the Context; the null check means consumers never receive a null Context from this
   * path.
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
   * Adapter for the member cache, needed only by the login use case.
   */
  private static class MemberCacheProvider implements Provider<MemberCache> {
    private final ApplicationComponent applicationComponent;

    MemberCacheProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MemberCache get() {
      return Preconditions.checkNotNull(
          applicationComponent.memberCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the advantage points cache, also needed only by the login use case.
   */
  private static class MyAdvantagePointsCacheProvider implements Provider<MyAdvantagePointsCache> {
    private final ApplicationComponent applicationComponent;

    MyAdvantagePointsCacheProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MyAdvantagePointsCache get() {
      return Preconditions.checkNotNull(
          applicationComponent.myAdvantagePointsCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the tickets cache, another login use case input.
   */
  private static class MyTicketsCacheProvider implements Provider<MyTicketsCache> {
    private final ApplicationComponent applicationComponent;

    MyTicketsCacheProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MyTicketsCache get() {
      return Preconditions.checkNotNull(
          applicationComponent.myTicketsCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the member interactor; unlike the four interactors above, this one comes from the
   * application component instead of a local factory.
   */
  private static class MemberInteractorProvider implements Provider<MemberInteractor> {
    private final ApplicationComponent applicationComponent;

    MemberInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MemberInteractor get() {
      return Preconditions.checkNotNull(
          applicationComponent.memberInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the general params cache, one of three application-level inputs to the general
   * params use case.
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
   * Adapter for the preferences cache, another input to the general params use case.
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
   * Adapter for the general params interactor, also sourced from the application component rather
   * than built locally.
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
   * Adapter for country utils, requested by both the purchase with points presenter and its
   * fragment's injector.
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
   * Collects the two required inputs; its constructor is private, so instances come only from
   * DaggerPaymentComponent.builder(). Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private PaymentModule paymentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks run in order, so with neither input set the error names PaymentModule first; a
     * builder may be built more than once, each time yielding an independent component.
     */
    public PaymentComponent build() {
      if (paymentModule == null) {
        throw new IllegalStateException(PaymentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaymentComponent(this);
    }

    /**
     * Rejects null immediately with a NullPointerException, so build() can only fail on a missing
     * value, never on a null one.
     */
    public Builder paymentModule(PaymentModule paymentModule) {
      this.paymentModule = Preconditions.checkNotNull(paymentModule);
      return this;
    }

    /**
     * Same eager null rejection as paymentModule; the stored component is what every adapter
     * provider above reads from.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
