/*
 * Declares the runtime-retained Dagger scope that both reservation presenters carry.
 */
package com.valretor.biletsatis.view.reservations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ReservationsScope {
}
