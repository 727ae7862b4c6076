/*
 * Builds the object graph for the sign-up screen: a builder takes an optional SignUpModule and a
 * required ApplicationComponent, initialize wires every provider once, and inject gives a
 * SignUpActivity its presenter and CountryUtils. The module supplies two use cases. The sign-up
 * use case is built from the member interactor and member cache. The general-params use case is
 * built from the context, both caches and its interactor. Both use cases and the presenter are
 * wrapped in DoubleCheck, so each is built at most once per component. Everything else is pulled
 * from the application component on each request through adapter classes.
 */
package com.valretor.biletsatis.internal.di.component;

import android.content.Context;

import com.valretor.biletsatis.internal.di.module.SignUpModule;
import com.valretor.biletsatis.internal.di.module.SignUpModule_ProvideGetGeneralParamsUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.SignUpModule_ProvideSignUpUseCaseFactory;
import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.MemberCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.SignUpUseCase;
import com.valretor.biletsatis.view.home.signup.SignUpActivity;
import com.valretor.biletsatis.view.home.signup.SignUpActivity_MembersInjector;
import com.valretor.biletsatis.view.home.signup.SignUpPresenter;
import com.valretor.biletsatis.view.home.signup.SignUpPresenter_Factory;
import com.valretor.biletsatis.view.util.CountryUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSignUpComponent implements SignUpComponent {
  private Provider<MemberInteractor> memberInteractorProvider;

  private Provider<MemberCache> memberCacheProvider;

  /**
   * Memoized, so the presenter and any other consumer in this component see one sign-up use case.
   */
  private Provider<SignUpUseCase> provideSignUpUseCaseProvider;

  private Provider<Context> contextProvider;

  private Provider<GeneralParamsCache> generalParamsCacheProvider;

  private Provider<PreferencesCache> preferencesCacheProvider;

  private Provider<GeneralParamsInteractor> generalParamsInteractorProvider;

  private Provider<GetGeneralParamsUseCase> provideGetGeneralParamsUseCaseProvider;

  /**
   * Not memoized: the presenter factory and the activity injector both hold it, and each get()
   * asks the application component again.
   */
  private Provider<CountryUtils> countryUtilsProvider;

  private Provider<SignUpPresenter> signUpPresenterProvider;

  private MembersInjector<SignUpActivity> signUpActivityMembersInjector;

  /**
   * Only reached from Builder.build, after the module default is applied and the application
   * component is checked.
   */
  private DaggerSignUpComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the field values at the moment it is called. Every provider must
   * therefore be assigned above its first use, or a factory would hold null.
   */
  private void initialize(final Builder builder) {

    this.memberInteractorProvider = new MemberInteractorProvider(builder.applicationComponent);

    this.memberCacheProvider = new MemberCacheProvider(builder.applicationComponent);

    // builder.signUpModule is never null here, because build substitutes a default module when
    // none was set.
    this.provideSignUpUseCaseProvider =
        DoubleCheck.provider(
            SignUpModule_ProvideSignUpUseCaseFactory.create(
                builder.signUpModule,
                memberInteractorProvider,
                memberCacheProvider));

    this.contextProvider = new ContextProvider(builder.applicationComponent);

    this.generalParamsCacheProvider = new GeneralParamsCacheProvider(builder.applicationComponent);

    this.preferencesCacheProvider = new PreferencesCacheProvider(builder.applicationComponent);

    this.generalParamsInteractorProvider =
        new GeneralParamsInteractorProvider(builder.applicationComponent);

    // Argument order follows this module factory's create signature, which takes the
    // general-params cache before the preferences cache. This is the reverse of the order the
    // settings graph uses.
    this.provideGetGeneralParamsUseCaseProvider =
        DoubleCheck.provider(
            SignUpModule_ProvideGetGeneralParamsUseCaseFactory.create(
                builder.signUpModule,
                contextProvider,
                generalParamsCacheProvider,
                preferencesCacheProvider,
                generalParamsInteractorProvider));

    this.countryUtilsProvider = new CountryUtilsProvider(builder.applicationComponent);

    // The presenter is built once per component from the two memoized use-case providers, the
    // country utilities and the context. noOp means nothing is injected into it after
    // construction.
    this.signUpPresenterProvider =
        DoubleCheck.provider(
            SignUpPresenter_Factory.create(
                MembersInjectors.<SignUpPresenter>noOp(),
                provideSignUpUseCaseProvider,
                provideGetGeneralParamsUseCaseProvider,
                countryUtilsProvider,
                contextProvider));

    // The injector gets providers rather than instances, so the presenter and CountryUtils are
    // resolved each time inject runs. Only the presenter comes back as the same object on repeat
    // calls.
    this.signUpActivityMembersInjector =
        SignUpActivity_MembersInjector.create(signUpPresenterProvider, countryUtilsProvider);
  }

  /**
   * Example: injecting two SignUpActivity instances through one component gives both the same
   * presenter. CountryUtils, by contrast, is fetched from the application component separately for
   * each activity.
   */
  @Override
  public void inject(SignUpActivity signUpActivity) {
    signUpActivityMembersInjector.injectMembers(signUpActivity);
  }

  public static final class Builder {
    private SignUpModule signUpModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing module falls back to a new SignUpModule. Missing application component throws
     * IllegalStateException naming ApplicationComponent, since most providers read from it.
     */
    public SignUpComponent build() {
      if (signUpModule == null) {
        this.signUpModule = new SignUpModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignUpComponent(this);
    }

    /**
     * Null is rejected immediately with NullPointerException instead of surfacing later in build.
     */
    public Builder signUpModule(SignUpModule signUpModule) {
      this.signUpModule = Preconditions.checkNotNull(signUpModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Each adapter forwards get() to the matching application component method without caching. It
   * turns a null return into a NullPointerException with the stated message.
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

  private static class MemberCacheProvider implements Provider<MemberCache> {
    private final ApplicationComponent applicationComponent;

    MemberCacheProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MemberCache get() {
      return Preconditions.checkNotNull(
          applicationComponent.memberCache(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * The only adapter whose result goes both into the presenter and directly into the activity.
   */
  private static class CountryUtilsProvider implements Provider<CountryUtils> {
    private final ApplicationComponent applicationComponent;

    CountryUtilsProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CountryUtils get() {
      return Preconditions.checkNotNull(
          applicationComponent.countryUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
