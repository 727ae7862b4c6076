/*
 * Presenter contract: DefaultSubscriber drives its loading and error callbacks, and setView binds
 * a LoadDataView.
 */
package com.valretor.biletsatis;

import com.valretor.biletsatis.view.LoadDataView;

public interface Presenter {
    void setView(LoadDataView view);
    void unsubscribe();
    void showError(String message);
    void show401Error();
    void show404Error();
    void noInternetConnection();
    void destroyView();

    void showViewLoading();

    void hideViewLoading();
}
