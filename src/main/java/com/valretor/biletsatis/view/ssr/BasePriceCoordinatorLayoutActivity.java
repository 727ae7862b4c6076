/*
 * Price-bar base of FlightSummaryActivity and SSRSeatSelectionActivity. It keeps every field,
 * pricing call and callback of BasePriceLinearLayoutActivity; the one difference is onCreate: a
 * subclass sets its own layout, binds it and runs the initialize steps itself after
 * super.onCreate, so nothing is set or initialised here.
 */
package com.valretor.biletsatis.view.ssr;

import com.valretor.biletsatis.view.pricing.BasePriceLinearLayoutActivity;

public abstract class BasePriceCoordinatorLayoutActivity extends BasePriceLinearLayoutActivity {

    @Override
    protected void initializeContentView() {
    }
}
