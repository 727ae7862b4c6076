/*
 * Shows one card per available flight: cities, times, the stop count with the flight duration, a
 * next-day badge, the price or a no-seat label, the flight note, and a last-seats notice. Tapping
 * the flight area or the price area toggles a single selection across the whole list. Each change
 * is reported to the PriceCheckListener, which must be set for these taps to do anything. The
 * route info icon forwards the flight bound at that row to the RouteInfoClickListener, and the
 * fare button to the TicketInfoClickListener. The route-changed flag chooses which entry
 * animation runs each time a row is bound.
 */
package com.valretor.biletsatis.view.availableflights;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.view.BaseAdapter;
import com.valretor.biletsatis.view.util.DateTimeUtil;
import com.valretor.biletsatis.view.util.DecimalFormatUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class AvailableFlightListAdapter extends BaseAdapter<AirAvailabilityFlightModel, AvailableFlightListAdapter.ViewHolder> {
    private final LayoutInflater layoutInflater;
    private RouteInfoClickListener routeInfoClickListener;
    private TicketInfoClickListener ticketInfoClickListener;
    private PriceCheckListener priceCheckListener;
    /**
     * Read on every bind: true plays the slide-in-from-right animation, false plays the ordinary
     * enter animation.
     */
    private boolean isRouteChanged;

    @Inject
    AvailableFlightListAdapter(Context context) {
        super(context);
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Starts as an empty list, so the adapter reads from a non-null list before any flights
        // are supplied.
        this.itemList = new ArrayList<>();
    }

    void setRouteChanged(boolean routeChanged) {
        isRouteChanged = routeChanged;
    }

    void setRouteInfoClickListener(RouteInfoClickListener routeInfoClickListener) {
        this.routeInfoClickListener = routeInfoClickListener;
    }

    void setTicketInfoClickListener(TicketInfoClickListener ticketInfoClickListener) {
        this.ticketInfoClickListener = ticketInfoClickListener;
    }

    void setPriceCheckListener(PriceCheckListener priceCheckListener) {
        this.priceCheckListener = priceCheckListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_available_flight_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (isRouteChanged) {
            runSlideInFromRightAnimation(holder.itemView, position);
        } else {
            runEnterAnimation(holder.itemView, position);
        }
        // The font is loaded from assets again on every bind.
        final Typeface typeFaceBold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Bold.ttf");

        final AirAvailabilityFlightModel model = itemList.get(position);
        // The highlight follows the model's isSelected flag. switchSelection changes only the
        // flags, so the colour updates only when a row is bound again.
        holder.cardItem.setCardBackgroundColor(context.getResources().getColor(model.isSelected ? R.color.colorCardHighlight : R.color.colorCardNormal));
        final List<AirAvailabilitySegmentModel> segmentList = model.segmentList;
        holder.tvDepartureCity.setText(model.getDepartureCity());
        holder.tvArrivalCity.setText(model.getArrivalCity());
        holder.tvDepartureTime.setText(DateTimeUtil.formatTime(model.departureDate));
        holder.tvArrivalTime.setText(DateTimeUtil.formatTime(model.arrivalDate));
        // The stop count is the segment count minus one. One segment gives "Non-stop". Three
        // segments give 2, which is passed to the connected-flight string resource. The duration
        // text is added after " : ".
        holder.tvStopCount.setText(
                String.format("%s : %s",
                        ((segmentList.size() - 1 == 0 ? "Non-stop" : context.getString(R.string.connected_flight_stop_count_all_caps, segmentList.size() - 1))),
                        formatDuration(model.flightDuration)));
        // One Calendar holds the arrival date and another the departure date. Both use the
        // device's default time zone.
        Calendar calArrivalDate = Calendar.getInstance();
        calArrivalDate.setTime(model.arrivalDate);
        int arrivalDateYear = calArrivalDate.get(Calendar.YEAR);
        int arrivalDateDayOfYear = calArrivalDate.get(Calendar.DAY_OF_YEAR);
        Calendar calDepartureDate = Calendar.getInstance();
        calDepartureDate.setTime(model.departureDate);
        int departureDateYear = calDepartureDate.get(Calendar.YEAR);
        int departureDateDayOfYear = calDepartureDate.get(Calendar.DAY_OF_YEAR);
        // Year is compared before day of year, so a crossing into a new year counts. Departing 31
        // Dec at 23:00 and arriving 1 Jan gives a greater year, so the badge shows. An arrival on
        // the same or an earlier date hides it.
        boolean isNextDay = arrivalDateYear > departureDateYear
                || (arrivalDateYear == departureDateYear && arrivalDateDayOfYear > departureDateDayOfYear);
        if (isNextDay)
            holder.tvNextDay.setVisibility(View.VISIBLE);
        else
            holder.tvNextDay.setVisibility(View.GONE);

        // A null adult price marks a flight with no seats, which cannot be selected.
        if (model.adultPrice != null) {

            if (model.isSelected) {
                onPriceCheck(holder.rlytPriceContainer, holder.tvPrice);
            } else {
                onPriceUncheck(holder.rlytPriceContainer, holder.tvPrice);
            }
            holder.tvPrice.setText(DecimalFormatUtil.formatDoubleValue(model.adultPrice.totalFare));
            holder.tvPriceCurrency.setText(model.adultPrice.currency.code);
            holder.tvPriceCurrency.setVisibility(View.VISIBLE);

            // Both the flight area and the price area run the same toggle. The position is the one
            // captured when this row was bound.
            holder.llytFlightContainer.setOnClickListener(v -> {
                if (priceCheckListener != null) {
                    switchSelection(model, holder, position);
                }
            });
            holder.rlytPriceContainer.setOnClickListener(v -> {
                if (priceCheckListener != null) {
                    switchSelection(model, holder, position);
                }
            });
        } else {
            // no seat available: flight cannot be selected
            holder.tvPrice.setText(R.string.no_seat_all_caps);
            holder.tvPriceCurrency.setVisibility(View.GONE);

            // Rows are recycled, so the click handlers from a previously bound priced flight must
            // be removed here. Otherwise tapping this unpriced row would toggle that other flight.
            holder.llytFlightContainer.setOnClickListener(null);
            holder.rlytPriceContainer.setOnClickListener(null);

            // Clears the selection flag in the model itself, so this flight is no longer treated
            // as chosen.
            model.isSelected = false;
            onPriceUncheck(holder.rlytPriceContainer, holder.tvPrice);


        }

        // The count is inserted into the last_n_seat format string. A null count hides the notice.
        if (model.lastNSeats != null) {
            holder.tvLastSeats.setText(String.format(context.getString(R.string.last_n_seat), model.lastNSeats));

            holder.tvLastSeats.setVisibility(View.VISIBLE);
        } else {
            holder.tvLastSeats.setVisibility(View.GONE);
        }

        TextView tvFlightNote = holder.itemView.findViewById(R.id.tv_flight_note);
        tvFlightNote.setText(model.flightNote);
        tvFlightNote.setVisibility(model.flightNote == null ? View.GONE : View.VISIBLE);

        holder.itemView.findViewById(R.id.tv_ticket_info).setOnClickListener(v -> {
            if (ticketInfoClickListener != null) {
                ticketInfoClickListener.onTicketInfoClick(v, model);
            }
        });

        //set font
        holder.tvDepartureCity.setTypeface(typeFaceBold);
        holder.tvArrivalCity.setTypeface(typeFaceBold);
        holder.tvArrivalTime.setTypeface(typeFaceBold);
        holder.tvDepartureTime.setTypeface(typeFaceBold);
        holder.tvPrice.setTypeface(typeFaceBold);
        holder.tvPriceCurrency.setTypeface(typeFaceBold);
        holder.tvLastSeats.setTypeface(typeFaceBold);
        holder.tvStopCount.setTypeface(typeFaceBold);
    }

    private void setFlightNumberText(TextView tvFlightCodeText, List<AirAvailabilitySegmentModel> segmentList) {
        tvFlightCodeText.setText(String.format("%s-%s", segmentList.get(0).airlineCode, segmentList.get(0).flightNo));
        tvFlightCodeText.append(" ");
        for (int i = 1; i < segmentList.size(); i++) {
            tvFlightCodeText.append(segmentList.get(i).airlineCode + "-" + segmentList.get(i).flightNo);
        }
    }

    /**
     * Selecting a flight first clears every item's flag, so at most one flight is selected.
     * Tapping the selected flight again deselects it. The listener receives the price container
     * view and the adapter position. Callers must make sure the listener is not null.
     */
    private void switchSelection(AirAvailabilityFlightModel model, ViewHolder holder, int position) {
        if (!model.isSelected) {
            for (AirAvailabilityFlightModel item : getItemList()) {
                item.isSelected = false;
            }
            model.isSelected = true;
            priceCheckListener.onPriceCheck(holder.rlytPriceContainer, position);
        } else {
            model.isSelected = false;
            priceCheckListener.onPriceUncheck(holder.rlytPriceContainer, position);
        }
    }

    /**
     * Expects a duration such as "PT2H35M". Splitting on "H" gives "PT2" and "35M". Stripping "PT"
     * and "M" produces "2" + hour_short + " " + "35" + minute_short. Input with no hours, such as
     * "PT45M", is read as zero hours, and input with no minutes, such as "PT2H", is read as zero
     * minutes.
     */
    private String formatDuration(String flightDuration) {
        String flighDurationSplit[] = (flightDuration.contains("H") ? flightDuration : flightDuration.replace("PT", "PT0H")).split("H", -1);

        flighDurationSplit[0] = flighDurationSplit[0].replace("PT", "");
        flighDurationSplit[1] = flighDurationSplit[1].replace("M", "");
        if (flighDurationSplit[1].isEmpty()) flighDurationSplit[1] = "0";

        return flighDurationSplit[0] + context.getString(R.string.hour_short) + " " + flighDurationSplit[1] + context.getString(R.string.minute_short);
    }

    private void onPriceCheck(RelativeLayout rlytPriceContainer, TextView tvPrice) {
    }

    private void onPriceUncheck(RelativeLayout rlytPriceContainer, TextView tvPrice) {
    }

    /**
     * Told which flight was selected or deselected, by adapter position, along with the price
     * container view of that row.
     */
    public interface PriceCheckListener {
        void onPriceCheck(View view, int position);

        void onPriceUncheck(View view, int position);
    }

    public interface RouteInfoClickListener {
        void onRouteInfoClick(View view, AirAvailabilityFlightModel model);
    }

    public interface TicketInfoClickListener {
        void onTicketInfoClick(View view, AirAvailabilityFlightModel model);
    }

    /**
     * Holds the views of one flight card. ButterKnife fills the fields in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_item)
        CardView cardItem;

        @BindView(R.id.tv_departure_city)
        TextView tvDepartureCity;

        @BindView(R.id.tv_departure_time)
        TextView tvDepartureTime;

        @BindView(R.id.tv_arrival_city)
        TextView tvArrivalCity;

        @BindView(R.id.tv_arrival_time)
        TextView tvArrivalTime;

        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.tv_price_currency)
        TextView tvPriceCurrency;

        @BindView(R.id.tv_stop_count)
        TextView tvStopCount;

        @BindView(R.id.rlyt_price_container)
        RelativeLayout rlytPriceContainer;

        @BindView(R.id.iv_route_info)
        AppCompatImageView ivRouteInfo;

        @BindView(R.id.llyt_flight_container)
        LinearLayout llytFlightContainer;

        @BindView(R.id.tv_last_4_seat)
        TextView tvLastSeats;

        @BindView(R.id.tv_next_day)
        TextView tvNextDay;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressWarnings("unused")
        @OnClick(R.id.iv_route_info)
        void onRouteInfoClick(View view) {
            if (routeInfoClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                routeInfoClickListener.onRouteInfoClick(view, itemList.get(getAdapterPosition()));
            }
        }
    }
}
