/*
 * Lists the meals offered on one flight segment. The segment shows above the list; with more than
 * one segment a tap on it opens SegmentListDialogFragment to pick another. A tap on a meal opens
 * SSRMealDetailDialog, where the travelers who get it are ticked; its OnMealSelectedEvent makes
 * the presenter add or remove the meal, after which the list reloads and a
 * GetPricingRequiredEvent asks the host to refresh the price.
 */
package com.valretor.biletsatis.view.ssr;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.SSRMealListComponent;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.ssr.MealModel;
import com.valretor.biletsatis.view.BaseAdapter;
import com.valretor.biletsatis.view.BaseFragment;
import com.valretor.biletsatis.view.util.DecimalFormatUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The fragment is both the presenter's view and the meal adapter's click listener. The presenter
 * field stays null until onActivityCreated injects it.
 */
public class SSRMealListFragment extends BaseFragment implements SSRMealListView, BaseAdapter.OnItemClickListener {
	@Inject
	SSRMealListPresenter presenter;

	private RecyclerView recyclerView;
	private ProgressBar progress;
	private TextView tvDepartureAirport;
	private TextView tvArrivalAirport;

	private List<AirAvailabilitySegmentModel> segmentList;
	private List<AirTravelerModel> travelerList;
	private String bookingId;
	/**
	 * This is the segment whose meals are listed. It starts as the first segment, is replaced by
	 * showSegment, and is sent with every meal change.
	 */
	private AirAvailabilitySegmentModel segment;
	private SSRMealListAdapter adapter;
	/**
	 * The dialog is recreated on each show and kept here so that hide and onDestroyView can
	 * dismiss it.
	 */
	private ProgressDialog addMealProgressDialog;

	/**
	 * Both lists are cast to Serializable, so the caller must pass serializable list
	 * implementations or the cast throws.
	 */
	public static SSRMealListFragment newInstance(List<AirAvailabilitySegmentModel> segmentList, List<AirTravelerModel> travelerList, String bookingId) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("segmentList", (Serializable) segmentList);
		bundle.putSerializable("travelerList", (Serializable) travelerList);
		bundle.putString("bookingId", bookingId);
		SSRMealListFragment fragment = new SSRMealListFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		segmentList = (List<AirAvailabilitySegmentModel>) getArguments().getSerializable("segmentList");
		travelerList = (List<AirTravelerModel>) getArguments().getSerializable("travelerList");
		bookingId = getArguments().getString("bookingId");
		// An empty segment list makes get(0) throw, so the host must pass at least one segment.
		segment = segmentList.get(0);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.content_list, container, false);
		recyclerView = ButterKnife.findById(view, R.id.recycler_view);
		progress = ButterKnife.findById(view, R.id.progress);

		RelativeLayout rlytListContainer = ButterKnife.findById(view, R.id.rlyt_list_container);
		View segmentView = inflater.inflate(R.layout.item_segment_list, rlytListContainer, false);
		tvDepartureAirport = ButterKnife.findById(segmentView, R.id.tv_departure_airport);
		tvArrivalAirport = ButterKnife.findById(segmentView, R.id.tv_arrival_airport);
		// With a single segment the header gets no click listener, so there is nothing to switch
		// to.
		if (segmentList.size() > 1) {
			segmentView.setOnClickListener(v -> onSegmentClick());
		}
		// The header needs an id so that the RecyclerView's BELOW rule can point at it; without
		// one the list would overlap the header.
		segmentView.setId(View.generateViewId());
		rlytListContainer.addView(segmentView);
		((RelativeLayout.LayoutParams) recyclerView.getLayoutParams()).addRule(RelativeLayout.BELOW, segmentView.getId());
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// This uses the host activity's component, which exists once the activity's injector step
		// has run. setView then gives the presenter this fragment and the booking id it sends with
		// changes.
		getComponent(SSRMealListComponent.class).inject(this);
		presenter.setView(this, bookingId);

		setupRecyclerView();
		// The adapter must exist before the first load, because the presenter's answer goes to
		// setMealList, which writes into it.
		showSegment(segment);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each OnMealSelectedEvent sends the chosen meal, this fragment's whole traveler list and
		// the current segment to the presenter. The presenter reads each traveler's isChecked flag
		// to decide who gains or loses the meal.
		subscription = rxBus.toObservable().subscribe(o -> {
			if (o instanceof SSRMealDetailDialog.OnMealSelectedEvent) {
				presenter.addRemoveMeal(((SSRMealDetailDialog.OnMealSelectedEvent) o).meal, travelerList, segment);
			}
		});
	}

	private void setupRecyclerView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		adapter = new SSRMealListAdapter(getContext());
		adapter.setOnItemClickListener(this);
		recyclerView.setAdapter(adapter);
	}

	/**
	 * Switching segments updates the header and reloads the list. Later meal changes then target
	 * the new segment.
	 */
	private void showSegment(AirAvailabilitySegmentModel segment) {
		this.segment = segment;
		tvDepartureAirport.setText(segment.departurePortName);
		tvArrivalAirport.setText(segment.arrivalPortName);
		presenter.getMealList(segment);
	}

	private void onSegmentClick() {
		SegmentListDialogFragment dialog = SegmentListDialogFragment.newInstance(segmentList);
		// The picked position indexes the same segmentList that was given to the dialog.
		dialog.setOnItemClickListener((v, position) -> showSegment(segmentList.get(position)));
		dialog.show(getChildFragmentManager(), "segmentList");
	}

	@Override
	public void onItemClick(View v, int position) {
		// The dialog receives the tapped meal, the travelers and the meal's position in the list.
		SSRMealDetailDialog.newInstance(adapter.getItem(position), travelerList, position)
				.show(getChildFragmentManager(), "mealDetail");
	}

	@Override
	public void setMealList(List<MealModel> mealList) {
		adapter.setItemList(mealList);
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
	public void showAddRemoveMealLoading() {
		// The dialog is indeterminate and not cancelable, so it stays up until the presenter calls
		// hide.
		addMealProgressDialog = ProgressDialog.show(getContext(), getString(R.string.please_wait),
				getString(R.string.progress_ssr), true, false);
	}

	@Override
	public void hideAddRemoveMealLoading() {
		// This checks for null because the dialog exists only after showAddRemoveMealLoading.
		if (addMealProgressDialog != null && addMealProgressDialog.isShowing()) {
			addMealProgressDialog.dismiss();
		}
	}

	@Override
	public void getPricing() {
		// The host SSRExtraHostActivity listens for this event and asks its presenter to price the
		// booking again.
		rxBus.send(new GetPricingRequiredEvent());
	}

	@Override
	public void onDestroyView() {
		// The presenter is detached before the views go away. Any open progress dialog is
		// dismissed so it does not outlive the view.
		presenter.destroyView();
		if (addMealProgressDialog != null && addMealProgressDialog.isShowing()) {
			addMealProgressDialog.dismiss();
		}
		super.onDestroyView();
	}

	/**
	 * Sent by the SSR screens after a change to the booking's extras; the host activity then
	 * refreshes its price.
	 */
	public static class GetPricingRequiredEvent {
	}

	/**
	 * This is an inner class, so it can reach the fragment.
	 */
	class SSRMealListAdapter extends BaseAdapter<MealModel, SSRMealListAdapter.ViewHolder> {

		SSRMealListAdapter(Context context) {
			super(context);
			// The list starts empty, so rows appear only once setMealList delivers meals.
			itemList = new ArrayList<>();
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = layoutInflater.inflate(android.R.layout.simple_list_item_2, parent, false);
			return new ViewHolder(view);
		}

		/**
		 * First line the meal's name, second its price followed by the travelers who have it.
		 */
		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			MealModel meal = itemList.get(position);
			holder.tvMealName.setText(meal.name);

			// The second line is the formatted price, a space and the currency code. After that
			// comes " - " before the first traveler's first name and surname and ", " before each
			// later one, for example "price EUR - first traveler, second traveler". With no
			// travelers, only the price and currency show.
			StringBuilder details = new StringBuilder(String.format("%s %s",
					DecimalFormatUtil.formatDoubleValue(meal.price.value), meal.price.currency.code));
			if (meal.travelerList != null) {
				String separator = " - ";
				for (AirTravelerModel traveler : meal.travelerList) {
					details.append(separator).append(traveler.firstName).append(" ").append(traveler.surname);
					separator = ", ";
				}
			}
			holder.tvMealDetails.setText(details);
		}

		class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
			TextView tvMealName;
			TextView tvMealDetails;

			ViewHolder(View itemView) {
				super(itemView);
				tvMealName = ButterKnife.findById(itemView, android.R.id.text1);
				tvMealDetails = ButterKnife.findById(itemView, android.R.id.text2);
				itemView.setOnClickListener(this);
			}

			@Override
			public void onClick(View v) {
				// NO_POSITION occurs when a tap lands while the row is being removed or rebound;
				// such taps are ignored.
				if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
					onItemClickListener.onItemClick(v, getAdapterPosition());
				}
			}
		}
	}
}
