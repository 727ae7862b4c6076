/*
 * Declares the home component under HomeScope, using ApplicationComponent and HomeModule to inject
 * HomeActivity.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.internal.di.module.HomeModule;
import com.valretor.biletsatis.view.home.HomeActivity;
import com.valretor.biletsatis.view.home.HomeScope;

import dagger.Component;

@HomeScope
@Component(dependencies = {ApplicationComponent.class}, modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeActivity activity);
}
