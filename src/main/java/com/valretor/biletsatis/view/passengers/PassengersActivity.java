/*
 * Hosts the passenger entry step of a booking. It reads the flight dates and service fee from the
 * launching Intent, builds the dependency component keyed by the booking id, shows the fare total
 * and places a PassengersFragment under the tag "passengers". The continue action is routed to
 * that fragment, and the price info action opens a dialog built from price lists cached when the
 * view is set up. A login result is forwarded to the fragment, and leaving the screen with back
 * requires confirmation.
 */
package com.valretor.biletsatis.view.passengers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.DaggerPassengersComponent;
import com.valretor.biletsatis.internal.di.component.HasComponent;
import com.valretor.biletsatis.internal.di.component.PassengersComponent;
import com.valretor.biletsatis.internal.di.module.PassengersModule;
import com.valretor.biletsatis.internal.di.module.PricingModule;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightPriceModel;
import com.valretor.biletsatis.model.availabilityflight.AirFeeModel;
import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.view.availableflights.PriceInfoDialogFragment;
import com.valretor.biletsatis.view.pricing.BasePriceLinearLayoutActivity;
import com.valretor.biletsatis.view.util.PriceUtil;

import java.util.Date;
import java.util.List;

public class PassengersActivity extends BasePriceLinearLayoutActivity
    implements HasComponent<PassengersComponent> {
  /**
   * Intent extra keys. The two dates and the service fee are read back in initializeParams.
   */
  public static final String EXTRA_FIRST_FLIGHT_DATE = "firstFlightDate";
  public static final String EXTRA_LAST_FLIGHT_DATE = "lastFlightDate";
  public static final String EXTRA_FIX_PRICE = "fixPrice";
  public static final String EXTRA_SERVICE_FEE = "serviceFee";

  private Date firstFlightDate;
  private Date lastFlightDate;
  private AirFeeModel serviceFee;

  private List<AirAvailabilityFlightPriceModel> adultPriceList;
  private List<AirAvailabilityFlightPriceModel> childPriceList;
  private List<AirAvailabilityFlightPriceModel> infantPriceList;

  /**
   * Built once in initializeInjector and handed to the fragment, which injects itself through it.
   * It is null before initializeInjector runs.
   */
  private PassengersComponent component;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    attachKeyboardListener();
  }

  @Override public void initializeToolbar() {
    super.initializeToolbar();
    tvToolbarTitle.setText(getString(R.string.title_passengers));
  }

  @Override public void initializeParams() {
    super.initializeParams();
    firstFlightDate = (Date) getIntent().getSerializableExtra(EXTRA_FIRST_FLIGHT_DATE);
    lastFlightDate = (Date) getIntent().getSerializableExtra(EXTRA_LAST_FLIGHT_DATE);
    serviceFee = (AirFeeModel) getIntent().getSerializableExtra(EXTRA_SERVICE_FEE);
  }

  @Override public void initializeInjector() {
    super.initializeInjector();
    // Both modules receive the same booking id, so the passenger and pricing dependencies refer to
    // one booking.
    component = DaggerPassengersComponent.builder()
        .applicationComponent(getApplicationComponent())
        .passengersModule(new PassengersModule(booking.bookingId))
        .pricingModule(new PricingModule(booking.bookingId))
        .build();
  }

  @Override public void initializeActivityView() {
    super.hidePriceProgressBar();
    // The price area is shown only when fixPrice is false.
    if (!fixPrice) {
      llytPrice.setVisibility(View.VISIBLE);
    } else {
      llytPrice.setVisibility(View.GONE);
    }
    // The lists are computed once here and kept, so the price info dialog shows the same breakdown
    // without recomputing it.
    adultPriceList =
        presenter.getAdultPriceList(selecteDepartureFlight, selectedReturnFlight, adultCount);
    childPriceList =
        presenter.getChildPriceList(selecteDepartureFlight, selectedReturnFlight, childCount);
    infantPriceList =
        presenter.getInfantPriceList(selecteDepartureFlight, selectedReturnFlight, infantCount);
    setTotalAmountAsString(
        PriceUtil.getTotalPrice(selecteDepartureFlight, selectedReturnFlight, adultCount, childCount,
            infantCount, serviceFee));
    // The tag "passengers" is what onContinueButtonClicked and onActivityResult look up, so all
    // three must stay equal. With a mismatch the lookup returns null and the call on it throws.
    replaceFragment(R.id.flyt_view_container,
        PassengersFragment.newInstance(adultCount, childCount, infantCount, firstFlightDate,
            lastFlightDate, booking.isSecureFlightDataRequired, booking.travelerReferenceID),
        "passengers");
  }

  @Override public void showPriceInfoDialog() {
    PriceInfoDialogFragment.newInstance(adultPriceList, childPriceList, infantPriceList, serviceFee)
        .show(getSupportFragmentManager(), "priceInfo");
  }

  @Override public PassengersComponent getComponent() {
    return component;
  }

  @Override public Context context() {
    return this;
  }

  @Override public void onBackPressed() {
    new AlertDialog.Builder(this).setTitle(R.string.warning)
        .setMessage(getString(R.string.warning_passengers_back_pressed))
        .setPositiveButton(R.string.yes, (dialog, which) -> {
          super.onBackPressed();
        })
        .setNegativeButton(R.string.no, (dialog, which) -> {
          dialog.dismiss();
        })
        .show();
  }

  @Override public void onContinueButtonClicked() {
    PassengersFragment fragment =
        (PassengersFragment) getSupportFragmentManager().findFragmentByTag("passengers");
    fragment.onContinueClick();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result for request REQ_LOGIN is handled. The "member" extra is read and
    // forwarded to the fragment's onLoggedIn, which fills the first traveler from it.
    if (requestCode == REQ_LOGIN && resultCode == RESULT_OK) {
      hideOnurExtraIcon();
      MemberModel memberModel = (MemberModel) data.getSerializableExtra("member");
      ((PassengersFragment) getSupportFragmentManager().findFragmentByTag("passengers")).onLoggedIn(
          memberModel);
    }
  }
}
