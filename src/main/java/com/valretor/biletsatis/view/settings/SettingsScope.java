/*
 * Marks bindings that are shared within one settings component, such as SettingsPresenter.
 */
package com.valretor.biletsatis.view.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SettingsScope {
}
