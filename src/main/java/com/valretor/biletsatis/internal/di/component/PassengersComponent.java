/*
 * Declares the passengers component, which carries both PassengersScope and PricingScope so scoped
 * bindings of either kind can live in one instance. It is built from ApplicationComponent with
 * PassengersModule and PricingModule, and it injects ContactInfoActivity and the passenger and
 * contact-info fragments.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.internal.di.module.PassengersModule;
import com.valretor.biletsatis.internal.di.module.PricingModule;
import com.valretor.biletsatis.view.passengers.ContactInfoActivity;
import com.valretor.biletsatis.view.passengers.ContactInfoFragment;
import com.valretor.biletsatis.view.passengers.PassengersFragment;
import com.valretor.biletsatis.view.passengers.PassengersScope;
import com.valretor.biletsatis.view.pricing.PricingScope;

import dagger.Component;

@PassengersScope
@PricingScope
@Component(dependencies = ApplicationComponent.class, modules = {PassengersModule.class, PricingModule.class})
public interface PassengersComponent {
    void inject(ContactInfoActivity activity);
    void inject(PassengersFragment fragment);
    void inject(ContactInfoFragment fragment);
}
