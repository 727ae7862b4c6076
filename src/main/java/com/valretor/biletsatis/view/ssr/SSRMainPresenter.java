/*
 * Asks the use case for the SSR types on offer, then tells the view which of the meal, seat and
 * extra-baggage sections to show. When nothing is offered, it sends the user straight to payment.
 * setView must be called before getSSRList, because the response handler calls the view directly.
 * destroyView drops the view, and unsubscribe cancels the use case's work.
 */
package com.valretor.biletsatis.view.ssr;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.ssr.SSRType;
import com.valretor.biletsatis.repository.usecase.GetSSRListUseCase;
import com.valretor.biletsatis.view.BasePresenter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@SSRMainScope
public class SSRMainPresenter extends BasePresenter {
    private SSRMainView ssrMainView;
    private final GetSSRListUseCase getSSRListUseCase;

    @Inject
    SSRMainPresenter(@Named("getSSRList") GetSSRListUseCase getSSRListUseCase) {
        this.getSSRListUseCase = getSSRListUseCase;
    }

    public void setView(SSRMainView ssrMainView) {
        this.ssrMainView = ssrMainView;
    }

    /**
     * The result comes back asynchronously through a DefaultSubscriber tied to this presenter,
     * whose onResponse hands the types to onSSRListResponse.
     */
    void getSSRList(List<AirTravelerModel> travelerList) {
        hideViewLoading();
        getSSRListUseCase.execute(new DefaultSubscriber<List<SSRType>>(this) {
            @Override
            public void onResponse(List<SSRType> ssrTypes) {
                onSSRListResponse(ssrTypes, travelerList);
            }
        });
    }

    // With no SSR available, go straight to payment; otherwise show only the offered SSR sections.
    private void onSSRListResponse(List<SSRType> ssrTypes, List<AirTravelerModel> travelerList) {
        if (ssrTypes == null || ssrTypes.size() < 1) {
            ssrMainView.navigateToPayment();
        } else {
            // All three sections are hidden first, so a section shown by an earlier response
            // disappears if it is no longer offered. For example, the list [SEAT, SEAT] leaves
            // meal and baggage hidden and shows seat, with the repeat just showing it again.
            ssrMainView.hideMealSelection();
            ssrMainView.hideExtraBaggageSelection();
            ssrMainView.hideSeatSelection();
            for (SSRType ssrType : ssrTypes) {
                // Any other SSRType value matches no case, so it changes nothing and its section
                // stays hidden.
                switch (ssrType) {
                    case CATERING:
                        ssrMainView.showMealSelection();
                        break;
                    case WBAG:
                        ssrMainView.showExtraBaggageSelection();
                        break;
                    case SEAT:
                        ssrMainView.showSeatSelection();
                        break;
                }
            }
        }
    }

    @Override
    public void destroyView() {
        super.destroyView();
        this.ssrMainView = null;
    }

    @Override
    public void unsubscribe() {
        // Only the SSR-list use case is cancelled here. The view reference is cleared separately
        // in destroyView.
        getSSRListUseCase.unsubscribe();
    }
}
