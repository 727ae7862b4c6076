package com.valretor.biletsatis.model.ssr;

public enum  SeatMapRequestType {
    CHECK_IN, SEAT_SELL;

    /**
     * Looks up the constant by its exact name; value() returns that same name, so
     * fromValue(x.value()) gives x back.
     */
    public static SeatMapRequestType fromValue(String v){
        return valueOf(v);
    }

    public String value() {
        return name();
    }


}
