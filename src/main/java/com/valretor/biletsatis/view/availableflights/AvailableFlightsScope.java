package com.valretor.biletsatis.view.availableflights;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * A scoping annotation to permit objects whose lifetime should conform to the available flights
 * screen to be memoized in the correct component.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AvailableFlightsScope {
}
