/*
 * Dagger component that injects the timetable fragment from TimeTableModule and
 * ApplicationComponent. It keeps TimeTableScope bindings once per component instance.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.internal.di.module.TimeTableModule;
import com.valretor.biletsatis.view.timetable.TimeTableFragment;
import com.valretor.biletsatis.view.timetable.TimeTableScope;

import dagger.Component;

@TimeTableScope
@Component(dependencies = ApplicationComponent.class,
        modules = TimeTableModule.class)
public interface TimeTableComponent {
    void inject(TimeTableFragment target);
}
