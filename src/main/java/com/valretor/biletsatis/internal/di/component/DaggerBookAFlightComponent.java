/*
 * Builds the dependency graph for BookAFlightFragment with Dagger. Builder takes the required
 * ApplicationComponent and an optional BookAFlightModule. The constructor runs initialize to wire
 * every provider once, and inject hands the fragment to a members injector built on the presenter
 * provider. Most inputs come from ApplicationComponent through small forwarding providers that ask
 * it again on each get. The two use cases and the presenter are wrapped in DoubleCheck, so each is
 * built on its first request and then reused for the life of this component instance.
 */
package com.valretor.biletsatis.internal.di.component;

import android.content.Context;

import com.valretor.biletsatis.internal.di.module.BookAFlightModule;
import com.valretor.biletsatis.internal.di.module.BookAFlightModule_ProvideGetGeneralParamsUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.BookAFlightModule_ProvideCancelBookingUseCaseFactory;
import com.valretor.biletsatis.repository.cache.BookingCache;
import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.LastSelectedRouteCache;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.BookingInteractor_Factory;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.usecase.CancelBookingUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;
import com.valretor.biletsatis.view.bookaflight.BookAFlightFragment;
import com.valretor.biletsatis.view.bookaflight.BookAFlightFragment_MembersInjector;
import com.valretor.biletsatis.view.bookaflight.BookAFlightPresenter;
import com.valretor.biletsatis.view.bookaflight.BookAFlightPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerBookAFlightComponent implements BookAFlightComponent {
  /**
   * Each provider field is assigned once in initialize and not changed afterwards: nine forward to
   * ApplicationComponent, and three are DoubleCheck-wrapped factories.
   */
  private Provider<PreferencesCache> preferencesCacheProvider;

  private Provider<LastSelectedRouteCache> lastSelectedRouteCacheProvider;

  private Provider<GetMemberUseCase> getMemberUseCaseProvider;

  private Provider<LoginCredentialsCache> loginCredentinalsCacheProvider;

  private Provider<GeneralParamsCache> generalParamsCacheProvider;

  private Provider<Context> contextProvider;

  private Provider<GeneralParamsInteractor> generalParamsInteractorProvider;

  private Provider<GetGeneralParamsUseCase> provideGetGeneralParamsUseCaseProvider;

  private Provider<BookingCache> bookingCacheProvider;

  private Provider<HeaderInterceptor> headerInterceptorProvider;

  private Provider<CancelBookingUseCase> provideCancelBookingUseCaseProvider;

  private Provider<BookAFlightPresenter> bookAFlightPresenterProvider;

  /**
   * Built from bookAFlightPresenterProvider alone; inject only passes each fragment to it.
   */
  private MembersInjector<BookAFlightFragment> bookAFlightFragmentMembersInjector;

  /**
   * Private, so a component comes only from Builder.build, which has already checked that an
   * ApplicationComponent was set.
   */
  private DaggerBookAFlightComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here, because each factory receives the current value of the provider fields
   * passed to it. Every field must be assigned before the line that passes it on; moving
   * contextProvider below the use-case factory, for example, would hand that factory null.
   */
  private void initialize(final Builder builder) {
    this.contextProvider = new ContextProvider(builder.applicationComponent);
    this.generalParamsCacheProvider =
        new GeneralParamsCacheProvider(builder.applicationComponent);
    this.preferencesCacheProvider = new PreferencesCacheProvider(builder.applicationComponent);
    this.generalParamsInteractorProvider =
        new GeneralParamsInteractorProvider(builder.applicationComponent);
    // DoubleCheck memoizes the module method: the first get calls the module with the context,
    // both caches and the interactor, and every later get returns that same use case.
    this.provideGetGeneralParamsUseCaseProvider =
        DoubleCheck.provider(
            BookAFlightModule_ProvideGetGeneralParamsUseCaseFactory.create(
                builder.bookAFlightModule,
                contextProvider,
                generalParamsCacheProvider,
                preferencesCacheProvider,
                generalParamsInteractorProvider));
    this.bookingCacheProvider = new BookingCacheProvider(builder.applicationComponent);
    this.headerInterceptorProvider = new HeaderInterceptorProvider(builder.applicationComponent);
    // The booking interactor is not taken from ApplicationComponent; its own class factory builds
    // it from the header interceptor. The cancel use case that receives it is memoized like the
    // one above.
    this.provideCancelBookingUseCaseProvider =
        DoubleCheck.provider(
            BookAFlightModule_ProvideCancelBookingUseCaseFactory.create(
                builder.bookAFlightModule,
                bookingCacheProvider,
                BookingInteractor_Factory.create(headerInterceptorProvider)));
    this.loginCredentinalsCacheProvider =
        new LoginCredentinalsCacheProvider(builder.applicationComponent);
    this.getMemberUseCaseProvider = new GetMemberUseCaseProvider(builder.applicationComponent);
    this.lastSelectedRouteCacheProvider =
        new LastSelectedRouteCacheProvider(builder.applicationComponent);
    // The presenter gets no field injection (a noOp members injector).
    // BookAFlightPresenter_Factory supplies it with both use cases, the login credentials cache,
    // the context, the member use case and the last selected route cache. DoubleCheck keeps one
    // presenter per component, so two fragments injected by the same component share it.
    this.bookAFlightPresenterProvider =
        DoubleCheck.provider(
            BookAFlightPresenter_Factory.create(
                MembersInjectors.<BookAFlightPresenter>noOp(),
                provideGetGeneralParamsUseCaseProvider,
                provideCancelBookingUseCaseProvider,
                loginCredentinalsCacheProvider,
                contextProvider,
                getMemberUseCaseProvider,
                lastSelectedRouteCacheProvider));
    this.bookAFlightFragmentMembersInjector =
        BookAFlightFragment_MembersInjector.create(bookAFlightPresenterProvider);
  }

  @Override
  public void inject(BookAFlightFragment bookAFlightFragment) {
    // initialize only wires providers, so a null result from an ApplicationComponent method shows
    // up only when a provider is first asked for a value, not when the component is built.
    bookAFlightFragmentMembersInjector.injectMembers(bookAFlightFragment);
  }

  /**
   * Setters return the builder for chaining and reject null at once with a NullPointerException
   * from checkNotNull.
   */
  public static final class Builder {
    private BookAFlightModule bookAFlightModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder bookAFlightModule(BookAFlightModule bookAFlightModule) {
      this.bookAFlightModule = Preconditions.checkNotNull(bookAFlightModule);
      return this;
    }

    /**
     * The module is optional and defaults to a fresh BookAFlightModule, so
     * builder().applicationComponent(app).build() is enough. Leaving out the application component
     * fails here with an IllegalStateException that names ApplicationComponent.
     */
    public BookAFlightComponent build() {
      if (bookAFlightModule == null) {
        this.bookAFlightModule = new BookAFlightModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBookAFlightComponent(this);
    }
  }

  /**
   * Calls ApplicationComponent again on every get, with no caching here, so any reuse of the cache
   * depends on how ApplicationComponent supplies it. A null result throws NullPointerException
   * with the message below; the providers after this one follow the same pattern.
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

  private static class BookingCacheProvider implements Provider<BookingCache> {
    private final ApplicationComponent applicationComponent;

    BookingCacheProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BookingCache get() {
      return Preconditions.checkNotNull(
          applicationComponent.bookingCache(), "Cannot return null from a non-@Nullable component method");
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
