/*
 * Screen for a loyalty member's advantage-points history. The user picks a start and an end date,
 * chooses a sort order and taps search. Search passes the two dates to the presenter, and results
 * come back through fillList, fillSummary, showSummary, hideSummary and the loading methods. The
 * chosen range lives in the start and end fields. These are written by the two pickers, by date
 * events on the shared bus while the fragment is resumed, and by setEndDate. Views are bound in
 * onCreateView, but injection and presenter.setView only happen later in onActivityCreated. The
 * inner adapter renders each TransactionModel as one row.
 */
package com.valretor.biletsatis.view.loyalty;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.LoyaltyMemberPanelComponent;
import com.valretor.biletsatis.model.member.TransactionModel;
import com.valretor.biletsatis.view.BaseAdapter;
import com.valretor.biletsatis.view.BaseFragment;
import com.valretor.biletsatis.view.bookaflight.SelectDatesFragment;
import com.valretor.biletsatis.view.util.DatePickerUtils;
import com.valretor.biletsatis.view.util.DateTimeUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class LoyaltyAdvantagePointsFragment extends BaseFragment implements LoyaltyAdvantagePointsView {
    @Inject
    LoyaltyAdvantagePointsPresenter presenter;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_membership_date)
    TextView tvMembershipDate;
    @BindView(R.id.tv_points_summary_date)
    TextView tvPointsSummaryDate;
    @BindView(R.id.tv_points_earned_from_flights)
    TextView tvPointsEarnedFromFlights;
    @BindView(R.id.tv_points_earned_from_campaigns)
    TextView tvPointsEarnedFromCampaigns;
    @BindView(R.id.tv_total_points_earned)
    TextView tvTotalPointsEarned;
    @BindView(R.id.tv_total_points_spent)
    TextView tvTotalPointsSpent;
    @BindView(R.id.rlyt_list_container)
    RelativeLayout rlytListContainer;
    @BindView(R.id.crd_summary)
    CardView cardSummary;
    @BindView(R.id.tv_select_start_date)
    AppCompatTextView etStartDate;
    @BindView(R.id.tv_select_end_date)
    AppCompatTextView etEndDate;
    @BindView(R.id.radio_group_sort_by)
    RadioGroup rgSortBy;
    @BindView(R.id.tv_empty_text)
    TextView tvNoDataText;
    /**
     * Bounds of the search range, null until chosen. The end picker refuses to open without a
     * start, but end may stay null and is passed on as is.
     */
    private Date start;
    private Date end;
    private LoyaltyMyAdvantagePointListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.content_loyalty_advantage_points, viewGroup, false);
        // Views must be bound before the input-type and recycler setup below, which dereference
        // them.
        unbinder = ButterKnife.bind(this, contentView);
        trackScreenView(getString(R.string.firebase_loyalty_advantage_points));
        // TYPE_NULL makes these text views accept no typed input, so dates only arrive through the
        // pickers, bus events or setEndDate.
        etStartDate.setInputType(InputType.TYPE_NULL);
        etEndDate.setInputType(InputType.TYPE_NULL);

        setupRecyclerView();
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new subscription is made on every resume. A DateRangeSelectedEvent sets both bounds, a
        // DepartureDateSelectedEvent sets only the start, and any other event type is ignored.
        subscription = rxBus.toObservable().subscribe(event -> {
            if (event instanceof SelectDatesFragment.DepartureDateSelectedEvent) {
                onDepartureDateSelected(((SelectDatesFragment.DepartureDateSelectedEvent) event).departureDate);
            } else if (event instanceof SelectDatesFragment.DateRangeSelectedEvent) {
                SelectDatesFragment.DateRangeSelectedEvent dateRangeSelectedEvent = (SelectDatesFragment.DateRangeSelectedEvent) event;
                onDepartureDateSelected(dateRangeSelectedEvent.departureDate);
                onReturnDateSelected(dateRangeSelectedEvent.returnDate);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // presenter stays null until this injection runs, and setView must come after it.
        getComponent(LoyaltyMemberPanelComponent.class).inject(this);
        presenter.setView(this);
        // The sort listener is attached only after setView, so the initial check below reaches a
        // presenter that already has its view.
        setupRgSortBy();
    }

    private void setupRgSortBy() {
        rgSortBy.setOnCheckedChangeListener((group, checkedId) -> presenter.onCheckChanged(checkedId));
        // If no radio button is checked (id below zero), checking the points-earned option fires
        // the listener just attached, so the presenter gets a sort choice straight away.
        if (rgSortBy.getCheckedRadioButtonId() < 0) {
            rgSortBy.check(R.id.rb_points_earned);
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new LoyaltyMyAdvantagePointListAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void onDepartureDateSelected(Date start) {
        this.start = start;
        // A start date from the bus also clears any error marker left by showStartDateNullError.
        etStartDate.setError(null);
        etStartDate.setText(DateTimeUtil.formatDate(start));
    }

    private void onReturnDateSelected(Date end) {
        this.end = end;
        // When the end date formats to an empty string, the field shows the "select" prompt
        // instead of blank text.
        if (TextUtils.isEmpty(DateTimeUtil.formatDate(end))) {
            etEndDate.setText(getString(R.string.select));
        } else {
            etEndDate.setText(DateTimeUtil.formatDate(end));
        }
    }

    @OnClick(R.id.tv_select_start_date)
    void onStartDateClick() {
        // The picker opens on today's date, not on the current start. If the picked start falls
        // after the current end, end is moved to the same day, which keeps start not after end.
        // For example, a start two days past end makes end equal to the new start.
        DatePickerUtils.showDatePicker(getActivity(), Calendar.getInstance(), (view, year, month, dayOfMonth) -> {
            start = DateTimeUtil.generateDate(year, month, dayOfMonth);

            if (end != null) {
                if (start.after(end)) {
                    end = start;
                    etEndDate.setText(DateTimeUtil.formatDate(year, month, dayOfMonth));
                }
            }

            etStartDate.setText(DateTimeUtil.formatDate(year, month, dayOfMonth));
        });
    }

    @OnClick(R.id.tv_select_end_date)
    void onEndtDateClick() {
        // An end date needs a start, because the picker's earliest selectable day is built from
        // it. Without one, an error is shown and no picker opens.
        if (TextUtils.isEmpty(etStartDate.getText()) || start == null) {
            showError("Please select start date");
            return;
        }

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(start);

        // Passing startCalendar as the minimum date stops the picker from offering an end earlier
        // than start.
        DatePickerUtils.showDatePickerMinDate(getActivity(), Calendar.getInstance(), startCalendar, null, (view, year, month, dayOfMonth) -> {
            end = DateTimeUtil.generateDate(year, month, dayOfMonth);
            etEndDate.setText(DateTimeUtil.formatDate(year, month, dayOfMonth));
        });
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_search)
    public void onSearchClick() {
        // No validation here: both bounds go to the presenter as held, nulls included.
        presenter.getAdvantagePoints(start, end);
    }

    @Override
    public void fillList(List<TransactionModel> transactions) {
        // A null or empty result sets the empty-state message. The list, null included, is still
        // handed to the adapter unchanged.
        if (transactions == null || transactions.size() == 0) {
            tvNoDataText.setText(getString(R.string.error_empty_list));
        }
        adapter.setItemList(transactions);
    }

    @Override
    public void fillSummary(String memberSince, String pointsSummaryDate, String milesEarnedFromFlights, String milesEarnedFromCampaigns, String totalEarnedMiles, String totalSpentMiles) {
        tvMembershipDate.setText(memberSince);
        tvPointsSummaryDate.setText(pointsSummaryDate);
        tvPointsEarnedFromFlights.setText(milesEarnedFromFlights);
        tvPointsEarnedFromCampaigns.setText(milesEarnedFromCampaigns);
        tvTotalPointsEarned.setText(totalEarnedMiles);
        tvTotalPointsSpent.setText(totalSpentMiles);
    }

    @Override
    public void hideSummary() {
        // The summary card and the list container are shown one at a time: each of these two
        // methods hides one and shows the other.
        cardSummary.setVisibility(View.GONE);
        rlytListContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSummary() {
        rlytListContainer.setVisibility(View.GONE);
        cardSummary.setVisibility(View.VISIBLE);
    }

    @Override
    public Date flightDateForDeparture() {
        return start;
    }

    @Override
    public Date flightDateForReturn() {
        return end;
    }

    @Override
    public void showStartDateNullError() {
        etStartDate.setError(getString(R.string.error_null_start_date));
    }

    @Override
    public void setEndDate(Calendar endDate) {
        // Replaces end and its label from the given calendar, which must be non-null; start is
        // left untouched.
        end = endDate.getTime();
        etEndDate.setText(DateTimeUtil.formatDate(endDate));
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class tears down the view.
        presenter.destroyView();
        super.onDestroyView();
    }

    /**
     * A non-static inner class, so rows can use the fragment's getString. It relies on
     * layoutInflater, itemList and onItemClickListener inherited from BaseAdapter.
     */
    class LoyaltyMyAdvantagePointListAdapter extends BaseAdapter<TransactionModel, LoyaltyMyAdvantagePointListAdapter.ViewHolder> {

        LoyaltyMyAdvantagePointListAdapter() {
            super(getContext());
        }

        @Override
        public 
        LoyaltyMyAdvantagePointListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.item_loyalty_advantage_points, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(LoyaltyMyAdvantagePointListAdapter.ViewHolder holder, int position) {
            TransactionModel item = itemList.get(position);
            // With a non-empty booking id, the PNR and route rows are shown and both ports are
            // read, so the ports must then be non-null. Otherwise both rows are hidden. Visibility
            // is set in both branches because holders are reused for other items.
            if (item.bookingId != null && item.bookingId.length() != 0) {
                holder.cvPnrNo.setVisibility(View.VISIBLE);
                holder.cvRoute.setVisibility(View.VISIBLE);
                holder.tvPnrNo.setText(item.bookingId);

                // The route format receives four values in order: departure city, departure code,
                // arrival city, arrival code.
                holder.tvRoute.setText(String.format(getString(R.string.format_route),
                        item.departurePort.cityName, item.departurePort.portCode, item.arrivalPort.cityName, item.arrivalPort.portCode));
            } else {
                holder.cvPnrNo.setVisibility(View.GONE);
                holder.cvRoute.setVisibility(View.GONE);
            }

            // REDEMPTION rows use the "spent" wording for both titles; every other transaction
            // type uses the "earned" wording.
            int departureDateTitle = (item.transactionType == TransactionModel.TransactionType.REDEMPTION) ?
                    R.string.departure_date_no_pnr_spent : R.string.departure_date_no_pnr;
            holder.tvDepartureDateTitle.setText(departureDateTitle);
            int pointsEarnedTitle = (item.transactionType == TransactionModel.TransactionType.REDEMPTION) ?
                    R.string.points_spent : R.string.points_earned;
            holder.tvPointsEarnedTitle.setText(pointsEarnedTitle);

            holder.tvDepartureDate.setText(DateTimeUtil.formatDate(item.departureDate));
            holder.tvPointsEarned.setText(item.getMiles());
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.cv_pnr_no)
            RelativeLayout cvPnrNo;
            @BindView(R.id.cv_route)
            RelativeLayout cvRoute;
            @BindView(R.id.tv_departure_date)
            TextView tvDepartureDate;
            @BindView(R.id.tv_pnr_no)
            TextView tvPnrNo;
            @BindView(R.id.tv_route)
            TextView tvRoute;
            @BindView(R.id.tv_points_earned)
            TextView tvPointsEarned;
            @BindView(R.id.tv_departure_date_title)
            TextView tvDepartureDateTitle;
            @BindView(R.id.tv_points_earned_title)
            TextView tvPointsEarnedTitle;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The whole row is clickable. A click is forwarded only when a listener is set and
                // the holder still has an adapter position, which is not the case after its item
                // has been removed.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                    onItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
