/*
 * Builds the dependencies for the login screen and injects them into LoginActivity. initialize
 * wraps accessors of an ApplicationComponent in providers for caches, interactors, the Context and
 * CountryUtils. LoginModule factories combine these into three use cases, and the use cases feed
 * the LoginPresenter provider. inject then hands the activity its presenter and CountryUtils
 * through a members injector. Every field is assigned once during construction, so the Builder
 * must receive the ApplicationComponent before build. The use cases and the presenter are wrapped
 * in DoubleCheck, so each is created at most once per component and shared afterwards.
 */
package com.valretor.biletsatis.internal.di.component;

import android.content.Context;

import com.valretor.biletsatis.internal.di.module.LoginModule;
import com.valretor.biletsatis.internal.di.module.LoginModule_ProvideGetGeneralParamsUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.LoginModule_ProvideLoginUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.LoginModule_ProvideModifyBookingFqtvUseCaseFactory;
import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.MemberCache;
import com.valretor.biletsatis.repository.cache.MyAdvantagePointsCache;
import com.valretor.biletsatis.repository.cache.MyTicketsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.BookingInteractor;
import com.valretor.biletsatis.repository.interactor.BookingInteractor_Factory;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.LoginUseCase;
import com.valretor.biletsatis.repository.usecase.ModifyBookingFqtvUseCase;
import com.valretor.biletsatis.view.home.login.LoginActivity;
import com.valretor.biletsatis.view.home.login.LoginActivity_MembersInjector;
import com.valretor.biletsatis.view.home.login.LoginPresenter;
import com.valretor.biletsatis.view.home.login.LoginPresenter_Factory;
import com.valretor.biletsatis.view.util.CountryUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerLoginComponent implements LoginComponent {
    /**
     * Assigned once in initialize and never reassigned. Providers that delegate to
     * ApplicationComponent ask it again on every get and keep no result of their own.
     */
    private Provider<MemberCache> memberCacheProvider;

    private Provider<LoginCredentialsCache> loginCredentinalsCacheProvider;

    private Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider;

    private Provider<MyTicketsCache> myTicketsCacheProvider;

    private Provider<MemberInteractor> memberInteractorProvider;

    /**
     * Scoped through DoubleCheck: the first get builds the LoginUseCase, and every later get
     * returns that same instance.
     */
    private Provider<LoginUseCase> provideLoginUseCaseProvider;

    private Provider<Context> contextProvider;

    private Provider<GeneralParamsCache> generalParamsCacheProvider;

    private Provider<PreferencesCache> preferencesCacheProvider;

    private Provider<GeneralParamsInteractor> generalParamsInteractorProvider;

    private Provider<GetGeneralParamsUseCase> provideGetGeneralParamsUseCaseProvider;

    private Provider<HeaderInterceptor> headerInterceptorProvider;

    /**
     * Unscoped, so each get asks the factory again. Within this component it feeds only the scoped
     * ModifyBookingFqtvUseCase provider.
     */
    private Provider<BookingInteractor> bookingInteractorProvider;

    private Provider<ModifyBookingFqtvUseCase> provideModifyBookingFqtvUseCaseProvider;

    private Provider<CountryUtils> countryUtilsProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    /**
     * Built last in initialize because it needs the presenter and CountryUtils providers to be
     * ready.
     */
    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    /**
     * Private, so only Builder.build can call it, and build does so only after the
     * ApplicationComponent has been checked.
     */
    private DaggerLoginComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory receives the provider fields as they are at that moment.
     * Assigning a provider below the factory that uses it would pass null into that factory, for
     * example moving contextProvider below provideGetGeneralParamsUseCaseProvider.
     */
    private void initialize(final Builder builder) {

        this.memberCacheProvider =
                new Provider<MemberCache>() {
                    // Copies the builder's ApplicationComponent when this provider is created, so
                    // a later call to the builder's setter does not change what this provider
                    // uses.
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public MemberCache get() {
                        // A null from the ApplicationComponent throws NullPointerException with
                        // this message here, so null never reaches a use case or the presenter.
                        return Preconditions.checkNotNull(
                                applicationComponent.memberCache(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.loginCredentinalsCacheProvider =
                new Provider<LoginCredentialsCache>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public LoginCredentialsCache get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.loginCredentinalsCache(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.myAdvantagePointsCacheProvider =
                new Provider<MyAdvantagePointsCache>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public MyAdvantagePointsCache get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.myAdvantagePointsCache(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.myTicketsCacheProvider =
                new Provider<MyTicketsCache>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public MyTicketsCache get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.myTicketsCache(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.memberInteractorProvider =
                new Provider<MemberInteractor>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public MemberInteractor get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.memberInteractor(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The LoginUseCase depends on the four caches and the member interactor, all of which are
        // resolved lazily when the scoped provider is first asked.
        this.provideLoginUseCaseProvider =
                DoubleCheck.provider(
                        LoginModule_ProvideLoginUseCaseFactory.create(
                                builder.loginModule,
                                memberCacheProvider,
                                loginCredentinalsCacheProvider,
                                myAdvantagePointsCacheProvider,
                                myTicketsCacheProvider,
                                memberInteractorProvider));

        this.contextProvider =
                new Provider<Context>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public Context get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.context(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.generalParamsCacheProvider =
                new Provider<GeneralParamsCache>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public GeneralParamsCache get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.generalParamsCache(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.preferencesCacheProvider =
                new Provider<PreferencesCache>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public PreferencesCache get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.preferencesCache(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.generalParamsInteractorProvider =
                new Provider<GeneralParamsInteractor>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public GeneralParamsInteractor get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.generalParamsInteractor(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The GetGeneralParamsUseCase combines the Context, the general-params and preferences
        // caches and the general-params interactor from the ApplicationComponent.
        this.provideGetGeneralParamsUseCaseProvider =
                DoubleCheck.provider(
                        LoginModule_ProvideGetGeneralParamsUseCaseFactory.create(
                                builder.loginModule,
                                contextProvider,
                                generalParamsCacheProvider,
                                preferencesCacheProvider,
                                generalParamsInteractorProvider));

        this.headerInterceptorProvider =
                new Provider<HeaderInterceptor>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public HeaderInterceptor get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.headerInterceptor(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The BookingInteractor comes from its own factory, fed only by the header interceptor,
        // and does not go through LoginModule.
        this.bookingInteractorProvider =
                BookingInteractor_Factory.create(
                        headerInterceptorProvider
                );

        // The BookingInteractor provider must already be assigned above when this factory captures
        // it.
        this.provideModifyBookingFqtvUseCaseProvider =
                DoubleCheck.provider(
                        LoginModule_ProvideModifyBookingFqtvUseCaseFactory.create(
                                builder.loginModule,
                                bookingInteractorProvider
                        ));

        this.countryUtilsProvider =
                new Provider<CountryUtils>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public CountryUtils get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.countryUtils(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // MembersInjectors.noOp does nothing after construction, so the presenter receives every
        // dependency through the providers passed here. Context and CountryUtils stay unscoped
        // delegates to the ApplicationComponent.
        this.loginPresenterProvider =
                DoubleCheck.provider(
                        LoginPresenter_Factory.create(
                                MembersInjectors.<LoginPresenter>noOp(),
                                provideLoginUseCaseProvider,
                                provideGetGeneralParamsUseCaseProvider,
                                provideModifyBookingFqtvUseCaseProvider,
                                contextProvider,
                                countryUtilsProvider
                        ));

        // Receives the scoped presenter provider, so repeated inject calls on one component give
        // every activity the same LoginPresenter.
        this.loginActivityMembersInjector =
                LoginActivity_MembersInjector.create(loginPresenterProvider, countryUtilsProvider);
    }

    /**
     * Sets the activity's injectable members from the providers wired in initialize; a new
     * component is needed for a separate presenter.
     */
    @Override
    public void inject(LoginActivity loginActivity) {
        loginActivityMembersInjector.injectMembers(loginActivity);
    }

    /**
     * Collects the module and the parent component; both setters reject null at once with
     * NullPointerException.
     */
    public static final class Builder {
        private LoginModule loginModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Example: builder().applicationComponent(app).build() creates a default LoginModule.
         * Leaving out applicationComponent throws IllegalStateException whose message starts with
         * the class's canonical name.
         */
        public LoginComponent build() {
            if (loginModule == null) {
                this.loginModule = new LoginModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginComponent(this);
        }

        /**
         * Optional: if this is never called, build falls back to new LoginModule(). Passing null
         * fails here rather than reaching that default.
         */
        public Builder loginModule(LoginModule loginModule) {
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }

        /**
         * Required before build; the providers capture it during construction.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
