/*
 * The screen contract for showing boarding cards: fillList supplies the cards, and listIsEmpty
 * reports that there are none. It also inherits what LoadDataView declares.
 */
package com.valretor.biletsatis.view.checkin;

import com.valretor.biletsatis.model.checkin.BoardingCardModel;
import com.valretor.biletsatis.view.LoadDataView;

import java.util.List;

public interface CheckInBarcodeView extends LoadDataView {
    void listIsEmpty();

    void fillList(List<BoardingCardModel> boardingCardList);
}
