/*
 * Keeps a list of transaction models, which put replaces and get returns inside a GeneralResponse
 * emitted by an Observable.
 */
package com.valretor.biletsatis.repository.cache;

import com.valretor.biletsatis.model.member.TransactionModel;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import java.util.List;

import rx.Observable;

public interface MyAdvantagePointsCache {

    Observable<GeneralResponse<List<TransactionModel>>> get();

    void put(List<TransactionModel> transactionModelList);

}
