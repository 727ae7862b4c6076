/*
 * Keeps the list of reservation models, which put writes and get returns in a GeneralResponse
 * carried by an Observable.
 */
package com.valretor.biletsatis.repository.cache;

import com.valretor.biletsatis.model.booking.ReservationModel;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import java.util.List;

import rx.Observable;

public interface MyTicketsCache {

    Observable<GeneralResponse<List<ReservationModel>>> get();

    void put(List<ReservationModel> myTicketsList);

}
