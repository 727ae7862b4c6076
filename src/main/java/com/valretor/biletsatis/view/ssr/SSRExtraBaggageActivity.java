/*
 * Hosts SSRExtraBaggageFragment with the price bar (see SSRExtraHostActivity).
 */
package com.valretor.biletsatis.view.ssr;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.DaggerSSRExtraBaggageComponent;
import com.valretor.biletsatis.internal.di.component.HasComponent;
import com.valretor.biletsatis.internal.di.component.SSRExtraBaggageComponent;
import com.valretor.biletsatis.internal.di.module.SSRExtraBaggageModule;

public class SSRExtraBaggageActivity extends SSRExtraHostActivity implements HasComponent<SSRExtraBaggageComponent> {

    private SSRExtraBaggageComponent component;

    /**
     * Keeps the base toolbar setup and only replaces the title text.
     */
    @Override
    public void initializeToolbar() {
        super.initializeToolbar();
        tvToolbarTitle.setText(R.string.extra_baggage);
    }

    @Override
    public void initializeInjector() {
        // The base injector setup runs first; the component built below then reads
        // booking.bookingId, so booking must already be set when this runs.
        super.initializeInjector();

        // The component belongs to this activity and is built for this booking's id;
        // SSRExtraBaggageFragment reaches it through getComponent.
        component = DaggerSSRExtraBaggageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .sSRExtraBaggageModule(new SSRExtraBaggageModule(booking.bookingId))
                .build();
    }

    @Override
    public void initializeActivityView() {
        super.initializeActivityView();

        // The fragment gets the full segment list and the travelers without infants that
        // SSRExtraHostActivity read in initializeParams. Unlike the meal screen, no booking id is
        // passed here.
        replaceFragment(R.id.flyt_view_container, SSRExtraBaggageFragment.newInstance(totalSegmentList, travelerListWithoutInfants));
    }

    @Override
    public SSRExtraBaggageComponent getComponent() {
        // This is null until initializeInjector has run.
        return component;
    }
}
