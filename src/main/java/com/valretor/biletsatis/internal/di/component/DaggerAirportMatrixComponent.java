/*
 * Wires the airport matrix screen as an AirportMatrixComponent. The builder requires an
 * ApplicationComponent and defaults the module, initialize turns them into a chain of providers,
 * and inject hands the resulting presenter to the activity. The cache and header interceptor come
 * from the application component on every request. The interactor, use case and presenter are each
 * wrapped in DoubleCheck, so a component instance creates each of them once and reuses it. Data
 * flows from the header interceptor to the interactor, then from the interactor and cache through
 * the module to the use case, and from the use case into the presenter.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.internal.di.module.AirportMatrixModule;
import com.valretor.biletsatis.internal.di.module.AirportMatrixModule_ProvideGetAirportMatrixUseCaseFactory;
import com.valretor.biletsatis.repository.cache.AirportMatrixCache;
import com.valretor.biletsatis.repository.interactor.AirportMatrixInteractor;
import com.valretor.biletsatis.repository.interactor.AirportMatrixInteractor_Factory;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.usecase.GetAirportMatrixUseCase;
import com.valretor.biletsatis.view.airportmatrix.AirportMatrixActivity;
import com.valretor.biletsatis.view.airportmatrix.AirportMatrixActivity_MembersInjector;
import com.valretor.biletsatis.view.airportmatrix.AirportMatrixFragment;
import com.valretor.biletsatis.view.airportmatrix.AirportMatrixPresenter;
import com.valretor.biletsatis.view.airportmatrix.AirportMatrixPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAirportMatrixComponent implements AirportMatrixComponent {
  private Provider<AirportMatrixCache> airportMatrixCacheProvider;

  private Provider<HeaderInterceptor> headerInterceptorProvider;

  private Provider<AirportMatrixInteractor> airportMatrixInteractorProvider;

  private Provider<GetAirportMatrixUseCase> provideGetAirportMatrixUseCaseProvider;

  private Provider<AirportMatrixPresenter> airportMatrixPresenterProvider;

  private MembersInjector<AirportMatrixActivity> airportMatrixActivityMembersInjector;

  private DaggerAirportMatrixComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // These two providers call the application component on each get rather than caching, so any
    // reuse is decided by that component's own scoping.
    this.airportMatrixCacheProvider =
        new AirportMatrixCacheProvider(builder.applicationComponent);

    this.headerInterceptorProvider =
        new HeaderInterceptorProvider(builder.applicationComponent);

    // DoubleCheck builds the interactor on first get and returns that same object for the life of
    // this component.
    this.airportMatrixInteractorProvider =
        DoubleCheck.provider(
            AirportMatrixInteractor_Factory.create(headerInterceptorProvider));

    this.provideGetAirportMatrixUseCaseProvider =
        DoubleCheck.provider(
            AirportMatrixModule_ProvideGetAirportMatrixUseCaseFactory.create(
                builder.airportMatrixModule,
                airportMatrixCacheProvider,
                airportMatrixInteractorProvider));

    // The presenter receives the use case through its factory; the no-op members injector means no
    // field injection is performed on it.
    this.airportMatrixPresenterProvider =
        DoubleCheck.provider(
            AirportMatrixPresenter_Factory.create(
                MembersInjectors.<AirportMatrixPresenter>noOp(),
                provideGetAirportMatrixUseCaseProvider));

    this.airportMatrixActivityMembersInjector =
        AirportMatrixActivity_MembersInjector.create(airportMatrixPresenterProvider);
  }

  @Override
  public void inject(AirportMatrixFragment airportMatrixFragment) {
    // Fragment injection does nothing here: a no-op injector is used, so the fragment receives no
    // objects from this component.
    MembersInjectors.<AirportMatrixFragment>noOp().injectMembers(airportMatrixFragment);
  }

  @Override
  public void inject(AirportMatrixActivity airportMatrixActivity) {
    airportMatrixActivityMembersInjector.injectMembers(airportMatrixActivity);
  }

  public static final class Builder {
    private AirportMatrixModule airportMatrixModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is optional and is created with its no-argument constructor when absent, but a
     * missing application component fails the build with IllegalStateException.
     */
    public AirportMatrixComponent build() {
      if (airportMatrixModule == null) {
        this.airportMatrixModule = new AirportMatrixModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAirportMatrixComponent(this);
    }

    public Builder airportMatrixModule(AirportMatrixModule airportMatrixModule) {
      // Passing null throws NullPointerException at once instead of falling back to the default
      // module.
      this.airportMatrixModule = Preconditions.checkNotNull(airportMatrixModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class AirportMatrixCacheProvider implements Provider<AirportMatrixCache> {
    private final ApplicationComponent applicationComponent;

    AirportMatrixCacheProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AirportMatrixCache get() {
      // A null from the application component throws NullPointerException with this message at
      // lookup time instead of injecting null.
      return Preconditions.checkNotNull(
          applicationComponent.airportMatrixCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HeaderInterceptorProvider implements Provider<HeaderInterceptor> {
    private final ApplicationComponent applicationComponent;

    HeaderInterceptorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HeaderInterceptor get() {
      return Preconditions.checkNotNull(
          applicationComponent.headerInterceptor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
