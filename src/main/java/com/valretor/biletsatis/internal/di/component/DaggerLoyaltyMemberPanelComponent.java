/*
 * Wires the loyalty member panel and online check-in screens to their presenters, use cases,
 * interactors and caches. The builder takes a required ApplicationComponent and two modules, which
 * default to new instances when not supplied. The private constructor then runs initialize once,
 * building a graph of Provider objects in dependency order and storing them in fields. Objects
 * owned by the parent component are reached through small adapter providers that call it on every
 * get(). Most local objects are wrapped in DoubleCheck, so each is built on its first request and
 * then reused for the life of this component instance. Each inject method hands its target to the
 * matching MembersInjector, which pulls presenters from that shared graph.
 */
package com.valretor.biletsatis.internal.di.component;

import android.content.Context;

import com.valretor.biletsatis.internal.di.module.LoyaltyMemberPanelModule;
import com.valretor.biletsatis.internal.di.module.LoyaltyMemberPanelModule_ProvideClaimRewardMilesUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.LoyaltyMemberPanelModule_ProvideGetBookingListUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.LoyaltyMemberPanelModule_ProvideGetMemberPointsUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.LoyaltyMemberPanelModule_ProvideUpdateMemberUseCaseFactory;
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
import com.valretor.biletsatis.repository.cache.MemberCache;
import com.valretor.biletsatis.repository.cache.MyAdvantagePointsCache;
import com.valretor.biletsatis.repository.cache.MyTicketsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.CheckInInteractor;
import com.valretor.biletsatis.repository.interactor.CheckInInteractor_Factory;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.interactor.PricingInteractor;
import com.valretor.biletsatis.repository.interactor.PricingInteractor_Factory;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.usecase.CheckInUseCase;
import com.valretor.biletsatis.repository.usecase.ClaimRewardMilesUseCase;
import com.valretor.biletsatis.repository.usecase.GetAvailableFlightsForCheckInUseCase;
import com.valretor.biletsatis.repository.usecase.GetAvailableTravelersForCheckInUseCase;
import com.valretor.biletsatis.repository.usecase.GetBoardingCardUseCase;
import com.valretor.biletsatis.repository.usecase.GetBookingListUseCase;
import com.valretor.biletsatis.repository.usecase.GetExpectedSeatsForCheckInUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetMemberPointsUseCase;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;
import com.valretor.biletsatis.repository.usecase.GetPricingUseCase;
import com.valretor.biletsatis.repository.usecase.RemoveSSRsForCheckInUseCase;
import com.valretor.biletsatis.repository.usecase.UpdateMemberUseCase;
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
import com.valretor.biletsatis.view.loyalty.LoyaltyAdvantagePointsFragment;
import com.valretor.biletsatis.view.loyalty.LoyaltyAdvantagePointsFragment_MembersInjector;
import com.valretor.biletsatis.view.loyalty.LoyaltyAdvantagePointsPresenter;
import com.valretor.biletsatis.view.loyalty.LoyaltyAdvantagePointsPresenter_Factory;
import com.valretor.biletsatis.view.loyalty.LoyaltyCheckInFragment;
import com.valretor.biletsatis.view.loyalty.LoyaltyCheckInFragment_MembersInjector;
import com.valretor.biletsatis.view.loyalty.LoyaltyMemberInfoFragment;
import com.valretor.biletsatis.view.loyalty.LoyaltyMemberInfoFragment_MembersInjector;
import com.valretor.biletsatis.view.loyalty.LoyaltyMemberInfoPresenter_Factory;
import com.valretor.biletsatis.view.loyalty.LoyaltyMemberPanelActivity;
import com.valretor.biletsatis.view.loyalty.LoyaltyMemberPanelActivity_MembersInjector;
import com.valretor.biletsatis.view.loyalty.LoyaltyMissingPointsFragment;
import com.valretor.biletsatis.view.loyalty.LoyaltyMissingPointsFragment_MembersInjector;
import com.valretor.biletsatis.view.loyalty.LoyaltyMissingPointsPresenter_Factory;
import com.valretor.biletsatis.view.loyalty.LoyaltyMyTicketsFragment;
import com.valretor.biletsatis.view.loyalty.LoyaltyMyTicketsFragment_MembersInjector;
import com.valretor.biletsatis.view.loyalty.LoyaltyMyTicketsPresenter;
import com.valretor.biletsatis.view.loyalty.LoyaltyMyTicketsPresenter_Factory;
import com.valretor.biletsatis.view.loyalty.LoyaltyPresenter_Factory;
import com.valretor.biletsatis.view.util.CountryUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every provider is kept in a field, so repeated inject calls for the same screen type reach the
 * same memoized presenters. A new component instance starts with a fresh set of them.
 */
public final class DaggerLoyaltyMemberPanelComponent implements LoyaltyMemberPanelComponent {
  private MembersInjector<BoardingCardActivity> boardingCardActivityMembersInjector;

  /**
   * This is an adapter over the parent component and is not memoized here, so each get() asks
   * ApplicationComponent again.
   */
  private Provider<BoardingCardCache> boardingCardCacheProvider;

  private Provider<BoardingCardPresenter> boardingCardPresenterProvider;

  private MembersInjector<CheckInApisDialogFragment> checkInApisDialogFragmentMembersInjector;

  /**
   * Filled in by initialize with a memoized CheckInApisPresenter factory built from the context
   * and country utility providers.
   */
  private Provider checkInApisPresenterProvider;

  private MembersInjector<CheckInHomeActivity> checkInHomeActivityMembersInjector;

  /**
   * A single memoized presenter that both CheckInHomeActivity and LoyaltyCheckInFragment receive,
   * because both injectors are created from this one provider.
   */
  private Provider<CheckInHomePresenter> checkInHomePresenterProvider;

  /**
   * Memoized and handed to the flight, traveler, boarding card, seat, check-in and SSR removal use
   * cases, so all of them share one CheckInInteractor per component.
   */
  private Provider<CheckInInteractor> checkInInteractorProvider;

  private MembersInjector<CheckInPassengersActivity> checkInPassengersActivityMembersInjector;

  private Provider<CheckInPassengersPresenter> checkInPassengersPresenterProvider;

  /**
   * Used by the APIs, member info and missing points presenters and by the general params use
   * case.
   */
  private Provider<Context> contextProvider;

  /**
   * Given to LoyaltyMemberInfoPresenter and also passed directly to LoyaltyMemberInfoFragment's
   * injector.
   */
  private Provider<CountryUtils> countryUtilsProvider;

  private Provider<GeneralParamsCache> generalParamsCacheProvider;

  private Provider<GeneralParamsInteractor> generalParamsInteractorProvider;

  /**
   * Comes from the parent component and feeds both the advantage points presenter and
   * LoyaltyPresenter.
   */
  private Provider<GetMemberUseCase> getMemberUseCaseProvider;

  private Provider<HeaderInterceptor> headerInterceptorProvider;

  /**
   * Shared by the pricing, SSR removal, booking list, member update, member points and reward
   * miles use cases, and by LoyaltyPresenter.
   */
  private Provider<LoginCredentialsCache> loginCredentinalsCacheProvider;

  private MembersInjector<LoyaltyAdvantagePointsFragment> loyaltyAdvantagePointsFragmentMembersInjector;

  private Provider<LoyaltyAdvantagePointsPresenter> loyaltyAdvantagePointsPresenterProvider;

  private MembersInjector<LoyaltyCheckInFragment> loyaltyCheckInFragmentMembersInjector;

  private MembersInjector<LoyaltyMemberInfoFragment> loyaltyMemberInfoFragmentMembersInjector;

  private Provider loyaltyMemberInfoPresenterProvider;

  private MembersInjector<LoyaltyMemberPanelActivity> loyaltyMemberPanelActivityMembersInjector;

  private MembersInjector<LoyaltyMissingPointsFragment> loyaltyMissingPointsFragmentMembersInjector;

  private Provider loyaltyMissingPointsPresenterProvider;

  private MembersInjector<LoyaltyMyTicketsFragment> loyaltyMyTicketsFragmentMembersInjector;

  private Provider<LoyaltyMyTicketsPresenter> loyaltyMyTicketsPresenterProvider;

  private Provider loyaltyPresenterProvider;

  /**
   * Read by the member update use case and by LoyaltyPresenter.
   */
  private Provider<MemberCache> memberCacheProvider;

  private Provider<MemberInteractor> memberInteractorProvider;

  /**
   * Read by the member points use case and by LoyaltyPresenter.
   */
  private Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider;

  /**
   * Read by the booking list use case and by LoyaltyPresenter.
   */
  private Provider<MyTicketsCache> myTicketsCacheProvider;

  private Provider<PreferencesCache> preferencesCacheProvider;

  /**
   * Unlike the check-in interactor, this factory is not wrapped in DoubleCheck, so each get()
   * builds a new PricingInteractor. Its only consumer in this graph is the memoized pricing use
   * case provider.
   */
  private Provider<PricingInteractor> pricingInteractorProvider;

  private Provider<CheckInUseCase> provideCheckInUseCaseProvider;

  private Provider<ClaimRewardMilesUseCase> provideClaimRewardMilesUseCaseProvider;

  private Provider<GetAvailableFlightsForCheckInUseCase> provideGetAvailableFlightsForCheckInUseCaseProvider;

  private Provider<GetAvailableTravelersForCheckInUseCase> provideGetAvailableTravelersForCheckInUseCaseProvider;

  private Provider<GetBoardingCardUseCase> provideGetBoardingCardUseCaseProvider;

  private Provider<GetBookingListUseCase> provideGetBookingListUseCaseProvider;

  private Provider<GetExpectedSeatsForCheckInUseCase> provideGetExpectedSeatsForCheckInUseCaseProvider;

  private Provider<GetGeneralParamsUseCase> provideGetGeneralParamsUseCaseProvider;

  private Provider<GetMemberPointsUseCase> provideGetMemberPointsUseCaseProvider;

  private Provider<GetPricingUseCase> provideGetPricingUseCaseProvider;

  private Provider<UpdateMemberUseCase> provideUpdateMemberUseCaseProvider;

  private Provider<RemoveSSRsForCheckInUseCase> removeSSRsForCheckinUseCaseProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked
   * applicationComponent and filled in the modules that initialize reads.
   */
  private DaggerLoyaltyMemberPanelComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The returned builder starts with all three inputs unset. build() supplies default modules, but
   * applicationComponent must be set first.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each statement reads only providers assigned above it, so moving a line ahead of its inputs
   * would pass a null provider into a factory. No object is built here: factories and DoubleCheck
   * wrappers create objects lazily when an injector first asks for them.
   */
  private void initialize(final Builder builder) {
    // The header interceptor comes from the parent component and is the only input to both the
    // check-in and the pricing interactors.
    this.headerInterceptorProvider = new com_valretor_biletsatis_internal_di_component_ApplicationComponent_headerInterceptor(builder.applicationComponent);
    // DoubleCheck keeps the first CheckInInteractor it gets and returns it on every later get(),
    // so all the check-in use cases below share it.
    this.checkInInteractorProvider = DoubleCheck.provider(CheckInInteractor_Factory.create(headerInterceptorProvider));
    this.provideGetAvailableFlightsForCheckInUseCaseProvider = DoubleCheck.provider(OnlineCheckInModule_ProvideGetAvailableFlightsForCheckInUseCaseFactory.create(builder.onlineCheckInModule, checkInInteractorProvider));
    // MembersInjectors.noOp() means the presenter receives only its constructor arguments and no
    // fields are injected afterwards. Every presenter in this method follows the same pattern.
    this.checkInHomePresenterProvider = DoubleCheck.provider(CheckInHomePresenter_Factory.create(MembersInjectors.noOp(), provideGetAvailableFlightsForCheckInUseCaseProvider));
    // The activity injector does not build the presenter here; it calls get() on the provider only
    // when injectMembers runs.
    this.checkInHomeActivityMembersInjector = CheckInHomeActivity_MembersInjector.create(checkInHomePresenterProvider);
    this.boardingCardCacheProvider = new com_valretor_biletsatis_internal_di_component_ApplicationComponent_boardingCardCache(builder.applicationComponent);
    // Combines the shared check-in interactor with the boarding card cache that the parent
    // component owns.
    this.provideGetBoardingCardUseCaseProvider = DoubleCheck.provider(OnlineCheckInModule_ProvideGetBoardingCardUseCaseFactory.create(builder.onlineCheckInModule, checkInInteractorProvider, boardingCardCacheProvider));
    this.boardingCardPresenterProvider = DoubleCheck.provider(BoardingCardPresenter_Factory.create(MembersInjectors.noOp(), provideGetBoardingCardUseCaseProvider));
    this.boardingCardActivityMembersInjector = BoardingCardActivity_MembersInjector.create(boardingCardPresenterProvider);
    this.contextProvider = new com_valretor_biletsatis_internal_di_component_ApplicationComponent_context(builder.applicationComponent);
    this.countryUtilsProvider = new com_valretor_biletsatis_internal_di_component_ApplicationComponent_countryUtils(builder.applicationComponent);
    // The APIs presenter needs no use case. It is built from the parent's context and country
    // utilities alone.
    this.checkInApisPresenterProvider = DoubleCheck.provider(CheckInApisPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, countryUtilsProvider));
    this.checkInApisDialogFragmentMembersInjector = CheckInApisDialogFragment_MembersInjector.create(checkInApisPresenterProvider);
    this.provideGetAvailableTravelersForCheckInUseCaseProvider = DoubleCheck.provider(OnlineCheckInModule_ProvideGetAvailableTravelersForCheckInUseCaseFactory.create(builder.onlineCheckInModule, checkInInteractorProvider));
    this.generalParamsCacheProvider = new com_valretor_biletsatis_internal_di_component_ApplicationComponent_generalParamsCache(builder.applicationComponent);
    this.preferencesCacheProvider = new com_valretor_biletsatis_internal_di_component_ApplicationComponent_preferencesCache(builder.applicationComponent);
    this.generalParamsInteractorProvider = new com_valretor_biletsatis_internal_di_component_ApplicationComponent_generalParamsInteractor(builder.applicationComponent);
    // Reads four parent-component objects: the context, the general params cache, the preferences
    // cache and the general params interactor. LoyaltyMemberInfoPresenter reuses this provider
    // later, so the passengers and member info screens share one instance.
    this.provideGetGeneralParamsUseCaseProvider = DoubleCheck.provider(OnlineCheckInModule_ProvideGetGeneralParamsUseCaseFactory.create(builder.onlineCheckInModule, contextProvider, generalParamsCacheProvider, preferencesCacheProvider, generalParamsInteractorProvider));
    this.provideGetExpectedSeatsForCheckInUseCaseProvider = DoubleCheck.provider(OnlineCheckInModule_ProvideGetExpectedSeatsForCheckInUseCaseFactory.create(builder.onlineCheckInModule, checkInInteractorProvider));
    this.provideCheckInUseCaseProvider = DoubleCheck.provider(OnlineCheckInModule_ProvideCheckInUseCaseFactory.create(builder.onlineCheckInModule, checkInInteractorProvider));
    this.pricingInteractorProvider = PricingInteractor_Factory.create(headerInterceptorProvider);
    this.loginCredentinalsCacheProvider = new com_valretor_biletsatis_internal_di_component_ApplicationComponent_loginCredentinalsCache(builder.applicationComponent);
    // Pricing pairs the unmemoized pricing interactor with the login credentials cache. Because
    // this use case is memoized, its factory runs only once per component.
    this.provideGetPricingUseCaseProvider = DoubleCheck.provider(OnlineCheckInModule_ProvideGetPricingUseCaseFactory.create(builder.onlineCheckInModule, pricingInteractorProvider, loginCredentinalsCacheProvider));
    // SSR removal uses the shared check-in interactor together with the login credentials cache.
    this.removeSSRsForCheckinUseCaseProvider = DoubleCheck.provider(OnlineCheckInModule_RemoveSSRsForCheckinUseCaseFactory.create(builder.onlineCheckInModule, checkInInteractorProvider, loginCredentinalsCacheProvider));
    // Takes six use case providers. Since each one is memoized, the passengers presenter receives
    // the same travelers, general params, seats, check-in, pricing and SSR removal instances that
    // were built above.
    this.checkInPassengersPresenterProvider = DoubleCheck.provider(CheckInPassengersPresenter_Factory.create(MembersInjectors.noOp(), provideGetAvailableTravelersForCheckInUseCaseProvider, provideGetGeneralParamsUseCaseProvider, provideGetExpectedSeatsForCheckInUseCaseProvider, provideCheckInUseCaseProvider, provideGetPricingUseCaseProvider, removeSSRsForCheckinUseCaseProvider));
    this.checkInPassengersActivityMembersInjector = CheckInPassengersActivity_MembersInjector.create(checkInPassengersPresenterProvider);
    // Reuses checkInHomePresenterProvider instead of creating a new one, so this fragment and
    // CheckInHomeActivity get the same CheckInHomePresenter from one component.
    this.loyaltyCheckInFragmentMembersInjector = LoyaltyCheckInFragment_MembersInjector.create(checkInHomePresenterProvider);
    this.memberInteractorProvider = new com_valretor_biletsatis_internal_di_component_ApplicationComponent_memberInteractor(builder.applicationComponent);
    this.myTicketsCacheProvider = new com_valretor_biletsatis_internal_di_component_ApplicationComponent_myTicketsCache(builder.applicationComponent);
    // The booking list use case is built from the login credentials cache, the member interactor
    // and the tickets cache, all taken from the parent component.
    this.provideGetBookingListUseCaseProvider = DoubleCheck.provider(LoyaltyMemberPanelModule_ProvideGetBookingListUseCaseFactory.create(builder.loyaltyMemberPanelModule, loginCredentinalsCacheProvider, memberInteractorProvider, myTicketsCacheProvider));
    this.loyaltyMyTicketsPresenterProvider = DoubleCheck.provider(LoyaltyMyTicketsPresenter_Factory.create(MembersInjectors.noOp(), provideGetBookingListUseCaseProvider));
    this.loyaltyMyTicketsFragmentMembersInjector = LoyaltyMyTicketsFragment_MembersInjector.create(loyaltyMyTicketsPresenterProvider);
    this.memberCacheProvider = new com_valretor_biletsatis_internal_di_component_ApplicationComponent_memberCache(builder.applicationComponent);
    // The member update use case writes through the member interactor and uses the member cache
    // that LoyaltyPresenter also reads.
    this.provideUpdateMemberUseCaseProvider = DoubleCheck.provider(LoyaltyMemberPanelModule_ProvideUpdateMemberUseCaseFactory.create(builder.loyaltyMemberPanelModule, loginCredentinalsCacheProvider, memberInteractorProvider, memberCacheProvider));
    this.loyaltyMemberInfoPresenterProvider = DoubleCheck.provider(LoyaltyMemberInfoPresenter_Factory.create(MembersInjectors.noOp(), provideGetGeneralParamsUseCaseProvider, provideUpdateMemberUseCaseProvider, countryUtilsProvider, contextProvider));
    // This injector takes two providers, so the fragment receives both its presenter and a
    // CountryUtils instance.
    this.loyaltyMemberInfoFragmentMembersInjector = LoyaltyMemberInfoFragment_MembersInjector.create(loyaltyMemberInfoPresenterProvider, countryUtilsProvider);
    this.myAdvantagePointsCacheProvider = new com_valretor_biletsatis_internal_di_component_ApplicationComponent_myAdvantagePointsCache(builder.applicationComponent);
    // Member points follows the same pattern as booking list, with the advantage points cache in
    // place of the tickets cache.
    this.provideGetMemberPointsUseCaseProvider = DoubleCheck.provider(LoyaltyMemberPanelModule_ProvideGetMemberPointsUseCaseFactory.create(builder.loyaltyMemberPanelModule, loginCredentinalsCacheProvider, memberInteractorProvider, myAdvantagePointsCacheProvider));
    this.getMemberUseCaseProvider = new com_valretor_biletsatis_internal_di_component_ApplicationComponent_getMemberUseCase(builder.applicationComponent);
    this.loyaltyAdvantagePointsPresenterProvider = DoubleCheck.provider(LoyaltyAdvantagePointsPresenter_Factory.create(MembersInjectors.noOp(), provideGetMemberPointsUseCaseProvider, getMemberUseCaseProvider));
    this.loyaltyAdvantagePointsFragmentMembersInjector = LoyaltyAdvantagePointsFragment_MembersInjector.create(loyaltyAdvantagePointsPresenterProvider);
    // The reward miles use case needs only the login credentials cache and the member interactor;
    // no cache is passed to it.
    this.provideClaimRewardMilesUseCaseProvider = DoubleCheck.provider(LoyaltyMemberPanelModule_ProvideClaimRewardMilesUseCaseFactory.create(builder.loyaltyMemberPanelModule, loginCredentinalsCacheProvider, memberInteractorProvider));
    this.loyaltyMissingPointsPresenterProvider = DoubleCheck.provider(LoyaltyMissingPointsPresenter_Factory.create(MembersInjectors.noOp(), provideClaimRewardMilesUseCaseProvider, contextProvider));
    this.loyaltyMissingPointsFragmentMembersInjector = LoyaltyMissingPointsFragment_MembersInjector.create(loyaltyMissingPointsPresenterProvider);
    // LoyaltyPresenter draws on the member use case and four parent-component caches: login
    // credentials, member, advantage points and tickets.
    this.loyaltyPresenterProvider = DoubleCheck.provider(LoyaltyPresenter_Factory.create(MembersInjectors.noOp(), getMemberUseCaseProvider, loginCredentinalsCacheProvider, memberCacheProvider, myAdvantagePointsCacheProvider, myTicketsCacheProvider));
    this.loyaltyMemberPanelActivityMembersInjector = LoyaltyMemberPanelActivity_MembersInjector.create(loyaltyPresenterProvider);
  }

  /**
   * Each inject method delegates to an injector built in initialize. Injecting a second
   * CheckInHomeActivity from the same component hands it the same memoized presenter.
   */
  @Override
  public void inject(CheckInHomeActivity activity) {
    checkInHomeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BoardingCardActivity activity) {
    // The boarding card presenter is memoized, so every BoardingCardActivity injected by this
    // component shares it and its boarding card use case.
    boardingCardActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CheckInApisDialogFragment fragment) {
    // Reopening the dialog during this component's life reuses the same CheckInApisPresenter,
    // because that provider is memoized.
    checkInApisDialogFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CheckInPassengersActivity activity) {
    // The passengers activity gets the presenter that holds the six check-in use cases wired in
    // initialize.
    checkInPassengersActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoyaltyCheckInFragment fragment) {
    // The presenter injected here is the same object CheckInHomeActivity receives from this
    // component.
    loyaltyCheckInFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LoyaltyMyTicketsFragment fragment) {
    // The tickets fragment's presenter reaches the booking list use case, which writes into the
    // tickets cache shared with LoyaltyPresenter.
    loyaltyMyTicketsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LoyaltyMemberInfoFragment fragment) {
    // Injects both the presenter and CountryUtils. The CountryUtils value is fetched from the
    // parent component on each injection, because its adapter is not memoized.
    loyaltyMemberInfoFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LoyaltyAdvantagePointsFragment fragment) {
    // The advantage points presenter combines the local member points use case with the parent's
    // member use case.
    loyaltyAdvantagePointsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LoyaltyMissingPointsFragment fragment) {
    // The missing points presenter receives the reward miles use case and the parent's context.
    loyaltyMissingPointsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LoyaltyMemberPanelActivity activity) {
    // The panel activity receives LoyaltyPresenter, the only presenter here that reads all four
    // loyalty-related caches.
    loyaltyMemberPanelActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters return the builder so calls can be chained, and a later call to the same setter
   * replaces the earlier value.
   */
  public static final class Builder {
    /**
     * Required: build() fails without it, and every adapter provider below wraps this single
     * instance.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Optional; build() creates a new LoyaltyMemberPanelModule if none was set.
     */
    private LoyaltyMemberPanelModule loyaltyMemberPanelModule;

    /**
     * Optional; build() creates a new OnlineCheckInModule if none was set.
     */
    private OnlineCheckInModule onlineCheckInModule;

    private Builder() {
    }

    /**
     * Modules are defaulted before the applicationComponent check, so a failed build still leaves
     * those defaults on the builder for a later retry. Each successful call returns a new
     * component with its own memoized objects.
     */
    public LoyaltyMemberPanelComponent build() {
      if (onlineCheckInModule == null) {
        this.onlineCheckInModule = new OnlineCheckInModule();
      }
      if (loyaltyMemberPanelModule == null) {
        this.loyaltyMemberPanelModule = new LoyaltyMemberPanelModule();
      }
      if (applicationComponent == null) {
        // For example, calling builder().build() with no setters throws IllegalStateException,
        // with the ApplicationComponent canonical name followed by " must be set" as its message.
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoyaltyMemberPanelComponent(this);
    }

    public Builder loyaltyMemberPanelModule(
        LoyaltyMemberPanelModule loyaltyMemberPanelModule) {
      // checkNotNull throws NullPointerException on null, so passing null cannot reset a module to
      // its default.
      this.loyaltyMemberPanelModule = Preconditions.checkNotNull(loyaltyMemberPanelModule);
      return this;
    }

    public Builder onlineCheckInModule(OnlineCheckInModule onlineCheckInModule) {
      // Same null rule as the other module setter. A module passed here replaces the default that
      // build() would otherwise create.
      this.onlineCheckInModule = Preconditions.checkNotNull(onlineCheckInModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Because null is rejected here, the only way to leave this unset is never to call this
      // setter, and build() reports that case.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts one ApplicationComponent accessor to a Provider. The other nested classes below follow
   * the same shape, each for its own accessor.
   */
  private static class com_valretor_biletsatis_internal_di_component_ApplicationComponent_boardingCardCache implements Provider<BoardingCardCache> {
    private final ApplicationComponent applicationComponent;

    com_valretor_biletsatis_internal_di_component_ApplicationComponent_boardingCardCache(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BoardingCardCache get() {
      // No caching happens here: every get() calls boardingCardCache() on the parent, and a null
      // result throws NullPointerException with the message shown. Whether repeated calls return
      // the same cache is decided by the parent component.
      return Preconditions.checkNotNull(applicationComponent.boardingCardCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_valretor_biletsatis_internal_di_component_ApplicationComponent_context implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    com_valretor_biletsatis_internal_di_component_ApplicationComponent_context(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      // Called each time a presenter or use case that needs a context is first built, and also on
      // each injection that reads it.
      return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_valretor_biletsatis_internal_di_component_ApplicationComponent_countryUtils implements Provider<CountryUtils> {
    private final ApplicationComponent applicationComponent;

    com_valretor_biletsatis_internal_di_component_ApplicationComponent_countryUtils(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CountryUtils get() {
      // Besides the APIs and member info presenters, each LoyaltyMemberInfoFragment injection
      // calls this directly.
      return Preconditions.checkNotNull(applicationComponent.countryUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_valretor_biletsatis_internal_di_component_ApplicationComponent_generalParamsCache implements Provider<GeneralParamsCache> {
    private final ApplicationComponent applicationComponent;

    com_valretor_biletsatis_internal_di_component_ApplicationComponent_generalParamsCache(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GeneralParamsCache get() {
      // Read only when the memoized general params use case is first built.
      return Preconditions.checkNotNull(applicationComponent.generalParamsCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_valretor_biletsatis_internal_di_component_ApplicationComponent_generalParamsInteractor implements Provider<GeneralParamsInteractor> {
    private final ApplicationComponent applicationComponent;

    com_valretor_biletsatis_internal_di_component_ApplicationComponent_generalParamsInteractor(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GeneralParamsInteractor get() {
      // As with the cache above, this is read only by the general params use case factory.
      return Preconditions.checkNotNull(applicationComponent.generalParamsInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_valretor_biletsatis_internal_di_component_ApplicationComponent_getMemberUseCase implements Provider<GetMemberUseCase> {
    private final ApplicationComponent applicationComponent;

    com_valretor_biletsatis_internal_di_component_ApplicationComponent_getMemberUseCase(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GetMemberUseCase get() {
      // Called when the advantage points presenter and LoyaltyPresenter are each first built.
      return Preconditions.checkNotNull(applicationComponent.getMemberUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_valretor_biletsatis_internal_di_component_ApplicationComponent_headerInterceptor implements Provider<HeaderInterceptor> {
    private final ApplicationComponent applicationComponent;

    com_valretor_biletsatis_internal_di_component_ApplicationComponent_headerInterceptor(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HeaderInterceptor get() {
      // Called when each interactor is first built: once for the memoized CheckInInteractor, and
      // again whenever a new PricingInteractor is created.
      return Preconditions.checkNotNull(applicationComponent.headerInterceptor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_valretor_biletsatis_internal_di_component_ApplicationComponent_loginCredentinalsCache implements Provider<LoginCredentialsCache> {
    private final ApplicationComponent applicationComponent;

    com_valretor_biletsatis_internal_di_component_ApplicationComponent_loginCredentinalsCache(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LoginCredentialsCache get() {
      // Used by six use case factories and LoyaltyPresenter, so a null here fails whichever of
      // them is built first.
      return Preconditions.checkNotNull(applicationComponent.loginCredentinalsCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_valretor_biletsatis_internal_di_component_ApplicationComponent_memberCache implements Provider<MemberCache> {
    private final ApplicationComponent applicationComponent;

    com_valretor_biletsatis_internal_di_component_ApplicationComponent_memberCache(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MemberCache get() {
      // Read when the member update use case and LoyaltyPresenter are first built.
      return Preconditions.checkNotNull(applicationComponent.memberCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_valretor_biletsatis_internal_di_component_ApplicationComponent_memberInteractor implements Provider<MemberInteractor> {
    private final ApplicationComponent applicationComponent;

    com_valretor_biletsatis_internal_di_component_ApplicationComponent_memberInteractor(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MemberInteractor get() {
      // Shared by all four loyalty use case factories, which each call this when they are first
      // built.
      return Preconditions.checkNotNull(applicationComponent.memberInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_valretor_biletsatis_internal_di_component_ApplicationComponent_myAdvantagePointsCache implements Provider<MyAdvantagePointsCache> {
    private final ApplicationComponent applicationComponent;

    com_valretor_biletsatis_internal_di_component_ApplicationComponent_myAdvantagePointsCache(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MyAdvantagePointsCache get() {
      // Read when the member points use case and LoyaltyPresenter are first built.
      return Preconditions.checkNotNull(applicationComponent.myAdvantagePointsCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_valretor_biletsatis_internal_di_component_ApplicationComponent_myTicketsCache implements Provider<MyTicketsCache> {
    private final ApplicationComponent applicationComponent;

    com_valretor_biletsatis_internal_di_component_ApplicationComponent_myTicketsCache(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MyTicketsCache get() {
      // Read when the booking list use case and LoyaltyPresenter are first built.
      return Preconditions.checkNotNull(applicationComponent.myTicketsCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_valretor_biletsatis_internal_di_component_ApplicationComponent_preferencesCache implements Provider<PreferencesCache> {
    private final ApplicationComponent applicationComponent;

    com_valretor_biletsatis_internal_di_component_ApplicationComponent_preferencesCache(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PreferencesCache get() {
      // Its only consumer here is the general params use case factory.
      return Preconditions.checkNotNull(applicationComponent.preferencesCache(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
