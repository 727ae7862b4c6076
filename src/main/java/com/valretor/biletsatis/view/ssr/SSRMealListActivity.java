/*
 * Hosts SSRMealListFragment with the price bar; started by SSRMainActivity with its own extras
 * and the travelers without infants. The price is refreshed on every GetPricingRequiredEvent,
 * and continue goes back to SSRMainActivity, which prices the booking again when it resumes.
 */
package com.valretor.biletsatis.view.ssr;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.DaggerSSRMealListComponent;
import com.valretor.biletsatis.internal.di.component.HasComponent;
import com.valretor.biletsatis.internal.di.component.SSRMealListComponent;
import com.valretor.biletsatis.internal.di.module.SSRMealListModule;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.view.pricing.BasePriceLinearLayoutActivity;

import java.util.List;

public class SSRMealListActivity extends BasePriceLinearLayoutActivity implements HasComponent<SSRMealListComponent> {

    private SSRMealListComponent component;
    private List<AirTravelerModel> travelerListWithoutInfants;

    @Override
    public void initializeToolbar() {
        super.initializeToolbar();
        tvToolbarTitle.setText(R.string.extras_meal);
    }

    @Override
    public void initializeParams() {
        super.initializeParams();
        travelerListWithoutInfants = (List<AirTravelerModel>) getIntent().getSerializableExtra("travelerList");
    }

    @Override
    public void initializeInjector() {
        super.initializeInjector();

        component = DaggerSSRMealListComponent.builder()
                .applicationComponent(getApplicationComponent())
                .sSRMealListModule(new SSRMealListModule(booking.bookingId))
                .build();
    }

    @Override
    public void initializeActivityView() {
        super.initializeActivityView();

        replaceFragment(R.id.flyt_view_container, SSRMealListFragment.newInstance(totalSegmentList, travelerListWithoutInfants, booking.bookingId));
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
    public SSRMealListComponent getComponent() {
        return component;
    }
}
