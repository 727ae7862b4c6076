/*
 * Stores a list of boarding cards that get emits through an Observable, put adds to and
 * removeItemAt shortens by index.
 */
package com.valretor.biletsatis.repository.cache;

import com.valretor.biletsatis.model.checkin.BoardingCardModel;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import java.util.List;

import rx.Observable;

public interface BoardingCardCache {

    Observable<GeneralResponse<List<BoardingCardModel>>> get();

    void put(List<BoardingCardModel> boardingCards);

    /**
     * position indexes the stored list in its kept order.
     */
    void removeItemAt(int position);

}
