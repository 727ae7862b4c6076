/*
 * Dagger component for the reservation list and reservation detail activities. It uses
 * ReservationsModule plus ApplicationComponent's exposed objects, and keeps ReservationsScope
 * bindings once per component instance.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.internal.di.module.ReservationsModule;
import com.valretor.biletsatis.view.reservations.MyReservationsActivity;
import com.valretor.biletsatis.view.reservations.ReservationDetailActivity;
import com.valretor.biletsatis.view.reservations.ReservationsScope;

import dagger.Component;

@ReservationsScope
@Component(dependencies = ApplicationComponent.class,
        modules = ReservationsModule.class)
public interface ReservationsComponent {

    void inject(MyReservationsActivity target);
    void inject(ReservationDetailActivity target);

}
