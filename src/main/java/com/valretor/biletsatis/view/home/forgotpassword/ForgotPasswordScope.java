/*
 * Scope annotation for the forgot-password component; bindings marked with it, such as the
 * presenter, are created once per component instance.
 */
package com.valretor.biletsatis.view.home.forgotpassword;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ForgotPasswordScope {
}
