/*
 * Dagger component that injects the seat selection fragment from SSRSeatSelectionModule and
 * ApplicationComponent. Its SSRMainScope bindings are kept once per instance of this component.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.internal.di.module.SSRSeatSelectionModule;
import com.valretor.biletsatis.view.ssr.SSRMainScope;
import com.valretor.biletsatis.view.ssr.SSRSeatSelectionFragment;

import dagger.Component;

@SSRMainScope
@Component(dependencies = ApplicationComponent.class,
        modules = SSRSeatSelectionModule.class)
public interface SSRSeatSelectionComponent {
    void inject(SSRSeatSelectionFragment target);
}
