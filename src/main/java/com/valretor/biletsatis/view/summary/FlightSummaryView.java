/*
 * View contract for the summary screen, declaring nothing beyond LoadDataView.
 */
package com.valretor.biletsatis.view.summary;

import com.valretor.biletsatis.view.LoadDataView;

public interface FlightSummaryView extends LoadDataView {
}
