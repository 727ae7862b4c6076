/*
 * Pairs a city location with the country entity it belongs to.
 */
package com.valretor.biletsatis.model.member;

import java.io.Serializable;

public class CityModel implements Serializable {
    public CountryEntity country;
    public LocationModel city;
}
