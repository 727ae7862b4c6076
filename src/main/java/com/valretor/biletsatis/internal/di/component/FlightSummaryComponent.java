/*
 * Declares the flight summary component under FlightSummaryScope, drawing on ApplicationComponent
 * plus FlightSummaryModule to inject FlightSummaryFragment.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.internal.di.module.FlightSummaryModule;
import com.valretor.biletsatis.view.summary.FlightSummaryFragment;
import com.valretor.biletsatis.view.summary.FlightSummaryScope;

import dagger.Component;

@FlightSummaryScope
@Component(dependencies = ApplicationComponent.class, modules = FlightSummaryModule.class)
public interface FlightSummaryComponent {
    void inject(FlightSummaryFragment fragment);
}
