/*
 * Declares the loyalty member panel component, which carries both LoyaltyScope and CheckInScope so
 * bindings of either scope can live in one instance. It draws on ApplicationComponent,
 * LoyaltyMemberPanelModule and OnlineCheckInModule. It injects the panel activity plus five
 * fragments, the loyalty check-in fragment among them.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.internal.di.module.LoyaltyMemberPanelModule;
import com.valretor.biletsatis.internal.di.module.OnlineCheckInModule;
import com.valretor.biletsatis.view.checkin.CheckInScope;
import com.valretor.biletsatis.view.loyalty.LoyaltyAdvantagePointsFragment;
import com.valretor.biletsatis.view.loyalty.LoyaltyCheckInFragment;
import com.valretor.biletsatis.view.loyalty.LoyaltyMemberInfoFragment;
import com.valretor.biletsatis.view.loyalty.LoyaltyMemberPanelActivity;
import com.valretor.biletsatis.view.loyalty.LoyaltyMissingPointsFragment;
import com.valretor.biletsatis.view.loyalty.LoyaltyMyTicketsFragment;
import com.valretor.biletsatis.view.loyalty.LoyaltyScope;

import dagger.Component;

@LoyaltyScope
@CheckInScope
@Component(dependencies = ApplicationComponent.class, modules = {LoyaltyMemberPanelModule.class, OnlineCheckInModule.class})
public interface LoyaltyMemberPanelComponent extends CheckInComponent{
    void inject(LoyaltyMemberPanelActivity activity);
    void inject(LoyaltyMemberInfoFragment fragment);
    void inject(LoyaltyMissingPointsFragment fragment);
    void inject(LoyaltyAdvantagePointsFragment fragment);
    void inject(LoyaltyMyTicketsFragment fragment);
    void inject(LoyaltyCheckInFragment fragment);
}
