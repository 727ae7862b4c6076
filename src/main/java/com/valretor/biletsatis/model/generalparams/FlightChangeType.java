/*
 * Three kinds of flight change: trip type, route and date.
 */
package com.valretor.biletsatis.model.generalparams;

public enum FlightChangeType {
    TripType, Route, Date
}
