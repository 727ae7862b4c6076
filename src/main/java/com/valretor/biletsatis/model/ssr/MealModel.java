package com.valretor.biletsatis.model.ssr;

import com.google.gson.annotations.Expose;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.AmountModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable meal option with code, name, image and price, tracking which travelers chose it.
 */
public class MealModel implements Serializable {
    public String code;
    public String imageUrl;
    public String name;
    public List<AirTravelerModel> travelerList;
    public AmountModel price;

    @Expose(serialize = false, deserialize = false)
    public boolean isLoading;

    /**
     * Starts travelerList with just the given traveler; a null traveler is stored as a null
     * element.
     */
    public MealModel(String code, String name, String imageUrl, AmountModel amount, AirTravelerModel traveler) {
        this.code = code;
        this.name = name;
        this.imageUrl = imageUrl;
        this.price = amount;
        travelerList = new ArrayList<>();
        travelerList.add(traveler);
    }
}
