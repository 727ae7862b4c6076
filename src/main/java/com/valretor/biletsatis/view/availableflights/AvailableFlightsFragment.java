/*
 * Fragment that shows the flights found for one availability search and acts as the view half of a
 * presenter. After the activity is created it gets its presenter and adapter injected, attaches
 * itself with the search request, sets up the list and the departure/return radio group, starts
 * listening to a Firebase flight-note node and asks the presenter for availability. The presenter
 * then calls back through the view methods to fill the list, dates, day prices, total price and
 * currency. Flight notes are matched to the shown flights and written into each flight's
 * flightNote whenever the list or the notes change. User taps are forwarded to the presenter,
 * which ends the flow by calling startPassengersActivity; onDestroyView detaches the Firebase
 * listener and the presenter.
 */
package com.valretor.biletsatis.view.availableflights;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.AvailableFlightsComponent;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightPriceModel;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirFeeModel;
import com.valretor.biletsatis.model.availabilityflight.FlightNoteModel;
import com.valretor.biletsatis.model.createbooking.BookingModel;
import com.valretor.biletsatis.repository.service.request.CreateBookingRequest;
import com.valretor.biletsatis.repository.service.request.SearchAirAvailabilityRequest;
import com.valretor.biletsatis.view.BaseActivity;
import com.valretor.biletsatis.view.BaseFragment;
import com.valretor.biletsatis.view.DrawerLayoutActivity;
import com.valretor.biletsatis.view.StringListDialogFragment;
import com.valretor.biletsatis.view.passengers.PassengersActivity;
import com.valretor.biletsatis.view.util.DateTimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class AvailableFlightsFragment extends BaseFragment implements AvailableFlightsView, AvailableFlightListAdapter.PriceCheckListener, AvailableFlightListAdapter.TicketInfoClickListener, AvailableFlightListAdapter.RouteInfoClickListener {

	/**
	 * Tag for this fragment; nothing in this class reads it.
	 */
	public static final String TAG = "availableFlights";

	@Inject
	AvailableFlightsPresenter presenter;

	@Inject
	AvailableFlightListAdapter adapter;

	@BindView(R.id.radio_group_flight_type)
	RadioGroup radioGroupFlightType;
	@BindView(R.id.rb_departure)
	RadioButton rbDeparture;
	@BindView(R.id.rb_return)
	RadioButton rbReturn;

	@BindView(R.id.tv_date)
	TextView tvDate;
	@BindView(R.id.tv_day)
	TextView tvDay;

	@BindView(R.id.tv_next_day_price)
	TextView tvNextDayPrice;
	@BindView(R.id.tv_lowest_price)
	TextView tvLowestPrice;
	@BindView(R.id.tv_previous_day_price)
	TextView tvPreviousDayPrice;
	@BindView(R.id.tv_previous_date)
	TextView tvPreviousDate;
	@BindView(R.id.tv_next_date)
	TextView tvNextDate;

	@BindView(R.id.tv_next_day)
	TextView tvNextDay;
	@BindView(R.id.tv_previous_day)
	TextView tvPreviousDay;

	@BindView(R.id.llyt_selected_day)
	LinearLayout llytSelectedDay;

	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

	@BindView(R.id.tv_price)
	TextView tvTotalPrice;

	@BindView(R.id.tv_change_currency)
	AppCompatTextView tvChangeCurrency;

	@BindView(R.id.progress)
	ProgressBar progress;

	@BindView(R.id.llyt_bottom)
	LinearLayout llytBottom;

	@BindView(R.id.lyt_total_price)
	LinearLayout lytTotalPrice;
	@BindView(R.id.progress_total_price)
	ProgressBar progressTotalPrice;

	@BindView(R.id.rlyt_previous_day)
	RelativeLayout rlytPreviousDay;
	@BindView(R.id.rlyt_next_day)
	RelativeLayout rlytNextDay;

	@BindView(R.id.iv_price_info)
	AppCompatImageView ivPriceInfo;

	@BindView(R.id.cb_fix_price)
	AppCompatCheckBox cbFixPrice;

	/**
	 * Search arguments unpacked in onCreate from the bundle built by newInstance; passed to the
	 * presenter in setView.
	 */
	private SearchAirAvailabilityRequest request;
	private boolean isOneWay;
	private int adultCount;
	private int childCount;
	private int infantCount;

	/**
	 * True from the first availability request until fillRecyclerView runs. It keeps the first
	 * onResume after creation from sending a second, duplicate request.
	 */
	private boolean refreshingList;

	/**
	 * Notes from the Firebase listener, replaced on every snapshot; null until getFlightNotes
	 * runs.
	 */
	private ArrayList<FlightNoteModel> flightNotes;
	private DatabaseReference flightNotesReference;
	private ValueEventListener flightNotesListener;
	/**
	 * Last list handed to the adapter, kept so a later notes snapshot can re-annotate it in place.
	 */
	private List<AirAvailabilityFlightModel> shownFlights;

	private ProgressDialog progressCreateBooking;

	/**
	 * The bundle keys here must match the ones read in onCreate. Fragment arguments survive
	 * recreation, so the search is restored without a new call to this factory.
	 */
	public static AvailableFlightsFragment newInstance(SearchAirAvailabilityRequest request, boolean isOneWay, int adultCount, int childCount, int infantCount) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("request", request);
		bundle.putBoolean("isOneWay", isOneWay);
		bundle.putInt("adultCount", adultCount);
		bundle.putInt("childCount", childCount);
		bundle.putInt("infantCount", infantCount);

		AvailableFlightsFragment fragment = new AvailableFlightsFragment();
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without arguments the fields keep their defaults: a null request, a round trip and zero
		// passengers.
		if (getArguments() != null) {
			request = (SearchAirAvailabilityRequest) getArguments().getSerializable("request");
			isOneWay = getArguments().getBoolean("isOneWay");
			adultCount = getArguments().getInt("adultCount");
			childCount = getArguments().getInt("childCount");
			infantCount = getArguments().getInt("infantCount");
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.content_available_flights, container, false);
		unbinder = ButterKnife.bind(this, view);

		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Injection has to come first, because every later step uses the presenter or the adapter.
		getComponent(AvailableFlightsComponent.class).inject(this);

		// The view is attached before setupRbFlightType, because checking the departure button
		// there can call the presenter at once.
		presenter.setView(this, request);

		setupRecyclerView();
		setupRbFlightType();
		// The notes list is created here, before the availability request, so fillRecyclerView
		// finds it non-null.
		getFlightNotes();

		presenter.setCurrencyText();
		presenter.getAirAvailability();

		// Marks the request just sent, so the onResume that follows does not repeat it.
		refreshingList = true;
	}

	@Override
	public void onResume() {
		super.onResume();

		hideKeyboard();

		// Every resume starts again on the departure tab; on a round trip this fires the radio
		// listener and so the presenter.
		radioGroupFlightType.check(R.id.rb_departure);

		if (presenter != null) {
			// Re-attaches the view when the presenter reports none, for example after a view
			// detached in onDestroyView.
			if (presenter.getAvailableFlightsView() == null) {
				presenter.setView(this, request);
			}

			presenter.checkLogin();

			// Only a resume that is not directly after creation reloads availability, such as a
			// return from the passengers screen.
			if (!refreshingList) {
				presenter.getAirAvailability();
			}
		}

		// Listens on the app event bus and forwards the activity's extra-icon click event to the
		// presenter; all other events are ignored.
		subscription = rxBus.toObservable()
				.subscribe(event -> {
					if (event instanceof BaseActivity.OnOnurExtraClickedEvent) {
						presenter.onOnurExtraClick();
					}
				});
	}

	private void getFlightNotes() {
		flightNotes = new ArrayList<>();
		flightNotesReference = FirebaseDatabase.getInstance().getReference(getString(R.string.url_flight_notes));
		// addValueEventListener calls back once with the current data and again on every change,
		// so the notes stay live until onDestroyView removes the listener.
		flightNotesListener = flightNotesReference
				.addValueEventListener(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot snapshot) {
						// The list is cleared first, so a removed or empty node leaves no notes
						// and the next fill sets every flightNote to null.
						flightNotes.clear();
						if (snapshot.exists()) {
							for (DataSnapshot noteSnapshot : snapshot.getChildren()) {
								flightNotes.add(noteSnapshot.getValue(FlightNoteModel.class));
							}
						}
						// Notes can arrive before or after the flights. When flights are already
						// shown they are re-annotated and redrawn here; otherwise fillRecyclerView
						// applies the notes later.
						if (shownFlights != null) {
							fillFlightNotes(shownFlights);
							adapter.notifyDataSetChanged();
						}
					}

					@Override
					public void onCancelled(DatabaseError databaseError) {
						// On failure the old notes stay in place and only the error code is
						// logged.
						Timber.i("getFlightNotes failed: %s", databaseError.getCode());
					}
				});
	}

	private void setupRbFlightType() {
		// A one-way search has no return tab and attaches no change listener, so the presenter is
		// never told about tab changes in that case.
		if (isOneWay) {
			trackScreenView(getString(R.string.firebase_select_departure_flight));

			((AvailableFlightsActivity) getActivity()).tvToolbarTitle.setText(R.string.firebase_select_departure_flight);

			rbReturn.setVisibility(View.GONE);
			rbDeparture.setEnabled(true);
			rbDeparture.setChecked(true);
		} else {
			// On a round trip each tab change goes to the presenter and also updates the toolbar
			// title and the tracked screen name.
			radioGroupFlightType.setOnCheckedChangeListener((group, checkedId) -> {
				presenter.flightTypeRadioGroupCheckedChanged(checkedId);

				if (checkedId == R.id.rb_return) {
					((AvailableFlightsActivity) getActivity()).tvToolbarTitle.setText(R.string.firebase_select_return_flight);
					trackScreenView(getString(R.string.firebase_select_return_flight));
				} else {
					((AvailableFlightsActivity) getActivity()).tvToolbarTitle.setText(R.string.firebase_select_departure_flight);
					trackScreenView(getString(R.string.firebase_select_departure_flight));
				}
			});

			// A negative id means no button is checked. Checking departure here fires the listener
			// just attached, so the title and the presenter start in departure mode.
			if (radioGroupFlightType.getCheckedRadioButtonId() < 0) {
				radioGroupFlightType.check(R.id.rb_departure);
			}
		}
	}

	@Override
	public void setCurrencyText(String currency) {
		tvChangeCurrency.setText(currency);
	}

	@Override
	public void setTotalPrice(String price) {
		// A null price means nothing is selected: the bottom bar is hidden and the fix-price
		// choice is reset.
		if (price == null) {
			llytBottom.setVisibility(View.GONE);
			cbFixPrice.setChecked(false);
		} else {
			tvTotalPrice.setText(price);
		}
	}

	@Override
	public void showTotalPriceProgress() {
		// Shows the bottom bar with a spinner in place of the price text; onTotalPriceClick
		// ignores taps while the text is hidden.
		tvTotalPrice.setVisibility(View.GONE);
		llytBottom.setVisibility(View.VISIBLE);
		progressTotalPrice.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideTotalPriceProgress() {
		progressTotalPrice.setVisibility(View.GONE);
		tvTotalPrice.setVisibility(View.VISIBLE);
	}

	@Override
	public void notifyDatasetChanged(boolean routeChanged) {
		// The route-changed flag is passed to the adapter only on round trips; one-way lists
		// always get false.
		adapter.setRouteChanged(!isOneWay && routeChanged);
		adapter.notifyDataSetChanged();
	}

	private void setupRecyclerView() {
		LinearLayoutManager llm = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(llm);

		adapter.setPriceCheckListener(this);
		adapter.setTicketInfoClickListener(this);
		adapter.setRouteInfoClickListener(this);
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void animateRbDeparture() {
		Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bounce);
		// Resetting and clearing any running animation lets a new bounce restart from the
		// beginning when it is called several times in a row.
		animation.reset();
		rbDeparture.clearAnimation();
		rbDeparture.startAnimation(animation);
	}

	@Override
	public void setFixPriceStartingFrom(String fixPrice, String totalPayableCurrency) {
		// Only this call makes the checkbox visible, and startPassengersActivity reads the
		// fix-price flag only from a visible checkbox.
		cbFixPrice.setText(String.format(getString(R.string.i_want_to_fix_the_price), fixPrice, totalPayableCurrency));
		cbFixPrice.setVisibility(View.VISIBLE);
	}

	@Override
	public void showOnurExtraIcon() {
		if (getActivity() != null) {
			((DrawerLayoutActivity) getActivity()).showOnurExtraIcon();
		}
	}

	@Override
	public void hideOnurExtraIcon() {
		if (getActivity() != null) {
			((DrawerLayoutActivity) getActivity()).hideOnurExtraIcon();
		}
	}

	@Override
	public void selectRbDeparture() {
		radioGroupFlightType.check(R.id.rb_departure);
	}

	@Override
	public void disableCurrency() {
		// Alpha 99 of 255 dims the left icon. setClickable(false) keeps the bound click handler
		// from firing until enableCurrency restores it.
		tvChangeCurrency.getCompoundDrawables()[0].setAlpha(99);
		tvChangeCurrency.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.kam_blue_alpha)));
		tvChangeCurrency.setClickable(false);
	}

	@Override
	public void enableCurrency() {
		tvChangeCurrency.getCompoundDrawables()[0].setAlpha(255);
		tvChangeCurrency.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.kam_blue)));
		tvChangeCurrency.setClickable(true);
	}

	@Override
	public void hideCurrency() {
		// INVISIBLE rather than GONE keeps the space of the currency label in the layout.
		tvChangeCurrency.setVisibility(View.INVISIBLE);
	}

	@Override
	public void showCurrency() {
		tvChangeCurrency.setVisibility(View.VISIBLE);
	}

	@Override
	public void setPreviousDayMinPrice(String minPrice) {
		tvPreviousDayPrice.setText(minPrice);
	}

	@Override
	public void setNextDayMinPrice(String minPrice) {
		tvNextDayPrice.setText(minPrice);
	}

	@Override
	public void animateRbReturn() {
		Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bounce);
		animation.reset();
		rbReturn.clearAnimation();
		rbReturn.startAnimation(animation);
	}

	@Override
	public void showLoading() {
		progress.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideLoading() {
		progress.setVisibility(View.GONE);
	}

	@Override
	public void fillRecyclerView(List<AirAvailabilityFlightModel> flights) {
		// Clearing the flag lets later resumes reload the list.
		refreshingList = false;
		shownFlights = flights;
		fillFlightNotes(flights);
		adapter.setItemList(flights);
	}

	/**
	 * Writes a note, or null when none matches, into every flight. Earlier notes are overwritten,
	 * so this can be run again when notes change.
	 */
	private void fillFlightNotes(List<AirAvailabilityFlightModel> flights) {
		if (flightNotes != null) {
			for (AirAvailabilityFlightModel flight : flights) {
				flight.flightNote = findFlightNote(flight);
			}
		}
	}

	/**
	 * Notes are checked in list order and the first match wins. A note needs a valid date range.
	 * With a flight number it must match one segment's number and airline (a null airline matches
	 * any), and the port check runs over all segments. Without a flight number only the ports are
	 * checked. The text comes from the "en" entry when the language contains "en" (for example
	 * "en-US"), and from "tr" in every other case.
	 */
	private String findFlightNote(AirAvailabilityFlightModel flight) {
		if (flightNotes != null) {
			String lang = presenter.getSelectedLanguage();

			for (FlightNoteModel flightNote : flightNotes) {
				if (checkFlightNoteDates(flightNote.from, flightNote.until, flight.departureDate)) {
					if (flightNote.flightNo != null) {
						for (AirAvailabilitySegmentModel segment : flight.segmentList) {
							if ((flightNote.airlineCode == null || flightNote.airlineCode.equals(segment.airlineCode)) &&
									flightNote.flightNo.equals(segment.flightNo) &&
									checkFlightNotePorts(flightNote, flight.segmentList)) {
								return flightNote.notes.get(lang.toLowerCase().contains("en") ? "en" : "tr");
							}
						}
					} else {
						if (checkFlightNotePorts(flightNote, flight.segmentList)) {
							return flightNote.notes.get(lang.toLowerCase().contains("en") ? "en" : "tr");
						}
					}
				}
			}
		}

		return null;
	}

	/**
	 * Dates use the ddMMyyyy pattern, so 05032024 means 5 March 2024. The flight matches unless
	 * the start is after it or the end is before it. A missing bound or a parse error returns
	 * false, and the note never applies.
	 */
	private boolean checkFlightNoteDates(String from, String until, Date flightDate) {
		if (from != null && until != null) {
			try {
				Date flightNoteStartingDate = new SimpleDateFormat("ddMMyyyy").parse(from);
				Date flightNoteEndingDate = new SimpleDateFormat("ddMMyyyy").parse(until);
				return !DateTimeUtil.isDateAfter(flightNoteStartingDate, flightDate) && !DateTimeUtil.isDateBefore(flightNoteEndingDate, flightDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		return false;
	}

	/**
	 * A null port on the note matches any code. For example, a note with departure X and no
	 * arrival matches any flight that has a segment leaving X. Both non-null ports must match the
	 * same segment.
	 */
	private boolean checkFlightNotePorts(FlightNoteModel flightNote, List<AirAvailabilitySegmentModel> segmentList) {
		for (AirAvailabilitySegmentModel segment : segmentList) {
			if (!(flightNote.departurePort != null && !flightNote.departurePort.equals(segment.departurePortCode)) &&
					!(flightNote.arrivalPort != null && !flightNote.arrivalPort.equals(segment.arrivalPortCode))) {
				return true;
			}
		}

		return false;
	}

	@Override
	public Context context() {
		return getContext();
	}

	@Override
	public void setSelectedDate(Date date) {
		tvDate.setText(DateTimeUtil.formatDate(date));
		tvDay.setText(DateTimeUtil.getDayNameShort(date, getContext()));
		llytSelectedDay.setVisibility(View.VISIBLE);
	}

	@Override
	public void setPreviousDate(Date previousDate) {
		tvPreviousDate.setText(DateTimeUtil.formatDate(previousDate));
		tvPreviousDay.setText(DateTimeUtil.getDayNameShort(previousDate, getContext()));
		rlytPreviousDay.setVisibility(View.VISIBLE);
	}

	@Override
	public void setNextDate(Date nextDate) {
		tvNextDate.setText(DateTimeUtil.formatDate(nextDate));
		tvNextDay.setText(DateTimeUtil.getDayNameShort(nextDate, getContext()));
		rlytNextDay.setVisibility(View.VISIBLE);
	}

	@Override
	public void setLowestPriceText(String lowestPriceText) {
		tvLowestPrice.setText(lowestPriceText);
	}

	@OnClick(R.id.tv_change_currency)
	public void onChangeCurrencyClick() {
		presenter.showCurrencyListDialog();
	}

	@OnClick(R.id.tv_price)
	public void onTotalPriceClick() {
		// Taps are ignored while the price spinner is showing.
		if (tvTotalPrice.getVisibility() == View.VISIBLE) {
			presenter.onTotalPriceClick(adultCount, childCount, infantCount);
		}
	}

	@Override
	public void onPriceCheck(View view, int position) {
		presenter.onPriceCheck(position);
	}

	@Override
	public void onPriceUncheck(View view, int position) {
		// The bar is hidden and fix-price is reset before the presenter runs, so any new price it
		// sets is shown again through showTotalPriceProgress.
		llytBottom.setVisibility(View.GONE);
		cbFixPrice.setChecked(false);
		presenter.onPriceUncheck(position);
	}

	@Override
	public void showCurrencyCodeListDialog(ArrayList<String> currencyCodes) {
		StringListDialogFragment dialog = StringListDialogFragment.newInstance(currencyCodes, getString(R.string.currency), false);
		// The tapped position indexes the same list given to the dialog, so the code passed is the
		// one displayed.
		dialog.setOnItemClickListener((view, position) -> presenter.onCurrencyChanged(currencyCodes.get(position)));
		dialog.show(getChildFragmentManager(), "currencyCodeDialog");
	}

	@Override
	public void onTicketInfoClick(View view, AirAvailabilityFlightModel flight) {
		// Only the first segment of the flight is passed to the ticket info dialog.
		TicketInfoDialogFragment dialog = TicketInfoDialogFragment.newInstance(flight.segmentList.get(0));
		dialog.show(getChildFragmentManager(), "ticketInfo");
	}

	@Override
	public void onRouteInfoClick(View view, AirAvailabilityFlightModel flight) {
		RouteInfoDialogFragment dialog = RouteInfoDialogFragment.newInstance(flight.segmentList, flight.layoverTime, flight.flightDuration);
		dialog.show(getChildFragmentManager(), "routeInfo");
	}

	@OnClick(R.id.rlyt_previous_day)
	public void onPreviousDayClick() {
		// Day changes are ignored while the main spinner is showing, so two searches never
		// overlap.
		if (progress.getVisibility() != View.VISIBLE) {
			presenter.onPreviousDayClick();
		}
	}

	@OnClick(R.id.rlyt_next_day)
	public void onNextDateClick() {
		if (progress.getVisibility() != View.VISIBLE) {
			presenter.onNextDayClick();
		}
	}

	@Override
	public void showPriceDialog(List<AirAvailabilityFlightPriceModel> adultPriceList, List<AirAvailabilityFlightPriceModel> childPriceList, List<AirAvailabilityFlightPriceModel> infantPriceList, AirFeeModel serviceFee) {
		PriceInfoDialogFragment dialog = PriceInfoDialogFragment.newInstance(adultPriceList, childPriceList, infantPriceList, serviceFee);
		dialog.show(getChildFragmentManager(), "priceInfo");
	}

	@Override
	public void checkFlightTypeRadioGroup(int checkId) {
		radioGroupFlightType.check(checkId);
	}

	@Override
	public void showNoDepartureFlightSelectedError() {
		showError(getString(R.string.error_no_departure_flight_selected));
	}

	@Override
	public void showNoReturnFlightSelectedError() {
		showError(getString(R.string.error_no_return_flight_selected));
	}

	@OnClick(R.id.button_continue)
	public void onContinueClick() {
		presenter.onContinueClick();
	}

	@Override
	public void showCreateBookingProgressDialog() {
		// The last two arguments make the dialog indeterminate and cancelable by the user.
		progressCreateBooking = ProgressDialog.show(getContext(), getString(R.string.please_wait), getString(R.string.progress_create_booking), true, true);
	}

	@Override
	public void hideCreateBookingProgressDialog() {
		if (progressCreateBooking.isShowing()) {
			progressCreateBooking.dismiss();
		}
	}

	@Override
	public void startPassengersActivity(CreateBookingRequest request, BookingModel bookingModel, AirFeeModel serviceFee) {
		Intent intent = new Intent(getActivity(), PassengersActivity.class);
		intent.putExtra("booking", bookingModel);
		intent.putExtra("bookingRequest", request);
		intent.putExtra("serviceFee", serviceFee);
		// True only when the checkbox has been revealed by setFixPriceStartingFrom and the user
		// has checked it.
		intent.putExtra("fixPrice", cbFixPrice.getVisibility() == View.VISIBLE && cbFixPrice.isChecked());

		// The first date is the departure time of the first outbound segment.
		Date firstFlightDate = request.departureFlight.segmentList.get(0).departureDate;
		// Current time, used as the last date when the chosen flight has no segment list.
		Date lastFlightDate = new Date();

		// The last date is the departure of the return flight's final segment on a round trip,
		// otherwise that of the outbound flight's final segment. For example, with return segments
		// [A, B] the result is B's departure date.
		if (request.returnFlight != null) {
			if (request.returnFlight.segmentList != null) {
				lastFlightDate = request.returnFlight.segmentList
						.get(request.returnFlight.segmentList.size() - 1).departureDate;
			}
		} else if (request.departureFlight != null && request.departureFlight.segmentList != null) {
			lastFlightDate = request.departureFlight.segmentList
					.get(request.departureFlight.segmentList.size() - 1).departureDate;
		}

		intent.putExtra("lastFlightDate", lastFlightDate);
		intent.putExtra("firstFlightDate", firstFlightDate);
		moveToNextScreen(intent);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Removing the listener stops later snapshots from touching the adapter and the notes
		// after the view is gone.
		if (flightNotesReference != null && flightNotesListener != null) {
			flightNotesReference.removeEventListener(flightNotesListener);
		}
		// The dialog is dismissed so its window does not outlive the fragment's view.
		if (progressCreateBooking != null && progressCreateBooking.isShowing()) {
			progressCreateBooking.dismiss();
		}
		presenter.destroyView();
	}
}
