/*
 * Shows the check-in flight segments that arrive in the launching Intent, with one row per
 * segment, and opens the passenger check-in screen for the row the user selects. onCreate runs in
 * a fixed order: inflate and bind the views, set up the toolbar, read the intent extras, then
 * build the list. Building the list depends on the extras being read first. The select button in
 * each row sends its adapter position back to the activity through BaseAdapter's click listener.
 * The activity then forwards the booking id, name and surname unchanged, together with the chosen
 * segment, to CheckInPassengersActivity.
 */
package com.valretor.biletsatis.view.checkin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.view.BaseActivity;
import com.valretor.biletsatis.view.BaseAdapter;
import com.valretor.biletsatis.view.custom.HititTextView;
import com.valretor.biletsatis.view.util.DateTimeUtil;

import java.util.List;

/**
 * Activity which shows the list of flight segments available for check in
 */
public class CheckInSegmentsActivity extends BaseActivity implements BaseAdapter.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * These keys are used to read this activity's extras and are reused as-is when forwarding to
     * CheckInPassengersActivity. Renaming one changes both ends.
     */
    public static final String EXTRA_SEGMENT_LIST = "segmentList";
    public static final String EXTRA_BOOKING_ID = "bookingId";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_SURNAME = "surname";

    private List<AirAvailabilitySegmentModel> segmentList;
    private String bookingId;
    private String name;
    private String surname;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list);

        trackScreenView(getString(R.string.firebase_check_in_segments));

        // Must come before initializeToolbar and setupRecyclerView, because the toolbar, title and
        // recycler fields stay null until the binding runs.
        ButterKnife.bind(this);

        initializeToolbar();
        initializeParams();
        initializeInjector();
        initializeActivityView();

    }

    public void initializeToolbar() {

        setSupportActionBar(toolbar);
        // setSupportActionBar on the line above is what makes getSupportActionBar return this
        // toolbar, so those two calls cannot be reordered.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvToolbarTitle.setText(getString(R.string.title_online_check_in));

    }

    public void initializeParams() {

        // An unchecked cast of the serialized extra. The sender must put a List of
        // AirAvailabilitySegmentModel under EXTRA_SEGMENT_LIST, or the cast fails when an element
        // is read.
        segmentList = (List<AirAvailabilitySegmentModel>) getIntent().getSerializableExtra(EXTRA_SEGMENT_LIST);

        bookingId = getIntent().getStringExtra(EXTRA_BOOKING_ID);
        name = getIntent().getStringExtra(EXTRA_NAME);
        surname = getIntent().getStringExtra(EXTRA_SURNAME);

    }

    @Override
    public void initializeInjector() {
        //Not implemented
    }

    @Override
    public void initializeActivityView() {

        setupRecyclerView();

    }

    private void setupRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        CheckInSegmentListAdapter checkInSegmentListAdapter
                = new CheckInSegmentListAdapter(this);
        // The adapter holds the segments list itself, so the positions reported in onItemClick are
        // direct indexes into segmentList.
        checkInSegmentListAdapter.setItemList(segmentList);
        checkInSegmentListAdapter.setOnItemClickListener(this);

        recyclerView.setAdapter(checkInSegmentListAdapter);

    }

    @Override
    public void onItemClick(View v, int position) {
        onCheckInSegmentItemClick(position);
    }

    private void onCheckInSegmentItemClick(int position) {

        Intent checkInPassengersActivityIntent =
                new Intent(this, CheckInPassengersActivity.class);

        checkInPassengersActivityIntent.putExtra(EXTRA_NAME, name);
        checkInPassengersActivityIntent.putExtra(EXTRA_BOOKING_ID, bookingId);
        checkInPassengersActivityIntent.putExtra(EXTRA_SURNAME, surname);

        // The selected segment travels under the literal key "segment" rather than one of the
        // shared constants, so the receiving screen has to use that exact string.
        checkInPassengersActivityIntent.putExtra("segment", segmentList.get(position));
        startActivity(checkInPassengersActivityIntent);

    }

    /**
     * An inner, non-static class, so onBindViewHolder can read the activity's bookingId. The
     * itemList, layoutInflater and onItemClickListener fields come from BaseAdapter.
     */
    class CheckInSegmentListAdapter extends BaseAdapter<AirAvailabilitySegmentModel, CheckInSegmentListAdapter.ViewHolder> {

        CheckInSegmentListAdapter(Context context) {
            super(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = layoutInflater.inflate(R.layout.item_check_in_segment, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            AirAvailabilitySegmentModel segment = itemList.get(position);

            holder.tvDepartureAirport.setText(segment.departurePortName);
            holder.tvArrivalAirport.setText(segment.arrivalPortName);

            // Builds the text from the date part and the time part of the same departureDate. For
            // example, formatDate output "12.05" and formatTime output "14:30" combine to "12.05 -
            // 14:30".
            holder.tvDepartureDateTime
                    .setText(String.format("%s - %s", DateTimeUtil.formatDate(segment.departureDate)
                            , DateTimeUtil.formatTime(segment.departureDate)));

            // Joins the airline code and the flight number with a hyphen; for example, "XX" and
            // "123" become "XX-123".
            holder.tvFlightNo.setText(String.format("%s-%s", segment.airlineCode, segment.flightNo));

            // Every row shows the same booking id, because all segments here belong to the one
            // booking passed in.
            holder.tvPnrNo.setText(bookingId);

        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.tv_departure_airport)
            HititTextView tvDepartureAirport;
            @BindView(R.id.tv_arrival_airport)
            TextView tvArrivalAirport;
            @BindView(R.id.tv_flight_no)
            TextView tvFlightNo;
            @BindView(R.id.tv_pnr_no)
            TextView tvPnrNo;
            @BindView(R.id.tv_departure_date)
            TextView tvDepartureDateTime;
            @BindView(R.id.btn_select)
            AppCompatButton btnSelect;

            ViewHolder(View mView) {
                super(mView);
                ButterKnife.bind(this, mView);

                // Only the select button reacts to taps; tapping elsewhere on the row does
                // nothing.
                btnSelect.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // If no listener was registered, the tap is ignored. Otherwise the current adapter
                // position is passed on, which is the position the activity uses to index
                // segmentList.
                if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(view, getAdapterPosition());
                }
            }

        }


    }

}
