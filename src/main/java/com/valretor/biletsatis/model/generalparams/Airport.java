/*
 * Serializable airport or city entry for selection lists, in which equality depends on port code
 * alone.
 */
package com.valretor.biletsatis.model.generalparams;

import java.io.Serializable;

public class Airport implements Serializable {
    public int type;
    public String cityName;
    public String portCode;
    public String portName;
    public String cityCode;
    public String countryCode;
    public String countryName;
    public String title;

    public Airport(int type, String title) {
        this.type = type;
        this.title = title;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the other object's portCode is checked for null; when it is null the result is
        // false, even for the same instance, so an airport without a code never matches itself.
        if (obj != null && obj instanceof Airport) {
            Airport airport = (Airport) obj;
            if (airport.portCode != null) {
                return airport.portCode.equals(portCode);
            }
        }

        return false;
    }
}
