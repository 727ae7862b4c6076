/*
 * Dagger component scoped to BookAFlightScope that injects the book-a-flight fragment from
 * BookAFlightModule and ApplicationComponent's exposed bindings.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.internal.di.module.BookAFlightModule;
import com.valretor.biletsatis.view.bookaflight.BookAFlightFragment;
import com.valretor.biletsatis.view.bookaflight.BookAFlightScope;

import dagger.Component;

@BookAFlightScope
@Component(dependencies = ApplicationComponent.class, modules = BookAFlightModule.class)
public interface BookAFlightComponent {
    void inject(BookAFlightFragment bookAFlightFragment);
}
