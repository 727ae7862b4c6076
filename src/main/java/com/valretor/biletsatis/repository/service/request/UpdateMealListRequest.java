/*
 * Holds a list of meals, keeping the reference passed to the constructor with no copy and no
 * accessors.
 */
package com.valretor.biletsatis.repository.service.request;

import com.valretor.biletsatis.model.ssr.MealModel;

import java.util.List;

public class UpdateMealListRequest {

    private List<MealModel> mealList;

    public UpdateMealListRequest(List<MealModel> mealList){
        this.mealList = mealList;
    }

}
