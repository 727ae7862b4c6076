/*
 * Traveller rows with a check mark, shared by the meal dialog and the seat's passenger dialog.
 * A row shows the name, the seat when the traveller holds one, and a check mark that follows
 * traveler.isChecked; the dialogs flip that flag on a row tap, which goes to onItemClickListener.
 */
package com.valretor.biletsatis.view.ssr;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.view.BaseAdapter;

public class SSRPassengerListAdapter extends BaseAdapter<AirTravelerModel, SSRPassengerListAdapter.ViewHolder> {

    public SSRPassengerListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_check_in_passenger_check, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AirTravelerModel traveler = itemList.get(position);
        holder.tvPassengerName.setText(traveler.firstName + " " + traveler.surname);
        if (traveler.seatNumber != null) {
            holder.tvSeat.setText(traveler.seatNumber);
            holder.tvSeat.setVisibility(View.VISIBLE);
        } else {
            holder.tvSeat.setVisibility(View.GONE);
        }
        holder.cbCheckMark.setChecked(traveler.isChecked);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvPassengerName;
        TextView tvSeat;
        AppCompatCheckBox cbCheckMark;

        ViewHolder(View itemView) {
            super(itemView);
            tvPassengerName = ButterKnife.findById(itemView, R.id.tv_passenger_name);
            tvSeat = ButterKnife.findById(itemView, R.id.tv_seat);
            cbCheckMark = ButterKnife.findById(itemView, R.id.iv_checkmark);
            // The row takes the tap, so the check mark only shows the flag.
            cbCheckMark.setClickable(false);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
