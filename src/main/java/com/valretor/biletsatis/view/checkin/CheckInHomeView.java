/*
 * The contract the presenter drives: one callback per validation failure, and a navigation
 * callback that receives the found segments and the accepted inputs. Loading display comes from
 * LoadDataView.
 */
package com.valretor.biletsatis.view.checkin;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.view.LoadDataView;

import java.util.List;

public interface CheckInHomeView extends LoadDataView {

    void showPnrIsNullError();

    /**
     * The presenter calls this when the PNR is non-empty but shorter than 6 characters.
     */
    void showPNRIsInvalidError();

    void showNameIsNullError();

    void showSurnameIsNullError();

    void goToCheckIn(List<AirAvailabilitySegmentModel> segmentList, String pnrNo,
                     final String name,
                     final String surname);
}
