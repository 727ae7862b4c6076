/*
 * Models an aircraft seat map as legend entries, a column layout, and cabins that hold rows of
 * seats. Each seat carries availability, position, cabin, price and the assigned traveler. The two
 * prices differ in type: SeatInfo keeps price as text, while SeatModel keeps a Double with a
 * Currency.
 */
package com.valretor.biletsatis.model.ssr;

import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.generalparams.CabinType;
import com.valretor.biletsatis.model.member.Currency;

import java.io.Serializable;
import java.util.List;

public class SeatMapModel {
    public List<SeatInfo> seatInfoList;
    public List<SeatColumn> columnList;
    public List<SeatCabin> cabinList;

    /**
     * Serializable, unlike the enclosing map; one entry in a row's seatList.
     */
    public static class SeatModel implements Serializable {
        public Boolean sellable;
        public Boolean infantAllowed;
        /**
         * Acil çıkış koltuğudur
         */
        public Boolean exitSeat;
        public String seatNumber;
        public String seatSection;
        public String seatAttribute;
        public SeatType seatTypeCode;
        public List<String> seatFeatureList;
        public AirTravelerModel traveler;
        public Integer rowNumber;
        public Integer columnNumber;
        public Integer deckNo;
        public String cabinCode;
        public CabinType cabinType;
        public String planeSection;
        public Currency currency;
        public Double price;
        public String color;
        public String orientation;
        public String sellCode;
        public String imageURI;
        public String status;

        /**
         * Creates a seat known only by its number; every other field stays null.
         */
        public SeatModel(String seatNumber) {
            this.seatNumber = seatNumber;
        }

        /**
         * Creates an entry identified by section and SeatType rather than by number, which leaves
         * seatNumber null.
         */
        public SeatModel(String seatSection, SeatType seatTypeCode){
            this.seatSection = seatSection;
            this.seatTypeCode = seatTypeCode;
        }
    }

    public enum SeatType {
        SEAT, AISLE, HEADER, EXIT, LEFT, RIGHT, LINE
    }

    public static class SeatColumn {
        public String columnLabel;
        public ColumnType columnType;
        public Integer columnNumber;
    }

    public enum ColumnType {
        SEAT, AISLE
    }

    public static class SeatInfo {
        public String code;
        public String title;
        public String price;
        public String color;
    }

    /**
     * Non-static inner class, so instances need an enclosing SeatMapModel; startingRow and
     * endingRow give its row range.
     */
    public class SeatCabin {
        public Integer startingRow;
        public Integer endingRow;
        public String cabinCode;
        public CabinType cabinType;
        public List<SeatRow> rowList;
    }

    /**
     * Also an inner class; holds one row's seats with their cabin and plane section.
     */
    public class SeatRow {
        public Integer rowNumber;
        public String cabinCode;
        public CabinType cabinType;
        public String planeSection;
        public List<SeatModel> seatList;

    }

}
