/*
 * Dagger component under CheckInScope that combines OnlineCheckInModule with
 * ApplicationComponent's bindings and injects the check-in home, passengers and boarding card
 * activities and the APIS dialog.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.internal.di.module.OnlineCheckInModule;
import com.valretor.biletsatis.view.checkin.BoardingCardActivity;
import com.valretor.biletsatis.view.checkin.CheckInApisDialogFragment;
import com.valretor.biletsatis.view.checkin.CheckInHomeActivity;
import com.valretor.biletsatis.view.checkin.CheckInPassengersActivity;
import com.valretor.biletsatis.view.checkin.CheckInScope;
import com.valretor.biletsatis.view.loyalty.LoyaltyCheckInFragment;

import dagger.Component;

@CheckInScope
@Component(dependencies = ApplicationComponent.class, modules = OnlineCheckInModule.class)
public interface CheckInComponent {
    void inject(CheckInHomeActivity activity);
    void inject(CheckInApisDialogFragment fragment);
    void inject(BoardingCardActivity activity);
    /**
     * The loyalty check-in fragment is injected here too, so it shares check-in scoped objects
     * within one component instance.
     */
    void inject(LoyaltyCheckInFragment fragment);
    void inject(CheckInPassengersActivity activity);
}
