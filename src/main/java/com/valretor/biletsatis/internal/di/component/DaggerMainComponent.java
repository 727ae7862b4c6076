/*
 * Injects HomeMainActivity with a LoginCredentialsCache taken from a required
 * ApplicationComponent. initialize wraps the component's accessor in a provider and hands it to a
 * members injector, which inject then applies. Nothing is scoped here, so each get asks the
 * ApplicationComponent again.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.view.main.HomeMainActivity;
import com.valretor.biletsatis.view.main.HomeMainActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMainComponent implements MainComponent {
    private Provider<LoginCredentialsCache> loginCredentinalsCacheProvider;

    private MembersInjector<HomeMainActivity> homeMainActivityMembersInjector;

    private DaggerMainComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        this.loginCredentinalsCacheProvider =
                new Provider<LoginCredentialsCache>() {
                    // Copied from the builder when the provider is created, so later builder
                    // changes do not affect it.
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public LoginCredentialsCache get() {
                        // A null cache from the ApplicationComponent throws NullPointerException
                        // with this message instead of being injected.
                        return Preconditions.checkNotNull(
                                applicationComponent.loginCredentinalsCache(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.homeMainActivityMembersInjector =
                HomeMainActivity_MembersInjector.create(loginCredentinalsCacheProvider);
    }

    @Override
    public void inject(HomeMainActivity homeMainActivity) {
        // Sets the activity's members from the provider built in initialize.
        homeMainActivityMembersInjector.injectMembers(homeMainActivity);
    }

    public static final class Builder {

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * There is no module to default, so the ApplicationComponent is the only required input;
         * without it an IllegalStateException is thrown.
         */
        public MainComponent build() {
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMainComponent(this);
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
