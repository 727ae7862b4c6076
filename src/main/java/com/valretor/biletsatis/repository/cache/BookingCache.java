/*
 * Keeps a single booking model that get reads back synchronously.
 */
package com.valretor.biletsatis.repository.cache;

import com.valretor.biletsatis.model.createbooking.BookingModel;

public interface BookingCache {

    BookingModel get();

    void put(BookingModel selectedFlight);

}
