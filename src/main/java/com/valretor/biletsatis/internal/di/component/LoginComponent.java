/*
 * Declares the login component under LoginScope, using ApplicationComponent and LoginModule to
 * populate a LoginActivity's injected members.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.internal.di.module.LoginModule;
import com.valretor.biletsatis.view.home.login.LoginActivity;
import com.valretor.biletsatis.view.home.login.LoginScope;

import dagger.Component;

@LoginScope
@Component(dependencies = {ApplicationComponent.class}, modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity activity);
}
