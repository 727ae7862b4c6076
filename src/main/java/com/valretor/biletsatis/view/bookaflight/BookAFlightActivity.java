/*
 * Hosts the book-a-flight screen inside the drawer-layout base activity. onCreate sets up the
 * toolbar and drawer, then builds the BookAFlightComponent from the application component. Last,
 * it puts a BookAFlightFragment into the view container. The fragment later fetches that component
 * through getComponent to inject itself, so the component has to exist before the fragment reaches
 * onActivityCreated.
 */
package com.valretor.biletsatis.view.bookaflight;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.BookAFlightComponent;
import com.valretor.biletsatis.internal.di.component.DaggerBookAFlightComponent;
import com.valretor.biletsatis.internal.di.component.HasComponent;
import com.valretor.biletsatis.view.DrawerLayoutActivity;

public class BookAFlightActivity extends DrawerLayoutActivity implements HasComponent<BookAFlightComponent> {
    /**
     * Null until initializeInjector runs; getComponent hands out this same instance every time.
     */
    BookAFlightComponent component;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeToolbar();
        initializeDrawerToggle();
        // initializeInjector runs before initializeActivityView, so component is already set when
        // the fragment added there asks for it.
        initializeParams();
        initializeInjector();
        initializeActivityView();
    }

    @Override
    public void initializeInjector() {
        component = DaggerBookAFlightComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build();
    }

    @Override
    public void initializeActivityView() {
        super.initializeActivityView();
        tvToolbarTitle.setText(R.string.title_book_a_flight);
        replaceFragment(R.id.flyt_view_container, new BookAFlightFragment());
    }

    @Override
    public void initializeToolbar() {
        super.initializeToolbar();

        // Both the up arrow and the home-button click are switched off on the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);

    }

    @Override
    public void onMemberPanelClicked() {
        onOnurExtraClick();
    }

    @Override
    public void addToolbarPadding(Toolbar mToolbar) {
        // Below API 21 the toolbar is left as it is. From 21 the status bar is made translucent,
        // and the toolbar gets top padding equal to the status bar height so its content sits
        // below the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mToolbar.setPadding(0, getStatusBarHeight(), 0, 0);
        }
    }

    @Override
    public BookAFlightComponent getComponent() {
        return component;
    }
}
