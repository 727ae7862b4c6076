/*
 * Rows of the flight schedule: flight number, route, departure and arrival times and the flight
 * note. A tap on a row is reported to the route-info listener.
 */
package com.valretor.biletsatis.view.timetableflights;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.timetable.TimeTableAirAvailabilityModel;
import com.valretor.biletsatis.view.BaseAdapter;
import com.valretor.biletsatis.view.util.DateTimeUtil;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Binds one TimeTableAirAvailabilityModel from the inherited itemList to each row; the owning
 * screen sets the listeners and the route-changed flag through the package-private setters.
 */
public class TimeTableFlightListAdapter extends BaseAdapter<TimeTableAirAvailabilityModel, TimeTableFlightListAdapter.ViewHolder> {

    private PriceCheckListener priceCheckListener;
    private RouteInfoClickListener routeInfoClickListener;
    /**
     * Read on every bind: true plays the slide-in-from-right animation, false (the default) plays
     * the regular enter animation.
     */
    private boolean isRouteChanged;

    @Inject
    public TimeTableFlightListAdapter(Context context) {
        super(context);
        // The inherited list starts empty, so there are no rows until items are put into it.
        this.itemList = new ArrayList<>();
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep the animation they were
     * bound with.
     */
    void setRouteChanged(boolean routeChanged) {
        isRouteChanged = routeChanged;
    }

    void setPriceCheckListener(PriceCheckListener priceCheckListener) {
        this.priceCheckListener = priceCheckListener;
    }

    void setRouteInfoClickListener(RouteInfoClickListener routeInfoClickListener) {
        this.routeInfoClickListener = routeInfoClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the row's layout params resolve.
        return new ViewHolder(layoutInflater.inflate(R.layout.item_time_table_flight, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (isRouteChanged) {
            runSlideInFromRightAnimation(holder.itemView, position);
        } else {
            runEnterAnimation(holder.itemView, position);
        }
        TimeTableAirAvailabilityModel model = itemList.get(position);
        holder.tvFlightNo.setText(model.flightNo);
        // For example, ports IST and ADB give the route text "IST - ADB"; the times line is joined
        // the same way.
        holder.tvRoute.setText(String.format("%s - %s", model.departurePortCode, model.arrivalPortCode));
        holder.tvTimes.setText(String.format("%s - %s",
                DateTimeUtil.formatTime(model.departureDate), DateTimeUtil.formatTime(model.arrivalDate)));
        holder.tvFlightNote.setText(model.flightNote);
        // Visibility is set on every bind because holders are recycled: a row that showed a note
        // must hide it again when the next model has none, while an empty note stays visible.
        holder.tvFlightNote.setVisibility(model.flightNote == null ? View.GONE : View.VISIBLE);
        // A new listener per bind captures this row's model, and the listener field is read at
        // click time, so a listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(v -> {
            if (routeInfoClickListener != null) {
                routeInfoClickListener.onRouteInfoClick(v, model);
            }
        });
    }

    public interface PriceCheckListener {
        void onPriceCheck(View v, int position);

        void onPriceUncheck(View v, int position);
    }

    public interface RouteInfoClickListener {
        void onRouteInfoClick(View view, TimeTableAirAvailabilityModel model);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvFlightNo;
        final TextView tvRoute;
        final TextView tvTimes;
        final TextView tvFlightNote;

        ViewHolder(View itemView) {
            super(itemView);
            tvFlightNo = itemView.findViewById(R.id.tv_flight_no);
            tvRoute = itemView.findViewById(R.id.tv_route);
            tvTimes = itemView.findViewById(R.id.tv_times);
            tvFlightNote = itemView.findViewById(R.id.tv_flight_note);
        }
    }
}
