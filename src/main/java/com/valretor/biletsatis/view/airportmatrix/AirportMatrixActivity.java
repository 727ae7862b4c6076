/*
 * Hosts a two-step pick of an origin airport and then a destination airport, with a search box
 * that filters the shown list. The presenter drives the screen through the AirportMatrixView
 * callbacks. fillList swaps in the origin or destination AirportMatrixFragment, setOriginPort and
 * setDestinationPort record choices and show their port codes, and finishActivity returns both
 * airports in the launching intent. Row taps arrive as AirportListItemSelectedEvent objects on the
 * Rx bus and go on to the presenter, and every edit of the search text goes to
 * presenter.onSearchTextChanged.
 */
package com.valretor.biletsatis.view.airportmatrix;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.AirportMatrixComponent;
import com.valretor.biletsatis.internal.di.component.DaggerAirportMatrixComponent;
import com.valretor.biletsatis.internal.di.component.HasComponent;
import com.valretor.biletsatis.internal.di.module.AirportMatrixModule;
import com.valretor.biletsatis.model.generalparams.Airport;
import com.valretor.biletsatis.view.BaseActivity;

import java.util.List;

import javax.inject.Inject;

public class AirportMatrixActivity extends BaseActivity implements AirportMatrixView, HasComponent<AirportMatrixComponent>, TextWatcher {
  public static final String EXTRA_FROM = "from";
  public static final String EXTRA_TO = "to";
  public static final String EXTRA_ROUTE_MODE = "routeMode";

  @Inject AirportMatrixPresenter presenter;

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.et_search) AppCompatEditText etSearch;
  @BindView(R.id.tv_origin) TextView tvOrigin;
  @BindView(R.id.tv_destination) TextView tvDestination;
  @BindView(R.id.tv_toolbar_title) TextView tvToolbarTitle;
  @BindView(R.id.progress) ProgressBar progress;

  private AirportMatrixComponent airportMatrixComponent;

  /**
   * Hold the current picks. Both start from the intent extras and may be null until the presenter
   * reports a selection.
   */
  private Airport fromAirport;
  private Airport toAirport;
  private RouteMode routeMode;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_airport_matrix);
    ButterKnife.bind(this);

    initializeToolbar();
    // Injection must come before initializeActivityView, which calls presenter. The params must
    // also be read first, because initializeActivityView uses fromAirport and routeMode to choose
    // the title and the first request.
    initializeInjector();
    initializeParams();
    initializeActivityView();
  }

  @Override
  protected void onStart() {
    super.onStart();

    tvOrigin.requestFocus();
  }

  private void initializeToolbar() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setHomeButtonEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
  }

  private void initializeParams() {
    fromAirport = (Airport) getIntent().getSerializableExtra(EXTRA_FROM);
    toAirport = (Airport) getIntent().getSerializableExtra(EXTRA_TO);
    // Each extra is null if the caller did not pass it; a null routeMode is replaced by ORIGIN in
    // initializeActivityView.
    routeMode = (RouteMode) getIntent().getSerializableExtra(EXTRA_ROUTE_MODE);
  }

  @Override
  public void initializeInjector() {
    airportMatrixComponent = DaggerAirportMatrixComponent.builder()
        .applicationComponent(getApplicationComponent())
        .airportMatrixModule(new AirportMatrixModule())
        .build();
    airportMatrixComponent.inject(this);
    presenter.setView(this);
  }

  @Override
  public void initializeActivityView() {
    // With no from airport the origin title is shown, otherwise the destination title.
    // presenter.getAirportMatrix then receives the same fromAirport and routeMode.
    if (routeMode == null) routeMode = RouteMode.ORIGIN;
    if (fromAirport == null) {
      tvToolbarTitle.setText(R.string.title_select_origin_port);
    } else {
      tvToolbarTitle.setText(R.string.title_select_destination_port);
    }

    // Going back to the origin list resets the whole selection
    getSupportFragmentManager().addOnBackStackChangedListener(() -> {
      // The only back stack entry this class adds is the destination transaction in fillList, so a
      // count below 1 means that list has been popped.
      if (getSupportFragmentManager().getBackStackEntryCount() < 1) {
        routeMode = RouteMode.ORIGIN;
        presenter.setRouteMode(routeMode);
        tvOrigin.setText("_ _ _");
        tvDestination.setText("_ _ _");
        tvToolbarTitle.setText(getString(R.string.title_select_origin_port));
        toAirport = null;
        fromAirport = null;
      }
    });

    etSearch.addTextChangedListener(this);

    presenter.getAirportMatrix(fromAirport, routeMode);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // While resumed, subscribes to the bus and ignores every event type except
    // AirportListItemSelectedEvent.
    subscription = getRxBus().toObservable()
        .subscribe(event -> {
          if (event instanceof AirportMatrixFragment.AirportListItemSelectedEvent) {
            onAirportItemSelected(((AirportMatrixFragment.AirportListItemSelectedEvent) event).airport);
          }
        });
  }

  private void onAirportItemSelected(Airport airport) {
    presenter.onItemSelected(airport);
    etSearch.clearFocus();

    // The listener is removed while the box is emptied, so clearing the text does not send an
    // empty search to presenter.onSearchTextChanged. It is added back for later typing.
    etSearch.removeTextChangedListener(this);
    etSearch.setText("");
    etSearch.addTextChangedListener(this);
  }

  @Override
  public void setOriginPort(Airport fromAirport) {
    this.fromAirport = fromAirport;
    this.tvOrigin.setText(fromAirport.portCode);
  }

  @Override
  public void setDestinationPort(Airport toAirport) {
    this.toAirport = toAirport;
    this.tvDestination.setText(toAirport.portCode);
  }

  @Override
  public void filterOriginList(List<Airport> recentAirportList, List<Airport> airportList) {
    // When the manager holds no fragment with this tag, findFragmentByTag returns null and the
    // filter result is dropped.
    AirportMatrixFragment fragment = (AirportMatrixFragment) getSupportFragmentManager().findFragmentByTag("originList");
    if (fragment != null) fragment.filterList(recentAirportList, airportList);
  }

  @Override
  public void filterDestinationList(List<Airport> recentAirportList, List<Airport> airportList) {
    AirportMatrixFragment fragment = (AirportMatrixFragment) getSupportFragmentManager().findFragmentByTag("destinationList");
    if (fragment != null) fragment.filterList(recentAirportList, airportList);
  }

  @Override
  public void fillList(List<Airport> recentAirportList, List<Airport> airportList, RouteMode routeMode) {
    this.routeMode = routeMode;
    if (routeMode == RouteMode.ORIGIN) {
      tvToolbarTitle.setText(getString(R.string.title_select_origin_port));
      // The origin list replaces the container without a back stack entry.
      replaceFragment(R.id.flyt_view_container, AirportMatrixFragment.newInstance(recentAirportList, airportList, true), "originList");
    } else {
      tvToolbarTitle.setText(getString(R.string.title_select_destination_port));

      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
      transaction.replace(R.id.flyt_view_container, AirportMatrixFragment.newInstance(recentAirportList, airportList, false), "destinationList");
      // The destination list goes on the back stack only when an origin list exists to return to.
      // If the activity started directly in destination mode, there is no origin list underneath
      // for Back to reveal.
      if (getSupportFragmentManager().findFragmentByTag("originList") != null)
        transaction.addToBackStack(null);
      transaction.commit();
    }
  }

  @Override
  public void finishActivity(int resultCode) {
    // Only RESULT_OK saves the pair through the presenter. For any result code, though, the
    // activity's own intent is reused as result data and carries both airports, which may be null.
    if (resultCode == Activity.RESULT_OK) {
      presenter.saveSelectedAirports(fromAirport, toAirport);
    }
    getIntent().putExtra(EXTRA_FROM, fromAirport);
    getIntent().putExtra(EXTRA_TO, toAirport);
    setResult(resultCode, getIntent());
    finish();
  }

  @Override
  public AirportMatrixComponent getComponent() {
    return airportMatrixComponent;
  }

  @Override
  protected void onDestroy() {
    presenter.destroyView();
    super.onDestroy();
  }

  @Override
  public void showLoading() {
    progress.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoading() {
    progress.setVisibility(View.GONE);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable editable) {
    // Runs after every edit, including single-character changes, so the presenter receives the
    // full current text each time.
    presenter.onSearchTextChanged(editable.toString());
  }
}
