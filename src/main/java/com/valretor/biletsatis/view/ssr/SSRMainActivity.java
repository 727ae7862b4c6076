/*
 * Hosts the screen for adding meal, extra baggage and seat services to a booking, using pricing
 * data to show what is already added. Setup reads intent extras, builds the injector component
 * from the booking id and places the fragment under the tag "ssrMain". On every resume it asks the
 * presenter for pricing; the result comes back through setFlightOverviewPriceList, which counts
 * items per category and pushes the counts to the fragment through that tag. Add-button events
 * from the fragment arrive on the RxBus and open the matching screen. Continue forwards the
 * current extras with the traveler list and contact info to the summary screen.
 */
package com.valretor.biletsatis.view.ssr;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AlertDialog;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.DaggerSSRMainComponent;
import com.valretor.biletsatis.internal.di.component.HasComponent;
import com.valretor.biletsatis.internal.di.component.SSRMainComponent;
import com.valretor.biletsatis.internal.di.module.SSRMainModule;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.ContactInfoModel;
import com.valretor.biletsatis.model.availabilityflight.PassengerType;
import com.valretor.biletsatis.model.availabilityflight.SSRModel;
import com.valretor.biletsatis.model.pricing.AirAvailabilityFlightOverviewPriceModel;
import com.valretor.biletsatis.model.ssr.SSRType;
import com.valretor.biletsatis.view.pricing.BasePriceLinearLayoutActivity;
import com.valretor.biletsatis.view.summary.FlightSummaryActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SSRMainActivity extends BasePriceLinearLayoutActivity implements HasComponent<SSRMainComponent> {

    public static final String EXTRA_CONTACT_INFO = "contactInfo";
    public static final String EXTRA_SSR_LIST = "ssrList";

    private SSRMainComponent component;
    private ProgressDialog progressDialog;

    /**
     * Service types the booking offers; the fragment shows a section only for types in this list.
     */
    private List<SSRType> ssrList;
    private ContactInfoModel contactInfo;
    private boolean hideReservationOption;
    /**
     * Null until the base class delivers travelers; while it is null, all three add-click handlers
     * return without opening anything.
     */
    private List<AirTravelerModel> travelerListWithoutInfants;

    @Override
    public void initializeToolbar() {
        super.initializeToolbar();
        tvToolbarTitle.setText(R.string.title_ssr_main);
    }

    @Override
    public void initializeParams() {
        super.initializeParams();
        ssrList = (List<SSRType>) getIntent().getSerializableExtra(EXTRA_SSR_LIST);
        contactInfo = (ContactInfoModel) getIntent().getSerializableExtra(EXTRA_CONTACT_INFO);
        // Defaults to false when the extra is absent, and is passed on unchanged to the summary
        // screen.
        hideReservationOption = getIntent().getBooleanExtra("hideReservationOption", false);
    }

    @Override
    public void setTravelerList(List<AirTravelerModel> item) {
        super.setTravelerList(item);
        // Recomputed on every delivery, so it tracks the latest list; for example, 2 adults and 1
        // infant give a 2-element list.
        travelerListWithoutInfants = getTravelersWithoutInfants(item);
    }

    @Override
    public void initializeInjector() {
        super.initializeInjector();

        // Dereferences booking, so booking must already be set when this runs; the module is
        // scoped to that booking id.
        component = DaggerSSRMainComponent.builder()
                .applicationComponent(getApplicationComponent())
                .sSRMainModule(new SSRMainModule(booking.bookingId))
                .build();

    }

    @Override
    public void initializeActivityView() {
        super.initializeActivityView();

        // The tag "ssrMain" is the key every hasX/noX helper below uses to find this fragment, so
        // it must match them.
        replaceFragment(R.id.flyt_view_container, SSRMainFragment.newInstance(selecteDepartureFlight, selectedReturnFlight, travelerList, ssrList), "ssrMain");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Pricing is requested again on each resume, so returning from the meal, baggage or seat
        // screen refreshes the counts shown.
        presenter.getPricing(booking.bookingId);

        // listen to rx bus
        subscription = getRxBus().toObservable().subscribe(o -> {
            // Only the three click event types are handled; any other object on the bus is ignored
            // here.
            if (o instanceof SSRMainFragment.AddMealClickEvent) {
                onAddMealClick();
            } else if (o instanceof SSRMainFragment.AddBaggageClickEvent) {
                onAddBaggageClick();
            } else if (o instanceof SSRMainFragment.AddSeatClickEvent) {
                onAddSeatClick();
            }
        });
    }

    @Override
    public void onContinueButtonClicked() {
        if (travelerList == null) {
            return;
        }
        Intent intent = new Intent(this, FlightSummaryActivity.class);
        // add current extra params.
        intent.putExtras(getIntent().getExtras());
        // pass traveler list
        intent.putExtra("travelerList", (Serializable) travelerList);
        // add contact info
        intent.putExtra(EXTRA_CONTACT_INFO, contactInfo);
        intent.putExtra("hideReservationOption", hideReservationOption);

        moveToNextScreen(intent);
    }

    private void onAddMealClick() {
        // A tap that comes before segments and travelers are loaded is dropped silently.
        if (totalSegmentList == null || travelerListWithoutInfants == null) {
            return;
        }
        Intent intent = new Intent(this, SSRMealListActivity.class);
        // add current extra params.
        intent.putExtras(getIntent().getExtras());
        // pass traveler list without infants
        intent.putExtra("travelerList", (Serializable) travelerListWithoutInfants);

        startActivity(intent);
    }

    private void onAddBaggageClick() {
        if (totalSegmentList == null || travelerListWithoutInfants == null) {
            return;
        }
        Intent intent = new Intent(this, SSRExtraBaggageActivity.class);
        // add current extra params.
        intent.putExtras(getIntent().getExtras());
        // pass traveler list without infants
        intent.putExtra("travelerList", (Serializable) travelerListWithoutInfants);

        startActivity(intent);
    }

    private void onAddSeatClick() {
        if (totalSegmentList == null || travelerListWithoutInfants == null) {
            return;
        }
        // The seat screen gets only the copied extras and no traveler list of its own, though it
        // still waits for travelers to load.
        Intent intent = new Intent(this, SSRSeatSelectionActivity.class);
        // add current extra params.
        intent.putExtras(getIntent().getExtras());

        startActivity(intent);

    }

    public SSRMainComponent getComponent() {
        return component;
    }

    @Override
    public void setFlightOverviewPriceList(List<AirAvailabilityFlightOverviewPriceModel> flightOverviewPriceList) {
        super.setFlightOverviewPriceList(flightOverviewPriceList);

        // Only items flagged isSsr are counted. SEAT and WBAG are matched by code before the group
        // check, so such an item never counts as a meal. Example: SEAT, SEAT, WBAG, a CATERING
        // item and a non-SSR fare give seat 2, baggage 1, meal 1.
        int mealcount = 0;
        int seatcount = 0;
        int extrabaggagecount = 0;
        for (AirAvailabilityFlightOverviewPriceModel item : flightOverviewPriceList) {
            if (item.isSsr) {
                if (item.ssrCode.contentEquals("SEAT")) {
                    seatcount++;
                } else if (item.ssrCode.contentEquals("WBAG")) {
                    extrabaggagecount++;
                } else if(item.ssrGroupCode == SSRModel.SSRGroupCode.CATERING) {
                    mealcount++;
                }
            }
        }
        // Each category gets either hasX or noX, so a count that falls to zero resets the
        // fragment's label and button.
        if (mealcount > 0) {
            hasMeal(mealcount);
        } else {
            noMeal();
        }
        if (seatcount > 0) {
            hasSeat(seatcount);
        } else {
            noSeat();
        }
        if (extrabaggagecount > 0) {
            hasExtraBaggage(extrabaggagecount);
        } else {
            noExtraBaggage();
        }

    }

    /**
     * If the fragment is not attached yet, the update is dropped; the next pricing result on
     * resume sends it again.
     */
    private void hasMeal(int count) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("ssrMain");
        if (fragment != null) {
            ((SSRMainFragment) fragment).hasMeal(count);
        }

    }

    private void noMeal() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("ssrMain");
        if (fragment != null) {
            ((SSRMainFragment) fragment).noMeal();
        }
    }

    private void hasSeat(int count) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("ssrMain");
        if (fragment != null) {
            ((SSRMainFragment) fragment).hasSeat(count);
        }

    }

    private void noSeat() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("ssrMain");
        if (fragment != null) {
            ((SSRMainFragment) fragment).noSeat();
        }
    }

    private void hasExtraBaggage(int count) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("ssrMain");
        if (fragment != null) {
            ((SSRMainFragment) fragment).hasExtraBaggage(count);
        }

    }

    private void noExtraBaggage() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("ssrMain");
        if (fragment != null) {
            ((SSRMainFragment) fragment).noExtraBaggage();
        }
    }

    @Override
    public void showPriceProgressBar() {
        super.showPriceProgressBar();
        // Avoids stacking a second dialog when one is already up; the dialog is indeterminate and
        // can be cancelled.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = ProgressDialog.show(this, getString(R.string.please_wait), getString(R.string.progress_ssr), true, true);
    }

    @Override
    public void hidePriceProgressBar() {
        super.hidePriceProgressBar();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {

        // Asks before leaving; "yes" navigates up to the parent activity declared for this one,
        // "no" only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.warning)
                .setMessage(getString(R.string.warning_passengers_back_pressed))
                .setPositiveButton(R.string.yes, (dialog, which) -> NavUtils.navigateUpTo(this, NavUtils.getParentActivityIntent(this)))
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Keeps every traveler whose type is not INFT, in the original order, in a new list; empty
     * input gives an empty list.
     */
    List<AirTravelerModel> getTravelersWithoutInfants(List<AirTravelerModel> travelerList) {
        List<AirTravelerModel> list = new ArrayList();
        for (AirTravelerModel item : travelerList) {
            if (item.passengerType != PassengerType.INFT) {
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before destruction so it does not outlive its window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
