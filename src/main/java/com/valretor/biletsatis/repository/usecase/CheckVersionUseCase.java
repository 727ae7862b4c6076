/*
 * Exposes VersionInteractor.checkVersion as a UseCase observable. It takes no input, so it can be
 * built without any setup call.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.VersionInteractor;

import javax.inject.Inject;

import rx.Observable;

public class CheckVersionUseCase extends UseCase {

    private final VersionInteractor interactor;

    @Inject
    public CheckVersionUseCase(VersionInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return interactor.checkVersion();
    }

}
