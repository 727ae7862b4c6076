/*
 * Defines what the advantage-points presenter asks of its screen: showing a list or the summary,
 * reporting a missing start date, displaying a defaulted end date, and supplying the current
 * departure and return dates used to seed the date dialog.
 */
package com.valretor.biletsatis.view.loyalty;

import com.valretor.biletsatis.model.member.TransactionModel;
import com.valretor.biletsatis.view.LoadDataView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

interface LoyaltyAdvantagePointsView extends LoadDataView {

    void fillList(List<TransactionModel> transactionModelList);

    void showStartDateNullError();

    void setEndDate(Calendar calendar);

    void fillSummary(String membershipDate, String pointsSummaryDate, String earnedFromFlights, String earnedFromCampaigns, String totalEarnedMiles, String totalSpentMiles);

    void hideSummary();

    void showSummary();

    Date flightDateForDeparture();

    Date flightDateForReturn();

}
