/*
 * The app's event bus: screens send events and listen while they are in the foreground. Hot, with
 * no replay, so an event reaches only the subscribers attached when it is sent.
 */
package com.valretor.biletsatis.bus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public void send(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> toObservable() {
        return bus;
    }
}
