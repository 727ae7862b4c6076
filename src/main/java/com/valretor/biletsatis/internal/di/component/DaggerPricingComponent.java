/*
 * Connects the two pricing activities to a shared pricing presenter using Dagger. The Builder
 * collects a PricingModule and an ApplicationComponent, and build passes them to the private
 * constructor, which runs initialize once to link all providers together. Dependencies owned by
 * the application component come through small nested Provider adapters that call back into it on
 * every get(). The pricing use cases and the presenter are wrapped in DoubleCheck, so each is
 * created once per component instance and reused by both inject methods.
 */
package com.valretor.biletsatis.internal.di.component;

import android.content.Context;

import com.valretor.biletsatis.internal.di.module.PricingModule;
import com.valretor.biletsatis.internal.di.module.PricingModule_ProvideGGetGeneralParamsUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.PricingModule_ProvideGetPricingUseCaseFactory;
import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.PricingInteractor;
import com.valretor.biletsatis.repository.interactor.PricingInteractor_Factory;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;
import com.valretor.biletsatis.repository.usecase.GetPricingUseCase;
import com.valretor.biletsatis.view.pricing.BasePriceLinearLayoutActivity;
import com.valretor.biletsatis.view.pricing.BasePriceLinearLayoutActivity_MembersInjector;
import com.valretor.biletsatis.view.pricing.BasePricingPresenter;
import com.valretor.biletsatis.view.pricing.BasePricingPresenter_Factory;
import com.valretor.biletsatis.view.ssr.BasePriceCoordinatorLayoutActivity;
import com.valretor.biletsatis.view.ssr.BasePriceCoordinatorLayoutActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field below is assigned exactly once inside initialize. Instances exist only through
 * Builder.build, so the fields are always set before inject can be called.
 */
@SuppressWarnings("all")
public final class DaggerPricingComponent implements PricingComponent{
  private MembersInjector<BasePriceLinearLayoutActivity> basePriceLinearLayoutActivityMembersInjector;

  private Provider<HeaderInterceptor> headerInterceptorProvider;

  /**
   * Not wrapped in DoubleCheck, so this component does not cache its result. Its only consumer is
   * the cached pricing use case provider, so in practice it is asked for a value once.
   */
  private Provider<PricingInteractor> pricingInteractorProvider;

  private Provider<LoginCredentialsCache> loginCredentinalsCacheProvider;

  /**
   * Cached with DoubleCheck: the first get() calls the module method, and every later get()
   * returns that same use case.
   */
  private Provider<GetPricingUseCase> provideGetPricingUseCaseProvider;

  private Provider<Context> contextProvider;

  private Provider<PreferencesCache> preferencesCacheProvider;

  private Provider<GeneralParamsCache> generalParamsCacheProvider;

  private Provider<GeneralParamsInteractor> generalParamsInteractorProvider;

  private Provider<GetGeneralParamsUseCase> provideGGetGeneralParamsUseCaseProvider;

  private Provider<GetMemberUseCase> getMemberUseCaseProvider;

  /**
   * A single cached provider shared by both members injectors. BasePriceLinearLayoutActivity and
   * BasePriceCoordinatorLayoutActivity therefore receive the same presenter instance from one
   * component.
   */
  private Provider<BasePricingPresenter> basePricingPresenterProvider;

  private MembersInjector<BasePriceCoordinatorLayoutActivity>
      basePriceCoordinatorLayoutActivityMembersInjector;

  private DaggerPricingComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The order of steps matters because each factory captures the provider reference it is given at
   * create time. Moving a line above the assignment of a provider it uses would pass null into
   * that factory.
   */
  private void initialize(final Builder builder) {  
    this.headerInterceptorProvider = new ApplicationHeaderInterceptorProvider(builder.applicationComponent);
    this.pricingInteractorProvider = PricingInteractor_Factory.create(headerInterceptorProvider);
    this.loginCredentinalsCacheProvider = new ApplicationLoginCredentinalsCacheProvider(builder.applicationComponent);
    // The pricing use case is built from the module together with the interactor and login
    // credentials providers above. The DoubleCheck wrapper makes the module method run only on the
    // first get().
    this.provideGetPricingUseCaseProvider = DoubleCheck.provider(PricingModule_ProvideGetPricingUseCaseFactory.create(builder.pricingModule, pricingInteractorProvider, loginCredentinalsCacheProvider));
    this.contextProvider = new ApplicationContextProvider(builder.applicationComponent);
    this.preferencesCacheProvider = new ApplicationPreferencesCacheProvider(builder.applicationComponent);
    this.generalParamsCacheProvider = new ApplicationGeneralParamsCacheProvider(builder.applicationComponent);
    this.generalParamsInteractorProvider = new ApplicationGeneralParamsInteractorProvider(builder.applicationComponent);
    // Takes the module and four application-level providers (context, preferences cache, general
    // params cache and general params interactor), then caches the resulting general params use
    // case.
    this.provideGGetGeneralParamsUseCaseProvider = DoubleCheck.provider(PricingModule_ProvideGGetGeneralParamsUseCaseFactory.create(builder.pricingModule, contextProvider, preferencesCacheProvider, generalParamsCacheProvider, generalParamsInteractorProvider));
    this.getMemberUseCaseProvider = new ApplicationGetMemberUseCaseProvider(builder.applicationComponent);
    // The noOp members injector means no fields are injected into the presenter itself after
    // construction. All five of its dependencies arrive through the factory, and DoubleCheck keeps
    // one presenter per component.
    this.basePricingPresenterProvider = DoubleCheck.provider(BasePricingPresenter_Factory.create(MembersInjectors.<BasePricingPresenter>noOp(), provideGetPricingUseCaseProvider, provideGGetGeneralParamsUseCaseProvider, contextProvider, getMemberUseCaseProvider, preferencesCacheProvider));
    // Both activity injectors are built from basePricingPresenterProvider. The presenter is
    // created on whichever inject call comes first and is then reused by the other.
    this.basePriceLinearLayoutActivityMembersInjector = BasePriceLinearLayoutActivity_MembersInjector.create(basePricingPresenterProvider);
    this.basePriceCoordinatorLayoutActivityMembersInjector = BasePriceCoordinatorLayoutActivity_MembersInjector.create(basePricingPresenterProvider);
  }

  @Override
  public void inject(BasePriceLinearLayoutActivity fragment) {  
    // Writes the injected fields of the given activity. The first call on this component also
    // triggers creation of the presenter and its use cases.
    basePriceLinearLayoutActivityMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BasePriceCoordinatorLayoutActivity fragment) {  
    basePriceCoordinatorLayoutActivityMembersInjector.injectMembers(fragment);
  }

  /**
   * Adapts the parent ApplicationComponent to a Provider. It keeps no cached value, so every get()
   * asks the application component again.
   */
  private static class ApplicationHeaderInterceptorProvider implements Provider<HeaderInterceptor> {  
    private final ApplicationComponent applicationComponent;

    ApplicationHeaderInterceptorProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public HeaderInterceptor get() {  
      // Preconditions.checkNotNull throws a NullPointerException carrying this message if the
      // application component returns null. The failure therefore appears at the point where the
      // dependency is requested.
      return Preconditions.checkNotNull(
          applicationComponent.headerInterceptor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationLoginCredentinalsCacheProvider implements Provider<LoginCredentialsCache> {  
    private final ApplicationComponent applicationComponent;

    ApplicationLoginCredentinalsCacheProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public LoginCredentialsCache get() {  
      return Preconditions.checkNotNull(
          applicationComponent.loginCredentinalsCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationContextProvider implements Provider<Context> {  
    private final ApplicationComponent applicationComponent;

    ApplicationContextProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public Context get() {  
      return Preconditions.checkNotNull(
          applicationComponent.context(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationPreferencesCacheProvider implements Provider<PreferencesCache> {  
    private final ApplicationComponent applicationComponent;

    ApplicationPreferencesCacheProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public PreferencesCache get() {  
      return Preconditions.checkNotNull(
          applicationComponent.preferencesCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationGeneralParamsCacheProvider implements Provider<GeneralParamsCache> {  
    private final ApplicationComponent applicationComponent;

    ApplicationGeneralParamsCacheProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public GeneralParamsCache get() {  
      return Preconditions.checkNotNull(
          applicationComponent.generalParamsCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationGeneralParamsInteractorProvider implements Provider<GeneralParamsInteractor> {  
    private final ApplicationComponent applicationComponent;

    ApplicationGeneralParamsInteractorProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public GeneralParamsInteractor get() {  
      return Preconditions.checkNotNull(
          applicationComponent.generalParamsInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationGetMemberUseCaseProvider implements Provider<GetMemberUseCase> {  
    private final ApplicationComponent applicationComponent;

    ApplicationGetMemberUseCaseProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public GetMemberUseCase get() {  
      return Preconditions.checkNotNull(
          applicationComponent.getMemberUseCase(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both fields start as null and must be set through the setters below before build is called.
   */
  public static final class Builder {  
    private PricingModule pricingModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    public PricingComponent build() {  
      // PricingModule has no default here, so omitting the pricingModule call makes build fail
      // rather than create one.
      if (pricingModule == null) {  
        throw new IllegalStateException(PricingModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {  
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPricingComponent(this);
    }

    public Builder pricingModule(PricingModule pricingModule) {  
      // A null argument is rejected immediately with a NullPointerException, so build can only
      // ever see a null field when the setter was never called.
      this.pricingModule = Preconditions.checkNotNull(pricingModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
