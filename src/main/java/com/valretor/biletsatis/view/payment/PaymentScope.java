/*
 * Dagger scope annotation, kept at runtime, for bindings shared within one payment scope.
 */
package com.valretor.biletsatis.view.payment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PaymentScope {
}
