/*
 * Checks the three search inputs, reports every failure to the view, and starts the check-in
 * availability request only when all pass. On success it hands the found segments, together with
 * the inputs that were sent, to the view for navigation. setView must be called before
 * onSearchClick, and unsubscribe cancels the use case's running work.
 */
package com.valretor.biletsatis.view.checkin;

import android.text.TextUtils;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.repository.service.request.GetAvailableFlightsForCheckInRequest;
import com.valretor.biletsatis.repository.usecase.GetAvailableFlightsForCheckInUseCase;
import com.valretor.biletsatis.view.BasePresenter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@CheckInScope
public class CheckInHomePresenter extends BasePresenter {

    private final GetAvailableFlightsForCheckInUseCase getAvailableFlightsForCheckInUseCase;
    /**
     * Set only by setView; onSearchClick dereferences it without a check.
     */
    private CheckInHomeView checkInHomeView;

    @Inject
    CheckInHomePresenter(@Named("getAvailableFlightsForCheckIn") GetAvailableFlightsForCheckInUseCase getAvailableFlightsForCheckInUseCase) {
        this.getAvailableFlightsForCheckInUseCase = getAvailableFlightsForCheckInUseCase;
    }

    public void setView(CheckInHomeView checkInHomeView) {
        super.setView(checkInHomeView);
        this.checkInHomeView = checkInHomeView;
    }

    public void onSearchClick(final String pnrNo, final String name, final String surname) {
        // All three fields are checked before returning, so every error shows at once. For
        // example, PNR "AB12" and an empty surname produce the invalid-PNR and null-surname
        // errors, and no request is sent.
        boolean isErrorOccurred = false;
        if (TextUtils.isEmpty(pnrNo)) {
            checkInHomeView.showPnrIsNullError();
            isErrorOccurred = true;
        } else if (pnrNo.length() < 6) {
            checkInHomeView.showPNRIsInvalidError();
            isErrorOccurred = true;
        }
        if (TextUtils.isEmpty(name)) {
            checkInHomeView.showNameIsNullError();
            isErrorOccurred = true;
        }
        if (TextUtils.isEmpty(surname)) {
            checkInHomeView.showSurnameIsNullError();
            isErrorOccurred = true;
        }

        if (isErrorOccurred) return;

        showViewLoading();
        final GetAvailableFlightsForCheckInRequest request = new GetAvailableFlightsForCheckInRequest(pnrNo, name, surname);
        // The request is stored on the use case before execute, which runs with the request it
        // holds at that moment.
        getAvailableFlightsForCheckInUseCase.setRequest(request);
        getAvailableFlightsForCheckInUseCase.execute(new DefaultSubscriber<List<AirAvailabilitySegmentModel>>(this) {
            @Override
            public void onResponse(List<AirAvailabilitySegmentModel> segmentList) {
                // The final parameters are captured, so navigation carries the exact values that
                // were validated and sent, not values read from the fields again.
                checkInHomeView.goToCheckIn(segmentList, pnrNo, name, surname);
            }
        });
    }

    @Override
    public void unsubscribe() {
        getAvailableFlightsForCheckInUseCase.unsubscribe();
    }

    @Override
    public void destroyView() {
        // Only delegates to BasePresenter.destroyView.
        super.destroyView();
    }
}
