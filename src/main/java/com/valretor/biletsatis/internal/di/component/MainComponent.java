/*
 * Declares a HomeScope component with no modules, so HomeMainActivity is injected solely from
 * ApplicationComponent's exposed bindings.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.view.home.HomeScope;
import com.valretor.biletsatis.view.main.HomeMainActivity;

import dagger.Component;

@HomeScope
@Component(dependencies = ApplicationComponent.class)
public interface MainComponent {
    void inject(HomeMainActivity activity);
}
