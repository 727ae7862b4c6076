/*
 * Supplies the general parameters as an Rx stream and saves every successful server response. With
 * fromServer false, the cached copy and a server request race through Observable.amb; with it
 * true, null is put into the cache and only the server is asked. A successful response is sorted
 * and stored in GeneralParamsCache. While the currency and language in PreferencesCache are unset,
 * that response also seeds them, and the public getters and setter read or write those two values
 * directly.
 */
package com.valretor.biletsatis.repository.usecase;

import android.content.Context;
import android.content.res.Resources;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.generalparams.GeneralParamsModel;
import com.valretor.biletsatis.model.generalparams.Language;
import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

/**
 * This class is responsible to get {@link GeneralParamsModel} from back-end service.
 */
public class GetGeneralParamsUseCase extends UseCase {

    private Context context;
    private GeneralParamsCache generalParamsCache;
    private PreferencesCache preferencesCache;
    private final GeneralParamsInteractor interactor;

    /**
     * Runs on each server response, and an unsuccessful or empty response changes nothing.
     * Currency and language are written only while unset, so a choice stored earlier survives
     * later fetches.
     */
    private final Action1<GeneralResponse<GeneralParamsModel>> saveToCacheAction = response -> {
        if (response != null && response.data != null && response.isSuccess) {
            response.data.sortPassengerSpecialPurposeCodeList();
            generalParamsCache.put(response.data);
            if (preferencesCache.getCurrency() == null) {
                preferencesCache.putCurrency(response.data.defaultCurrency.code);
            }
            if (preferencesCache.getLanguage() == null) {

                // Example: if the device language code appears in languageList, it is stored as
                // is. With no exact match, the R.string.locale value is stored instead.
                String deviceLanguage = Locale.getDefault().getLanguage();
                String defaultLanguage = context.getString(R.string.locale);

                if (supportsDeviceLanguage(deviceLanguage, response.data.languageList)) {
                    preferencesCache.putLanguage(deviceLanguage);
                } else {
                    preferencesCache.putLanguage(defaultLanguage);
                }
            }
        }
    };

    /**
     * Read at each build and false by default, so the cache-or-server race is used unless
     * setFromServer(true) was called first.
     */
    private boolean fromServer;

    @Inject
    public GetGeneralParamsUseCase(Context context, GeneralParamsCache generalParamsCache,
                                   PreferencesCache preferencesCache, GeneralParamsInteractor interactor) {
        this.context = context;
        this.generalParamsCache = generalParamsCache;
        this.preferencesCache = preferencesCache;
        this.interactor = interactor;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Observable buildUseCaseObservable() {
        if (fromServer) {
            generalParamsCache.put(null);
            return getParamsFromServer().doOnNext(saveToCacheAction);
        } else {
            try {

                // amb follows whichever source signals first and unsubscribes the other. A cached
                // copy can therefore answer without waiting, while a server reply that arrives
                // first is saved.
                return Observable.amb(getParamsFromCache(), getParamsFromServer()
                        .doOnNext(saveToCacheAction));
            } catch (Resources.NotFoundException e) {

                // Reached when the cache read throws NotFoundException while the stream is built.
                // The server result is still saved by getParamsFromServer.
                return getParamsFromServer();
            }
        }

    }

    private Observable<GeneralResponse<GeneralParamsModel>> getParamsFromCache()
            throws Resources.NotFoundException {
        return generalParamsCache.get();
    }

    private Observable<GeneralResponse<GeneralParamsModel>> getParamsFromServer() {
        return interactor.getAvailabilityGeneralParams().doOnNext(saveToCacheAction);
    }

    /**
     * Compares the device language code exactly, and case-sensitively, against each offered
     * language code. An empty list yields false.
     */
    private boolean supportsDeviceLanguage(String deviceLanguage, List<Language> generalParamsLanguages) {
        for (Language l : generalParamsLanguages) {
            if (deviceLanguage.contentEquals(l.code)) {
                return true;
            }
        }
        return false;
    }

    public void saveCurrencyToCache(String currency) {
        preferencesCache.putCurrency(currency);
    }

    public String getSelectedCurrency() {
        return preferencesCache.getCurrency();
    }


    public String getSelectedLanguage() {
        return preferencesCache.getLanguage();
    }

    public boolean isFromServer() {
        return fromServer;
    }

    public void setFromServer(boolean fromServer) {
        this.fromServer = fromServer;
    }
}
