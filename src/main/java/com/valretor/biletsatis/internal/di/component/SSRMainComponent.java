/*
 * Dagger component for the main SSR fragment. It carries two scopes, so both SSRMainModule and
 * PricingModule may hold bindings scoped with either one, on top of ApplicationComponent's
 * objects.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.internal.di.module.PricingModule;
import com.valretor.biletsatis.internal.di.module.SSRMainModule;
import com.valretor.biletsatis.view.pricing.PricingScope;
import com.valretor.biletsatis.view.ssr.SSRMainFragment;
import com.valretor.biletsatis.view.ssr.SSRMainScope;

import dagger.Component;

@PricingScope
@SSRMainScope
@Component(dependencies = ApplicationComponent.class,
        modules = {SSRMainModule.class, PricingModule.class})
public interface SSRMainComponent {
    void inject(SSRMainFragment target);
}
