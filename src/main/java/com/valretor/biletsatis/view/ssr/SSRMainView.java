/*
 * Screen callbacks the presenter drives: show or hide each SSR section, or go to payment.
 */
package com.valretor.biletsatis.view.ssr;

public interface SSRMainView {
    void showMealSelection();

    void showSeatSelection();

    void showExtraBaggageSelection();

    void hideMealSelection();

    void hideSeatSelection();

    void hideExtraBaggageSelection();

    void navigateToPayment();
}
