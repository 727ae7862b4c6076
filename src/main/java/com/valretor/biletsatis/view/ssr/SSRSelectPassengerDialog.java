/*
 * Lets the user choose which traveler gets a tapped seat, or clear it. newInstance stores the
 * traveler list and the seat in the fragment arguments, and onCreate reads them back. onCreateView
 * then sizes the window and fills the list, pre-checking the traveler who already holds the seat.
 * The isChecked flags on the traveler models are the only selection state: row taps keep at most
 * one flag set, and OK reads them to post a selected or unselected event on rxBus before closing.
 */
package com.valretor.biletsatis.view.ssr;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.ssr.SeatMapModel;
import com.valretor.biletsatis.view.BaseAdapter;
import com.valretor.biletsatis.view.BaseDialogFragment;

import java.io.Serializable;
import java.util.List;

public class SSRSelectPassengerDialog extends BaseDialogFragment implements BaseAdapter.OnItemClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    SSRPassengerListAdapter adapter;

    private List<AirTravelerModel> travelerList;
    private SeatMapModel.SeatModel selectedSeat;

    public static SSRSelectPassengerDialog newInstance(List<AirTravelerModel> travelerList, SeatMapModel.SeatModel selectedSeat) {
        Bundle bundle = new Bundle();
        // The list is cast to Serializable, so it must be a serializable List implementation, or
        // this cast throws ClassCastException before the dialog exists.
        bundle.putSerializable("travelerList", (Serializable) travelerList);
        bundle.putSerializable("selectedSeat", selectedSeat);
        SSRSelectPassengerDialog ssrSelectPassengerDialog = new SSRSelectPassengerDialog();
        ssrSelectPassengerDialog.setArguments(bundle);
        return ssrSelectPassengerDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys must match those written in newInstance; a missing key yields null, and the
        // later loops over travelerList would then throw NullPointerException.
        this.travelerList = (List<AirTravelerModel>) getArguments().getSerializable("travelerList");
        this.selectedSeat = (SeatMapModel.SeatModel) getArguments().getSerializable("selectedSeat");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_seat_passenger_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        trackScreenView(getString(R.string.firebase_seat_selection_passengers_dialog));

        Rect displayRect = new Rect();
        Window window = getDialog().getWindow();

        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            setStyle(STYLE_NO_TITLE, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().getWindowVisibleDisplayFrame(displayRect);
            // Both the view's minimum width and the window width are set to 70% of the visible
            // frame, so a frame 1080 px wide gives 756 px.
            view.setMinimumWidth((int) ((displayRect.width() * 0.7f)));

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Copying the current attributes first keeps everything else, so only width and height
            // change.
            lp.copyFrom(window.getAttributes());
            lp.width = (int) (displayRect.width() * 0.7f);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(lp);
        }
        setupRecyclerView();
        return view;
    }

    private void setupRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        adapter = new SSRPassengerListAdapter(getContext());
        // Runs before the list is handed to the adapter, so the first draw already shows the
        // seat's current holder.
        checkTravelerListForSelectedSeat();
        adapter.setItemList(travelerList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Seçili koltuğa sahip yolcu varsa onu işaretle
     */
    private void checkTravelerListForSelectedSeat() {
        uncheckAll();
        for (AirTravelerModel traveler : travelerList) {
            // A seat without a number checks nobody; otherwise a traveler is checked only when its
            // seatNumber equals the seat's, so seat "12A" checks the traveler already holding 12A.
            traveler.isChecked = selectedSeat.seatNumber != null && selectedSeat.seatNumber.equals(traveler.seatNumber);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Tapping a checked row clears only that row and redraws only that row. Tapping any other
        // row makes it the single checked one, so every row is unchecked first and the whole list
        // is redrawn, because the previously checked row changed too.
        if (travelerList.get(position).isChecked) {
            travelerList.get(position).isChecked = false;
            adapter.notifyItemChanged(position);
        } else {
            uncheckAll();
            travelerList.get(position).isChecked = true;
            adapter.notifyDataSetChanged();
        }
    }

    private void uncheckAll() {
        for (int i = 0; i < travelerList.size(); i++) {
            travelerList.get(i).isChecked = false;
        }
    }

    @OnClick(R.id.btn_ok)
    public void onOkClick() {
        // When no row is checked this is null, and OK sends the unselected event for this seat
        // instead of assigning it.
        AirTravelerModel selectedTraveler = getCheckedTraveler();
        if (selectedTraveler != null) {
            rxBus.send(new OnSeatSelectedForPassengerEvent(selectedTraveler, this.selectedSeat));
        } else {
            rxBus.send(new OnSeatUnselectedForPassengersEvent(this.selectedSeat));
        }
        dismiss();
    }

    private AirTravelerModel getCheckedTraveler() {
        for (AirTravelerModel traveler : travelerList) {
            if (traveler.isChecked) return traveler;
        }
        return null;
    }


    /**
     * Carries the chosen traveler together with the seat. Its fields and constructor are
     * package-private, so it is built here and read only from within this package.
     */
    static class OnSeatSelectedForPassengerEvent {
        SeatMapModel.SeatModel selectedSeat;
        AirTravelerModel traveler;

        OnSeatSelectedForPassengerEvent(AirTravelerModel traveler, SeatMapModel.SeatModel selectedSeat) {
            this.selectedSeat = selectedSeat;
            this.traveler = traveler;
        }
    }

    /**
     * Carries only the seat, and is sent when OK is pressed with no traveler checked.
     */
    static class OnSeatUnselectedForPassengersEvent {
        SeatMapModel.SeatModel selectedSeat;

        OnSeatUnselectedForPassengersEvent(SeatMapModel.SeatModel selectedSeat) {
            this.selectedSeat = selectedSeat;
        }

    }
}
