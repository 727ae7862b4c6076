/*
 * Holds the editable list of travelers for a booking and shows it in a RecyclerView through
 * PassengerListAdapter, while PassengersPresenter is called for country data, selection dialogs
 * and the continue step. onCreate builds one AirTravelerModel per adult, child and infant from the
 * arguments. onActivityCreated injects the presenter, prepares the adapter and starts the
 * presenter, which then reaches back through the PassengersView callbacks to set defaults, report
 * errors and refresh rows. Row clicks for country, phone code and parent selection come back from
 * the adapter with a position that indexes travelerList directly. Continue hands the same list to
 * the presenter, and navigateToNextScreen passes it on to ContactInfoActivity.
 */
package com.valretor.biletsatis.view.passengers;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.PassengersComponent;
import com.valretor.biletsatis.model.AirTravelerErrorModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.PassengerType;
import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.view.BaseAdapter;
import com.valretor.biletsatis.view.BaseFragment;
import com.valretor.biletsatis.view.StringListDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class PassengersFragment extends BaseFragment
    implements PassengersView, BaseAdapter.OnItemClickListener,
    PassengerListAdapter.SelectCountryClickListener,
    PassengerListAdapter.SelectPhoneCodeClickListener,
    PassengerListAdapter.SelectCurrentParentClickListener {

  @BindView(R.id.recycler_view) RecyclerView rvPassengers;
  @BindView(R.id.progress) ProgressBar progress;

  @Inject PassengersPresenter presenter;

  /**
   * Shared with the adapter through setItemList and edited in place by this fragment. Adapter
   * positions match indices here: adults first, then children, then infants.
   */
  private List<AirTravelerModel> travelerList = new ArrayList<>();
  private Date firstFlightDate;
  private Date lastFlightDate;
  private LinearLayoutManager mLayoutManager;
  PassengerListAdapter adapter;
  private boolean isSecureFlightDataRequired;
  private String travelerReferenceID;
  /**
   * Adult sequence numbers as strings, from "1" to adultCount. These are offered as the choices
   * when an infant's parent is picked.
   */
  private ArrayList<String> adultList;

  /**
   * The arguments are read back in onCreate under the same keys, so renaming a key on one side
   * alone leaves the value at its default.
   */
  public static PassengersFragment newInstance(int adultCount, int childCount, int infantCount,
      Date firstFlightDate, Date lastFlightDate, boolean isSecureFlightDataRequired,
      String travelerReferenceID) {
    Bundle b = new Bundle();
    b.putInt("adultCount", adultCount);
    b.putInt("childCount", childCount);
    b.putInt("infantCount", infantCount);
    b.putSerializable("firstFlightDate", firstFlightDate);
    b.putSerializable("lastFlightDate", lastFlightDate);
    b.putBoolean("isSecureFlightDataRequired", isSecureFlightDataRequired);
    b.putString("travelerReferenceID", travelerReferenceID);
    PassengersFragment fragment = new PassengersFragment();
    fragment.setArguments(b);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    int adultCount = 0;
    int childCount = 0;
    int infantCount = 0;
    // Without arguments all counts stay 0 and the traveler list starts empty.
    if (getArguments() != null) {
      adultCount = getArguments().getInt("adultCount");
      childCount = getArguments().getInt("childCount");
      infantCount = getArguments().getInt("infantCount");
      firstFlightDate = (Date) getArguments().getSerializable("firstFlightDate");
      lastFlightDate = (Date) getArguments().getSerializable("lastFlightDate");
      isSecureFlightDataRequired = getArguments().getBoolean("isSecureFlightDataRequired");
      travelerReferenceID = getArguments().getString("travelerReferenceID");
    }

    adultList = new ArrayList<>();

    // Initializes the list with given adults, childs and infants
    for (int i = 0; i < adultCount; i++) {
      AirTravelerModel traveler = new AirTravelerModel();
      traveler.passengerType = PassengerType.ADLT;
      traveler.arraySequence = i + 1;
      travelerList.add(traveler);
      adultList.add(String.valueOf(i + 1));
    }

    for (int i = 0; i < childCount; i++) {
      AirTravelerModel traveler = new AirTravelerModel();
      traveler.passengerType = PassengerType.CHLD;
      traveler.arraySequence = i + 1;
      travelerList.add(traveler);
    }

    for (int i = 0; i < infantCount; i++) {
      AirTravelerModel traveler = new AirTravelerModel();
      traveler.passengerType = PassengerType.INFT;
      traveler.arraySequence = i + 1;
      // With exactly one adult there is only one possible parent, so the infant is linked to adult
      // 1 now. With more adults, parentSequence stays unset until the user picks one in
      // onSelectCurrentParentClicked.
      if (adultCount == 1) {
        traveler.parentSequence = 1;
      }
      travelerList.add(traveler);
    }
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.content_list, container, false);
    unbinder = ButterKnife.bind(this, v);
    trackScreenView(getString(R.string.firebase_passengers));
    return v;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Injection must come before setView and setupRecyclerView, which both use presenter. The
    // adapter is built before initialize because view callbacks such as setDefaults and
    // notifyItemChanged dereference it.
    getComponent(PassengersComponent.class).inject(this);
    presenter.setView(this);
    setupRecyclerView();
    presenter.initialize();
  }

  private void setupRecyclerView() {
    mLayoutManager = new LinearLayoutManager(getContext());
    rvPassengers.setLayoutManager(mLayoutManager);
    // The adapter is configured but not attached here. setDefaults attaches it once the travelers
    // have defaults, so no rows show before then.
    adapter =
        new PassengerListAdapter(getContext(), presenter.getCountryUtils(), isSecureFlightDataRequired);
    adapter.setReferenceDaysForBirthdates(firstFlightDate, lastFlightDate);
    adapter.setSelectCountryClickListener(this);
    adapter.setSelectPhoneCodeClickListener(this);
    adapter.setSelectCurrentParentClickListener(this);
    adapter.setOnItemClickListener(this);
  }

  @Override public void onSelectCountryClicked(int position) {
    presenter.onSelectCountryClicked(getChildFragmentManager(), travelerList.get(position), position);
  }

  @Override public void showLoading() {
    rvPassengers.setVisibility(View.GONE);
    progress.setVisibility(View.VISIBLE);
  }

  @Override public void hideLoading() {
    progress.setVisibility(View.GONE);
    rvPassengers.setVisibility(View.VISIBLE);
  }

  @Override public void setDefaults(String country, String phoneCode,
      String language, String nationalIdCountry, boolean nationalIdNeeded) {
    // Overwrites nationality, nationality code and phone code for every traveler, including any
    // values already entered.
    for (AirTravelerModel traveler : travelerList) {
      traveler.nationality = country;
      traveler.phoneCountryCode = phoneCode;
      traveler.nationalityCode = nationalIdCountry;
    }
    adapter.setDefaultCountry(country);
    adapter.setNationalIdNeeded(nationalIdNeeded);
    adapter.setItemList(travelerList);
    rvPassengers.setAdapter(adapter);
  }

  /**
   * Fills only the first traveler, and only if it is an adult, marking it as the logged-in member
   * with earnMiles switched on. get(0) assumes at least one traveler; an empty list throws here.
   */
  @Override public void fillFirstPassenger(MemberModel memberModel, String countryName) {
    if (travelerList.get(0).passengerType == PassengerType.ADLT) {
      travelerList.get(0).nameTitle = memberModel.getTitle();
      travelerList.get(0).firstName = memberModel.getName();
      travelerList.get(0).surname = memberModel.getSurname();
      travelerList.get(0).nationalityCode = memberModel.getNationalityCode();
      travelerList.get(0).nationality = countryName;
      travelerList.get(0).socialSecurityNumber = memberModel.getNationalId();
      travelerList.get(0).birthDate = memberModel.getBirthdate();
      travelerList.get(0).phoneCountryCode = memberModel.getPhoneCountryCode();
      travelerList.get(0).phoneSubscriberNumber = memberModel.getPhoneSubcriberNumber();
      travelerList.get(0).email = memberModel.getEmail();
      travelerList.get(0).memberId = memberModel.getMemberId();
      travelerList.get(0).loggedMember = true;
      travelerList.get(0).earnMiles = true;
      adapter.notifyItemChanged(0);
    }
  }

  @Override public void onItemClick(View view, int position) {
    // Scrolls the tapped row to the top of the list with zero offset.
    mLayoutManager.scrollToPositionWithOffset(position, 0);
  }

  @Override public void onSelectPhoneCodeClicked(int position) {
    presenter.onSelectPhoneCodeClicked(getChildFragmentManager(), travelerList.get(position), position);
  }

  public void onContinueClick() {
    // The flag from the arguments is copied onto the presenter before each continue, so the
    // presenter uses the current value.
    presenter.isSecureFlightDataRequired = isSecureFlightDataRequired;
    presenter.onContinueClicked(travelerList, travelerReferenceID);
  }

  @Override public void onSelectCurrentParentClicked(int position) {
    final StringListDialogFragment stringListDialogFragment =
        StringListDialogFragment.newInstance(adultList, getString(R.string.select_current_parent),
            false);
    // adultIndex indexes adultList, so the chosen string is parsed back to its sequence number. For
    // example, picking the second entry sets parentSequence to 2. The whole list is then
    // refreshed.
    stringListDialogFragment.setOnItemClickListener((v, adultIndex) -> {
      travelerList.get(position).parentSequence = Integer.parseInt(adultList.get(adultIndex));
      adapter.notifyDataSetChanged();
    });
    stringListDialogFragment.show(getChildFragmentManager(), "selectCurrentAdult");
  }

  @Override public void showOnurExtraIcon() {
    if (getActivity() != null) {
      ((PassengersActivity) getActivity()).showOnurExtraIcon();
    }
  }

  @Override public void notifyItemChanged(int position) {
    adapter.notifyItemChanged(position);
  }

  @Override public void hasErrors(List<AirTravelerErrorModel> errorList) {
    adapter.setErrors(errorList);
  }

  @Override public void navigateToNextScreen() {
    if (getActivity() != null) {
      Intent intent = new Intent(getActivity(), ContactInfoActivity.class);
      // travelerList is an ArrayList, so the cast holds. The activity's own extras are copied too,
      // so the next screen gets the same booking data.
      intent.putExtra(ContactInfoActivity.EXTRA_TRAVELER_LIST, (Serializable) travelerList);
      if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
        intent.putExtras(getActivity().getIntent().getExtras());
      }
      startActivity(intent);
    }
  }

  @Override public void hideOnurExtraIcon() {
    if (getActivity() != null) {
      ((PassengersActivity) getActivity()).hideOnurExtraIcon();
    }
  }

  @Override public void onDestroyView() {
    // The presenter drops its view before super tears down the bound views.
    presenter.destroyView();
    super.onDestroyView();
  }

  public void onLoggedIn(MemberModel memberModel) {
    // The member's nationality code is turned into a country name before the first traveler is
    // filled.
    fillFirstPassenger(memberModel,
        presenter.getCountryUtils().findCountryNameByCountryId(memberModel.getNationalityCode()));
  }
}
