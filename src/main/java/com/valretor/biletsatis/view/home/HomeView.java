/*
 * Contract for a screen that shows the usual loading states plus two update dialogs, each given a
 * message.
 */
package com.valretor.biletsatis.view.home;

import com.valretor.biletsatis.view.LoadDataView;

public interface HomeView extends LoadDataView {

    void showShouldUpdateDialog(String message);

    void showMustUpdateDialog(String message);
}
