/*
 * Shows one airport list, origin or destination, in a RecyclerView and reports taps on its rows.
 * newInstance stores both lists and the departure flag in the arguments bundle, and onCreate reads
 * them back. onCreateView binds the views, logs a screen view chosen by the flag and builds the
 * adapter. A tap sends the tapped Airport as an AirportListItemSelectedEvent on rxBus, and
 * filterList swaps new lists into the existing adapter.
 */
package com.valretor.biletsatis.view.airportmatrix;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.generalparams.Airport;
import com.valretor.biletsatis.view.BaseAdapter;
import com.valretor.biletsatis.view.BaseFragment;

import java.io.Serializable;
import java.util.List;

public class AirportMatrixFragment extends BaseFragment implements BaseAdapter.OnItemClickListener {

  @BindView(R.id.rlyt_list_container) RelativeLayout rlytListContainer;
  @BindView(R.id.recycler_view) RecyclerView rvAirportMatrix;
  @BindView(R.id.progress) ProgressBar progress;

  AirportListAdapter adapter;

  private List<Airport> airportList;
  private List<Airport> recentAirportList;
  private boolean isDeparture;

  public static AirportMatrixFragment newInstance(List<Airport> recentAirportList, List<Airport> airportList, boolean isDeparture) {
    Bundle args = new Bundle();
    // These casts require List implementations that are Serializable, such as ArrayList; any other
    // list fails here with a ClassCastException.
    args.putSerializable("recentAirportList", (Serializable) recentAirportList);
    args.putSerializable("airportList", (Serializable) airportList);
    args.putBoolean("isDeparture", isDeparture);
    AirportMatrixFragment fragment = new AirportMatrixFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Because the arguments bundle is kept, reading the lists here lets them survive re-creation
    // of the fragment.
    airportList = (List<Airport>) getArguments().getSerializable("airportList");
    recentAirportList = (List<Airport>) getArguments().getSerializable("recentAirportList");
    isDeparture = getArguments().getBoolean("isDeparture");
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.content_list, container, false);
    this.unbinder = ButterKnife.bind(this, view);

    if (isDeparture) {
      trackScreenView(getString(R.string.firebase_select_departure_port));
    } else {
      trackScreenView(getString(R.string.firebase_select_destination_port));
    }

    setupRecyclerView();
    return view;
  }

  public void setupRecyclerView() {
    rlytListContainer.setBackgroundColor(Color.WHITE);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    rvAirportMatrix.setLayoutManager(layoutManager);

    adapter = new AirportListAdapter(getContext());
    adapter.setOnItemClickListener(this);
    // The adapter is filled from the bundle lists. The recent list may be null, because
    // setItemList treats null the same as empty.
    adapter.setItemList(recentAirportList,airportList);
    rvAirportMatrix.setAdapter(adapter);
  }

  @Override public void onItemClick(View view, int position) {
    hideKeyboard();
    // position includes header rows, and getItem reads the same itemList the adapter built. Header
    // rows never reach this method, because HeaderViewHolder sets no click listener.
    rxBus.send(new AirportListItemSelectedEvent(adapter.getItem(position)));
  }

  public void filterList(List<Airport> recentAirportList, List<Airport> airportList) {
    this.recentAirportList = recentAirportList;
    this.airportList = airportList;
    // This must not run before onCreateView, because adapter is created in setupRecyclerView and
    // is null until then.
    adapter.setItemList(this.recentAirportList,this.airportList);
  }

  class AirportListItemSelectedEvent {
    public Airport airport;

    AirportListItemSelectedEvent(Airport airport) {
      this.airport = airport;
    }
  }
}
