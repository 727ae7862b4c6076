/*
 * Shows the settings screen with the chosen language, currency and app version, sends user actions
 * to SettingsPresenter and acts on its callbacks through SettingsView. onCreate sets the layout
 * and binds the views. It then builds the injector so the presenter field is filled before
 * initializeActivityView hands the presenter this view and asks it to load data. A language change
 * rewrites the resource locale and restarts this screen, and pressing back always returns to the
 * home screen.
 */
package com.valretor.biletsatis.view.settings;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.DaggerSettingsComponent;
import com.valretor.biletsatis.internal.di.component.SettingsComponent;
import com.valretor.biletsatis.view.BaseActivity;
import com.valretor.biletsatis.view.custom.HititTextView;
import com.valretor.biletsatis.view.home.HomeActivity;

import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class SettingsActivity extends BaseActivity implements SettingsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_pref_language)
    HititTextView tvPrefLanguage;
    @BindView(R.id.tv_pref_currency)
    HititTextView tvPrefCurrency;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Inject
    SettingsPresenter presenter;
    private SettingsComponent component;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        trackScreenView(getString(R.string.firebase_settings));
        // Binding must follow setContentView so the bound ids exist in the inflated layout;
        // initializeToolbar relies on toolbar and tvToolbarTitle being set here.
        ButterKnife.bind(this);

        initializeToolbar();
        // The presenter field is null until the injector runs, so initializeActivityView must come
        // after this call.
        initializeInjector();
        initializeActivityView();
    }

    private void initializeToolbar() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvToolbarTitle.setText(getString(R.string.title_settings));
    }

    /**
     * Initializes the dependency injection
     */
    @Override
    public void initializeInjector() {
        // The settings component is built on top of the application component, and inject fills
        // the presenter field through SettingsActivity_MembersInjector.
        component = DaggerSettingsComponent.builder()
                .applicationComponent(getApplicationComponent()).build();
        component.inject(this);
    }

    @Override
    public void addToolbarPadding(Toolbar toolbar) {

        // Only from Lollipop on is the status bar made translucent, so the toolbar is pushed down
        // by the status bar height to keep its content from sitting under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            toolbar.setPadding(0, getStatusBarHeight(), 0, 0);
        }
    }

    @Override
    public void initializeActivityView() {
        // setView must come before initializeView, because the presenter's response callbacks
        // update the view only when it has been set.
        presenter.setView(this);
        presenter.initializeView();
        setVersionName();
    }

    private void setVersionName() {
        try {
            // Reads the version name of this app's own installed package; on NameNotFoundException
            // the text keeps its layout value and the error is only logged.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            tvVersion.setText(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e.getMessage());
        }
    }

    /**
     * Left empty, so loading states reported by the presenter have no visible effect on this
     * screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick(R.id.tv_pref_language)
    public void onPrefLanguageClick() {
        presenter.onPrefLanguageClick(getSupportFragmentManager());
    }

    @OnClick(R.id.tv_pref_currency)
    public void onPrefCurrencyClick() {
        // Reached through the debounced listener that SettingsActivity_ViewBinding attaches; the
        // presenter shows the currency picker on this activity's fragment manager.
        presenter.onPrefCurrencyClick(getSupportFragmentManager());
    }

    @Override
    public void setSelectedCurrency(String currencyCode) {
        tvPrefCurrency.setText(currencyCode);
    }

    @Override
    public void setSelectedLanguage(String name) {
        tvPrefLanguage.setText(name);
    }

    @Override
    public void changeLanguageConfiguration(String languageCode) {
        // A locale built from the bare language code is written into the shared resource
        // configuration, so strings loaded afterwards resolve in that language.
        Locale locale = new Locale(languageCode);

        Resources resources = getResources();

        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, dm);

        // Starting a fresh instance and finishing this one inflates the layout again, so every
        // text already on screen is reloaded under the new locale.
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's view reference so callbacks that arrive after destruction no
        // longer reach this activity.
        presenter.destroyView();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP removes any activities above an existing home instance instead of stacking a
        // new home screen on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
