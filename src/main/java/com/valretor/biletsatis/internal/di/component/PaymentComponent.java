/*
 * Declares the Dagger component that injects the five payment fragments: credit card, payment,
 * points purchase, reservation and fixed-price payment. It uses PaymentModule's bindings plus
 * whatever ApplicationComponent exposes, and keeps one instance of each PaymentScope binding per
 * component instance.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.internal.di.module.PaymentModule;
import com.valretor.biletsatis.view.payment.CreditCardFragment;
import com.valretor.biletsatis.view.payment.FixPricePaymentFragment;
import com.valretor.biletsatis.view.payment.PaymentFragment;
import com.valretor.biletsatis.view.payment.PaymentScope;
import com.valretor.biletsatis.view.payment.PurchaseWithPointsFragment;
import com.valretor.biletsatis.view.payment.ReservationFragment;

import dagger.Component;

@PaymentScope
@Component(dependencies = ApplicationComponent.class,
        modules = PaymentModule.class)
public interface PaymentComponent {
    void inject(CreditCardFragment target);
    void inject(PaymentFragment target);
    void inject(PurchaseWithPointsFragment target);
    void inject(ReservationFragment target);
    void inject(FixPricePaymentFragment target);
}
