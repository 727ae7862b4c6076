/*
 * Shows the member's reservations as a scrolling list, with a progress bar while loading and a
 * message when nothing comes back. The fragment inflates and binds its layout. Once the activity
 * exists, it takes its presenter from the member panel component, registers itself as the view,
 * builds the list adapter and asks for bookings. The presenter answers through showLoading,
 * hideLoading and fillBookingList. The nested adapter turns each ReservationModel into a row of
 * PNR, first departure date and time, passenger count, route lines and ticketing status.
 * onDestroyView detaches the presenter before the base class tears down.
 */
package com.valretor.biletsatis.view.loyalty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.LoyaltyMemberPanelComponent;
import com.valretor.biletsatis.model.booking.ReservationModel;
import com.valretor.biletsatis.view.BaseAdapter;
import com.valretor.biletsatis.view.BaseFragment;
import com.valretor.biletsatis.view.util.DateTimeUtil;

import java.util.List;

import javax.inject.Inject;

public class LoyaltyMyTicketsFragment extends BaseFragment implements LoyaltyMyTicketsView {

    /**
     * Filled by injection in onActivityCreated, so it is still null while onCreateView runs.
     */
    @Inject
    LoyaltyMyTicketsPresenter presenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    /**
     * Created in setupRecyclerView; fillBookingList calls it directly, and the call order in
     * onActivityCreated makes sure it exists before any booking request starts.
     */
    private LoyaltyMyTicketListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_loyalty_my_tickets, container, false);
        // Binding here makes the three views usable before this method returns; the returned
        // unbinder is kept in a field of the base class.
        unbinder = ButterKnife.bind(this, view);
        trackScreenView(getString(R.string.firebase_loyalty_my_tickets));

        // Colour and wording of the empty message are set once here; fillBookingList only toggles
        // its visibility.
        tvEmptyText.setTextColor(ContextCompat.getColor(getContext(), R.color.kam_blue));
        tvEmptyText.setText(getString(R.string.empty_my_tickets));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection needs the host's LoyaltyMemberPanelComponent, which is reached through
        // getComponent, so it is done here rather than in onCreateView.
        getComponent(LoyaltyMemberPanelComponent.class).inject(this);
        this.presenter.setView(this);
        // The adapter is attached before the request starts, so a response cannot arrive while
        // adapter is null.
        setupRecyclerView();
        presenter.getBookingList();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new LoyaltyMyTicketListAdapter(getContext());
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

    class LoyaltyMyTicketListAdapter extends BaseAdapter<ReservationModel, LoyaltyMyTicketListAdapter.ViewHolder> {

        LoyaltyMyTicketListAdapter(Context context) {
            super(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.item_loyalty_my_tickets, parent, false);
            return new ViewHolder(view);
        }

        @Override
        @SuppressLint("DefaultLocale")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // itemList comes from BaseAdapter and holds whatever the last setItemList call
            // supplied.
            ReservationModel reservationModel = itemList.get(position);

            holder.tvPnrNo.setText(reservationModel.bookingId);

            // A reservation with no segment list shows only its PNR. The other four fields are
            // blanked, which also wipes text left behind by a recycled row.
            if (reservationModel.segmentList == null) {
                holder.tvReservationDate.setText("");
                holder.tvPassengers.setText("");
                holder.tvFlights.setText("");
                holder.tvStatus.setText("");
                return;
            }
            // Date and time both come from the first segment's departure, combined through the
            // format_date_time string resource.
            holder.tvReservationDate.setText(String.format(getString(R.string.format_date_time),
                    DateTimeUtil.formatDate(reservationModel.segmentList.get(0).departureDate), DateTimeUtil.formatTime(reservationModel.segmentList.get(0).departureDate)));
            holder.tvPassengers.setText(String.format("%d", reservationModel.travelerList.size()));

            // Example: segments A→B and then B→C produce two lines, "A - B" and "B - C". The first
            // line is set, and each later segment is appended after a newline.
            holder.tvFlights.setText(String.format("%s - %s",
                    reservationModel.segmentList.get(0).departurePortCode, reservationModel.segmentList.get(0).arrivalPortCode));
            if (reservationModel.segmentList.size() > 1) {
                for (int i = 1; i < reservationModel.segmentList.size(); i++) {
                    holder.tvFlights.append("\n" + reservationModel.segmentList.get(i).departurePortCode
                            + " - " + reservationModel.segmentList.get(i).arrivalPortCode);
                }
            }

            holder.tvStatus.setText(getString(reservationModel.isTicketed ? R.string.ticketed : R.string.not_ticketed));
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.tv_pnr_no)
            TextView tvPnrNo;
            @BindView(R.id.tv_reservation_date)
            TextView tvReservationDate;
            @BindView(R.id.tv_passengers)
            TextView tvPassengers;
            @BindView(R.id.tv_flights)
            TextView tvFlights;
            @BindView(R.id.tv_status)
            TextView tvStatus;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition returns NO_POSITION while a row is being removed or is not
                // yet laid out. Such clicks are dropped, as are clicks when no listener has been
                // set.
                if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, getAdapterPosition());
                }
            }
        }
    }

    @Override
    public void fillBookingList(List<ReservationModel> reservationList) {
        // On null or empty input only the empty message is shown, and the adapter is not called. A
        // non-empty list hides the message and replaces the adapter's items.
        if (reservationList == null||reservationList.size()==0){
            tvEmptyText.setVisibility(View.VISIBLE);
        } else {
            tvEmptyText.setVisibility(View.GONE);
            adapter.setItemList(reservationList);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter releases its reference to this fragment before the base class runs its own
        // teardown.
        presenter.destroyView();
        super.onDestroyView();
    }
}
