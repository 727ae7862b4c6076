/*
 * Turns airport lists into a RecyclerView list that mixes section header rows with airport rows.
 * setItemList rebuilds itemList and places a header Airport entry of type 100 ahead of each
 * section. getItemViewType reads each entry's type, and onCreateViewHolder picks a layout from it.
 * onBindViewHolder then writes either the header title or a bolded city name followed by the port
 * code. Airport rows report clicks, with their adapter position, to the listener held in
 * BaseAdapter.
 */
package com.valretor.biletsatis.view.airportmatrix;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.generalparams.Airport;
import com.valretor.biletsatis.view.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AirportListAdapter extends BaseAdapter<Airport, RecyclerView.ViewHolder> {

  private final LayoutInflater layoutInflater;

  @Inject
  public AirportListAdapter(Context context) {
    super(context);
    layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    itemList = new ArrayList<>();
  }

  /**
   * Always builds a new list and then redraws every row. With two recent airports and ten in all,
   * the list is header, 2 recent, header, 10, which gives 14 rows; with a null or empty recent
   * list the first section is dropped, leaving 11 rows. airportList must not be null, because
   * addAll is called on it in both branches.
   */
  public void setItemList(List<Airport> recentAirportList, List<Airport> airportList) {

    if (recentAirportList != null && !recentAirportList.isEmpty()) {
      itemList = new ArrayList<>();

      itemList.add(new Airport(100, context.getString(R.string.recent)));
      for (Airport recentAirport : recentAirportList) {
        itemList.add(recentAirport);
      }

      itemList.add(new Airport(100, context.getString(R.string.all_airports)));
      itemList.addAll(airportList);
    } else {
      itemList = new ArrayList<>();
      itemList.add(new Airport(100, context.getString(R.string.all_airports)));
      itemList.addAll(airportList);
    }

    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v;
    // view type 100 marks a section header
    if (viewType != 100) {
      v = layoutInflater.inflate(R.layout.item_airport_matrix_list, parent, false);
      return new ItemViewHolder(v);
    } else {
      v = layoutInflater.inflate(R.layout.header_airport_matrix_list, parent, false);
      return new HeaderViewHolder(v);
    }
  }

  @Override
  public int getItemViewType(int position) {
    return itemList.get(position).type;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Airport airport = itemList.get(position);
    // The same type 100 check as in onCreateViewHolder, so the holder cast below always matches
    // the layout that was inflated for this position.
    if (getItemViewType(position) != 100) {
      ItemViewHolder itemHolder = (ItemViewHolder) holder;

      SpannableString span = new SpannableString(airport.cityName + " - " + airport.portCode);
      // Bold covers the city name plus the three characters of " - ". For "Ankara - ESB" the span
      // runs from 0 to 9, so only the port code keeps normal weight.
      span.setSpan(new StyleSpan(Typeface.BOLD), 0, airport.cityName.length() + 3, 0);
      itemHolder.tvAirPortItem.setText(span);
    } else {
      HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
      viewHolder.tvHeader.setText(airport.title);
    }
  }

  public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.tv_airport_item) TextView tvAirPortItem;

    ItemViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
      if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
        // The position counts header rows too, so the listener must index the same itemList that
        // this adapter built.
        onItemClickListener.onItemClick(view, getAdapterPosition());
      }
    }
  }

  public class HeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_header) TextView tvHeader;

    HeaderViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
