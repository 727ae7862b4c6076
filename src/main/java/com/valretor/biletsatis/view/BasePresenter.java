/*
 * A base presenter that holds a nullable LoadDataView and forwards loading, error and connectivity
 * notices to it only while a view is attached. destroyView detaches the view before calling the
 * subclass's unsubscribe, so later calls through the guarded helpers do nothing. onOnurExtraClick
 * runs a member lookup use case and shows a loading dialog meanwhile. It then opens the member
 * panel on success or the login screen on failure.
 */
package com.valretor.biletsatis.view;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.Presenter;
import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;

public abstract class BasePresenter implements Presenter {

    /**
     * Set by setView, and null both before that and after destroyView.
     */
    public LoadDataView view;

    public void setView(LoadDataView view) {
        this.view = view;
    }

    public abstract void unsubscribe();

    public BasePresenter() {
    }

    public void onOnurExtraClick(GetMemberUseCase getMemberUseCase) {
        // A null use case means there is nothing to run, so no loading dialog appears either.
        if(getMemberUseCase == null) {
            return;
        }

        this.showOnurExtraClickLoading();
        // The loading dialog is hidden on completion and on error; onResponse opens the panel with
        // the member it receives.
        getMemberUseCase.execute(new DefaultSubscriber<MemberModel>(this) {
            public void onCompleted() {
                BasePresenter.this.hideOnurExtraClickLoading();
            }

            // Any failure sends the user to the login screen, not only an authentication failure.
            public void onError(Throwable e) {
                BasePresenter.this.hideOnurExtraClickLoading();
                BasePresenter.this.view.showLoginView();
            }

            public void onResponse(MemberModel memberModel) {
                BasePresenter.this.view.showMemberPanel(memberModel);
            }
        });
    }

    private void showOnurExtraClickLoading() {
        if(this.view != null) {
            this.view.showOnurExtraClickLoading();
        }

    }

    private void hideOnurExtraClickLoading() {
        if(this.view != null) {
            this.view.hideOnurExtraClickLoading();
        }

    }

    public void destroyView() {
        // Clearing the view before unsubscribing means the guarded helpers do nothing from this
        // point on.
        this.view = null;
        this.unsubscribe();
    }

    public void showViewLoading() {
        if(this.view != null) {
            this.view.showLoading();
        }
    }

    public void hideViewLoading() {
        if(this.view != null) {
            this.view.hideLoading();
        }
    }

    public void showError(String message) {
        if(this.view != null) {
            this.view.showError(message);
        }
    }

    public void show404Error() {
        if(this.view != null) {
            // Fixed English text rather than a string resource.
            this.view.showError("Error 404");
        }
    }

    public void show401Error() {
        if(this.view != null) {
            this.view.showError("Error 401");
        }
    }

    public void noInternetConnection() {
        if(this.view != null) {
            this.view.noInternetConnection();
        }
    }


}
