/*
 * Contact-details step of the booking flow, built on the shared price-bar activity.
 * initializeParams reads the service fee, traveler list and fixed-price flag from the intent, and
 * initializeInjector builds a PassengersComponent keyed by the booking id. initializeActivityView
 * computes price breakdowns and the total, then shows ContactInfoFragment under the tag
 * contactInfo. The continue button only publishes an event on the RxBus, and a successful login
 * result hands the returned member to that fragment.
 */
package com.valretor.biletsatis.view.passengers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.DaggerPassengersComponent;
import com.valretor.biletsatis.internal.di.component.HasComponent;
import com.valretor.biletsatis.internal.di.component.PassengersComponent;
import com.valretor.biletsatis.internal.di.module.PassengersModule;
import com.valretor.biletsatis.internal.di.module.PricingModule;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightPriceModel;
import com.valretor.biletsatis.model.availabilityflight.AirFeeModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.view.availableflights.PriceInfoDialogFragment;
import com.valretor.biletsatis.view.pricing.BasePriceLinearLayoutActivity;
import com.valretor.biletsatis.view.util.PriceUtil;

import java.util.List;

public class ContactInfoActivity extends BasePriceLinearLayoutActivity implements HasComponent<PassengersComponent> {

	public static final String EXTRA_FIX_PRICE = "fixPrice";
	public static final String EXTRA_SERVICE_FEE = "serviceFee";
	public static String EXTRA_TRAVELER_LIST = "travelerList";

	/**
	 * Empty marker; subscribers on the RxBus react to its type alone.
	 */
	class ContinueButtonClickedEvent {
	}

	private PassengersComponent component;
	private boolean fixPrice;
	private AirFeeModel serviceFee;
	private List<AirTravelerModel> travelerList;
	private List<AirAvailabilityFlightPriceModel> adultPriceList;
	private List<AirAvailabilityFlightPriceModel> childPriceList;
	private List<AirAvailabilityFlightPriceModel> infantPriceList;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		attachKeyboardListener();
	}

	@Override
	public void initializeToolbar() {
		super.initializeToolbar();
		tvToolbarTitle.setText(getString(R.string.title_contact_info));
	}

	@Override
	public void initializeParams() {
		super.initializeParams();

		// Missing object extras come back null and fixPrice defaults to false, so an intent
		// without extras still opens the screen.
		serviceFee = (AirFeeModel) getIntent().getSerializableExtra(EXTRA_SERVICE_FEE);
		travelerList = (List<AirTravelerModel>) getIntent().getSerializableExtra(EXTRA_TRAVELER_LIST);
		fixPrice = getIntent().getBooleanExtra(EXTRA_FIX_PRICE, false);
	}

	@Override
	public void initializeInjector() {
		super.initializeInjector();

		// booking must already be populated here; both modules take its bookingId so passenger and
		// pricing data refer to the same booking.
		this.component = DaggerPassengersComponent.builder()
			.applicationComponent(getApplicationComponent())
			.passengersModule(new PassengersModule(booking.bookingId))
			.pricingModule(new PricingModule(booking.bookingId))
			.build();
	}

	@Override
	public void initializeActivityView() {
		hideKeyboard();

		super.hidePriceProgressBar();

		// A fixed price hides the price bar entirely.
		if (fixPrice) {
			llytPrice.setVisibility(View.GONE);
		} else {
			llytPrice.setVisibility(View.VISIBLE);
		}

		// These lists only feed showPriceInfoDialog; the total shown below is computed separately
		// by PriceUtil.
		adultPriceList = presenter.getAdultPriceList(selecteDepartureFlight, selectedReturnFlight, adultCount);
		childPriceList = presenter.getChildPriceList(selecteDepartureFlight, selectedReturnFlight, childCount);
		infantPriceList = presenter.getInfantPriceList(selecteDepartureFlight, selectedReturnFlight, infantCount);

		setTotalAmountAsString(PriceUtil.getTotalPrice(selecteDepartureFlight, selectedReturnFlight, adultCount, childCount, infantCount, serviceFee));

		// The tag contactInfo must match the lookup in onActivityResult, or that cast and call
		// will fail.
		replaceFragment(R.id.flyt_view_container, ContactInfoFragment.newInstance(booking.bookingId, fixPrice, travelerList, selecteDepartureFlight, selectedReturnFlight), "contactInfo");
	}

	@Override
	public void showPriceInfoDialog() {
		PriceInfoDialogFragment dialogFragment = PriceInfoDialogFragment.newInstance(adultPriceList, childPriceList, infantPriceList, serviceFee);
		dialogFragment.show(getSupportFragmentManager(), "priceInfo");
	}

	@Override
	public void onContinueButtonClicked() {
		// The activity does not act on continue itself; it only publishes the event for bus
		// subscribers.
		getRxBus().send(new ContinueButtonClickedEvent());
	}

	@Override
	public PassengersComponent getComponent() {
		return this.component;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// On request REQ_LOGIN with RESULT_OK, data and the tagged fragment are used without null
		// checks, so the result must carry a member extra and the fragment must be attached.
		if (requestCode == REQ_LOGIN) {
			if (resultCode == RESULT_OK) {
				hideOnurExtraIcon();

				ContactInfoFragment contactInfoFragment = (ContactInfoFragment) getSupportFragmentManager().findFragmentByTag("contactInfo");
				MemberModel member = (MemberModel) data.getSerializableExtra("member");
				contactInfoFragment.onLoggedIn(member);
			}
		}
	}

	@Override
	public Context context() {
		return this;
	}
}
