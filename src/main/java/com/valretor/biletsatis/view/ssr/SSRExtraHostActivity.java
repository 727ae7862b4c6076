/*
 * Base of the meal and extra-baggage screens: started by SSRMainActivity with its own extras and
 * the travelers without infants, it refreshes the price bar on every GetPricingRequiredEvent, and
 * continue goes back to SSRMainActivity, which prices the booking again when it resumes.
 */
package com.valretor.biletsatis.view.ssr;

import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.view.pricing.BasePriceLinearLayoutActivity;

import java.util.List;

public abstract class SSRExtraHostActivity extends BasePriceLinearLayoutActivity {

    List<AirTravelerModel> travelerListWithoutInfants;

    @SuppressWarnings("unchecked")
    @Override
    public void initializeParams() {
        super.initializeParams();
        travelerListWithoutInfants = (List<AirTravelerModel>) getIntent().getSerializableExtra("travelerList");
    }

    @Override
    protected void onResume() {
        super.onResume();

        subscription = getRxBus().toObservable().subscribe(o -> {
            if (o instanceof SSRMealListFragment.GetPricingRequiredEvent) {
                presenter.getPricing(booking.bookingId);
            }
        });
    }

    @Override
    public void onContinueButtonClicked() {
        finish();
    }
}
