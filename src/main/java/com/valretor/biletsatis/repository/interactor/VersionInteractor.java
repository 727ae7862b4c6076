/*
 * Calls checkVersion on a VersionService created by a new ServiceGenerator built on the injected
 * header interceptor.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.repository.service.ServiceGenerator;
import com.valretor.biletsatis.repository.service.VersionService;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.view.home.HomeScope;

import javax.inject.Inject;

import rx.Observable;

@HomeScope
public class VersionInteractor {
    private HeaderInterceptor headerInterceptor;

    @Inject
    public VersionInteractor(HeaderInterceptor headerInterceptor) {
        this.headerInterceptor = headerInterceptor;
    }

    /**
     * Takes no arguments and returns a raw Observable, so subscribers receive untyped items and
     * must know the response type themselves.
     */
    public Observable checkVersion() {
        return new ServiceGenerator(headerInterceptor)
                .createService(VersionService.class)
                .checkVersion();
    }
}
