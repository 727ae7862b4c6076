/*
 * Callbacks LoyaltyPresenter uses to show a member, show login, or report logout.
 */
package com.valretor.biletsatis.view.loyalty;

import com.valretor.biletsatis.model.member.MemberModel;

interface LoyaltyView {
    void initializeView(MemberModel member);

    void showLoginView();

    void loggedOut();
}
