/*
 * Dagger component that injects the sign-up activity from SignUpModule and ApplicationComponent.
 * It caches SignUpScope bindings per component instance.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.internal.di.module.SignUpModule;
import com.valretor.biletsatis.view.home.signup.SignUpActivity;
import com.valretor.biletsatis.view.home.signup.SignUpScope;

import dagger.Component;

@SignUpScope
@Component(dependencies = ApplicationComponent.class,
        modules = SignUpModule.class)
public interface SignUpComponent {
    void inject(SignUpActivity target);
}
