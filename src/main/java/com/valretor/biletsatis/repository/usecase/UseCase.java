/*
 * Base of the use cases: builds the request observable, runs it on an I/O thread and delivers the
 * result on the main thread. Executing again while a run is pending keeps both runs; unsubscribe
 * cancels every run that execute started.
 */
package com.valretor.biletsatis.repository.usecase;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class UseCase {

    private CompositeSubscription subscriptions = new CompositeSubscription();

    protected abstract Observable buildUseCaseObservable();

    @SuppressWarnings("unchecked")
    public void execute(Subscriber subscriber) {
        subscriptions.add(buildUseCaseObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void unsubscribe() {
        subscriptions.clear();
    }
}
