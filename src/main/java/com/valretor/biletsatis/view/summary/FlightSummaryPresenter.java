/*
 * Presenter for the flight summary screen, held once per FlightSummaryScope component. It keeps a
 * FlightSummaryView reference alongside the base class's view and releases the general-params use
 * case's subscription in unsubscribe. It drops the view reference in destroyView, so setView must
 * be called again before any view callback.
 */
package com.valretor.biletsatis.view.summary;

import android.content.Context;

import com.valretor.biletsatis.model.member.Currency;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.view.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@FlightSummaryScope
public class FlightSummaryPresenter extends BasePresenter {

    private final GetGeneralParamsUseCase getGeneralParamsUseCase;
    private final PreferencesCache preferencesCache;
    private final Context context;
    private List<Currency> currencyList;
    private ArrayList<String> currencyCodeList;
    private String selectedCurrency;

    private FlightSummaryView flightSummaryView;

    @Inject
    FlightSummaryPresenter(@Named("getGeneralParams") GetGeneralParamsUseCase getGeneralParamsUseCase,
                           PreferencesCache preferencesCache, Context context) {
        this.getGeneralParamsUseCase = getGeneralParamsUseCase;
        this.preferencesCache = preferencesCache;
        this.context = context;

    }

    /**
     * Stores the view twice: once in BasePresenter and once typed as FlightSummaryView for
     * screen-specific calls.
     */
    public void setView(FlightSummaryView view) {
        super.setView(view);
        this.flightSummaryView = view;
    }

    @Override public void unsubscribe() {
        getGeneralParamsUseCase.unsubscribe();
    }

    /**
     * The base class clears its view first, then the typed reference is nulled, so nothing here
     * holds the destroyed fragment.
     */
    @Override public void destroyView() {
        super.destroyView();
        flightSummaryView = null;
    }
}
