/*
 * Declares the forgot-password component under ForgotPasswordScope, combining
 * ApplicationComponent's bindings with ForgotPasswordModule to inject a ForgotPasswordActivity.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.internal.di.module.ForgotPasswordModule;
import com.valretor.biletsatis.view.home.forgotpassword.ForgotPasswordActivity;
import com.valretor.biletsatis.view.home.forgotpassword.ForgotPasswordScope;

import dagger.Component;

@ForgotPasswordScope
@Component(dependencies = ApplicationComponent.class, modules = ForgotPasswordModule.class)
public interface ForgotPasswordComponent {
    void inject(ForgotPasswordActivity activity);
}
