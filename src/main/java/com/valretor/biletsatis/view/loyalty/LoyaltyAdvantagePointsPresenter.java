/*
 * Loads a member's loyalty transactions for a date range, splits them into earned and spent lists,
 * and shows one list or the member summary depending on which sort radio button is checked.
 * setView must come first, since every path calls into the view. After each load the two lists are
 * cached and the last selection is replayed through onCheckChanged, so switching between the
 * earned and spent tabs reuses the cached data without a new request. The summary, by contrast, is
 * fetched again each time its tab is chosen. destroyView drops the view reference.
 */
package com.valretor.biletsatis.view.loyalty;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.generalparams.AirTripType;
import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.model.member.TransactionModel;
import com.valretor.biletsatis.repository.usecase.GetMemberPointsUseCase;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;
import com.valretor.biletsatis.view.BaseDialogFragment;
import com.valretor.biletsatis.view.BasePresenter;
import com.valretor.biletsatis.view.bookaflight.SelectDatesFragment;
import com.valretor.biletsatis.view.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@LoyaltyScope
public class LoyaltyAdvantagePointsPresenter extends BasePresenter {


    private LoyaltyAdvantagePointsView advantagePointsView;

    private final GetMemberPointsUseCase getMemberPointsUseCase;
    private final GetMemberUseCase getMemberUseCase;

    /**
     * Last checked radio id, which stays 0 until onCheckChanged is first called; 0 matches no
     * case, so a load finished before any selection shows nothing.
     */
    private int checkedRadioButtonId;

    /**
     * Stays null until the first response arrives; onCheckChanged skips fillList while it is null.
     */
    private List<TransactionModel> pointsEarned;
    private List<TransactionModel> pointsSpent;

    /**
     * Summary values are stored as the strings the member model returns and are passed to the view
     * unchanged.
     */
    private String membershipDate;
    private String pointsSummaryDate;
    private String earnedFromFlights;
    private String earnedFromCampaigns;
    private String totalEarnedMiles;
    private String totalSpentMiles;

    @Inject
    LoyaltyAdvantagePointsPresenter(@Named("getMemberPoints") GetMemberPointsUseCase getMemberPointsUseCase,
                                    GetMemberUseCase getMemberUseCase) {
        this.getMemberPointsUseCase = getMemberPointsUseCase;
        this.getMemberUseCase = getMemberUseCase;
    }

    public void setView(LoyaltyAdvantagePointsView advantagePointsView) {
        super.setView(advantagePointsView);
        this.advantagePointsView = advantagePointsView;
    }

    /**
     * A null start date shows an error and sends no request. A null end date defaults to now, and
     * that date is pushed back to the view so the field shows the range actually used.
     */
    void getAdvantagePoints(Date startDate, Date endDate) {
        if (startDate == null) {
            advantagePointsView.showStartDateNullError();
            return;
        }

        Calendar calendarEndDate = Calendar.getInstance();
        if (endDate == null) {
            calendarEndDate = Calendar.getInstance();
            advantagePointsView.setEndDate(calendarEndDate);
        } else {
            calendarEndDate.setTime(endDate);
        }

        // Loading is shown only after validation, so the early return never leaves a spinner on
        // screen.
        showViewLoading();

        Calendar calendarStartDate = Calendar.getInstance();
        calendarStartDate.setTime(startDate);

        // The request is built before execute, which sends the range set here.
        getMemberPointsUseCase.generateRequest(calendarStartDate.getTime(), calendarEndDate.getTime());

        getMemberPointsUseCase.execute(new DefaultSubscriber<List<TransactionModel>>(this) {
            @Override
            public void onResponse(List<TransactionModel> transactionModelList) {
                // Fresh lists on each response mean a new range replaces the earlier results
                // instead of adding to them.
                pointsEarned = new ArrayList<>();
                pointsSpent = new ArrayList<>();

                for (TransactionModel transactionModel : transactionModelList) {
                    // Only ACTIVITY counts as earned, and every other type goes to spent; for
                    // example two ACTIVITY entries and one other entry give 2 earned and 1 spent.
                    switch (transactionModel.transactionType) {
                        case ACTIVITY:
                            pointsEarned.add(transactionModel);
                            break;
                        default:
                            pointsSpent.add(transactionModel);
                            break;
                    }
                }
                // Re-applies the current selection so the visible list shows the new data.
                onCheckChanged(checkedRadioButtonId);
            }
        });
    }

    private void getSummary() {
        getMemberUseCase.execute(new DefaultSubscriber<MemberModel>(this) {
            @Override
            public void onResponse(MemberModel memberModel) {
                membershipDate = memberModel.getMembershipDate();
                // The summary date is the moment the response arrives, not the requested range.
                pointsSummaryDate = DateTimeUtil.formatDate(Calendar.getInstance());
                earnedFromFlights = memberModel.getAwardMiles();
                earnedFromCampaigns = memberModel.getBonusMiles();
                totalEarnedMiles = memberModel.getTotalEarnedMiles();
                totalSpentMiles = memberModel.getTotalSpentMiles();

                advantagePointsView.fillSummary(membershipDate, pointsSummaryDate, earnedFromFlights, earnedFromCampaigns, totalEarnedMiles, totalSpentMiles);
            }
        });
    }

    /**
     * The id is stored before the switch so a later load can replay it; an id with no case is
     * stored but changes nothing on screen.
     */
    void onCheckChanged(int checkedRadioButtonId) {
        this.checkedRadioButtonId = checkedRadioButtonId;

        switch (checkedRadioButtonId) {
            case R.id.rb_points_earned:
                advantagePointsView.hideSummary();
                if (pointsEarned != null) {
                    advantagePointsView.fillList(pointsEarned);
                }
                break;
            case R.id.rb_points_spent:
                advantagePointsView.hideSummary();
                if (pointsSpent != null) {
                    advantagePointsView.fillList(pointsSpent);
                }
                break;
            case R.id.rb_summary_points:
                advantagePointsView.showSummary();
                getSummary();
                break;

        }
    }

    @Override
    public void unsubscribe() {
        // Both use cases are unsubscribed so their pending responses stop.
        getMemberPointsUseCase.unsubscribe();
        getMemberUseCase.unsubscribe();
    }

    @Override
    public void destroyView() {
        super.destroyView();
        advantagePointsView = null;
    }


    /**
     * Opens the travel-info date dialog seeded with the view's current departure and return dates,
     * under the tag "calendar".
     */
    public void onDepartureDateClick(FragmentManager fragmentManager) {
        BaseDialogFragment calendarDialogFragment = SelectDatesFragment.newInstance(advantagePointsView.flightDateForDeparture(), advantagePointsView.flightDateForReturn(), AirTripType.TRAVEL_INFO);
        calendarDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.SelectDatesDialogTheme);
        calendarDialogFragment.show(fragmentManager, "calendar");
    }

    /**
     * Shows the same dialog as onDepartureDateClick with the same seed dates, so both date fields
     * open one shared range picker.
     */
    public void onReturnDateClick(FragmentManager fragmentManager) {
        BaseDialogFragment calendarDialogFragment = SelectDatesFragment.newInstance(advantagePointsView.flightDateForDeparture(), advantagePointsView.flightDateForReturn(), AirTripType.TRAVEL_INFO);
        calendarDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.SelectDatesDialogTheme);
        calendarDialogFragment.show(fragmentManager, "calendar");
    }

}
