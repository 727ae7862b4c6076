/*
 * Hosts the flight schedule of one route and day (TimeTableFlightsFragment) inside the drawer
 * layout. The request comes in EXTRA_SEARCH_REQUEST; a new intent shows its request.
 */
package com.valretor.biletsatis.view.timetableflights;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.HasComponent;
import com.valretor.biletsatis.internal.di.component.DaggerTimeTableFlightsComponent;
import com.valretor.biletsatis.internal.di.component.TimeTableFlightsComponent;
import com.valretor.biletsatis.internal.di.module.TimeTableFlightsModule;
import com.valretor.biletsatis.repository.service.request.FlightScheduleRequest;
import com.valretor.biletsatis.view.DrawerLayoutActivity;

/**
 * Owns the TimeTableFlightsComponent that its fragment reaches through getComponent; the component
 * is null until initializeInjector has run in onCreate.
 */
public class TimeTableFlightsActivity extends DrawerLayoutActivity implements HasComponent<TimeTableFlightsComponent> {

    /**
     * Key of a Serializable FlightScheduleRequest, read both in onCreate and in onNewIntent.
     */
    public static final String EXTRA_SEARCH_REQUEST = "searchRequest";

    private FlightScheduleRequest request;
    private TimeTableFlightsComponent component;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeToolbar();
        initializeDrawerToggle();
        // The injector step must come before the view step: it sets request and builds the
        // component, and both are used once the fragment is created and attached.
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
        // A missing extra leaves request null, and it is still handed to the fragment; an extra of
        // another Serializable type fails the cast with ClassCastException.
        request = (FlightScheduleRequest) getIntent().getSerializableExtra(EXTRA_SEARCH_REQUEST);
        component = DaggerTimeTableFlightsComponent.builder()
                .applicationComponent(getApplicationComponent())
                .timeTableFlightsModule(new TimeTableFlightsModule())
                .build();
    }

    @Override
    public void initializeActivityView() {
        tvToolbarTitle.setText(R.string.title_time_table);
        // Runs on every onCreate, recreation included, so a restored fragment is replaced by a new
        // one built from the current intent's request.
        replaceFragment(R.id.flyt_view_container, TimeTableFlightsFragment.newInstance(request, true),
                TimeTableFlightsFragment.TAG);
    }

    @Override
    public void onMemberPanelClicked() {
        onOnurExtraClick();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FlightScheduleRequest newRequest = (FlightScheduleRequest) intent.getSerializableExtra(EXTRA_SEARCH_REQUEST);
        // An intent without a request is ignored: the old request, the old fragment and the old
        // getIntent result all stay.
        if (newRequest == null) {
            return;
        }
        request = newRequest;
        // Keeps getIntent in step with request, so a later recreation, which reads the extra again
        // in initializeInjector, shows this request rather than the first one.
        setIntent(intent);
        replaceFragment(R.id.flyt_view_container, TimeTableFlightsFragment.newInstance(request, true),
                TimeTableFlightsFragment.TAG);
    }

    @Override
    public TimeTableFlightsComponent getComponent() {
        return component;
    }
}
