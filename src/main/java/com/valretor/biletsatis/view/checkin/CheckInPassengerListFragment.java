/*
 * Shows the passengers of a check-in booking as a list and lets the user tick who to check in. The
 * list, the APIS flag and the domestic flag go into the argument bundle in newInstance. onCreate
 * reads them back before onCreateView binds the views and builds the adapter over that list. A row
 * click does one of three things: it posts a CheckedInPassengerClickedEvent on the shared rxBus
 * for a passenger who is already checked in, toggles the tick directly, or opens an APIS dialog
 * first. The dialog's ApisCompletedEvent arrives through the bus subscription made in onResume,
 * which flips the tick, refreshes the affected rows and writes the list back into the arguments.
 */
package com.valretor.biletsatis.view.checkin;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.PassengerType;
import com.valretor.biletsatis.model.checkin.CheckInSeatModel;
import com.valretor.biletsatis.model.ssr.SeatMapModel;
import com.valretor.biletsatis.view.BaseAdapter;
import com.valretor.biletsatis.view.BaseFragment;

import java.io.Serializable;
import java.util.List;

public class CheckInPassengerListFragment extends BaseFragment implements BaseAdapter.OnItemClickListener {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private CheckInPassengersListAdapter adapter;

    private List<CheckInSeatModel> travelerWithSeatList;
    private Boolean isApisRequired;
    private Boolean isDomestic;

    /**
     * Null flags default to true, so a segment with unknown status is treated as requiring APIS
     * and as domestic. The list is cast to Serializable, so callers must pass a serializable list
     * implementation such as ArrayList, or the cast throws.
     */
    public static CheckInPassengerListFragment newInstance(List<CheckInSeatModel> travelerWithSeat, Boolean isApisRequired, Boolean isDomestic) {
        Bundle args = new Bundle();
        args.putSerializable("travelerWithSeatList", (Serializable) travelerWithSeat);
        args.putBoolean("isApisRequired", isApisRequired != null ? isApisRequired : true);
        args.putBoolean("isDomestic", isDomestic != null ? isDomestic : true);
        CheckInPassengerListFragment fragment = new CheckInPassengerListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @SuppressWarnings("unchecked")
    @Override
    public void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fields are read here so that setupRecyclerView, run later from onCreateView, finds them
        // ready. getBoolean returns a primitive that is boxed into the Boolean fields, so
        // isApisRequired and isDomestic are never null after this point.
        travelerWithSeatList = (List<CheckInSeatModel>) getArguments().getSerializable("travelerWithSeatList");
        isApisRequired = getArguments().getBoolean("isApisRequired");
        isDomestic = getArguments().getBoolean("isDomestic");
    }

    @Nullable
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        setupRecyclerView();

        return view;
    }

    private void setupRecyclerView () {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is given the fragment's own travelerWithSeatList. Changes that onItemClick
        // and the bus handler make to its AirTravelerModel objects therefore show up after
        // notifyItemChanged, without resetting the list.
        adapter = new CheckInPassengersListAdapter(getContext());
        adapter.setOnItemClickListener(this);
        adapter.setItemList(travelerWithSeatList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Checks run in order. A passenger already checked in (isCheckedIn true, null counts as false)
     * only raises an event for the activity. Otherwise only eligible passengers react: a ticked
     * one is unticked at once, but ticking first needs APIS data when isApisRequired is true. In
     * that case the tick is set later by the ApisCompletedEvent handler, not here.
     */
    @Override
    public void onItemClick (View v, int position) {
        AirTravelerModel traveler = travelerWithSeatList.get(position).passenger;

        if (traveler.isCheckedIn != null && traveler.isCheckedIn) {
            rxBus.send(new CheckedInPassengerClickedEvent(travelerWithSeatList.get(position)));
        } else {
            if (traveler.elligibleForCheckin) {
                if (traveler.isChecked) {
                    traveler.isChecked = false;
                    adapter.notifyItemChanged(position);
                } else {
                    if (isApisRequired) {
                        // The dialog gets the traveler and its row position so that the event it
                        // sends back can name the row to refresh.
                        CheckInApisDialogFragment dialogFragment = CheckInApisDialogFragment.newInstance(traveler, position, isDomestic);
                        dialogFragment.show(getChildFragmentManager(), "apis");
                    } else {
                        traveler.isChecked = true;
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        }
    }

    class CheckInPassengersListAdapter extends BaseAdapter<CheckInSeatModel, CheckInPassengersListAdapter.ViewHolder> {

        CheckInPassengersListAdapter (Context context) {
            super(context);
        }

        @Override
        public ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.item_check_in_passenger_check, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Nationality shows in brackets only when APIS is required and a document with a non-empty
         * nationality exists. The seat comes from the paired SeatModel first, then from the
         * traveler's own seatNumber, and is otherwise blank. Every branch sets visibility and text
         * explicitly because a recycled holder keeps whatever the previous row set.
         */
        @Override
        public void onBindViewHolder (ViewHolder holder, int position) {
            AirTravelerModel traveler = itemList.get(position).passenger;
            SeatMapModel.SeatModel seat = itemList.get(position).seat;

            holder.tvPassengerName.setText(String.format("%s %s", traveler.firstName, traveler.surname));

            if (traveler.apisDocument == null) {
                holder.tvPassengerNationality.setVisibility(View.GONE);
            } else {
                if (isApisRequired && !TextUtils.isEmpty(traveler.apisDocument.nationality)) {
                    holder.tvPassengerNationality.setVisibility(View.VISIBLE);
                    holder.tvPassengerNationality.setText(String.format("(%s)", traveler.apisDocument.nationality));
                } else {
                    holder.tvPassengerNationality.setVisibility(View.GONE);
                }
            }
            if (seat != null) {
                holder.tvSeat.setText(seat.seatNumber);
            } else if (traveler.seatNumber != null) {
                holder.tvSeat.setText(traveler.seatNumber);
            } else {
                holder.tvSeat.setText("");
            }

            if (traveler.elligibleForCheckin) {
                holder.ivCheckMark.setVisibility(View.VISIBLE);
            } else {
                holder.ivCheckMark.setVisibility(View.GONE);
            }

            // The tick state is also stored as the checkbox tag. Clicks go through the whole row's
            // listener to onItemClick rather than through the box itself.
            holder.ivCheckMark.setTag(traveler.isChecked);

            if (traveler.isChecked) {
                holder.ivCheckMark.setChecked(true);
            } else {
                holder.ivCheckMark.setChecked(false);
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @BindView(R.id.iv_checkmark)
            AppCompatCheckBox ivCheckMark;
            @BindView(R.id.tv_passenger_name)
            TextView tvPassengerName;
            @BindView(R.id.tv_passenger_nationality)
            TextView tvPassengerNationality;
            @BindView(R.id.tv_seat)
            TextView tvSeat;

            ViewHolder (View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick (View v) {
                // getAdapterPosition may return RecyclerView.NO_POSITION (-1) during a layout
                // update, and such a click is ignored.
                int position = getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        }
    }

    @Override
    public void onResume () {
        super.onResume();

        // A new subscription is made on every resume. The handler toggles isChecked instead of
        // setting it, so it relies on the dialog being opened only for an unticked traveler, which
        // is what onItemClick does.
        subscription = rxBus.toObservable().subscribe(obj -> {
            if (obj instanceof CheckInApisDialogFragment.ApisCompletedEvent) {
                CheckInApisDialogFragment.ApisCompletedEvent event = (CheckInApisDialogFragment.ApisCompletedEvent) obj;
                int travelerPosition = event.travelerPosition;
                AirTravelerModel traveler = event.traveler;

                traveler.isChecked = !traveler.isChecked;

                // parentSequence is used as a 1-based index of the infant's adult in the list:
                // parentSequence 2 ticks and refreshes row 1. Completing APIS for an infant
                // therefore always ticks its parent as well.
                if (traveler.passengerType.equals(PassengerType.INFT)) {
                    CheckInSeatModel travelerWithSeat = travelerWithSeatList.get(traveler.parentSequence - 1);
                    travelerWithSeat.passenger.isChecked = true;
                    adapter.notifyItemChanged(traveler.parentSequence - 1);
                }

                adapter.notifyItemChanged(travelerPosition);

                // Putting the list back into the arguments keeps the updated flags in the bundle
                // that the fragment is rebuilt from.
                if (getArguments() != null) {
                    getArguments().putSerializable("travelerWithSeatList", (Serializable) travelerWithSeatList);
                }
            }
        });
    }

    /**
     * A non-static inner class, so each event also holds a reference to the fragment that created
     * it. The activity reads only travelerWithSeat.
     */
    public class CheckedInPassengerClickedEvent {

        public CheckInSeatModel travelerWithSeat;

        public CheckedInPassengerClickedEvent (CheckInSeatModel travelerWithSeat) {
            this.travelerWithSeat = travelerWithSeat;
        }
    }
}
