/*
 * Lets any holder expose a component of type C to callers.
 */
package com.valretor.biletsatis.internal.di.component;

public interface HasComponent<C> {

    C getComponent();
}
