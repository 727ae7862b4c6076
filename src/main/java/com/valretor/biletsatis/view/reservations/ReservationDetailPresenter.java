/*
 * Loads the SSR type list when purchase is requested. It then sends the view either to the SSR
 * screen or straight to payment, depending on whether any types came back.
 */
package com.valretor.biletsatis.view.reservations;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.model.ssr.SSRType;
import com.valretor.biletsatis.repository.usecase.GetSSRListUseCase;
import com.valretor.biletsatis.view.BasePresenter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@ReservationsScope
public class ReservationDetailPresenter extends BasePresenter {

  private ReservationDetailView reservationDetailView;
  private final GetSSRListUseCase ssrListUseCase;

  @Inject ReservationDetailPresenter(@Named("getSSRList") GetSSRListUseCase ssrListUseCase) {
    this.ssrListUseCase = ssrListUseCase;
  }

  public void setView(ReservationDetailView reservationDetailView) {
    super.setView(reservationDetailView);
    this.reservationDetailView = reservationDetailView;
  }

  /**
   * Shows loading and runs the use case. In onResponse, a null or empty list leads to payment and
   * any other list to the SSR screen. Loading is hidden only after the navigation call.
   */
  void onPurchaseClicked(String bookingId) {
    showViewLoading();
    ssrListUseCase.execute(new DefaultSubscriber<List<SSRType>>(this) {
      @Override
      public void onResponse(List<SSRType> ssrTypeList) {
        if (ssrTypeList == null || ssrTypeList.size() < 1) {
          reservationDetailView.navigateToPayment();
        } else {
          reservationDetailView.navigateToSsrList(ssrTypeList);
        }
        hideViewLoading();
      }
    });
  }

  @Override
  public void unsubscribe() {
    ssrListUseCase.unsubscribe();
  }
}
