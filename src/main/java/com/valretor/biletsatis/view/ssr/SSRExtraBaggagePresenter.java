/*
 * Drives the extra baggage screen. It loads general parameters and then the extra baggage offer,
 * turns the offer's quantity rules into a list of choice strings, and sends add or remove requests
 * for one traveler on one segment. setView must run before any load, since every callback reports
 * through the stored view, and destroyView clears that view. addBaggageOptions is refilled by each
 * load and read both when the choice dialog opens and when a choice is made. A successful update
 * reloads the offer and asks the view to reprice.
 */
package com.valretor.biletsatis.view.ssr;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.SSRModel;
import com.valretor.biletsatis.model.availabilityflight.UnitsOfMeasureModel;
import com.valretor.biletsatis.model.generalparams.GeneralParamsModel;
import com.valretor.biletsatis.model.ssr.ExtraBaggageModel;
import com.valretor.biletsatis.repository.service.request.AddRemoveBaggageRequest;
import com.valretor.biletsatis.repository.service.response.ModifyBookingResponse;
import com.valretor.biletsatis.repository.usecase.AddRemoveBaggageUseCase;
import com.valretor.biletsatis.repository.usecase.GetExtraBaggageListUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.view.BasePresenter;
import com.valretor.biletsatis.view.StringListDialogFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@SSRMainScope
public class SSRExtraBaggagePresenter extends BasePresenter {
	private Context context;
	private GetGeneralParamsUseCase getGeneralParamsUseCase;
	private GetExtraBaggageListUseCase getExtraBaggageListUseCase;
	private AddRemoveBaggageUseCase addRemoveBaggageUseCase;
	/**
	 * The same object passed to the base setView, kept here with its specific type. It is null
	 * after destroyView.
	 */
	private SSRExtraBaggageView ssrExtraBaggageView;
	/**
	 * Choice strings made of a quantity, a space and a unit code. The list is rebuilt on every
	 * load, and the dialog's position indexes into it.
	 */
	private ArrayList<String> addBaggageOptions;

	@Inject
	SSRExtraBaggagePresenter(Context context,
							 @Named("getGeneralParams") GetGeneralParamsUseCase getGeneralParamsUseCase,
							 @Named("getExtraBaggageList") GetExtraBaggageListUseCase getExtraBaggageListUseCase,
							 @Named("addRemoveBaggage") AddRemoveBaggageUseCase addRemoveBaggageUseCase) {
		this.context = context;
		this.getGeneralParamsUseCase = getGeneralParamsUseCase;
		this.getExtraBaggageListUseCase = getExtraBaggageListUseCase;
		this.addRemoveBaggageUseCase = addRemoveBaggageUseCase;
	}

	public void setView(SSRExtraBaggageView view) {
		super.setView(view);
		this.ssrExtraBaggageView = view;
	}

	@Override
	public void unsubscribe() {
		this.getGeneralParamsUseCase.unsubscribe();
		this.getExtraBaggageListUseCase.unsubscribe();
		this.addRemoveBaggageUseCase.unsubscribe();
	}

	void getExtraBaggageList(final AirAvailabilitySegmentModel segment) {
		showViewLoading();
		// The params result itself is not used. The offer call starts only once the params call
		// responds, so the two calls run in sequence.
		getGeneralParamsUseCase.execute(new DefaultSubscriber<GeneralParamsModel>(this) {
			@Override
			public void onResponse(GeneralParamsModel params) {
				getExtraBaggageListUseCase.execute(new DefaultSubscriber<ExtraBaggageModel>(SSRExtraBaggagePresenter.this) {
					@Override
					public void onResponse(ExtraBaggageModel extraBaggage) {
						// The options are built before the view receives the offer, so they exist
						// by the time a row's button can be pressed.
						setUnitsOfMeasure(extraBaggage.unitsOfMeasure, segment);
						ssrExtraBaggageView.setTravelersWithExtraBaggages(extraBaggage);
					}
				});
			}
			// Completion of the params call is overridden with no action; the view update comes
			// from the nested call.
			@Override
			public void onCompleted() { }
		});
	}

	private void setUnitsOfMeasure(UnitsOfMeasureModel unitsOfMeasure, AirAvailabilitySegmentModel segment) {
		addBaggageOptions = new ArrayList<>();
		// The cap is the leading number of the allowance text; for example, 20 followed by a space
		// and a unit gives 20. Text without a leading integer throws NumberFormatException.
		int maxAllowedQuantity = segment.isDomestic ? Integer.parseInt(segment.baggageAllowanceDomestic.split(" ")[0]) :
				Integer.parseInt(segment.baggageAllowanceInternational.split(" ")[0]);

		// Walks the offer's range in steps of servedInMultiplesOf and keeps only values that are
		// positive and not above the cap. For example, min 0, max 30, step 5 and cap 20 give 5,
		// 10, 15 and 20, each with the unit code appended. The step must be positive for the loop
		// to end.
		for (int i = unitsOfMeasure.minAllowedQuantity; i <= unitsOfMeasure.maxAllowedQuantity; i = i + unitsOfMeasure.servedInMultiplesOf) {
			if (i > 0 && i <= maxAllowedQuantity) {
				addBaggageOptions.add(Integer.toString(i) + " " + unitsOfMeasure.unitOfMeasureCode);
			}
		}
	}

	void onAddBaggageClick(FragmentManager fragmentManager, ExtraBaggageModel.AirTravelerWithExtraBaggageModel travelerBaggage, AirTravelerModel traveler, AirAvailabilitySegmentModel segment) {
		// The dialog lists the current options, and its listener maps the chosen position back
		// into addBaggageOptions.
		StringListDialogFragment fragment = StringListDialogFragment.newInstance(addBaggageOptions, context.getString(R.string.add_extra_baggage), false);

		fragment.setOnItemClickListener((view1, position) -> {
			// An option such as 10 followed by a unit code splits into quantity 10 and that code.
			String[] optionArray = addBaggageOptions.get(position).split(" ");
			// If the traveler already has extra baggage, its name is sent for removal in the same
			// request, which turns the add into a replacement.
			String removedBaggageName = travelerBaggage != null ? travelerBaggage.name : null;
			this.addRemoveBaggage(segment, traveler, Integer.parseInt(optionArray[0]), optionArray[1], removedBaggageName);
		});
		fragment.show(fragmentManager, "addExtraBaggage");
	}

	/**
	 * Quantity and uom are null for a pure removal, and removedBaggageName is null for a pure
	 * addition. Each null yields a null list in the request.
	 */
	void addRemoveBaggage(AirAvailabilitySegmentModel segment, AirTravelerModel traveler, Integer quantity, String uom, String removedBaggageName) {
		ssrExtraBaggageView.showAddRemoveBaggageLoading();

		List<SSRModel> baggagesToBeDeleted = findBaggagesToBeDeleted(removedBaggageName);
		List<SSRModel> baggagesToBeAdded = findBaggagesToBeAdded(quantity, uom);

		List<AirAvailabilityFlightModel> flightList = new ArrayList<>();
		// The request always covers exactly one segment and one traveler.
		flightList.add(new AirAvailabilityFlightModel(segment));
		List<AirTravelerModel> travelerList = new ArrayList<>();
		travelerList.add(traveler);

		AddRemoveBaggageRequest addRemoveBaggageRequest = new AddRemoveBaggageRequest(travelerList, flightList, baggagesToBeAdded, baggagesToBeDeleted);
		addRemoveBaggageUseCase.setRequest(addRemoveBaggageRequest);
		addRemoveBaggageUseCase.execute(new DefaultSubscriber<ModifyBookingResponse>(this) {
			@Override
			public void onError(Throwable e) {
				// Both error and completion close the dialog, since either can end the call.
				super.onError(e);
				ssrExtraBaggageView.hideAddRemoveBaggageLoading();
			}

			@Override
			public void onCompleted() {
				ssrExtraBaggageView.hideAddRemoveBaggageLoading();
			}

			@Override
			public void onResponse(ModifyBookingResponse modifyBookingResponse) {
				// Reloads the offer so the rows show the new state, then asks for repricing.
				getExtraBaggageList(segment);
				ssrExtraBaggageView.getPricing();
			}
		});
	}

	private List<SSRModel> findBaggagesToBeDeleted(String removedBaggageName) {
		if (removedBaggageName == null) {
			return null;
		}

		List<SSRModel> baggagesToBeDeleted = new ArrayList<>();
		// A removal identifies the baggage by name alone, with no units.
		baggagesToBeDeleted.add(new SSRModel(1, 1, null, removedBaggageName));

		return baggagesToBeDeleted;
	}

	private List<SSRModel> findBaggagesToBeAdded(Integer quantity, String unitOfMeasureCode) {
		if (quantity == null) {
			return null;
		}

		List<SSRModel> baggagesToBeAdded = new ArrayList<>();
		// An addition carries only the quantity and unit, with no name.
		UnitsOfMeasureModel unitsOfMeasure = new UnitsOfMeasureModel(quantity, unitOfMeasureCode);
		baggagesToBeAdded.add(new SSRModel(1, 1, unitsOfMeasure, null));

		return baggagesToBeAdded;
	}

	@Override
	public void destroyView() {
		super.destroyView();
		// Dropping the reference lets the fragment be released.
		ssrExtraBaggageView = null;
	}
}
