/*
 * Plain serializable record of one seat's deck, row and position in the row.
 */
package com.valretor.biletsatis.model.availabilityflight;

import java.io.Serializable;

public class SeatAttributeModel implements Serializable {
    public String deckLevel;
    public int rowNumber;
    public String seatInRow;
    public String seatNumber;
}
