/*
 * Builds the object graph for the timetable screen by wrapping ApplicationComponent methods in
 * providers, combining them through TimeTableModule into a memoized GetGeneralParamsUseCase, and
 * feeding that and the other providers into a memoized TimeTablePresenter. The presenter provider
 * then fills a TimeTableFragment's injected members. Instances come only from Builder, which
 * requires the ApplicationComponent and creates a default module when none is given. initialize
 * wires every provider once, in dependency order. After that, inject is the only entry point, and
 * every call on one instance shares the same presenter and use case.
 */
package com.valretor.biletsatis.internal.di.component;

import android.content.Context;

import com.valretor.biletsatis.internal.di.module.TimeTableModule;
import com.valretor.biletsatis.internal.di.module.TimeTableModule_ProvideGetGeneralParamsUseCaseFactory;
import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.LastSelectedRouteCache;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;
import com.valretor.biletsatis.view.timetable.TimeTableFragment;
import com.valretor.biletsatis.view.timetable.TimeTableFragment_MembersInjector;
import com.valretor.biletsatis.view.timetable.TimeTablePresenter;
import com.valretor.biletsatis.view.timetable.TimeTablePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerTimeTableComponent implements TimeTableComponent {
  /**
   * Provider fields are assigned only in initialize. Those backed by ApplicationComponent call
   * into it on every get, while the DoubleCheck-wrapped ones keep one instance per component.
   */
  private Provider<PreferencesCache> preferencesCacheProvider;

  private Provider<LastSelectedRouteCache> lastSelectedRouteCacheProvider;

  private Provider<GetMemberUseCase> getMemberUseCaseProvider;

  private Provider<LoginCredentialsCache> loginCredentinalsCacheProvider;

  private Provider<GeneralParamsCache> generalParamsCacheProvider;

  private Provider<Context> contextProvider;

  private Provider<GeneralParamsInteractor> generalParamsInteractorProvider;

  private Provider<GetGeneralParamsUseCase> provideGetGeneralParamsUseCaseProvider;

  private Provider<TimeTablePresenter> timeTablePresenterProvider;

  private MembersInjector<TimeTableFragment> timeTableFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that the
   * ApplicationComponent is set.
   */
  private DaggerTimeTableComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call reads provider fields assigned above it. For example,
   * moving the contextProvider assignment below the use case factory would pass null into
   * TimeTableModule_ProvideGetGeneralParamsUseCaseFactory.create.
   */
  private void initialize(final Builder builder) {
    this.contextProvider = new ContextProvider(builder.applicationComponent);
    this.generalParamsCacheProvider =
        new GeneralParamsCacheProvider(builder.applicationComponent);
    this.preferencesCacheProvider = new PreferencesCacheProvider(builder.applicationComponent);
    this.generalParamsInteractorProvider =
        new GeneralParamsInteractorProvider(builder.applicationComponent);
    // DoubleCheck memoizes the module's use case: the first get builds it from the four providers,
    // and every later get on this component returns that same object.
    this.provideGetGeneralParamsUseCaseProvider =
        DoubleCheck.provider(
            TimeTableModule_ProvideGetGeneralParamsUseCaseFactory.create(
                builder.timeTableModule,
                contextProvider,
                generalParamsCacheProvider,
                preferencesCacheProvider,
                generalParamsInteractorProvider));
    this.loginCredentinalsCacheProvider =
        new LoginCredentinalsCacheProvider(builder.applicationComponent);
    this.getMemberUseCaseProvider = new GetMemberUseCaseProvider(builder.applicationComponent);
    this.lastSelectedRouteCacheProvider =
        new LastSelectedRouteCacheProvider(builder.applicationComponent);
    // Memoized the same way, so repeated inject calls on one component receive the same
    // TimeTablePresenter. noOp means no field injection runs on the presenter after its factory
    // builds it.
    this.timeTablePresenterProvider =
        DoubleCheck.provider(
            TimeTablePresenter_Factory.create(
                MembersInjectors.<TimeTablePresenter>noOp(),
                provideGetGeneralParamsUseCaseProvider,
                loginCredentinalsCacheProvider,
                contextProvider,
                getMemberUseCaseProvider,
                lastSelectedRouteCacheProvider));
    // The fragment's injector holds only the presenter provider; the other providers here are used
    // solely to build that presenter.
    this.timeTableFragmentMembersInjector =
        TimeTableFragment_MembersInjector.create(timeTablePresenterProvider);
  }

  /**
   * Fills the fragment's injected members from the memoized presenter provider, so the call can be
   * repeated on new fragments and each receives the same presenter.
   */
  @Override
  public void inject(TimeTableFragment fragment) {
    timeTableFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two inputs. Both setters reject null with a NullPointerException and return this
   * for chaining.
   */
  public static final class Builder {
    private TimeTableModule timeTableModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder timeTableModule(TimeTableModule timeTableModule) {
      this.timeTableModule = Preconditions.checkNotNull(timeTableModule);
      return this;
    }

    /**
     * A missing TimeTableModule is replaced by a new default instance. A missing
     * ApplicationComponent fails fast, because every cache, context and interactor comes from it:
     * builder().build() throws IllegalStateException with the component's canonical name followed
     * by " must be set".
     */
    public TimeTableComponent build() {
      if (timeTableModule == null) {
        this.timeTableModule = new TimeTableModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTimeTableComponent(this);
    }
  }

  /**
   * Each nested provider adapts one ApplicationComponent method to Provider and calls it on every
   * get. A null result becomes a NullPointerException with the fixed message, and the classes
   * below repeat this pattern.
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

  private static class LastSelectedRouteCacheProvider implements Provider<LastSelectedRouteCache> {
    private final ApplicationComponent applicationComponent;

    LastSelectedRouteCacheProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LastSelectedRouteCache get() {
      return Preconditions.checkNotNull(
          applicationComponent.lastSelectedRouteCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetMemberUseCaseProvider implements Provider<GetMemberUseCase> {
    private final ApplicationComponent applicationComponent;

    GetMemberUseCaseProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GetMemberUseCase get() {
      return Preconditions.checkNotNull(
          applicationComponent.getMemberUseCase(),
          "Cannot return null from a non-@Nullable component method");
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
}
