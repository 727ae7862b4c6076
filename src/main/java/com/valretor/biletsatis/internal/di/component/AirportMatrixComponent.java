/*
 * Dagger component for the airport matrix screen under AirportMatrixScope; it combines
 * AirportMatrixModule with ApplicationComponent's exposed bindings and injects the activity and
 * its fragment.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.internal.di.module.AirportMatrixModule;
import com.valretor.biletsatis.view.airportmatrix.AirportMatrixActivity;
import com.valretor.biletsatis.view.airportmatrix.AirportMatrixFragment;
import com.valretor.biletsatis.view.airportmatrix.AirportMatrixScope;

import dagger.Component;

@AirportMatrixScope
@Component(modules = {AirportMatrixModule.class}, dependencies = {ApplicationComponent.class})
public interface AirportMatrixComponent {
    void inject(AirportMatrixFragment airportMatrixFragment);

    void inject(AirportMatrixActivity airportMatrixActivity);

}
