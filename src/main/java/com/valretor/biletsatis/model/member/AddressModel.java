/*
 * Serializable postal address that keeps its street text as a list of lines.
 */
package com.valretor.biletsatis.model.member;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressModel implements Serializable {
    public List<String> addressLineList;
    public String adressUseType;
    public String bldgRoom;
    public String cityCode;
    public String cityName;
    public String countryCode;
    public String countryName;
    public Boolean formatted;
    public String postalCode;
    public String stateProvince;
    public String streetNumber;

    /**
     * Starts the list with the single given line, which is null if address is null; every other
     * field stays null.
     */
    public AddressModel(String address) {
        addressLineList = new ArrayList<>();
        addressLineList.add(address);
    }
}
