/*
 * Dagger component that injects the meal list fragment from SSRMealListModule and
 * ApplicationComponent. It caches SSRMainScope bindings per instance of this component.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.internal.di.module.SSRMealListModule;
import com.valretor.biletsatis.view.ssr.SSRMainScope;
import com.valretor.biletsatis.view.ssr.SSRMealListFragment;

import dagger.Component;

@SSRMainScope
@Component(dependencies = ApplicationComponent.class,
        modules = SSRMealListModule.class)
public interface SSRMealListComponent {
    void inject(SSRMealListFragment target);
}
