/*
 * Keeps the member model, which get returns through an Observable and getInstant returns directly.
 */
package com.valretor.biletsatis.repository.cache;

import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import rx.Observable;

public interface MemberCache {

    Observable<GeneralResponse<MemberModel>> get();

    MemberModel getInstant();

    void put(MemberModel memberModel);

}
