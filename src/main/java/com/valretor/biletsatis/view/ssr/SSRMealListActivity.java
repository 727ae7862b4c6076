/*
 * Hosts SSRMealListFragment with the price bar (see SSRExtraHostActivity).
 */
package com.valretor.biletsatis.view.ssr;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.DaggerSSRMealListComponent;
import com.valretor.biletsatis.internal.di.component.HasComponent;
import com.valretor.biletsatis.internal.di.component.SSRMealListComponent;
import com.valretor.biletsatis.internal.di.module.SSRMealListModule;

public class SSRMealListActivity extends SSRExtraHostActivity implements HasComponent<SSRMealListComponent> {

    private SSRMealListComponent component;

    @Override
    public void initializeToolbar() {
        super.initializeToolbar();
        // Keeps the base toolbar setup and swaps in the meal title.
        tvToolbarTitle.setText(R.string.extras_meal);
    }

    @Override
    public void initializeInjector() {
        // The base injection comes first. The component below needs booking.bookingId, so booking
        // has to be set by this point.
        super.initializeInjector();

        // A component for this activity only, built around the booking id; SSRMealListFragment
        // obtains it through getComponent to inject its presenter.
        component = DaggerSSRMealListComponent.builder()
                .applicationComponent(getApplicationComponent())
                .sSRMealListModule(new SSRMealListModule(booking.bookingId))
                .build();
    }

    @Override
    public void initializeActivityView() {
        super.initializeActivityView();

        // The meal fragment is also given the booking id, which its presenter puts into every add
        // or remove request.
        replaceFragment(R.id.flyt_view_container, SSRMealListFragment.newInstance(totalSegmentList, travelerListWithoutInfants, booking.bookingId));
    }

    @Override
    public SSRMealListComponent getComponent() {
        // Returns null if called before initializeInjector.
        return component;
    }
}
