/*
 * Holds a single public list of airport matrix entries, with no behavior.
 */
package com.valretor.biletsatis.repository.service.response;

import com.valretor.biletsatis.model.airportmatrix.AirportMatrixModel;

import java.util.List;

public class GetAirportMatrixResponse {
    public List<AirportMatrixModel> airportMatrix;
}
