package com.valretor.biletsatis.view.ssr;

import com.valretor.biletsatis.model.ssr.MealModel;
import com.valretor.biletsatis.view.LoadDataView;

import java.util.List;

/**
 * Lets the meal presenter fill the list, show or hide the progress dialog during a change, and
 * request a price refresh.
 */
public interface SSRMealListView extends LoadDataView {
	void setMealList(List<MealModel> mealList);
	void showAddRemoveMealLoading();
	void hideAddRemoveMealLoading();
	void getPricing();
}
