/*
 * Presenter of the home screen. On start it checks the app version, loads the general params into
 * their cache and refreshes the member from the cached credentials without showing anything; the
 * member shortcut opens the member panel or the login screen.
 */
package com.valretor.biletsatis.view.home;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.model.VersionModel;
import com.valretor.biletsatis.model.generalparams.GeneralParamsModel;
import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.repository.usecase.CheckVersionUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;
import com.valretor.biletsatis.repository.usecase.LoginUseCase;
import com.valretor.biletsatis.view.BasePresenter;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Under HomeScope, a single presenter is shared within one home component.
 */
@HomeScope
public class HomePresenter extends BasePresenter {

    private final GetMemberUseCase getMemberUseCase;
    private final CheckVersionUseCase checkVersionUseCase;
    private final GetGeneralParamsUseCase getGeneralParamsUseCase;
    private final LoginUseCase loginUseCase;
    /**
     * A typed reference kept beside the base class's view, so version callbacks can call the
     * home-specific dialogs. It is null after destroyView.
     */
    private HomeView homeView;

    @Inject
    HomePresenter(GetMemberUseCase getMemberUseCase,
                  @Named("checkVersion") CheckVersionUseCase checkVersionUseCase,
                  @Named("generalParams") GetGeneralParamsUseCase getGeneralParamsUseCase,
                  @Named("login") LoginUseCase loginUseCase) {
        this.getMemberUseCase = getMemberUseCase;
        this.checkVersionUseCase = checkVersionUseCase;
        this.getGeneralParamsUseCase = getGeneralParamsUseCase;
        this.loginUseCase = loginUseCase;
    }

    public void setView(HomeView homeView) {
        super.setView(homeView);
        this.homeView = homeView;
    }

    /**
     * Starts up to three requests without waiting for each other, so their responses may arrive in
     * any order.
     */
    public void initialize(boolean memberLoggedIn) {
        checkVersion();
        // Nothing is shown on success.
        getGeneralParamsUseCase.execute(new DefaultSubscriber<GeneralParamsModel>(null) {
            @Override
            public void onResponse(GeneralParamsModel generalParamsModel) {
            }
        });
        // The login refresh runs only when the application reports a logged-in member.
        if (memberLoggedIn) {
            // A failed login clears the stored member and credentials (LoginUseCase), so the
            // subscriber only needs to keep errors off the screen.
            loginUseCase.execute(new DefaultSubscriber<MemberModel>(null) {
                @Override
                public void onResponse(MemberModel memberModel) {
                }
            });
        }
    }

    private void checkVersion() {
        checkVersionUseCase.execute(new DefaultSubscriber<VersionModel>(null) {
            @Override
            public void onResponse(VersionModel versionModel) {
                // Ignores responses after destroyView, and responses with no status.
                if (homeView == null || versionModel == null || versionModel.status == null) {
                    return;
                }
                // SHOULD and MUST each show their own dialog, with the server's message; any other
                // status shows nothing.
                switch (versionModel.status) {
                    case SHOULD:
                        homeView.showShouldUpdateDialog(versionModel.message);
                        break;
                    case MUST:
                        homeView.showMustUpdateDialog(versionModel.message);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void onOnurExtraClick() {
        // Passes this presenter's getMemberUseCase to the base class's shared handling.
        super.onOnurExtraClick(getMemberUseCase);
    }

    @Override
    public void destroyView() {
        // Cleared before the base teardown, so a response that arrives meanwhile finds no view.
        homeView = null;
        super.destroyView();
    }

    @Override
    public void unsubscribe() {
        getMemberUseCase.unsubscribe();
        checkVersionUseCase.unsubscribe();
        getGeneralParamsUseCase.unsubscribe();
        loginUseCase.unsubscribe();
    }
}
