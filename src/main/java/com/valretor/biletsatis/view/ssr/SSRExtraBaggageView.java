/*
 * Callbacks the presenter uses to drive the screen beyond LoadDataView's loading calls: delivering
 * the offer and units, showing and hiding the update dialog, and requesting repricing.
 */
package com.valretor.biletsatis.view.ssr;

import com.valretor.biletsatis.model.availabilityflight.UnitsOfMeasureModel;
import com.valretor.biletsatis.model.ssr.ExtraBaggageModel;
import com.valretor.biletsatis.view.LoadDataView;

public interface SSRExtraBaggageView extends LoadDataView {
	void setTravelersWithExtraBaggages(ExtraBaggageModel extraBaggage);
	void setUnitsOfMeasure(UnitsOfMeasureModel unitsOfMeasure);
	void showAddRemoveBaggageLoading();
	void hideAddRemoveBaggageLoading();
	void getPricing();
}
