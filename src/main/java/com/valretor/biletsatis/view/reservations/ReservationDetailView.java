/*
 * Callbacks the detail presenter uses to leave the screen, either to the SSR list or to payment.
 */
package com.valretor.biletsatis.view.reservations;

import com.valretor.biletsatis.model.ssr.SSRType;
import com.valretor.biletsatis.view.LoadDataView;

import java.util.List;

public interface ReservationDetailView extends LoadDataView {

  void navigateToSsrList(List<SSRType> ssrTypeList);
  void navigateToPayment();
}
