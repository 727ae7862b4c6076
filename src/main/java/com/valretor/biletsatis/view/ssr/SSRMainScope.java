/*
 * Dagger scope: a binding marked with it gets one instance per scoped component.
 */
package com.valretor.biletsatis.view.ssr;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SSRMainScope {
}
