/*
 * Keeps one departure airport and one arrival airport, each written and read independently of the
 * other.
 */
package com.valretor.biletsatis.repository.cache;

import com.valretor.biletsatis.model.generalparams.Airport;

public interface LastSelectedRouteCache {

    Airport getDeparturePort();

    Airport getArrivalPort();

    void putDeparturePort(Airport departurePort);

    void putArrivalPort(Airport arrivalPort);

}
