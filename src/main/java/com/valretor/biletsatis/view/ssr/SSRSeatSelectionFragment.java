/*
 * Shows one flight segment's seat map as a grid and lets the user put each non-infant traveler in
 * a seat, with the injected presenter loading the map and adding or removing seats. The arguments
 * built by newInstance are read in onCreate, where each traveler's seatNumber and isChecked are
 * rebuilt from the paid SEAT entries for this segment. Later price-list and traveler-list changes
 * arrive through the rxBus subscription and the presenter's callbacks. The nested adapter draws
 * each SeatModel as a column header, an aisle cell with the row number, or a seat marked with its
 * holder's initials. Taps reach the presenter through onItemClick, and choices made in the
 * passenger dialog come back as bus events routed to onSeatSelected or onSeatUnselected.
 */
package com.valretor.biletsatis.view.ssr;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.SSRSeatSelectionComponent;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.AmountModel;
import com.valretor.biletsatis.model.checkin.CheckInSeatModel;
import com.valretor.biletsatis.model.pricing.AirAvailabilityFlightOverviewPriceModel;
import com.valretor.biletsatis.model.ssr.SeatMapModel;
import com.valretor.biletsatis.repository.service.request.AddRemoveSeatRequest;
import com.valretor.biletsatis.view.BaseAdapter;
import com.valretor.biletsatis.view.BaseFragment;
import com.valretor.biletsatis.view.custom.FixedGridLayoutManager;
import com.valretor.biletsatis.view.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class SSRSeatSelectionFragment extends BaseFragment implements SSRSeatSelectionView, BaseAdapter.OnItemClickListener {

    @BindView(R.id.tv_departure_airport)
    AppCompatTextView tvDepartureAirport;
    @BindView(R.id.tv_arrival_airport)
    AppCompatTextView tvArrivalAirport;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.llyt_seat_info)
    LinearLayout llytSeatInfo;

    @Inject
    SSRSeatSelectionPresenter presenter;

    private SSRSeatGridAdapter adapter;
    private AirAvailabilitySegmentModel segment;
    /**
     * The same traveler objects get their seatNumber and isChecked overwritten in place by
     * onCreate, setFlightOverviewPriceList and refreshTravelerList, and the whole reference is
     * replaced by bus and presenter updates.
     */
    private List<AirTravelerModel> travelerListWithoutInfants;
    private List<SeatMapModel.SeatModel> seatList;
    private List<AirAvailabilityFlightOverviewPriceModel> flightOverviewPriceList;
    private boolean isFromCheckIn;
    /**
     * Seats already held during check-in; entries are dropped by removeFromExpectedSeat and are
     * looked up first for initials when isFromCheckIn is set.
     */
    private List<CheckInSeatModel> expectedSeatResponse;
    private String bookingId;

    /**
     * Everything goes into the argument bundle so the fragment can be rebuilt from it. The lists
     * are cast to Serializable, so a list type that is not serializable fails here with
     * ClassCastException.
     */
    public static SSRSeatSelectionFragment newInstance(List<AirTravelerModel> travelerList,
                                                       AirAvailabilitySegmentModel currentSegment, List<AirAvailabilityFlightOverviewPriceModel> list, boolean isFromCheckIn, String bookingId, List<CheckInSeatModel> expectedSeatResponse) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("travelerList", (Serializable) travelerList);
        arguments.putSerializable("segment", currentSegment);
        arguments.putSerializable("flightOverviewPriceList", (Serializable) list);
        arguments.putBoolean("isFromCheckIn", isFromCheckIn);
        arguments.putString("bookingId", bookingId);
        arguments.putSerializable("expectedSeatResponse", (Serializable) expectedSeatResponse);
        SSRSeatSelectionFragment fragment = new SSRSeatSelectionFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // travelerList must be present and non-null, because the reset loop below walks it without
        // a check.
        travelerListWithoutInfants = (List<AirTravelerModel>) getArguments().getSerializable("travelerList");
        segment = (AirAvailabilitySegmentModel) getArguments().getSerializable("segment");
        this.flightOverviewPriceList = (List<AirAvailabilityFlightOverviewPriceModel>) getArguments().getSerializable("flightOverviewPriceList");
        isFromCheckIn = getArguments().getBoolean("isFromCheckIn");
        this.bookingId = getArguments().getString("bookingId");
        expectedSeatResponse = (List<CheckInSeatModel>) getArguments().getSerializable("expectedSeatResponse");
        // Seat state left on the traveler objects is cleared first, so after the rebuild only
        // seats paid for on this segment show as chosen.
        for (AirTravelerModel traveler : this.travelerListWithoutInfants) {
            traveler.seatNumber = null;
            traveler.isChecked = false;
        }

        if (flightOverviewPriceList != null) {
            for (AirAvailabilityFlightOverviewPriceModel flightOverviewPrice : flightOverviewPriceList) {
                // A price entry counts only when it is a SEAT SSR and its segment has the same
                // departure and arrival port codes as this fragment's segment; the codes are
                // compared by value.
                if ("SEAT".equals(flightOverviewPrice.ssrCode) && flightOverviewPrice.segment.departurePortCode.equals(segment.departurePortCode) && flightOverviewPrice.segment.arrivalPortCode.equals(segment.arrivalPortCode)) {
                    for (AirTravelerModel traveler : travelerListWithoutInfants) {
                        // Travelers are matched by first name and surname, and the entry's
                        // ssrExplanation becomes the seat number. Entries with no traveler are
                        // skipped, and if several entries name the same traveler the last one in
                        // the list wins.
                        if (flightOverviewPrice.traveler != null && traveler.firstName.equals(flightOverviewPrice.traveler.firstName) && traveler.surname.equals(flightOverviewPrice.traveler.surname)) {
                            traveler.seatNumber = flightOverviewPrice.ssrExplanation;
                            traveler.isChecked = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * The same rebuild as in onCreate, driven by a fresh price list. Unlike onCreate, this method
     * needs a non-null list, and the traveler list must already be set.
     */
    public void setFlightOverviewPriceList(List<AirAvailabilityFlightOverviewPriceModel> flightOverviewPriceList) {
        this.flightOverviewPriceList = flightOverviewPriceList;
        for (AirTravelerModel traveler : travelerListWithoutInfants) {
            traveler.seatNumber = null;
            traveler.isChecked = false;
        }
        for (AirAvailabilityFlightOverviewPriceModel flightOverviewPrice : flightOverviewPriceList) {
            if ("SEAT".equals(flightOverviewPrice.ssrCode) && flightOverviewPrice.segment.departurePortCode.equals(segment.departurePortCode) && flightOverviewPrice.segment.arrivalPortCode.equals(segment.arrivalPortCode)) {
                for (AirTravelerModel traveler : travelerListWithoutInfants) {
                    if (flightOverviewPrice.traveler != null && traveler.firstName.equals(flightOverviewPrice.traveler.firstName) && traveler.surname.equals(flightOverviewPrice.traveler.surname)) {
                        traveler.seatNumber = flightOverviewPrice.ssrExplanation;
                        traveler.isChecked = true;
                    }
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged(); // the map may have come before this pricing
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seat_selection, container, false);
        unbinder = ButterKnife.bind(this, view);
        trackScreenView(getString(R.string.firebase_seat_selection));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection has to come before any use of presenter. The first traveler's surname is
        // passed, so the traveler list must not be empty. The view is attached to the presenter
        // before the seat map for this segment is requested.
        getComponent(SSRSeatSelectionComponent.class).inject(this);
        presenter.setView(this, travelerListWithoutInfants.get(0).surname, isFromCheckIn, travelerListWithoutInfants, segment, bookingId);
        setupSegmentView();
        presenter.getSeatMap(segment);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus events are routed by type: dialog selections and unselections go on to the
        // presenter, a traveler refresh swaps the list reference, and a price refresh reapplies
        // seat numbers. Any other event type is ignored.
        this.subscription = this.rxBus.toObservable().subscribe(
                o -> {
                    if (o instanceof SSRSelectPassengerDialog.OnSeatSelectedForPassengerEvent) {
                        SSRSelectPassengerDialog.OnSeatSelectedForPassengerEvent event = (SSRSelectPassengerDialog.OnSeatSelectedForPassengerEvent) o;
                        onSeatSelected(event.selectedSeat, event.traveler);
                    } else if (o instanceof SSRSelectPassengerDialog.OnSeatUnselectedForPassengersEvent) {
                        SSRSelectPassengerDialog.OnSeatUnselectedForPassengersEvent unselectedEvent = (SSRSelectPassengerDialog.OnSeatUnselectedForPassengersEvent) o;
                        onSeatUnselected(unselectedEvent.selectedSeat);
                    } else if (o instanceof SSRSeatSelectionActivity.RefreshTravelerListEvent) {
                        SSRSeatSelectionActivity.RefreshTravelerListEvent refreshTravelersEvent = (SSRSeatSelectionActivity.RefreshTravelerListEvent) o;
                        // Only the reference changes here; nothing in this branch redraws the
                        // grid.
                        travelerListWithoutInfants = refreshTravelersEvent.travelerListWithoutInfants;
                        travelersUpdated = true;
                        travelersUpdated = false;
                    } else if (o instanceof SSRSeatSelectionActivity.RefreshFlightOverviewPriceList) {
                        SSRSeatSelectionActivity.RefreshFlightOverviewPriceList refreshPricesEvent = (SSRSeatSelectionActivity.RefreshFlightOverviewPriceList) o;
                        setFlightOverviewPriceList(refreshPricesEvent.flightOverviewList);
                    }
                }
        );
    }

    boolean travelersUpdated = true;

    @Override
    public void setSeatInfoList(List<SeatMapModel.SeatInfo> seatInfoList) {
        llytSeatInfo.removeAllViews();
        llytSeatInfo.setWeightSum(1f);
        SeatMapModel.SeatInfo unavailableSeatInfo = new SeatMapModel.SeatInfo();
        unavailableSeatInfo.price = getString(R.string.seat_unavailable);
        unavailableSeatInfo.title = "";
        unavailableSeatInfo.color = "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.seat_unavailable));
        seatInfoList.add(unavailableSeatInfo);
        boolean hasUnavailableEntry = false;
        for (SeatMapModel.SeatInfo info : seatInfoList) {
            if (info.price.equals(getString(R.string.seat_unavailable))) {
                hasUnavailableEntry = true;
                break;
            }
        }
        int visibleSize = seatInfoList.size() - (hasUnavailableEntry ? 1 : 0);
        for (SeatMapModel.SeatInfo info : seatInfoList) {
            if (!info.price.equals(getString(R.string.seat_unavailable))) {
                SSRSeatInfoView seatInfoView = new SSRSeatInfoView(getContext());
                seatInfoView.tvSeatTitle.setText(info.title);
                seatInfoView.tvSeatPrice.setText(info.price);
                // info.color must be a string that Color.parseColor accepts; otherwise parseColor
                // throws IllegalArgumentException.
                seatInfoView.tvSeatPrice.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(info.color)));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.weight = 1.0f / visibleSize;
                llytSeatInfo.addView(seatInfoView, params);
            }
        }
    }

    private void setupSegmentView() {
        tvDepartureAirport.setText(segment.departurePortName);
        tvArrivalAirport.setText(segment.arrivalPortName);
    }

    @Override
    public void setupRecyclerView(int spanCount) {
        FixedGridLayoutManager rvLayoutManager = new FixedGridLayoutManager();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, getResources().getDimensionPixelSize(R.dimen.spacing_small), true));
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void showLoading() {
        recyclerView.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(View view, int position) {
        presenter.onSeatClick(position);
    }

    @Override
    public void fillSeatList(List<SeatMapModel.SeatModel> list) {
        seatList = list;
        adapter = new SSRSeatGridAdapter(getContext());
        adapter.setOnItemClickListener(this);
        adapter.setItemList(list);
        recyclerView.setAdapter(adapter);
    }

    public void onSeatUnselected(SeatMapModel.SeatModel selectedSeat) {
        presenter.onSeatUnselected(selectedSeat, travelerListWithoutInfants, segment);
    }

    /**
     * Returns the initials of the first traveler whose seatNumber equals the given seat. If no
     * traveler matches it returns an empty string, which the adapter treats as an empty seat.
     */
    private String initialsOfTravelerInSeat(String seatNumber) {
        for (AirTravelerModel traveler : travelerListWithoutInfants) {
            if (traveler.seatNumber != null && traveler.seatNumber.equals(seatNumber)) {
                return StringUtils.getFirstAndSurnameFirstLetter(traveler.firstName, traveler.surname);
            }
        }
        return "";
    }

    @Override
    public void showSelectPassengerDialog(SeatMapModel.SeatModel seat) {
        // With a single traveler there is nobody to choose between, so a tap toggles. Tapping that
        // traveler's current seat unselects it, and tapping any other seat selects it. With
        // several travelers the dialog asks who to seat, and its choice comes back through the bus
        // events handled in onResume.
        if (travelerListWithoutInfants.size() == 1) {
            if (travelerListWithoutInfants.get(0).seatNumber != null && travelerListWithoutInfants.get(0).seatNumber.equals(seat.seatNumber)) {
                travelerListWithoutInfants.get(0).isChecked = false;
                onSeatUnselected(seat);
                return;
            }
            travelerListWithoutInfants.get(0).isChecked = true;
            onSeatSelected(seat, travelerListWithoutInfants.get(0));
            return;
        }
        SSRSelectPassengerDialog.newInstance(travelerListWithoutInfants, seat)
                .show(getChildFragmentManager(), "travelersDialog");
    }

    @Override
    public void setTotalAmount(AmountModel totalAmount, List<AirAvailabilityFlightOverviewPriceModel> flightOverviewPriceList) {
        // Passed on to the host activity, which must be an SSRSeatSelectionActivity. When the
        // fragment is detached, getActivity is null and the update is dropped.
        if (getActivity() != null) {
            ((SSRSeatSelectionActivity) getActivity()).setTotalAmount(totalAmount);
            ((SSRSeatSelectionActivity) getActivity()).setFlightOverviewPriceList(flightOverviewPriceList);
        }
    }

    @Override
    public void continueNextScreen(boolean hasError) {
        // The error flag is set on the host activity before asking it to move on, so the next step
        // can see it. Nothing happens when the fragment is detached.
        if (getActivity() != null) {
            ((SSRSeatSelectionActivity) getActivity()).setSsrError(hasError);
            ((SSRSeatSelectionActivity) getActivity()).onContinueButtonClicked();
        }
    }

    @Override
    public void updateSeatMap(List<AirTravelerModel> travelerListWithoutInfants) {
        this.travelerListWithoutInfants = travelerListWithoutInfants;
        notifyDatasetChanged();
    }

    /**
     * Copies the seat number of every map seat that carries a traveler onto the matching traveler,
     * matched by first name and surname. It does nothing until the seat list has been filled.
     */
    private void findSelectedSeats() {
        if (seatList != null) {
            for (SeatMapModel.SeatModel seat : seatList) {
                if (seat.traveler != null) {
                    for (AirTravelerModel traveler : travelerListWithoutInfants) {
                        if (traveler.firstName.equals(seat.traveler.firstName) && traveler.surname.equals(seat.traveler.surname)) {
                            traveler.seatNumber = seat.seatNumber;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void notifyDatasetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getPricing() {
        rxBus.send(new SSRMealListFragment.GetPricingRequiredEvent());
    }


    @Override
    public void removeFromExpectedSeat(List<AddRemoveSeatRequest.SeatRequest> seatRequestList, List<AirTravelerModel> travelerList) {
        if (expectedSeatResponse != null) {
            Iterator<CheckInSeatModel> iterator = expectedSeatResponse.iterator();
            while (iterator.hasNext()) {
                CheckInSeatModel seatModel = iterator.next();
                for (AddRemoveSeatRequest.SeatRequest request : seatRequestList) {
                    if (seatModel.passenger.firstName.equals(travelerList.get(request.airTravelerSequence - 1).firstName)
                            &&
                            seatModel.passenger.surname.equals(travelerList.get(request.airTravelerSequence - 1).surname)) {
                        // Iterator.remove deletes the current entry without breaking the loop. The
                        // break leaves the request loop so the same entry is never removed twice,
                        // which would throw IllegalStateException.
                        iterator.remove();
                        break;
                    }
                }
            }
        }
    }

    void onSeatSelected(SeatMapModel.SeatModel selectedSeat, AirTravelerModel passenger) {
        // The full traveler list and this segment go to the presenter along with the chosen seat
        // and passenger.
        presenter.onSeatSelected(selectedSeat, travelerListWithoutInfants, passenger, segment);
    }

    @Override
    public void refreshTravelerList(List<AirTravelerModel> travelerList) {
        // Clears isChecked on every traveler but keeps their seat numbers; nothing here redraws
        // the grid.
        this.travelerListWithoutInfants = travelerList;
        for (AirTravelerModel traveler : travelerListWithoutInfants) {
            traveler.isChecked = false;
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before super.onDestroyView runs.
        presenter.destroyView();
        super.onDestroyView();
    }

    /**
     * Sets offsets on each grid cell so that every gap between neighbouring columns adds up to
     * spacing.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;
        private boolean includeEdge;
        private int spanCount;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // The column is taken from the adapter position, on the basis that items fill each row
            // left to right, spanCount at a time.
            int column = position % this.spanCount;
            if (this.includeEdge) {
                // With edges included, left shrinks and right grows across the row, so each inner
                // gap (one cell's right plus the next cell's left) equals spacing. Example with
                // spanCount 4 and spacing 8: the left/right pairs are 8/2, 6/4, 4/6 and 2/8, so
                // the outer edges are 8 and every gap is 8.
                outRect.left = this.spacing - ((this.spacing * column) / this.spanCount);
                outRect.right = ((column + 1) * this.spacing) / this.spanCount;
                // Only the first row gets a top margin, while every row gets a bottom one, so rows
                // end up exactly spacing apart.
                if (position < this.spanCount) {
                    outRect.top = this.spacing;
                }
                outRect.bottom = this.spacing;
                return;
            }
            // Without edges the outer sides get 0 and the inner gaps still add up to spacing. With
            // spanCount 4 and spacing 8 the pairs are 0/6, 2/4, 4/2 and 6/0. Here every row after
            // the first gets a top margin instead.
            outRect.left = (this.spacing * column) / this.spanCount;
            outRect.right = this.spacing - ((this.spacing * (column + 1)) / this.spanCount);
            if (position >= this.spanCount) {
                outRect.top = this.spacing;
            }
        }
    }

    /**
     * Turns the flat seat list into grid cells of three kinds and shows who holds each seat,
     * reading the traveler and expected-seat state straight from the enclosing fragment.
     */
    class SSRSeatGridAdapter extends BaseAdapter<SeatMapModel.SeatModel, RecyclerView.ViewHolder> {
        private final LayoutInflater layoutInflater;

        SSRSeatGridAdapter(Context context) {
            super(context);
            this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.itemList = new ArrayList<>();
        }

        @Override
        public int getItemViewType(int position) {
            SeatMapModel.SeatModel seat = itemList.get(position);
            // The null check has to come first, because a switch on a null enum throws
            // NullPointerException. Type -1 is drawn as an ordinary seat by the default branches
            // below.
            if (seat.seatTypeCode == null) {
                return -1;
            }
            switch (seat.seatTypeCode) {
                case HEADER:
                    return 0;
                case AISLE:
                    return 1;
                default:
                    return 2;
            }
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            switch (viewType) {
                case 0:
                    v = layoutInflater.inflate(R.layout.item_column_name, parent, false);
                    return new ColumnNameViewHolder(v);
                case 1:
                    v = layoutInflater.inflate(R.layout.item_aisle, parent, false);
                    return new AisleViewHolder(v);
                default:
                    v = layoutInflater.inflate(R.layout.item_seat, parent, false);
                    return new SeatViewHolder(v);
            }
        }

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The view type is worked out again here, and it gives the same type the holder was
            // created with.
            int viewType = getItemViewType(position);
            SeatMapModel.SeatModel seat = itemList.get(position);
            String occupantInitials;
            switch (viewType) {
                case 0:
                    ColumnNameViewHolder columnNameViewHolder = (ColumnNameViewHolder) holder;
                    // A header whose seatSection is "AISLE" shows no text, and any other header
                    // shows its section as the label; seatSection must not be null here.
                    if (seat.seatSection.contentEquals("AISLE")) {
                        columnNameViewHolder.tvColumnName.setText("");
                        return;
                    } else {
                        columnNameViewHolder.tvColumnName.setText(seat.seatSection);
                        return;
                    }
                case 1:
                    AisleViewHolder aisleViewHolder = (AisleViewHolder) holder;
                    String str = "";
                    // An aisle cell shows the row number, or nothing when rowNumber is null.
                    if (seat.rowNumber != null) {
                        str = Integer.toString(seat.rowNumber.intValue());
                    }
                    aisleViewHolder.tvAisle.setText(str);
                    return;
                default:
                    SeatViewHolder vh = (SeatViewHolder) holder;
                    // Only seats that have a color can be tapped. Seats without one get the
                    // unavailable tint and setClickable(false), so taps on them never reach
                    // onClick.
                    if (seat.color != null) {
                        vh.ivSeat.setColorFilter(Color.parseColor(seat.color));
                        vh.itemView.setClickable(true);
                    } else {
                        vh.ivSeat.setColorFilter(SSRSeatSelectionFragment.this.getContext().getResources().getColor(R.color.seat_unavailable));
                        vh.itemView.setClickable(false);
                    }
                    // In check-in, when there are expected seats, their holders come first and the
                    // travelers' own seats are the fallback; otherwise only the travelers' seats
                    // are looked up.
                    if (SSRSeatSelectionFragment.this.isFromCheckIn && SSRSeatSelectionFragment.this.expectedSeatResponse != null && SSRSeatSelectionFragment.this.expectedSeatResponse.size() > 0) {
                        occupantInitials = initialsOfExpectedSeatHolder(seat.seatNumber);
                    } else {
                        occupantInitials = SSRSeatSelectionFragment.this.initialsOfTravelerInSeat(seat.seatNumber);
                    }
                    // Visibility is set in both cases because holders are reused and would
                    // otherwise keep an earlier seat's initials.
                    if (!occupantInitials.isEmpty()) {
                        vh.tvCheck.setVisibility(View.VISIBLE);
                        vh.tvCheck.setText(occupantInitials);
                        return;
                    }
                    vh.tvCheck.setVisibility(View.GONE);
                    return;
            }
        }

        /**
         * Returns the initials of the first expected-seat passenger in this seat, or falls back to
         * the travelers. Each expected entry's seat and seatNumber must not be null.
         */
        private String initialsOfExpectedSeatHolder(String seatNumber) {
            if (SSRSeatSelectionFragment.this.expectedSeatResponse != null) {
                for (CheckInSeatModel model : SSRSeatSelectionFragment.this.expectedSeatResponse) {
                    if (model.seat.seatNumber.equals(seatNumber)) {
                        return StringUtils.getFirstAndSurnameFirstLetter(model.passenger.firstName, model.passenger.surname);
                    }
                }
            }
            return SSRSeatSelectionFragment.this.initialsOfTravelerInSeat(seatNumber);
        }

        class SeatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.iv_seat)
            AppCompatImageView ivSeat;
            @BindView(R.id.iv_check)
            TextView tvCheck;

            SeatViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            public void onClick(View v) {
                // getAdapterPosition returns NO_POSITION while the item is being removed or before
                // layout has caught up, and such taps are ignored.
                if (SSRSeatGridAdapter.this.onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    SSRSeatGridAdapter.this.onItemClickListener.onItemClick(v, getAdapterPosition());
                }
            }
        }

        class AisleViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_aisle)
            TextView tvAisle;

            AisleViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        class ColumnNameViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_column_name)
            TextView tvColumnName;

            ColumnNameViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
