/*
 * Holds a booking id and total amount fixed by the constructor; username and password are set
 * afterwards through setters, and no method reads any field back.
 */
package com.valretor.biletsatis.repository.service.request;

import com.valretor.biletsatis.model.availabilityflight.AmountModel;

public class GetRequiredPointsRequest {
    private String bookingId;
    private AmountModel totalAmount;
    private String username;
    private String password;

    public GetRequiredPointsRequest(String bookingId, AmountModel totalAmount) {
        this.bookingId = bookingId;
        this.totalAmount = totalAmount;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
