/*
 * Shows a non-cancelable dialog that lists the travelers about to be checked in, each with their
 * name and, if known, their seat. The caller creates it with newInstance, which places the
 * traveler list in the fragment arguments; onCreate reads the list back before any view is built.
 * onCreateView inflates the layout, binds the views, removes the title, makes the background
 * transparent, sets a minimum width and fills the list. The dialog cannot be closed by back or by
 * tapping outside it. The only way out is the OK button, which simply calls the listener the
 * caller registered.
 */
package com.valretor.biletsatis.view.checkin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.view.BaseAdapter;
import com.valretor.biletsatis.view.BaseDialogFragment;

import java.io.Serializable;
import java.util.List;

/**
 * Dialog which shows the list of passengers to be checked in
 */
public class PassengersToBeCheckedInDialogFragment extends BaseDialogFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private List<AirTravelerModel> travelerList;
    /**
     * Kept only in a plain field, not in the arguments, so it has to be set on every instance.
     * While it is null, OK does nothing.
     */
    private View.OnClickListener onOkClickListener;

    public static PassengersToBeCheckedInDialogFragment newInstance(List<AirTravelerModel> travelerList) {
        Bundle args = new Bundle();
        // The cast means the list passed in must itself be Serializable, or it fails here with a
        // ClassCastException.
        args.putSerializable("travelerList", (Serializable) travelerList);

        PassengersToBeCheckedInDialogFragment fragment = new PassengersToBeCheckedInDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnOkClickListener(View.OnClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the list stored by newInstance. The cast is unchecked and trusts that the
        // value under "travelerList" is a List of AirTravelerModel.
        travelerList = (List<AirTravelerModel>) getArguments().getSerializable("travelerList");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_list, container, false);
        // This call works together with the isCancelable override below, so that neither back nor
        // an outside tap dismisses the dialog.
        setCancelable(false);
        // The returned unbinder is kept in the inherited unbinder field, so the binding can be
        // released later.
        unbinder = ButterKnife.bind(this, view);

        trackScreenView(getString(R.string.firebase_passengers_to_be_checked_in_dialog));

        //Remove title of the dialog
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //Apply style
        setStyle(STYLE_NO_TITLE,0);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Rect displayRectangle = new Rect();
        getDialog().getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        // The minimum width is 70% of the visible display frame, truncated to an int. For example,
        // a frame 1080 pixels wide gives a minimum of 756.
        view.setMinimumWidth((int)(displayRectangle.width() * 0.7f));

        tvTitle.setText(getString(R.string.passengers_to_be_checked_in));

        setupRecyclerView();

        return view;
    }

    private void setupRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        PassengersToBeCheckedInAdapter passengersToBeCheckedInAdapter
                = new PassengersToBeCheckedInAdapter(getContext());
        // The adapter shows the same list object that was read from the arguments.
        passengersToBeCheckedInAdapter.setItemList(travelerList);

        recyclerView.setAdapter(passengersToBeCheckedInAdapter);

    }

    @Override
    public boolean isCancelable() {
        // Always reports false, whatever was passed to setCancelable.
        return false;
    }

    @OnClick(R.id.btn_ok)
    public void onOkClick(View view) {
        if (onOkClickListener != null) {
            onOkClickListener.onClick(view);
        }

    }

    /**
     * An inner adapter for read-only rows. It uses the itemList and layoutInflater fields from
     * BaseAdapter and sets up no click handling.
     */
    class PassengersToBeCheckedInAdapter extends BaseAdapter<AirTravelerModel, PassengersToBeCheckedInAdapter.ViewHolder> {

        PassengersToBeCheckedInAdapter(Context context) {
            super(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = layoutInflater.inflate(R.layout.item_check_in_passenger_check, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            AirTravelerModel airTravelerModel = itemList.get(position);

            // Shows the first name and surname separated by one space.
            holder.tvPassengerName.setText(airTravelerModel.firstName + " " + airTravelerModel.surname);

            // A null seat number is turned into empty text, so a recycled row cannot keep showing
            // the previous traveler's seat.
            if (airTravelerModel.seatNumber != null) {
                holder.tvSeat.setText(airTravelerModel.seatNumber);
            } else {
                holder.tvSeat.setText("");
            }

            // The shared row layout has a check mark, but this list always hides it.
            holder.ivCheckMark.setVisibility(View.GONE);

        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_passenger_name)
            TextView tvPassengerName;
            @BindView(R.id.tv_seat)
            TextView tvSeat;
            @BindView(R.id.iv_checkmark)
            AppCompatImageView ivCheckMark;

            ViewHolder(View mView) {
                super(mView);
                ButterKnife.bind(this, mView);

            }

        }

    }

}
