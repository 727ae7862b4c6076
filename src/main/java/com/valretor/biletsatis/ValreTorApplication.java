/*
 * Sets up the process when it starts: crash reporting and logging, the application-wide Dagger
 * component, the default font and the saved language. It also pulls the member, credential,
 * points, tickets and preference caches out of that component. The same caches back the login
 * check. A member counts as logged in only when both the member profile and the login credentials
 * can be read and the profile yields a display name. Logout empties the member-related caches by
 * storing null.
 */
package com.valretor.biletsatis;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.pelteno.insider.Insider;
import com.crashlytics.android.core.CrashlyticsCore;
import com.valretor.biletsatis.bus.RxBus;
import com.valretor.biletsatis.internal.di.component.ApplicationComponent;
import com.valretor.biletsatis.internal.di.component.DaggerApplicationComponent;
import com.valretor.biletsatis.internal.di.module.ApplicationModule;
import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.MemberCache;
import com.valretor.biletsatis.repository.cache.MyAdvantagePointsCache;
import com.valretor.biletsatis.repository.cache.MyTicketsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.view.main.HomeMainActivity;

import io.fabric.sdk.android.Fabric;

import java.util.Locale;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class ValreTorApplication extends MultiDexApplication {

    private ApplicationComponent applicationComponent;

    private PreferencesCache preferencesCache;
    protected MemberCache memberCache;
    protected LoginCredentialsCache loginCredentialsCache;
    protected MyAdvantagePointsCache myAdvantagePointsCache;
    protected MyTicketsCache myTicketsCache;

    /**
     * initializeInjector must run before initializeLocale, which reads preferencesCache and would
     * hit a null field otherwise.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        initializeCrashlytics();
        initializeInjector();
        initializeLeakDetection();
        initializeCalligraphy();
        initializeLocale();
        // Insider is started last, with the partner name from string resources and
        // HomeMainActivity.
        Insider.init(this, getString(R.string.insider_partner_name), HomeMainActivity.class);
    }

    private void initializeCrashlytics() {

        Fabric.with(this,
                new Crashlytics.Builder().core(
                        new CrashlyticsCore.Builder().disabled(false).build()
                ).build(),
                new Crashlytics()
        );

        // From here on, Timber output goes through CrashReportingTree, so log calls such as
        // DefaultSubscriber's reach Crashlytics.
        Timber.plant(new CrashReportingTree());
    }

    /**
     * The caches are copied into fields so isMemberLogin and logout can reach them without going
     * through the component.
     */
    private void initializeInjector() {
        this.applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        this.memberCache = this.applicationComponent.memberCache();
        this.loginCredentialsCache = this.applicationComponent.loginCredentinalsCache();
        this.myAdvantagePointsCache = this.applicationComponent.myAdvantagePointsCache();
        this.myTicketsCache = this.applicationComponent.myTicketsCache();
        this.preferencesCache = this.applicationComponent.preferencesCache();
    }

    private void initializeLeakDetection() {
    }

    private void initializeCalligraphy() {
        // Views without their own fontPath attribute fall back to the Raleway regular font from
        // assets.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Raleway-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
    }

    private void initializeLocale() {
        // A null stored language leaves the device locale untouched; otherwise the stored code,
        // such as "en", becomes the locale of the app's resources.
        if (preferencesCache.getLanguage() != null) {
            Locale locale = new Locale(preferencesCache.getLanguage());
            Resources resources = getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = locale;
            resources.updateConfiguration(configuration, displayMetrics);
        }
    }

    public ApplicationComponent getApplicationComponent() {
        return this.applicationComponent;
    }

    public RxBus getRxBus() {
        return this.applicationComponent.rxBus();
    }

    /**
     * Login state is detected through exceptions. If reading the member or the credentials throws,
     * the outer catch returns false. If both exist but reading the name fails, the stored data is
     * treated as unusable, logout clears it and false is returned.
     */
    public boolean isMemberLogin() {
        boolean isLogin = false;
        try {
            memberCache.getInstant();
            // a profile stored without credentials (just signed up) is not logged in
            loginCredentialsCache.get();
            try {
                memberCache.getInstant().getNameNewLineSurname();
                isLogin = true;
            } catch (Exception e) {
                logout();
            }

            return isLogin;
        } catch (Exception e) {
            return isLogin;
        }
    }

    public String getMemberName() {
        // Returns an empty string, not null, when no member is logged in.
        return isMemberLogin() ? memberCache.getInstant().getNameNewLineSurname() : "";
    }

    public MemberModel getMember() {
        return isMemberLogin() ? memberCache.getInstant() : null;
    }

    public void logout() {
        // Each cache is checked for null because the fields stay null until initializeInjector has
        // run.
        if (this.memberCache != null) {
            this.memberCache.put(null);
        }
        if (this.loginCredentialsCache != null) {
            this.loginCredentialsCache.put(null);
        }
        if (this.myAdvantagePointsCache != null) {
            this.myAdvantagePointsCache.put(null);
        }
        if (this.myTicketsCache != null) {
            this.myTicketsCache.put(null);
        }
    }

    /**
     * A tree which logs important information for crash reporting.
     */
    private static class CrashReportingTree extends Timber.Tree {

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // Verbose and debug messages are dropped. Every other priority is sent to Crashlytics
            // as a log line, and an attached throwable is also recorded as a non-fatal exception.
            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return;
            }

            Crashlytics.log(priority, tag, message);

            if (t != null) {
                Crashlytics.logException(t);
            }
        }
    }
}
