/*
 * Dagger scope: bindings marked with it, such as TimeTablePresenter, get one instance per
 * component carrying this scope.
 */
package com.valretor.biletsatis.view.timetable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface TimeTableScope {
}
