/*
 * The two picker steps; the presenter switches on this to route selection and search.
 */
package com.valretor.biletsatis.view.airportmatrix;

public enum RouteMode {
    ORIGIN, DESTINATION
}
