/*
 * Builds the dependencies of a ForgotPasswordActivity from an ApplicationComponent and a
 * ForgotPasswordModule. The module turns cache, member and general-params providers into a
 * forgot-password use case and a general-params use case. These two use cases and the country
 * utilities feed the presenter factory. inject then passes the presenter and the country utilities
 * to the activity's members injector. Objects taken from the application component are requested
 * on each get, whereas both use cases and the presenter are memoized per component instance. build
 * requires an application component, while the module is optional.
 */
package com.valretor.biletsatis.internal.di.component;

import android.content.Context;

import com.valretor.biletsatis.internal.di.module.ForgotPasswordModule;
import com.valretor.biletsatis.internal.di.module.ForgotPasswordModule_ProvideForgotPasswordUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.ForgotPasswordModule_ProvideGetGeneralParamsUseCaseFactory;
import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.usecase.ForgotPasswordUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.view.home.forgotpassword.ForgotPasswordActivity;
import com.valretor.biletsatis.view.home.forgotpassword.ForgotPasswordActivity_MembersInjector;
import com.valretor.biletsatis.view.home.forgotpassword.ForgotPasswordPresenter_Factory;
import com.valretor.biletsatis.view.util.CountryUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerForgotPasswordComponent implements ForgotPasswordComponent {
  private Provider<GeneralParamsCache> generalParamsCacheProvider;

  /**
   * Used only by the forgot-password use case factory.
   */
  private Provider<MemberInteractor> memberInteractorProvider;

  private Provider<GeneralParamsInteractor> generalParamsInteractorProvider;

  /**
   * Memoized with DoubleCheck: the first get creates the use case through the module, and every
   * later get returns that same instance.
   */
  private Provider<ForgotPasswordUseCase> provideForgotPasswordUseCaseProvider;

  private Provider<Context> contextProvider;

  private Provider<PreferencesCache> preferencesCacheProvider;

  /**
   * Also memoized. It is built from context, both caches and the general-params interactor, by the
   * same module instance that creates the forgot-password use case.
   */
  private Provider<GetGeneralParamsUseCase> provideGetGeneralParamsUseCaseProvider;

  /**
   * Not memoized: each get asks the application component again. It feeds both the presenter
   * factory and the activity injector.
   */
  private Provider<CountryUtils> countryUtilsProvider;

  private Provider forgotPasswordPresenterProvider;

  private MembersInjector<ForgotPasswordActivity> forgotPasswordActivityMembersInjector;

  private DaggerForgotPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields when create is called, so every provider must be
   * assigned before the factories that take it. The cache and interactor providers come first
   * because both use case factories need them. Context and preferences are needed only by the
   * second use case, so they only have to precede that block.
   */
  private void initialize(final Builder builder) {

    this.generalParamsCacheProvider =
        new Factory<GeneralParamsCache>() {
          // The application component is copied in while initialize runs, so later builder calls
          // do not affect this component.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public GeneralParamsCache get() {
            // A null from the application component becomes a NullPointerException here, rather
            // than reaching a use case.
            return Preconditions.checkNotNull(
                applicationComponent.generalParamsCache(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.memberInteractorProvider =
        new Factory<MemberInteractor>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public MemberInteractor get() {
            return Preconditions.checkNotNull(
                applicationComponent.memberInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.generalParamsInteractorProvider =
        new Factory<GeneralParamsInteractor>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public GeneralParamsInteractor get() {
            return Preconditions.checkNotNull(
                applicationComponent.generalParamsInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // builder.forgotPasswordModule is never null here, because build either kept a supplied module
    // or created a default one.
    this.provideForgotPasswordUseCaseProvider =
        DoubleCheck.provider(
            ForgotPasswordModule_ProvideForgotPasswordUseCaseFactory.create(
                builder.forgotPasswordModule,
                generalParamsCacheProvider,
                memberInteractorProvider,
                generalParamsInteractorProvider));

    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.preferencesCacheProvider =
        new Factory<PreferencesCache>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public PreferencesCache get() {
            return Preconditions.checkNotNull(
                applicationComponent.preferencesCache(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideGetGeneralParamsUseCaseProvider =
        DoubleCheck.provider(
            ForgotPasswordModule_ProvideGetGeneralParamsUseCaseFactory.create(
                builder.forgotPasswordModule,
                contextProvider,
                generalParamsCacheProvider,
                preferencesCacheProvider,
                generalParamsInteractorProvider));

    this.countryUtilsProvider =
        new Factory<CountryUtils>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public CountryUtils get() {
            return Preconditions.checkNotNull(
                applicationComponent.countryUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter gets both use cases and the country utilities through its constructor. Its
    // no-op members injector adds nothing to its fields afterwards.
    this.forgotPasswordPresenterProvider =
        DoubleCheck.provider(
            ForgotPasswordPresenter_Factory.create(
                MembersInjectors.noOp(),
                provideForgotPasswordUseCaseProvider,
                provideGetGeneralParamsUseCaseProvider,
                countryUtilsProvider));

    // The activity receives the presenter and the country utilities. The country utilities
    // provider is passed here as well as into the presenter factory, so each side makes its own
    // request to the application component.
    this.forgotPasswordActivityMembersInjector =
        ForgotPasswordActivity_MembersInjector.create(
            forgotPasswordPresenterProvider, countryUtilsProvider);
  }

  @Override
  public void inject(ForgotPasswordActivity activity) {
    // Each call fills the activity's fields. The presenter is the same for every activity injected
    // by this component, while the country utilities are requested anew from the application
    // component.
    forgotPasswordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ForgotPasswordModule forgotPasswordModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * For example, builder().applicationComponent(app).build() succeeds with a new default module.
     * Omitting applicationComponent throws IllegalStateException naming ApplicationComponent.
     */
    public ForgotPasswordComponent build() {
      if (forgotPasswordModule == null) {
        this.forgotPasswordModule = new ForgotPasswordModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgotPasswordComponent(this);
    }

    public Builder forgotPasswordModule(ForgotPasswordModule forgotPasswordModule) {
      // A null argument is rejected immediately with a NullPointerException, instead of falling
      // back to the default module.
      this.forgotPasswordModule = Preconditions.checkNotNull(forgotPasswordModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is refused here too, so a null application component fails at this call, not later
      // inside build.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
