/*
 * Hosts the available-flights screen. It reads the flight search request from the launching intent
 * and builds the Dagger component that fragments reach through getComponent. It then shows an
 * AvailableFlightsFragment built from that request. A later intent carrying a request replaces the
 * fragment with one for the new search. The screen cannot reach any previous screen through the
 * toolbar.
 */
package com.valretor.biletsatis.view.availableflights;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.view.WindowManager;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.AvailableFlightsComponent;
import com.valretor.biletsatis.internal.di.component.DaggerAvailableFlightsComponent;
import com.valretor.biletsatis.internal.di.component.HasComponent;
import com.valretor.biletsatis.internal.di.module.AvailableFlightsModule;
import com.valretor.biletsatis.repository.service.request.SearchAirAvailabilityRequest;
import com.valretor.biletsatis.view.DrawerLayoutActivity;

public class AvailableFlightsActivity extends DrawerLayoutActivity implements HasComponent<AvailableFlightsComponent>  {
    /**
     * Key of the intent extra, which must hold a Serializable SearchAirAvailabilityRequest.
     */
    public static String EXTRA_SEARCH_REQUEST = "searchRequest";
    SearchAirAvailabilityRequest request;
    AvailableFlightsComponent component;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters. initializeInjector stores the request, and initializeActivityView reads
        // its fields. An intent without the extra therefore throws a NullPointerException when the
        // fragment is created.
        initializeToolbar();
        initializeDrawerToggle();
        initializeParams();
        initializeInjector();
        initializeActivityView();
    }

    @Override
    public void initializeToolbar() {
        super.initializeToolbar();
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public void initializeInjector() {

        // Reading the request here also covers the activity view built right after. The component
        // gets no request-specific module state.
        request = (SearchAirAvailabilityRequest) getIntent().getSerializableExtra(EXTRA_SEARCH_REQUEST);
        component = DaggerAvailableFlightsComponent.builder()
                .applicationComponent(getApplicationComponent())
                .availableFlightsModule(new AvailableFlightsModule())
                .build();
    }

    @Override
    public void initializeActivityView() {
        super.initializeActivityView();
        tvToolbarTitle.setText(R.string.title_select_flights);

        // Uses a fixed tag, so each replacement swaps out the one fragment held in this container.
        replaceFragment(R.id.flyt_view_container,
                AvailableFlightsFragment.newInstance(request,
                        request.isOneWay,
                        request.adultCount,
                        request.childCount,
                        request.infantCount), "availableFlights");

    }

    @Override
    public void onMemberPanelClicked() {
        onOnurExtraClick();
    }

    @Override
    public void addToolbarPadding(Toolbar toolbar) {
        // From Lollipop on, the translucent status bar lets content draw beneath it. The toolbar
        // is padded down by the status bar height so its contents stay visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
            toolbar.setPadding(0, getStatusBarHeight(), 0, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The field is overwritten before the null check, so an intent without the extra keeps the
        // current fragment but leaves the stored request null. An intent with a request becomes the
        // screen's intent, so a recreated screen shows the new search.
        request = (SearchAirAvailabilityRequest) intent.getSerializableExtra(EXTRA_SEARCH_REQUEST);
        if (request == null)
            return;
        setIntent(intent);
        replaceFragment(R.id.flyt_view_container,
                AvailableFlightsFragment.newInstance(request,
                        request.isOneWay,
                        request.adultCount,
                        request.childCount,
                        request.infantCount), "availableFlights");
    }

    @Override
    public AvailableFlightsComponent getComponent() {
        return component;
    }
}
