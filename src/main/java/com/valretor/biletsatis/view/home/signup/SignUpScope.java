/*
 * Scope annotation kept at runtime; bindings marked with it share one instance per scoped
 * component.
 */
package com.valretor.biletsatis.view.home.signup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SignUpScope {
}
