/*
 * Hosts the timetable search screen inside the drawer activity. onCreate sets up the toolbar and
 * drawer toggle, reads parameters, builds the Dagger component from the application component, and
 * only then places a TimeTableFragment in the container. The fragment later reads the component
 * through getComponent, so the injector step must run before the view step.
 */
package com.valretor.biletsatis.view.timetable;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.DaggerTimeTableComponent;
import com.valretor.biletsatis.internal.di.component.HasComponent;
import com.valretor.biletsatis.internal.di.component.TimeTableComponent;
import com.valretor.biletsatis.view.DrawerLayoutActivity;

public class TimeTableActivity extends DrawerLayoutActivity implements HasComponent<TimeTableComponent> {
    /**
     * Built in initializeInjector and null before onCreate reaches that step, so getComponent
     * returns null if it is called earlier.
     */
    TimeTableComponent timeTableComponent;

    @Override
    public TimeTableComponent getComponent() {
        return timeTableComponent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeToolbar();
        initializeDrawerToggle();
        initializeParams();
        // Must come before initializeActivityView, because the fragment added there takes its
        // component from this activity through getComponent.
        initializeInjector();
        initializeActivityView();
    }


    @Override
    public void initializeInjector() {
        timeTableComponent = DaggerTimeTableComponent.builder().applicationComponent(getApplicationComponent()).build();
    }

    @Override
    public void initializeActivityView() {
        super.initializeActivityView();
        tvToolbarTitle.setText(R.string.title_time_table);
        replaceFragment(R.id.flyt_view_container, new TimeTableFragment());
    }

    @Override
    public void initializeToolbar() {
        super.initializeToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void onMemberPanelClicked() {
        // Member panel taps go to the same onOnurExtraClick handler.
        onOnurExtraClick();
    }

    @Override
    public void addToolbarPadding(Toolbar toolbar) {
        // On Lollipop and later the status bar is made translucent, so the toolbar is padded down
        // by the status bar height to keep its contents below it. Older versions leave the toolbar
        // as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            toolbar.setPadding(0, getStatusBarHeight(), 0, 0);
        }
    }

}
