/*
 * Pairs the general parameters with the airport matrix list so both travel as one value.
 */
package com.valretor.biletsatis.model;

import com.valretor.biletsatis.model.airportmatrix.AirportMatrixModel;
import com.valretor.biletsatis.model.generalparams.GeneralParamsModel;

import java.util.List;

public class AllParamsModel {

    public GeneralParamsModel generalParamsModel;
    public List<AirportMatrixModel> airportMatrix;

    /**
     * Keeps the given references as they are, so later changes to the passed list show up here.
     */
    public AllParamsModel(GeneralParamsModel generalParamsModel, List<AirportMatrixModel> airportMatrix) {
        this.generalParamsModel = generalParamsModel;
        this.airportMatrix = airportMatrix;
    }

}
