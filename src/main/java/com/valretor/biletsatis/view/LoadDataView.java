/*
 * Callbacks a presenter can use to drive a screen: loading indicators, connectivity and error
 * messages, a separate loading state, and switching to the login or member-panel view.
 */
package com.valretor.biletsatis.view;

import android.content.Context;

import com.valretor.biletsatis.model.member.MemberModel;

public interface LoadDataView {

    Context context();

    void showLoading();

    void hideLoading();

    void noInternetConnection();

    void showError(String message);

    void showOnurExtraClickLoading();

    void hideOnurExtraClickLoading();

    void showLoginView();

    void showMemberPanel(MemberModel member);
}
