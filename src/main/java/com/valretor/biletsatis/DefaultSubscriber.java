/*
 * Base RxJava subscriber for calls whose result arrives wrapped in GeneralResponse. A successful
 * payload is unwrapped and passed to onResponse. A response flagged unsuccessful and any thrown
 * error both end in onError, which logs the error and shows a message through the presenter.
 * Completion and errors both hide the presenter's loading view, so subclasses implement only
 * onResponse. With a null presenter, errors are only logged.
 */
package com.valretor.biletsatis;

import com.google.gson.Gson;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import java.io.IOException;
import java.net.HttpURLConnection;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

import timber.log.Timber;

public abstract class DefaultSubscriber<T> extends Subscriber<GeneralResponse<T>> {
    private final Gson gson = new Gson();

    private Presenter presenter;

    protected DefaultSubscriber(Presenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void onCompleted() {
        if (presenter != null) {
            presenter.hideViewLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e, e.getMessage());
        if (presenter == null) {
            return;
        }
        presenter.hideViewLoading();
        // Status 401 and 404 get their own presenter messages; any other HTTP code shows the
        // exception message.
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            switch (code) {
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    presenter.show401Error();
                    break;
                case HttpURLConnection.HTTP_NOT_FOUND:
                    presenter.show404Error();
                    break;
                default:
                    presenter.showError(e.getMessage());
                    break;
            }
        } else if (e instanceof IOException) {
            presenter.noInternetConnection();
        } else {
            presenter.showError(e.getMessage());
        }
    }

    @Override
    public void onNext(GeneralResponse<T> tResponse) {
        // An unsuccessful response becomes an exception carrying errorMessage, so onResponse never
        // sees it and the user gets the generic error path.
        if (!tResponse.isSuccess) {
            onError(new Exception(tResponse.errorMessage));
        } else {
            Timber.i("Response ------------>>>>>> received");
            onResponse(tResponse.data);
        }
    }

    public abstract void onResponse(T t);
}
