/*
 * Base for dialog fragments hosted by a BaseActivity. It gets the host's event bus, dependency
 * component, keyboard, error and analytics helpers through casts of getActivity. Its lifecycle
 * hooks hide the keyboard on resume, cancel the tracked subscription on pause and release view
 * bindings when the view is destroyed, the same as BaseFragment.
 */
package com.valretor.biletsatis.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import butterknife.Unbinder;

import com.valretor.biletsatis.bus.RxBus;
import com.valretor.biletsatis.internal.di.component.HasComponent;

import rx.Subscription;

public class BaseDialogFragment extends DialogFragment {
    public Subscription subscription;
    public Unbinder unbinder;
    public RxBus rxBus;

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bus is available only from here on; code that runs earlier sees null.
        this.rxBus = ((BaseActivity)this.getActivity()).getRxBus();
    }

    protected <C> C getComponent(Class<C> componentType) {
        // The host must implement HasComponent. Class.cast throws ClassCastException if its
        // component is not of the requested type.
        return componentType.cast(((HasComponent)this.getActivity()).getComponent());
    }

    public void onResume() {
        super.onResume();
        // Hides the keyboard on each resume, so input left open behind the dialog is closed.
        this.hideKeyboard();
        this.initializeSociomanticTrackingClient();
    }

    public void hideKeyboard() {
        ((BaseActivity)this.getActivity()).hideKeyboard();
    }

    public void onPause() {
        // Cancels only the subscription held when the pause happens.
        if(this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }

        super.onPause();
    }

    public void showError(String message) {
        ((BaseActivity)this.getActivity()).showError(message);
    }

    public void initializeSociomanticTrackingClient() {
    }

    public void noInternetConnection() {
    }

    public Context context() {
        return this.getContext();
    }

    public void trackScreenView(String screenName) {
        ((BaseActivity)this.getActivity()).getFirebaseAnalytics().setCurrentScreen(this.getActivity(), screenName, null);
    }

    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is set by the subclass when it binds views. Unbinding here clears those
        // view references so they do not outlive the destroyed view.
        if(this.unbinder != null) {
            this.unbinder.unbind();
        }

    }
}
