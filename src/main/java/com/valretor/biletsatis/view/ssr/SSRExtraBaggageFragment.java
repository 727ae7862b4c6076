/*
 * Shows one card per flight segment, each listing every traveler with the included baggage
 * allowance, any extra baggage already bought, and buttons to add, change or remove it. Segments
 * and travelers arrive through the fragment arguments. Once the activity exists, the presenter is
 * injected, attached as the view and asked to load the extra baggage offer, keyed by the first
 * segment. The presenter's answer fills the adapter. Add and remove clicks go back to the
 * presenter, which shows a blocking dialog while the booking is updated and then asks for
 * repricing over the event bus.
 */
package com.valretor.biletsatis.view.ssr;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.SSRExtraBaggageComponent;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.UnitsOfMeasureModel;
import com.valretor.biletsatis.model.ssr.ExtraBaggageModel;
import com.valretor.biletsatis.view.BaseAdapter;
import com.valretor.biletsatis.view.BaseFragment;
import com.valretor.biletsatis.view.custom.HititTextView;
import com.valretor.biletsatis.view.util.DecimalFormatUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SSRExtraBaggageFragment extends BaseFragment implements SSRExtraBaggageView, BaseAdapter.OnItemClickListener {
	@Inject
	SSRExtraBaggagePresenter presenter;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.progress)
	ProgressBar progress;

	/**
	 * Both lists are read from the arguments in onCreate. The adapter walks travelerList once for
	 * every segment row.
	 */
	private List<AirAvailabilitySegmentModel> segmentList;
	private List<AirTravelerModel> travelerList;
	private SSRExtraBaggageAdapter adapter;
	/**
	 * The latest offer from the presenter, which the binder queries per traveler and segment. The
	 * adapter starts empty, so no row binds before this is first set.
	 */
	private ExtraBaggageModel extraBaggage;
	private ProgressDialog baggageProgressDialog;

	/**
	 * The lists are cast to Serializable, so callers must pass serializable list types such as
	 * ArrayList or the cast throws ClassCastException.
	 */
	public static SSRExtraBaggageFragment newInstance(List<AirAvailabilitySegmentModel> segmentList, List<AirTravelerModel> travelerList) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("segmentList", (Serializable) segmentList);
		bundle.putSerializable("travelerList", (Serializable) travelerList);
		SSRExtraBaggageFragment fragment = new SSRExtraBaggageFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Relies on the bundle set by newInstance. Without it, getArguments() returns null and
		// this line throws.
		segmentList = (List<AirAvailabilitySegmentModel>) getArguments().getSerializable("segmentList");
		travelerList = (List<AirTravelerModel>) getArguments().getSerializable("travelerList");
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.content_list, container, false);
		// Binds recyclerView and progress. The returned Unbinder is kept in the inherited field so
		// the views can be released later.
		unbinder = ButterKnife.bind(this, view);
		trackScreenView(getString(R.string.firebase_ssr_extra_baggage));
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Injection must come before setView because presenter is null until it is injected.
		getComponent(SSRExtraBaggageComponent.class).inject(this);
		presenter.setView(this);

		setupRecyclerView();
		// Only the first segment is passed. The presenter uses it to cap the quantity choices
		// offered on every row, and an empty segment list throws here.
		presenter.getExtraBaggageList(segmentList.get(0));
	}

	private void setupRecyclerView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		adapter = new SSRExtraBaggageAdapter(getContext());
		adapter.setOnItemClickListener(this);
		recyclerView.setAdapter(adapter);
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
	public void setTravelersWithExtraBaggages(ExtraBaggageModel extraBaggage) {
		// Shows every segment, not only the first. The offer is then stored for the binder to look
		// travelers up in.
		adapter.setItemList(segmentList);
		this.extraBaggage = extraBaggage;
	}

	/**
	 * Has no body; the presenter builds the quantity choices itself.
	 */
	@Override
	public void setUnitsOfMeasure(UnitsOfMeasureModel unitsOfMeasure) {
	}

	@Override
	public void showAddRemoveBaggageLoading() {
		// The dialog is indeterminate and not cancelable, so the user cannot dismiss it while the
		// update runs. It is kept in the field so it can be hidden later.
		baggageProgressDialog = ProgressDialog.show(getContext(), getString(R.string.please_wait),
				getString(R.string.progress_update_extra_baggage), true, false);
	}

	@Override
	public void hideAddRemoveBaggageLoading() {
		// Only called after showAddRemoveBaggageLoading has created the dialog.
		if (baggageProgressDialog.isShowing()) {
			baggageProgressDialog.dismiss();
		}
	}

	@Override
	public void getPricing() {
		// Requests repricing through the shared event bus, using the event type declared in
		// SSRMealListFragment.
		rxBus.send(new SSRMealListFragment.GetPricingRequiredEvent());
	}

	@Override
	public void onItemClick(View v, int position) {
	}

	@Override
	public void onDestroyView() {
		// Detaches the view from the presenter before the views are released, then closes any open
		// update dialog so it does not stay on screen after the view is gone.
		presenter.destroyView();
		if (baggageProgressDialog != null && baggageProgressDialog.isShowing()) {
			baggageProgressDialog.dismiss();
		}
		super.onDestroyView();
	}

	/**
	 * travelerBaggage is null when the traveler has no extra baggage on this segment; in that case
	 * the presenter removes nothing.
	 */
	private void onAddBaggageClick(ExtraBaggageModel.AirTravelerWithExtraBaggageModel travelerBaggage, AirAvailabilitySegmentModel segment, AirTravelerModel traveler) {
		presenter.onAddBaggageClick(getChildFragmentManager(), travelerBaggage, traveler, segment);
	}

	private void onRemoveBaggageClick(String baggageName, AirAvailabilitySegmentModel segment, AirTravelerModel traveler) {
		// A null quantity and unit make this a removal only, with nothing added.
		presenter.addRemoveBaggage(segment, traveler, null, null, baggageName);
	}

	/**
	 * One item per segment. Each row builds its traveler lines by hand inside a LinearLayout
	 * rather than using a nested list.
	 */
	class SSRExtraBaggageAdapter extends BaseAdapter<AirAvailabilitySegmentModel, SSRExtraBaggageAdapter.ViewHolder> {
		private final LayoutInflater layoutInflater;

		SSRExtraBaggageAdapter(Context context) {
			super(context);
			layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			itemList = new ArrayList<>();
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = layoutInflater.inflate(R.layout.item_ssr_extra_baggage, parent, false);

			return new ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(final ViewHolder holder, int position) {
			final AirAvailabilitySegmentModel segment = itemList.get(position);
			holder.tvDepartureAirport.setText(segment.departurePortName);
			holder.tvArrivalAirport.setText(segment.arrivalPortName);
			// A recycled holder still carries the traveler lines from its earlier segment, so they
			// are cleared before the lines are rebuilt.
			holder.llytTravelerList.removeAllViews();

			for (AirTravelerModel traveler : travelerList) {
				// Inflated without a parent, so the item root's layout params are dropped and the
				// LinearLayout applies its defaults when the view is added.
				View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_extra_baggage, null);
				HititTextView tvBaggage = ButterKnife.findById(itemView, R.id.tv_baggage);
				HititTextView tvExtraBaggage = ButterKnife.findById(itemView, R.id.tv_extra_baggage);
				HititTextView tvTravelerName = ButterKnife.findById(itemView, R.id.tv_traveler_name);
				HititTextView tvRemove = ButterKnife.findById(itemView, R.id.tv_remove);
				AppCompatButton button = ButterKnife.findById(itemView, R.id.btn_add_extra_baggage);

				// Domestic and international segments carry separate allowance strings, and both
				// use the same format resource.
				if (segment.isDomestic) {
					tvBaggage.setText(String.format(getString(R.string.baggage), segment.baggageAllowanceDomestic));
				} else {
					tvBaggage.setText(String.format(getString(R.string.baggage), segment.baggageAllowanceInternational));
				}

				tvTravelerName.setText(traveler.firstName + " " + traveler.surname);

				// A null result means this traveler has no extra baggage on this segment, which
				// selects the add branch below.
				final ExtraBaggageModel.AirTravelerWithExtraBaggageModel travelerBaggage = extraBaggage.doesTravelerExist(traveler, segment);
				if (travelerBaggage == null) {
					tvExtraBaggage.setVisibility(View.GONE);
					tvRemove.setText(getString(R.string.extra_baggage));
					// In this branch the text is only a label, so it takes no click.
					tvRemove.setOnClickListener(null);
					button.setText(getString(R.string.add_with_plus));
				} else {
					// Fills the format's three placeholders with the baggage name, the price value
					// as formatted by DecimalFormatUtil, and the currency code.
					tvExtraBaggage.setText(String.format(getString(R.string.extra_baggage_price), travelerBaggage.name,
							DecimalFormatUtil.formatDoubleValue(travelerBaggage.price.value), travelerBaggage.price.currency.code));
					tvExtraBaggage.setVisibility(View.VISIBLE);
					tvRemove.setText(getString(R.string.remove));
					button.setText(getString(R.string.modify));
					tvRemove.setOnClickListener(v -> onRemoveBaggageClick(travelerBaggage.name, segment, traveler));
				}

				// The same button adds in the empty case and modifies otherwise. travelerBaggage,
				// which may be null, is passed on so that a modify also removes the old baggage.
				button.setOnClickListener(v -> onAddBaggageClick(travelerBaggage, segment, traveler));

				holder.llytTravelerList.addView(itemView);
			}
		}

		class ViewHolder extends RecyclerView.ViewHolder {
			@BindView(R.id.tv_departure_airport)
			HititTextView tvDepartureAirport;
			@BindView(R.id.tv_arrival_airport)
			HititTextView tvArrivalAirport;
			@BindView(R.id.llyt_traveler_list)
			LinearLayout llytTravelerList;

			ViewHolder(View itemView) {
				super(itemView);
				ButterKnife.bind(this, itemView);
			}
		}
	}
}
