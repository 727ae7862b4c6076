/*
 * Base for ordinary fragments hosted by a BaseActivity. Most of its methods forward to the host's
 * dialog, error, navigation, loading and analytics helpers through a cast of getActivity, so they
 * need the fragment to be attached. It keeps the lifecycle rules of BaseDialogFragment: it takes
 * the bus from the host once the activity is created, hides the keyboard on resume, cancels the
 * subscription on pause and releases view bindings on destroy.
 */
package com.valretor.biletsatis.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import butterknife.Unbinder;

import com.valretor.biletsatis.bus.RxBus;
import com.valretor.biletsatis.internal.di.component.HasComponent;
import com.valretor.biletsatis.model.member.MemberModel;

import rx.Subscription;

public class BaseFragment extends Fragment {
    public Subscription subscription;
    public Unbinder unbinder;
    public RxBus rxBus;

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Null until this runs.
        this.rxBus = ((BaseActivity)this.getActivity()).getRxBus();
    }

    protected <C> C getComponent(Class<C> componentType) {
        // The host must implement HasComponent, and its component must match the requested type or
        // the cast throws.
        return componentType.cast(((HasComponent)this.getActivity()).getComponent());
    }

    public void onResume() {
        super.onResume();
        // Runs on every resume, closing any keyboard left open by the previous screen.
        this.hideKeyboard();
        this.initializeSociomanticTrackingClient();
    }

    public void hideKeyboard() {
        // getActivity returns null once the fragment is detached, so calling this then fails.
        ((BaseActivity) getActivity()).hideKeyboard();
    }

    public void onPause() {
        if(this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }

        super.onPause();
    }

    public void moveToNextScreen(Intent intent) {
        // Inside a DrawerLayoutActivity the launch is handed to that activity; anywhere else the
        // fragment starts the intent itself.
        if(this.getActivity() instanceof DrawerLayoutActivity) {
            ((DrawerLayoutActivity)this.getActivity()).moveToNextScreen(intent);
        } else {
            this.startActivity(intent);
        }

    }

    public void showError(String message) {
        ((BaseActivity)getActivity()).showError(message);
    }

    public  void showOkAlertDialog(String message, DialogInterface.OnClickListener onOkClick) {
        ((BaseActivity)getActivity()).showOkAlertDialog(message,onOkClick);
    }

    public  void showOkCancelAlertDialog(String message, DialogInterface.OnClickListener onOkClick, DialogInterface.OnClickListener onCancelClick) {
        ((BaseActivity)getActivity()).showOkCancelAlertDialog(message,onOkClick,onCancelClick);
    }

    public void initializeSociomanticTrackingClient() {
    }

    public void noInternetConnection() {
    }

    public Context context() {
        return this.getContext();
    }

    public void showLoginView() {
        ((BaseActivity)this.getActivity()).showLoginView();
    }

    public void showMemberPanel(MemberModel memberModel) {
        ((BaseActivity)this.getActivity()).showMemberPanel(memberModel);
    }

    public void showOnurExtraClickLoading() {
        ((BaseActivity)this.getActivity()).showOnurExtraClickLoading();
    }

    public void hideOnurExtraClickLoading() {
        ((BaseActivity)this.getActivity()).hideOnurExtraClickLoading();
    }

    public void showErrorOnalertDialog(String message) {
        ((BaseActivity)this.getActivity()).showErrorOnAlertDialog(message);
    }

    public void trackScreenView(String screenName) {
        ((BaseActivity)this.getActivity()).getFirebaseAnalytics().setCurrentScreen(this.getActivity(), screenName, null);
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Releases bindings the subclass created, so bound view fields do not refer to the
        // destroyed view.
        if(this.unbinder != null) {
            this.unbinder.unbind();
        }

    }
}
