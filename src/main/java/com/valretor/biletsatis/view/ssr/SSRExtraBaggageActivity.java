/*
 * Hosts SSRExtraBaggageFragment with the price bar; started by SSRMainActivity with its own
 * extras and the travelers without infants. The price is refreshed on every
 * GetPricingRequiredEvent, and continue goes back to SSRMainActivity, which prices the booking
 * again when it resumes.
 */
package com.valretor.biletsatis.view.ssr;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.DaggerSSRExtraBaggageComponent;
import com.valretor.biletsatis.internal.di.component.HasComponent;
import com.valretor.biletsatis.internal.di.component.SSRExtraBaggageComponent;
import com.valretor.biletsatis.internal.di.module.SSRExtraBaggageModule;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.view.pricing.BasePriceLinearLayoutActivity;

import java.util.List;

public class SSRExtraBaggageActivity extends BasePriceLinearLayoutActivity implements HasComponent<SSRExtraBaggageComponent> {

    private SSRExtraBaggageComponent component;
    private List<AirTravelerModel> travelerListWithoutInfants;

    @Override
    public void initializeToolbar() {
        super.initializeToolbar();
        tvToolbarTitle.setText(R.string.extra_baggage);
    }

    @Override
    public void initializeParams() {
        super.initializeParams();
        travelerListWithoutInfants = (List<AirTravelerModel>) getIntent().getSerializableExtra("travelerList");
    }

    @Override
    public void initializeInjector() {
        super.initializeInjector();

        component = DaggerSSRExtraBaggageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .sSRExtraBaggageModule(new SSRExtraBaggageModule(booking.bookingId))
                .build();
    }

    @Override
    public void initializeActivityView() {
        super.initializeActivityView();

        replaceFragment(R.id.flyt_view_container, SSRExtraBaggageFragment.newInstance(totalSegmentList, travelerListWithoutInfants));
    }

    @Override
    protected void onResume() {
        super.onResume();

        subscription = getRxBus().toObserverable().subscribe(o -> {
            if (o instanceof SSRMealListFragment.GetPricingRequiredEvent) {
                presenter.getPricing(booking.bookingId);
            }
        });
    }

    @Override
    public void onContinueButtonClicked() {
        finish();
    }

    @Override
    public SSRExtraBaggageComponent getComponent() {
        return component;
    }
}
