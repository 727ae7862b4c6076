/*
 * Loads the meals offered on a segment and turns the travelers ticked in the meal dialog into an
 * add or remove request. setView must come first, because it supplies both the view that receives
 * the results and the booking id used in requests. After a successful change, the meal list for
 * the same segment is fetched again and the view is asked to trigger a price refresh. destroyView
 * drops the view reference.
 */
package com.valretor.biletsatis.view.ssr;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.SSRModel;
import com.valretor.biletsatis.model.ssr.MealModel;
import com.valretor.biletsatis.repository.service.request.AddRemoveMealRequest;
import com.valretor.biletsatis.repository.service.response.ModifyBookingResponse;
import com.valretor.biletsatis.repository.usecase.AddRemoveMealUseCase;
import com.valretor.biletsatis.repository.usecase.GetMealListUseCase;
import com.valretor.biletsatis.view.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The presenter is scoped, so within one scoped component the fragment gets a shared instance.
 */
@SSRMainScope
public class SSRMealListPresenter extends BasePresenter {
	private GetMealListUseCase getMealListUseCase;
	private AddRemoveMealUseCase addRemoveMealUseCase;
	private SSRMealListView ssrMealListView;
	private String bookingId;

	@Inject
	SSRMealListPresenter(@Named("getMealList") GetMealListUseCase getMealListUseCase,
						 @Named("addRemoveMeal") AddRemoveMealUseCase addRemoveMealUseCase) {
		this.getMealListUseCase = getMealListUseCase;
		this.addRemoveMealUseCase = addRemoveMealUseCase;
	}

	/**
	 * The view is kept both in the base presenter and here with its specific type; the booking id
	 * is stored for every change request.
	 */
	public void setView(SSRMealListView view, String bookingId) {
		super.setView(view);
		this.ssrMealListView = view;
		this.bookingId = bookingId;
	}

	/**
	 * Stops both use cases, so a pending load or change delivers nothing more.
	 */
	@Override
	public void unsubscribe() {
		this.getMealListUseCase.unsubscribe();
		this.addRemoveMealUseCase.unsubscribe();
	}

	void getMealList(AirAvailabilitySegmentModel segment) {
		showViewLoading();
		getMealListUseCase.setRequest(segment);
		// DefaultSubscriber receives this presenter, and the loading passed to showViewLoading
		// above is presumably cleared through that link.
		getMealListUseCase.execute(new DefaultSubscriber<List<MealModel>>(this) {
			@Override
			public void onResponse(List<MealModel> mealList) {
				ssrMealListView.setMealList(mealList);
			}
		});
	}

	/**
	 * Travelers ticked in the meal dialog get the meal and travelers that had it and are no longer
	 * ticked lose it. The sequences index the request's own traveler list and its one segment.
	 */
	void addRemoveMeal(MealModel meal, List<AirTravelerModel> travelerList, AirAvailabilitySegmentModel segment) {
		List<SSRModel> mealsToBeAdded = new ArrayList<>();
		List<SSRModel> mealsToBeDeleted = new ArrayList<>();
		// Each traveler is compared with the meal's current holders. For example, with travelers
		// A, B and C, where B and C hold the meal and A and B are ticked, A is added with sequence
		// 1, C is removed with sequence 3, and B is left alone.
		for (int i = 0; i < travelerList.size(); i++) {
			AirTravelerModel traveler = travelerList.get(i);
			// contains depends on AirTravelerModel's equals to match a traveler against the meal's
			// holders.
			boolean hasMeal = meal.travelerList != null && meal.travelerList.contains(traveler);
			if (traveler.isChecked && !hasMeal) {
				mealsToBeAdded.add(new SSRModel(meal.code, meal.name, SSRModel.SSRGroupCode.CATERING, meal.price, i + 1, 1));
			} else if (!traveler.isChecked && hasMeal) {
				mealsToBeDeleted.add(new SSRModel(meal.code, meal.name, SSRModel.SSRGroupCode.CATERING, meal.price, i + 1, 1));
			}
		}
		// If nothing changed, no request is sent and no progress dialog is shown.
		if (mealsToBeAdded.isEmpty() && mealsToBeDeleted.isEmpty()) {
			return;
		}

		ssrMealListView.showAddRemoveMealLoading();

		List<AirAvailabilityFlightModel> flightList = new ArrayList<>();
		// The request covers only the one segment currently shown, wrapped as a single flight.
		flightList.add(new AirAvailabilityFlightModel(segment));

		// An empty add or remove list is sent as null instead of an empty list.
		addRemoveMealUseCase.setRequest(new AddRemoveMealRequest(bookingId, travelerList, flightList,
				mealsToBeAdded.isEmpty() ? null : mealsToBeAdded, mealsToBeDeleted.isEmpty() ? null : mealsToBeDeleted));
		// Both onError and onCompleted hide the progress dialog, so it closes whether the request
		// ends in success or failure.
		addRemoveMealUseCase.execute(new DefaultSubscriber<ModifyBookingResponse>(this) {
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				ssrMealListView.hideAddRemoveMealLoading();
			}

			@Override
			public void onCompleted() {
				ssrMealListView.hideAddRemoveMealLoading();
			}

			@Override
			public void onResponse(ModifyBookingResponse modifyBookingResponse) {
				// Reloading the same segment brings the updated holders into the list, and
				// getPricing makes the host refresh the price bar.
				getMealList(segment);
				ssrMealListView.getPricing();
			}
		});
	}

	@Override
	public void destroyView() {
		super.destroyView();
		ssrMealListView = null;
	}
}
