/*
 * Builds the object graph for the home screen and uses it to fill the dependencies of a
 * HomeActivity. Callers get a Builder, must supply an ApplicationComponent, may supply a
 * HomeModule, then call build() and later inject(activity). While the component is built,
 * initialize chains Provider objects together: small bridge classes pull shared objects from the
 * ApplicationComponent, and HomeModule factories combine those into use cases. The use cases and
 * the presenter are wrapped so that each is created once per component instance. inject hands the
 * activity to a members injector that holds the presenter and pager adapter providers.
 */
package com.valretor.biletsatis.internal.di.component;

import android.content.Context;

import com.valretor.biletsatis.internal.di.module.HomeModule;
import com.valretor.biletsatis.internal.di.module.HomeModule_ProvideCheckVersionUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.HomeModule_ProvideGetGeneralParamsUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.HomeModule_ProvideLoginUseCaseFactory;
import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.MemberCache;
import com.valretor.biletsatis.repository.cache.MyAdvantagePointsCache;
import com.valretor.biletsatis.repository.cache.MyTicketsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.interactor.VersionInteractor;
import com.valretor.biletsatis.repository.interactor.VersionInteractor_Factory;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.usecase.CheckVersionUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;
import com.valretor.biletsatis.repository.usecase.LoginUseCase;
import com.valretor.biletsatis.view.home.CampaignsPagerAdapter;
import com.valretor.biletsatis.view.home.CampaignsPagerAdapter_Factory;
import com.valretor.biletsatis.view.home.HomeActivity;
import com.valretor.biletsatis.view.home.HomeActivity_MembersInjector;
import com.valretor.biletsatis.view.home.HomePresenter;
import com.valretor.biletsatis.view.home.HomePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each DaggerHomeComponent instance owns its own memoized use cases and presenter, so building two
 * components gives two independent HomePresenter instances.
 */
@SuppressWarnings("unchecked")
public final class DaggerHomeComponent implements HomeComponent {
    /**
     * The bridge providers (this one and the others assigned from applicationComponent) are not
     * memoized here: every get() asks the ApplicationComponent again, and any reuse of objects is
     * decided there.
     */
    private Provider<GetMemberUseCase> getMemberUseCaseProvider;

    private Provider<HeaderInterceptor> headerInterceptorProvider;

    /**
     * Memoized with DoubleCheck, so one VersionInteractor is shared by every consumer of this
     * component.
     */
    private Provider<VersionInteractor> versionInteractorProvider;

    private Provider<CheckVersionUseCase> provideCheckVersionUseCaseProvider;

    private Provider<Context> contextProvider;

    private Provider<GeneralParamsCache> generalParamsCacheProvider;

    private Provider<PreferencesCache> preferencesCacheProvider;

    private Provider<GeneralParamsInteractor> generalParamsInteractorProvider;

    private Provider<GetGeneralParamsUseCase> provideGetGeneralParamsUseCaseProvider;

    private Provider<MemberCache> memberCacheProvider;

    /**
     * The field name is kept as spelled because it matches the ApplicationComponent accessor it
     * bridges.
     */
    private Provider<LoginCredentialsCache> loginCredentinalsCacheProvider;

    private Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider;

    private Provider<MyTicketsCache> myTicketsCacheProvider;

    private Provider<MemberInteractor> memberInteractorProvider;

    private Provider<LoginUseCase> provideLoginUseCaseProvider;

    private Provider<HomePresenter> homePresenterProvider;

    /**
     * Not memoized: each get() builds a new CampaignsPagerAdapter.
     */
    private Provider<CampaignsPagerAdapter> campaignsPagerAdapterProvider;

    /**
     * Assigned last in initialize, because it captures the presenter and adapter providers.
     */
    private MembersInjector<HomeActivity> homeActivityMembersInjector;

    /**
     * Private, so build() is the only way to create an instance, and build() has already checked
     * that applicationComponent is set.
     */
    private DaggerHomeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters: each factory captures the Provider references it is given at this
     * moment. If a dependent provider were created before its inputs, it would capture null and
     * fail on its first get(). For example, headerInterceptorProvider must exist before
     * versionInteractorProvider is built.
     */
    private void initialize(final Builder builder) {
        this.getMemberUseCaseProvider =
                new GetMemberUseCaseProvider(builder.applicationComponent);

        this.headerInterceptorProvider =
                new HeaderInterceptorProvider(builder.applicationComponent);

        // DoubleCheck.provider memoizes the first get() result behind double-checked locking, so
        // concurrent first calls still produce a single VersionInteractor.
        this.versionInteractorProvider =
                DoubleCheck.provider(
                        VersionInteractor_Factory.create(headerInterceptorProvider));

        // The HomeModule instance from the builder is passed in, so a module the caller supplied
        // (rather than the default) decides how the use case is made.
        this.provideCheckVersionUseCaseProvider =
                DoubleCheck.provider(
                        HomeModule_ProvideCheckVersionUseCaseFactory.create(
                                builder.homeModule, versionInteractorProvider));

        // This Context provider feeds both the general-params use case and the campaigns adapter.
        this.contextProvider = new ContextProvider(builder.applicationComponent);

        this.generalParamsCacheProvider =
                new GeneralParamsCacheProvider(builder.applicationComponent);

        this.preferencesCacheProvider = new PreferencesCacheProvider(builder.applicationComponent);

        this.generalParamsInteractorProvider =
                new GeneralParamsInteractorProvider(builder.applicationComponent);

        // None of the four inputs is resolved here; they are only read when the memoized
        // provider's first get() runs the module method.
        this.provideGetGeneralParamsUseCaseProvider =
                DoubleCheck.provider(
                        HomeModule_ProvideGetGeneralParamsUseCaseFactory.create(
                                builder.homeModule,
                                contextProvider,
                                generalParamsCacheProvider,
                                preferencesCacheProvider,
                                generalParamsInteractorProvider));

        this.memberCacheProvider = new MemberCacheProvider(builder.applicationComponent);

        this.loginCredentinalsCacheProvider =
                new LoginCredentinalsCacheProvider(builder.applicationComponent);

        this.myAdvantagePointsCacheProvider =
                new MyAdvantagePointsCacheProvider(builder.applicationComponent);

        this.myTicketsCacheProvider = new MyTicketsCacheProvider(builder.applicationComponent);

        this.memberInteractorProvider = new MemberInteractorProvider(builder.applicationComponent);

        // This use case depends on five objects from the ApplicationComponent, and all of them are
        // fetched only when the use case is first requested.
        this.provideLoginUseCaseProvider =
                DoubleCheck.provider(
                        HomeModule_ProvideLoginUseCaseFactory.create(
                                builder.homeModule,
                                memberCacheProvider,
                                loginCredentinalsCacheProvider,
                                myAdvantagePointsCacheProvider,
                                myTicketsCacheProvider,
                                memberInteractorProvider));

        // The no-op members injector means nothing is field-injected into HomePresenter after its
        // constructor runs. Because DoubleCheck wraps the provider, every activity injected
        // through this component receives the same presenter.
        this.homePresenterProvider =
                DoubleCheck.provider(
                        HomePresenter_Factory.create(
                                MembersInjectors.<HomePresenter>noOp(),
                                getMemberUseCaseProvider,
                                provideCheckVersionUseCaseProvider,
                                provideGetGeneralParamsUseCaseProvider,
                                provideLoginUseCaseProvider));

        // Unlike the presenter, this provider is not memoized, so each injected activity gets its
        // own adapter.
        this.campaignsPagerAdapterProvider =
                CampaignsPagerAdapter_Factory.create(
                        MembersInjectors.<CampaignsPagerAdapter>noOp(), contextProvider);

        this.homeActivityMembersInjector =
                HomeActivity_MembersInjector.create(homePresenterProvider, campaignsPagerAdapterProvider);
    }

    @Override
    public void inject(HomeActivity activity) {
        homeActivityMembersInjector.injectMembers(activity);
    }

    /**
     * homeModule is optional and falls back to a new instance. applicationComponent is required
     * because every bridge provider reads from it.
     */
    public static final class Builder {
        private HomeModule homeModule;

        private ApplicationComponent applicationComponent;

        private Builder() {}

        /**
         * For example, builder().applicationComponent(app).build() uses a default HomeModule.
         * Leaving out applicationComponent throws IllegalStateException with a message naming the
         * ApplicationComponent class.
         */
        public HomeComponent build() {
            if (homeModule == null) {
                this.homeModule = new HomeModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeComponent(this);
        }

        /**
         * Passing null throws immediately through checkNotNull; it does not fall back to the
         * default module.
         */
        public Builder homeModule(HomeModule homeModule) {
            this.homeModule = Preconditions.checkNotNull(homeModule);
            return this;
        }

        /**
         * Rejects null eagerly, so a missing component is reported either here or in build(),
         * never later inside a provider.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    /**
     * Adapts ApplicationComponent.getMemberUseCase() to a Provider so the presenter factory can
     * take it like any other dependency.
     */
    private static class GetMemberUseCaseProvider implements Provider<GetMemberUseCase> {
        private final ApplicationComponent applicationComponent;

        GetMemberUseCaseProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public GetMemberUseCase get() {
            // A null result is turned into a NullPointerException at once, so the consumer never
            // receives null. The same check appears in every bridge below.
            GetMemberUseCase provided = applicationComponent.getMemberUseCase();
            if (provided == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
        }
    }

    /**
     * Supplies the HeaderInterceptor that VersionInteractor is built from. Because
     * versionInteractorProvider is memoized, this get() runs only once for that consumer.
     */
    private static class HeaderInterceptorProvider implements Provider<HeaderInterceptor> {
        private final ApplicationComponent applicationComponent;

        HeaderInterceptorProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public HeaderInterceptor get() {
            HeaderInterceptor provided = applicationComponent.headerInterceptor();
            if (provided == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
        }
    }

    /**
     * Bridges the Context. Since campaignsPagerAdapterProvider is not memoized, this get() can run
     * again for each adapter created.
     */
    private static class ContextProvider implements Provider<Context> {
        private final ApplicationComponent applicationComponent;

        ContextProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Context get() {
            Context provided = applicationComponent.context();
            if (provided == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
        }
    }

    /**
     * Supplies the GeneralParamsCache that is passed to the HomeModule general-params factory.
     */
    private static class GeneralParamsCacheProvider implements Provider<GeneralParamsCache> {
        private final ApplicationComponent applicationComponent;

        GeneralParamsCacheProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public GeneralParamsCache get() {
            GeneralParamsCache provided = applicationComponent.generalParamsCache();
            if (provided == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
        }
    }

    /**
     * Supplies the PreferencesCache that the general-params use case reads alongside the cache and
     * interactor.
     */
    private static class PreferencesCacheProvider implements Provider<PreferencesCache> {
        private final ApplicationComponent applicationComponent;

        PreferencesCacheProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public PreferencesCache get() {
            PreferencesCache provided = applicationComponent.preferencesCache();
            if (provided == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
        }
    }

    /**
     * Bridges the GeneralParamsInteractor, the last input of the general-params use case factory.
     */
    private static class GeneralParamsInteractorProvider implements Provider<GeneralParamsInteractor> {
        private final ApplicationComponent applicationComponent;

        GeneralParamsInteractorProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public GeneralParamsInteractor get() {
            GeneralParamsInteractor provided = applicationComponent.generalParamsInteractor();
            if (provided == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
        }
    }

    /**
     * First of the five ApplicationComponent objects that the login use case factory takes.
     */
    private static class MemberCacheProvider implements Provider<MemberCache> {
        private final ApplicationComponent applicationComponent;

        MemberCacheProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public MemberCache get() {
            MemberCache provided = applicationComponent.memberCache();
            if (provided == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
        }
    }

    /**
     * The class and accessor names keep their spelling, while the type they return is
     * LoginCredentialsCache.
     */
    private static class LoginCredentinalsCacheProvider implements Provider<LoginCredentialsCache> {
        private final ApplicationComponent applicationComponent;

        LoginCredentinalsCacheProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public LoginCredentialsCache get() {
            LoginCredentialsCache provided = applicationComponent.loginCredentinalsCache();
            if (provided == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
        }
    }

    /**
     * Supplies the MyAdvantagePointsCache input of the login use case.
     */
    private static class MyAdvantagePointsCacheProvider implements Provider<MyAdvantagePointsCache> {
        private final ApplicationComponent applicationComponent;

        MyAdvantagePointsCacheProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public MyAdvantagePointsCache get() {
            MyAdvantagePointsCache provided = applicationComponent.myAdvantagePointsCache();
            if (provided == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
        }
    }

    /**
     * Supplies the MyTicketsCache input of the login use case.
     */
    private static class MyTicketsCacheProvider implements Provider<MyTicketsCache> {
        private final ApplicationComponent applicationComponent;

        MyTicketsCacheProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public MyTicketsCache get() {
            MyTicketsCache provided = applicationComponent.myTicketsCache();
            if (provided == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
        }
    }

    /**
     * Supplies the MemberInteractor, the final input of the login use case; like the other
     * bridges, it adds only the null check to the ApplicationComponent call.
     */
    private static class MemberInteractorProvider implements Provider<MemberInteractor> {
        private final ApplicationComponent applicationComponent;

        MemberInteractorProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public MemberInteractor get() {
            MemberInteractor provided = applicationComponent.memberInteractor();
            if (provided == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
        }
    }
}
