/*
 * Pairs one passenger with the seat chosen for them during check-in, keeping both given objects as
 * they are, without copying.
 */
package com.valretor.biletsatis.model.checkin;

import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.ssr.SeatMapModel;

import java.io.Serializable;

public class CheckInSeatModel implements Serializable {
    public AirTravelerModel passenger;
    public SeatMapModel.SeatModel seat;

    public CheckInSeatModel(AirTravelerModel passenger, SeatMapModel.SeatModel seat) {
        this.passenger = passenger;
        this.seat = seat;
    }
}
