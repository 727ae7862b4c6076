/*
 * Builds the presenter for a FlightSummaryFragment from objects exposed by an ApplicationComponent
 * plus a FlightSummaryModule. The Builder collects both, initialize chains providers in dependency
 * order, and inject hands the fragment to a members injector that pulls the presenter from that
 * chain. Context, caches and the interactor are requested from the application component on every
 * get. The use case and the presenter are memoized, so one component instance yields exactly one
 * of each.
 */
package com.valretor.biletsatis.internal.di.component;

import android.content.Context;

import com.valretor.biletsatis.internal.di.module.FlightSummaryModule;
import com.valretor.biletsatis.internal.di.module.FlightSummaryModule_ProvideGetGeneralParamsUseCaseFactory;
import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.view.summary.FlightSummaryFragment;
import com.valretor.biletsatis.view.summary.FlightSummaryFragment_MembersInjector;
import com.valretor.biletsatis.view.summary.FlightSummaryPresenter;
import com.valretor.biletsatis.view.summary.FlightSummaryPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFlightSummaryComponent implements FlightSummaryComponent {
  /**
   * Shared by the use case factory and the presenter factory, so both see whatever context the
   * application component returns.
   */
  private Provider<Context> contextProvider;

  private Provider<GeneralParamsCache> generalParamsCacheProvider;

  private Provider<PreferencesCache> preferencesCacheProvider;

  private Provider<GeneralParamsInteractor> generalParamsInteractorProvider;

  /**
   * Wrapped in DoubleCheck: the first get builds the use case through the module, and every later
   * get returns that same instance for the life of this component.
   */
  private Provider<GetGeneralParamsUseCase> provideGetGeneralParamsUseCaseProvider;

  /**
   * Also memoized, so two fragments injected through one component instance share a single
   * presenter.
   */
  private Provider<FlightSummaryPresenter> flightSummaryPresenterProvider;

  private MembersInjector<FlightSummaryFragment> flightSummaryFragmentMembersInjector;

  /**
   * Reached only through Builder.build, which has already checked that an application component is
   * set.
   */
  private DaggerFlightSummaryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the provider fields as they are at that moment, so a
   * provider must be assigned before any factory that takes it. Moving the presenter block above
   * the use case block would hand the presenter factory a null provider.
   */
  private void initialize(final Builder builder) {

    this.contextProvider =
        new Factory<Context>() {
          // The application component is copied into the factory while initialize runs, so later
          // calls on the builder cannot change what this component delegates to.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Context get() {
            // A null from the application component becomes a NullPointerException here, instead
            // of reaching the use case or the presenter.
            return Preconditions.checkNotNull(
                applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.generalParamsCacheProvider =
        new Factory<GeneralParamsCache>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public GeneralParamsCache get() {
            return Preconditions.checkNotNull(
                applicationComponent.generalParamsCache(),
                "Cannot return null from a non-@Nullable component method");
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

    this.provideGetGeneralParamsUseCaseProvider =
        DoubleCheck.provider(
            FlightSummaryModule_ProvideGetGeneralParamsUseCaseFactory.create(
                builder.flightSummaryModule,
                contextProvider,
                generalParamsCacheProvider,
                preferencesCacheProvider,
                generalParamsInteractorProvider));

    this.flightSummaryPresenterProvider =
        DoubleCheck.provider(
            FlightSummaryPresenter_Factory.create(
                MembersInjectors.<FlightSummaryPresenter>noOp(),
                provideGetGeneralParamsUseCaseProvider,
                preferencesCacheProvider,
                contextProvider));

    this.flightSummaryFragmentMembersInjector =
        FlightSummaryFragment_MembersInjector.create(flightSummaryPresenterProvider);
  }

  @Override
  public void inject(FlightSummaryFragment flightSummaryFragment) {
    // Fills the fragment's injected members from the memoized presenter provider, so repeated
    // calls on new fragments reuse the first presenter.
    flightSummaryFragmentMembersInjector.injectMembers(flightSummaryFragment);
  }

  public static final class Builder {
    private FlightSummaryModule flightSummaryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * For example, builder().applicationComponent(app).build() succeeds with a freshly created
     * module. builder().build() alone throws IllegalStateException naming ApplicationComponent.
     */
    public FlightSummaryComponent build() {
      if (flightSummaryModule == null) {
        this.flightSummaryModule = new FlightSummaryModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFlightSummaryComponent(this);
    }

    public Builder flightSummaryModule(FlightSummaryModule flightSummaryModule) {
      // A null argument is rejected at once with a NullPointerException, rather than being
      // replaced by the default module at build time.
      this.flightSummaryModule = Preconditions.checkNotNull(flightSummaryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
