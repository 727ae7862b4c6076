/*
 * Maps one origin airport, keyed by id, to the list of airports reachable from it. It is
 * Serializable, so it can be stored or passed as a whole.
 */
package com.valretor.biletsatis.model.airportmatrix;

import com.valretor.biletsatis.model.generalparams.Airport;

import java.io.Serializable;
import java.util.List;

public class AirportMatrixModel implements Serializable {
    public Long id;
    public Airport origin;
    public List<Airport> destinationList;
}
