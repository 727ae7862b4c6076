/*
 * Dagger component scoped to AvailableFlightsScope that injects the available flights fragment
 * from AvailableFlightsModule plus the bindings ApplicationComponent exposes.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.internal.di.module.AvailableFlightsModule;
import com.valretor.biletsatis.view.availableflights.AvailableFlightsFragment;
import com.valretor.biletsatis.view.availableflights.AvailableFlightsScope;

import dagger.Component;

@AvailableFlightsScope
@Component(modules = AvailableFlightsModule.class, dependencies = ApplicationComponent.class)
public interface AvailableFlightsComponent {
    void inject(AvailableFlightsFragment availableFlightsFragment);
}
