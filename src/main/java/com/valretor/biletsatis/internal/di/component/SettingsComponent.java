/*
 * Dagger component that injects the settings activity from SettingsModule and
 * ApplicationComponent. It keeps SettingsScope bindings once per component instance.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.internal.di.module.SettingsModule;
import com.valretor.biletsatis.view.settings.SettingsActivity;
import com.valretor.biletsatis.view.settings.SettingsScope;

import dagger.Component;

@SettingsScope
@Component(dependencies = ApplicationComponent.class,
        modules = SettingsModule.class)
public interface SettingsComponent {
    void inject(SettingsActivity target);
}
