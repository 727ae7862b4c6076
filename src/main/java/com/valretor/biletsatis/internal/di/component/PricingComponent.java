/*
 * Dagger component that fills the injected members of the two base pricing activities. It draws on
 * PricingModule and ApplicationComponent, and holds PricingScope bindings once per component
 * instance.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.internal.di.module.PricingModule;
import com.valretor.biletsatis.view.pricing.BasePriceLinearLayoutActivity;
import com.valretor.biletsatis.view.pricing.PricingScope;
import com.valretor.biletsatis.view.ssr.BasePriceCoordinatorLayoutActivity;

import dagger.Component;

@PricingScope
@Component(dependencies = ApplicationComponent.class,
        modules = PricingModule.class)
public interface PricingComponent {
    void inject(BasePriceLinearLayoutActivity target);
    void inject(BasePriceCoordinatorLayoutActivity target);
}
