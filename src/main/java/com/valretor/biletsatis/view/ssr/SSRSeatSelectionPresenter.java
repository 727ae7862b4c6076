/*
 * Drives the seat map screen: it fetches a seat map, lays it out as a flat list of grid cells,
 * decides which taps may open the passenger picker, and sends seat add and remove requests.
 * setView must run first, since it stores the view, passenger list, segment and surname that later
 * steps read. getSeatMap chains two requests, first the seat map and then general parameters, and
 * builds allSeats only after both succeed. onSeatClick indexes allSeats by grid position. Seat
 * changes go through one add/remove use case, and its success handlers copy the new seat numbers
 * onto the travelers before the totals and the map are refreshed.
 */
package com.valretor.biletsatis.view.ssr;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.generalparams.GeneralParamsModel;
import com.valretor.biletsatis.model.ssr.SeatMapModel;
import com.valretor.biletsatis.model.ssr.SeatMapRequestType;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.service.request.AddRemoveSeatRequest;
import com.valretor.biletsatis.repository.service.request.GetSeatMapRequest;
import com.valretor.biletsatis.repository.service.response.ModifyBookingResponse;
import com.valretor.biletsatis.repository.usecase.AddRemoveSeatUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetSeatMapUseCase;
import com.valretor.biletsatis.view.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;
import javax.inject.Named;

@SSRMainScope
public class SSRSeatSelectionPresenter extends BasePresenter {

    private List<AirTravelerModel> travelerList;
    private AirAvailabilitySegmentModel segment;
    private String bookingId;
    private String lastName;
    private boolean isFromCheckIn;
    private SSRSeatSelectionView ssrSeatSelectionView;

    /**
     * Flat grid in display order, with one entry per cell including headers and aisle padding. It
     * is null until the first seat map arrives and is indexed by adapter position.
     */
    private List<SeatMapModel.SeatModel> allSeats;

    private boolean seatResponseOk = true;

    private final GetSeatMapUseCase getSeatMapUseCase;
    private final GetGeneralParamsUseCase getGeneralParamsUseCase;
    private final PreferencesCache preferencesCache;
    private final AddRemoveSeatUseCase addRemoveSeatUseCase;
    /**
     * Null until general parameters arrive. It is assigned just before allSeats is first built, so
     * any click that can reach onSeatClick sees it assigned.
     */
    private Boolean isExitSeatsAllowed;

    @Inject SSRSeatSelectionPresenter(@Named("getSeatMap") GetSeatMapUseCase getSeatMapUseCase, @Named("getGeneralParams") GetGeneralParamsUseCase getGeneralParamsUseCase, @Named("addRemoveSeat") AddRemoveSeatUseCase addRemoveSeatUseCase, PreferencesCache preferencesCache) {
        this.getSeatMapUseCase = getSeatMapUseCase;
        this.preferencesCache = preferencesCache;
        this.getGeneralParamsUseCase = getGeneralParamsUseCase;
        this.addRemoveSeatUseCase = addRemoveSeatUseCase;
    }

    /**
     * Stores the screen's view and booking context. Call it before getSeatMap, which reads
     * lastName and isFromCheckIn, and before any seat change, whose handlers use the stored view
     * and traveler list.
     */
    public void setView(SSRSeatSelectionView view, String lastName, boolean isFromCheckIn, List<AirTravelerModel> travelerList, AirAvailabilitySegmentModel segment, String bookingId) {
        super.setView(view);
        this.ssrSeatSelectionView = view;
        this.lastName = lastName;
        this.isFromCheckIn = isFromCheckIn;
        this.travelerList = travelerList;
        this.segment = segment;
        this.bookingId = bookingId;
    }

    void getSeatMap(AirAvailabilitySegmentModel segment) {
        showViewLoading();

        // The flag from setView alone chooses which kind of seat map to request: check-in or seat
        // sale.
        SeatMapRequestType requestType = isFromCheckIn ? SeatMapRequestType.CHECK_IN : SeatMapRequestType.SEAT_SELL;
        final GetSeatMapRequest request = new GetSeatMapRequest(segment, requestType, lastName);
        getSeatMapUseCase.setRequest(request);
        getSeatMapUseCase.execute(new DefaultSubscriber<SeatMapModel>(this) {

            // When the seat map fails, the view moves on to the next screen with the error flag
            // set instead of showing a map.
            @Override public void onError(Throwable e) {
                viewContinueNextScreen(true);
            }

            @Override public void onResponse(final SeatMapModel seatMap) {
                // General parameters are fetched only after the seat map, so the exit seat rule is
                // known before any seat can be tapped.
                getGeneralParamsUseCase.execute(new DefaultSubscriber<GeneralParamsModel>(SSRSeatSelectionPresenter.this) {
                    @Override public void onResponse(GeneralParamsModel response) {
                        hideViewLoading();
                        isExitSeatsAllowed = response.isExitSeatsAllowed;
                        onGetSeatMapResponse(seatMap);
                    }
                });
            }

            @Override public void onCompleted() {

            }
        });
    }

    private void viewContinueNextScreen(boolean hasError) {
        ssrSeatSelectionView.continueNextScreen(hasError);
    }

    private void onGetSeatMapResponse(SeatMapModel response) {
        // Without a cabin list no grid is built, though loading was already hidden by the caller.
        if (response.cabinList != null) {
            List<List<SeatMapModel.SeatColumn>> columnList = createColumnLists(response);

            // The widest column group sets the grid span. For example, groups of 7 and 5 columns
            // give 7, and every shorter row is later padded up to that width.
            int maxSeatCount = 0;
            for (List<SeatMapModel.SeatColumn> columns : columnList) {
                if (columns.size() > maxSeatCount) {
                    maxSeatCount = columns.size();
                }
            }

            ssrSeatSelectionView.setupRecyclerView(maxSeatCount);
            allSeats = getAllSeats(response.cabinList, columnList, maxSeatCount);
            ssrSeatSelectionView.fillSeatList(allSeats);
            ssrSeatSelectionView.setSeatInfoList(response.seatInfoList);
        }
    }

    /**
     * Splits the flat column list into groups, each opened by a column labelled A. Labels A B C A
     * B give [[A,B,C],[A,B]]. Columns before the first A form a group of their own, and an empty
     * input yields no groups. Every label must be non-null.
     */
    private List<List<SeatMapModel.SeatColumn>> createColumnLists(SeatMapModel response) {
        List<List<SeatMapModel.SeatColumn>> columnList = new ArrayList<>();
        int columnListIndex = 0;
        List<SeatMapModel.SeatColumn> sectionColumns = new ArrayList<>();
        for (SeatMapModel.SeatColumn column : response.columnList) {
            columnListIndex++;
            if (column.columnLabel.equals("A")) {
                if (sectionColumns.size() > 0) {
                    columnList.add(sectionColumns);
                }
                sectionColumns = new ArrayList<>();
            }
            sectionColumns.add(column);
            // The running index spots the last column, so the final group is still added even
            // though no later A flushes it.
            if (columnListIndex == response.columnList.size()) {
                columnList.add(sectionColumns);
            }
        }
        return columnList;
    }

    /**
     * Turns one column group into exactly maxSeat header labels. It sorts the group in place by
     * column number, keeps the label of each seat column, writes AISLE for any other column type,
     * then pads with AISLE at the end. Five columns with maxSeat 7 give the five entries plus two
     * AISLE.
     */
    private List<String> getSeatColumns(List<SeatMapModel.SeatColumn> columns, int maxSeat) {
        Collections.sort(columns, (o1, o2) -> {
            if (o1.columnNumber < o2.columnNumber) {
                return -1;
            }
            return 1;
        });

        final List<String> columnList = new ArrayList<>();
        for (SeatMapModel.SeatColumn column : columns) {
            if (column.columnType.equals(SeatMapModel.ColumnType.SEAT)) {
                columnList.add(column.columnLabel);
            } else {
                columnList.add("AISLE");
            }
        }
        for (int i = 0; i < maxSeat - columns.size(); i++) {
            columnList.add("AISLE");
        }
        return columnList;
    }

    /**
     * Builds the flat cell list the grid shows: for each column group, a header row of
     * maxSeatCount labels followed by the seats of the matching section. Rows are padded in place,
     * so the lists inside the response gain AISLE models. Every run of maxSeatCount cells forms
     * one grid row as long as no row is wider than the widest group.
     */
    private List<SeatMapModel.SeatModel> getAllSeats(List<SeatMapModel.SeatCabin> cabins, List<List<SeatMapModel.SeatColumn>> columnGroups, int maxSeatCount) {
        final List<SeatMapModel.SeatModel> cabinSeats = new ArrayList<>();
        for (SeatMapModel.SeatCabin cabin : cabins) {
            for (SeatMapModel.SeatRow row : cabin.rowList) {
                // A row that needs padding must hold at least one seat, because the padding cells
                // take their section from the first seat.
                int aisleCount = maxSeatCount - row.seatList.size();
                if (aisleCount > 0) {
                    for (int i = 0; i < aisleCount; i++) {
                        SeatMapModel.SeatModel model = new SeatMapModel.SeatModel(row.seatList.get(0).seatSection, SeatMapModel.SeatType.AISLE);
                        model.planeSection = row.planeSection;
                        row.seatList.add(model);
                    }
                }
                cabinSeats.addAll(row.seatList);
            }
        }
        // Groups seats by plane section, keeping each section's seats in cabin and row order.
        Map<String, List<SeatMapModel.SeatModel>> seatsBySection = new HashMap<>();
        for (SeatMapModel.SeatModel seat : cabinSeats) {
            if (seatsBySection.get(seat.planeSection) != null) {
                seatsBySection.get(seat.planeSection).add(seat);
            } else {
                List<SeatMapModel.SeatModel> list = new ArrayList<>();
                list.add(seat);
                seatsBySection.put(seat.planeSection, list);
            }
        }

        List<SeatMapModel.SeatModel> seats = new ArrayList<>();
        int sectionIndex = 0;
        List<String> sectionKeys = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H");
        for (List<SeatMapModel.SeatColumn> columnGroup : columnGroups) {
            List<String> columnLabels = getSeatColumns(columnGroup, maxSeatCount);
            for (String seatLabel : columnLabels) {
                seats.add(new SeatMapModel.SeatModel(seatLabel, SeatMapModel.SeatType.HEADER));
            }
            // With several groups, the n-th group takes the section keyed by the n-th letter A to
            // H, so there can be at most eight groups and each such section must exist. For
            // example, two groups emit headers, section A, headers, section B. With a single
            // group, every section follows its headers in sorted key order.
            if (columnGroups.size() > 1) {
                seats.addAll(seatsBySection.get(sectionKeys.get(sectionIndex)));
                sectionIndex++;
            } else {
                Map<String, List<SeatMapModel.SeatModel>> treeMap = new TreeMap<>(seatsBySection);
                for (String key : treeMap.keySet()) {
                    List<SeatMapModel.SeatModel> seatList = seatsBySection.get(key);
                    seats.addAll(seatList);
                }
            }
        }
        return seats;
    }

    /**
     * Position is an index into allSeats as shown by the grid. The picker opens only for a seat
     * that has a sell code, is marked sellable, lies in the cabin type stored in preferences, and
     * is either not an exit seat or on a flight where exit seats are allowed. Any other tap does
     * nothing.
     */
    void onSeatClick(final int position) {
        SeatMapModel.SeatModel seatModel = allSeats.get(position);
        if (seatModel.sellCode != null && seatModel.sellable != null && seatModel.sellable && seatModel.cabinType.equals(preferencesCache.getCabinType()) && (!seatModel.exitSeat || isExitSeatsAllowed)) {
            ssrSeatSelectionView.showSelectPassengerDialog(seatModel);
        }
    }

    /**
     * Moves passengerItem to the seat in one request. It releases the passenger's current seat and
     * the seat's current occupant, then adds the new seat for the passenger.
     */
    void onSeatSelected(SeatMapModel.SeatModel seat, List<AirTravelerModel> travelerList, AirTravelerModel passengerItem, AirAvailabilitySegmentModel segment) {
        showViewLoading();

        List<AddRemoveSeatRequest.SeatRequest> seatsToBeDeleted = findSeatsToBeDeleted(travelerList, passengerItem, seat);
        List<AddRemoveSeatRequest.SeatRequest> seatsToBeAdded = findSeatsToBeAdded(travelerList, passengerItem, seat);
        final List<AirAvailabilityFlightModel> availabilityFlightModels = new ArrayList<>();
        availabilityFlightModels.add(new AirAvailabilityFlightModel(segment));

        // An add that matches a delete for the same traveler and seat is dropped, so tapping a
        // seat the passenger already holds becomes a plain release. For example, passenger 2 on 5C
        // choosing 5C leaves deletes [(2, 5C)] and no adds.
        if (seatsToBeAdded != null && seatsToBeDeleted != null) {
            for (Iterator<AddRemoveSeatRequest.SeatRequest> addIterator = seatsToBeAdded.iterator(); addIterator.hasNext(); ) {
                AddRemoveSeatRequest.SeatRequest seatAdd = addIterator.next();
                for (AddRemoveSeatRequest.SeatRequest seatDelete : seatsToBeDeleted) {
                    if (seatAdd.seatNumber.equals(seatDelete.seatNumber) && seatAdd.airTravelerSequence.equals(seatDelete.airTravelerSequence)) {
                        addIterator.remove();
                        break;
                    }
                }
            }
        }

        ssrSeatSelectionView.removeFromExpectedSeat(seatsToBeAdded, travelerList);

        final AddRemoveSeatRequest request = new AddRemoveSeatRequest(travelerList, availabilityFlightModels, seatsToBeAdded, seatsToBeDeleted);
        addRemoveSeatUseCase.setRequest(request);
        addRemoveSeatUseCase.execute(new DefaultSubscriber<ModifyBookingResponse>(SSRSeatSelectionPresenter.this) {
            @Override public void onResponse(final ModifyBookingResponse response) {

                // Deletes are applied before adds, so a passenger who moved from 5C to 7A ends
                // with 7A rather than being cleared. Traveler sequences are one-based, hence the
                // minus one.
                if (seatsToBeDeleted != null) {
                    for (AddRemoveSeatRequest.SeatRequest seat : seatsToBeDeleted) {
                        travelerList.get(seat.airTravelerSequence - 1).seatNumber = null;
                    }
                }
                if (seatsToBeAdded != null) {
                    for (AddRemoveSeatRequest.SeatRequest seat : seatsToBeAdded) {
                        travelerList.get(seat.airTravelerSequence - 1).seatNumber = seat.seatNumber;
                    }
                }
                ssrSeatSelectionView.refreshTravelerList(travelerList);

                onModifySeatResponse(response);
            }

            @Override public void onError(Throwable e) {
                hideViewLoading();
                view.showError(e.getMessage());

                // If the seat was taken in the meantime, pricing is refreshed and a fresh seat map
                // is loaded so the grid shows current occupancy.
                if (e.getMessage() != null && e.getMessage().contains("not free")) {
                    ssrSeatSelectionView.getPricing();
                    getSeatMap(segment);
                }
            }

            @Override public void onCompleted() {

            }
        });
    }

    /**
     * Releases the given seat from every traveler whose seat number matches it, so the request
     * holds deletes only.
     */
    void onSeatUnselected(SeatMapModel.SeatModel seat, List<AirTravelerModel> travelerList, AirAvailabilitySegmentModel segment) {
        showViewLoading();
        List<AddRemoveSeatRequest.SeatRequest> seatsToBeDeleted = findSeatsToBeDeleted(seat, travelerList);
        final List<AirAvailabilityFlightModel> availabilityFlightModels = new ArrayList<>();
        availabilityFlightModels.add(new AirAvailabilityFlightModel(segment));
        final AddRemoveSeatRequest request = new AddRemoveSeatRequest(travelerList, availabilityFlightModels, null, seatsToBeDeleted);
        addRemoveSeatUseCase.setRequest(request);
        addRemoveSeatUseCase.execute(new DefaultSubscriber<ModifyBookingResponse>(SSRSeatSelectionPresenter.this) {
            @Override public void onResponse(final ModifyBookingResponse response) {
                for (AddRemoveSeatRequest.SeatRequest seat : seatsToBeDeleted) {
                    travelerList.get(seat.airTravelerSequence - 1).seatNumber = null;
                }
                onModifySeatResponse(response);
            }
        });
    }

    /**
     * Shared end of both success paths. It shows the new totals, redraws the map from the stored
     * traveler list, and ends loading last.
     */
    private void onModifySeatResponse(ModifyBookingResponse response) {
        ssrSeatSelectionView.setTotalAmount(response.totalAmount, response.flightOverviewList);
        ssrSeatSelectionView.updateSeatMap(travelerList);
        hideViewLoading();
    }

    /**
     * Sequences are the list index plus one. If the passenger being moved has a seat, that seat is
     * released, and allSeats supplies its row and deck. Any other traveler equal to the seat's
     * current occupant releases the tapped seat.
     */
    private List<AddRemoveSeatRequest.SeatRequest> findSeatsToBeDeleted(List<AirTravelerModel> passengerList, AirTravelerModel passengerItem, SeatMapModel.SeatModel seat) {
        List<AddRemoveSeatRequest.SeatRequest> seatList = new ArrayList<>();
        for (int i = 0; i < passengerList.size(); i++) {
            if (passengerList.get(i).equals(passengerItem) && passengerList.get(i).seatNumber != null) {
                SeatMapModel.SeatModel seatModel = getSeatBySeatNumber(passengerItem.seatNumber);
                seatList.add(new AddRemoveSeatRequest.SeatRequest(i + 1, 1, seatModel.rowNumber, seatModel.deckNo, seatModel.seatNumber));
            } else if (passengerList.get(i).equals(seat.traveler)) {
                seatList.add(new AddRemoveSeatRequest.SeatRequest(i + 1, 1, seat.rowNumber, seat.deckNo, seat.seatNumber));
            }
        }
        return seatList;
    }

    private List<AddRemoveSeatRequest.SeatRequest> findSeatsToBeDeleted(SeatMapModel.SeatModel seat, List<AirTravelerModel> passengerList) {
        if (passengerList == null) {
            return null;
        }
        List<AddRemoveSeatRequest.SeatRequest> seatList = new ArrayList<>();
        for (int i = 0; i < passengerList.size(); i++) {
            if (passengerList.get(i).seatNumber != null && passengerList.get(i).seatNumber.equals(seat.seatNumber)) {
                seatList.add(new AddRemoveSeatRequest.SeatRequest(i + 1, 1, seat.rowNumber, seat.deckNo, seat.seatNumber));
            }
        }
        return seatList;
    }

    /**
     * Holds one entry for the tapped seat. passengerItem must be in the list, since indexOf
     * otherwise yields -1 and the sequence becomes 0.
     */
    private List<AddRemoveSeatRequest.SeatRequest> findSeatsToBeAdded(List<AirTravelerModel> passengerList, AirTravelerModel passengerItem, SeatMapModel.SeatModel seat) {
        List<AddRemoveSeatRequest.SeatRequest> seatList = new ArrayList<>();
        seatList.add(new AddRemoveSeatRequest.SeatRequest(passengerList.indexOf(passengerItem) + 1, 1, seat.rowNumber, seat.deckNo, seat.seatNumber));
        return seatList;
    }

    void swapList() {
    }

    @Override public void destroyView() {
        super.destroyView();
        ssrSeatSelectionView = null;
    }

    /**
     * Scans only seat cells, skipping headers and aisle padding. When none matches, it returns a
     * model holding just the number, so callers still get an object.
     */
    private SeatMapModel.SeatModel getSeatBySeatNumber(String seatNumber) {
        for (SeatMapModel.SeatModel seat : allSeats) {
            if (seat.seatTypeCode == SeatMapModel.SeatType.SEAT && seat.seatNumber.equals(seatNumber)) {
                return seat;
            }
        }
        return new SeatMapModel.SeatModel(seatNumber);
    }

    /**
     * Cancels all three use cases, including the one a pending seat change may be using.
     */
    @Override public void unsubscribe() {
        getSeatMapUseCase.unsubscribe();
        getGeneralParamsUseCase.unsubscribe();
        addRemoveSeatUseCase.unsubscribe();
    }
}
