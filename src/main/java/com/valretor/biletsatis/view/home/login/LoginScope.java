/*
 * Declares a runtime-retained Dagger scope annotation for bindings that belong to login.
 */
package com.valretor.biletsatis.view.home.login;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface LoginScope {
}
