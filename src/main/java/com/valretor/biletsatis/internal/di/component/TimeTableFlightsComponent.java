/*
 * Dagger component that injects the timetable flights fragment from TimeTableFlightsModule and
 * ApplicationComponent. It holds TimeTableFlightsScope bindings once per instance of this
 * component.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.internal.di.module.TimeTableFlightsModule;
import com.valretor.biletsatis.view.timetableflights.TimeTableFlightsFragment;
import com.valretor.biletsatis.view.timetableflights.TimeTableFlightsScope;

import dagger.Component;

@TimeTableFlightsScope
@Component(dependencies = ApplicationComponent.class,
        modules = TimeTableFlightsModule.class)
public interface TimeTableFlightsComponent {
    void inject(TimeTableFlightsFragment target);
}
