/*
 * Dagger component that injects the extra-baggage fragment from SSRExtraBaggageModule and
 * ApplicationComponent. Its SSRMainScope instances belong to this component alone.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.internal.di.module.SSRExtraBaggageModule;
import com.valretor.biletsatis.view.ssr.SSRExtraBaggageFragment;
import com.valretor.biletsatis.view.ssr.SSRMainScope;

import dagger.Component;

@SSRMainScope
@Component(dependencies = ApplicationComponent.class,
        modules = SSRExtraBaggageModule.class)
public interface SSRExtraBaggageComponent {
    void inject(SSRExtraBaggageFragment target);
}
