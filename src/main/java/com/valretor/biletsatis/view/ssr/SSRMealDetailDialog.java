/*
 * Dialog showing one meal's name, price and image above a checkable list of travelers. newInstance
 * packs the meal, the traveler list and the meal's position into arguments, and onCreate unpacks
 * them. onCreate also pre-checks each traveler already in the meal's own list. Tapping a row flips
 * that traveler's flag. OK posts an OnMealSelectedEvent on the rx bus and closes the dialog.
 */
package com.valretor.biletsatis.view.ssr;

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
import com.valretor.biletsatis.model.ssr.MealModel;
import com.valretor.biletsatis.view.BaseAdapter;
import com.valretor.biletsatis.view.BaseDialogFragment;
import com.valretor.biletsatis.view.util.DecimalFormatUtil;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

public class SSRMealDetailDialog extends BaseDialogFragment implements BaseAdapter.OnItemClickListener {

    /**
     * The traveler list is cast to Serializable, so it must be a serializable List implementation
     * such as ArrayList, or the cast throws.
     */
    public static SSRMealDetailDialog newInstance(MealModel meal, List<AirTravelerModel> travelerList, int mealPosition) {
        Bundle args = new Bundle();
        args.putSerializable("meal", meal);
        args.putSerializable("travelerList", (Serializable) travelerList);
        args.putInt("mealPosition", mealPosition);
        SSRMealDetailDialog fragment = new SSRMealDetailDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_meal)
    AppCompatImageView ivMeal;
    @BindView(R.id.tv_meal_name)
    TextView tvMealName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;

    private SSRPassengerListAdapter adapter;
    private MealModel meal;
    private int mealPosition;
    private List<AirTravelerModel> travelerList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must have been set through newInstance. Without them, getArguments returns
        // null and these reads fail.
        mealPosition = getArguments().getInt("mealPosition");
        meal = (MealModel) getArguments().getSerializable("meal");
        travelerList = (List<AirTravelerModel>) getArguments().getSerializable("travelerList");
        if (travelerList != null) {
            for (AirTravelerModel traveler : travelerList) {

                // A traveler starts checked only if the meal's list contains it, as judged by
                // equals. The seat number is cleared on every traveler.
                traveler.isChecked = meal.travelerList != null && meal.travelerList.contains(traveler);
                traveler.seatNumber = null;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_meal_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        trackScreenView(getString(R.string.firebase_meal_detail_dialog));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setStyle(STYLE_NO_TITLE, 0);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvMealName.setText(meal.name);
        // Price and currency are read without null checks, so the meal must carry a price with a
        // currency.
        tvPrice.setText(DecimalFormatUtil.formatDoubleValue(meal.price.value));
        tvCurrency.setText(meal.price.currency.code);

        Picasso.with(getContext()).load(meal.imageUrl).into(ivMeal);
        Rect displayRectangle = new Rect();
        Window window = getDialog().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        // The minimum width is 70% of the visible display width, truncated to int. For example, a
        // 1080-pixel-wide frame gives 756 pixels.
        view.setMinimumWidth((int) (displayRectangle.width() * 0.7f));
        setupRecyclerView();
        return view;
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new SSRPassengerListAdapter(getContext());
        // The adapter gets the same list whose isChecked flags onCreate set, so the rows show
        // those initial states.
        adapter.setItemList(travelerList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.btn_ok)
    public void onOkClick() {
        // The event carries the meal and its position so that a subscriber can update the matching
        // entry. The dialog closes right after posting.
        rxBus.send(new OnMealSelectedEvent(meal, mealPosition));
        dismiss();
    }

    @Override
    public void onItemClick(View view, int adapterPosition) {
        // Only the tapped traveler's flag flips, and only that row is redrawn.
        travelerList.get(adapterPosition).isChecked = !travelerList.get(adapterPosition).isChecked;
        adapter.notifyItemChanged(adapterPosition);
    }

    /**
     * Its fields are package-private, so subscribers in this package read them directly.
     */
    public static class OnMealSelectedEvent {
        MealModel meal;
        int mealPosition;

        public OnMealSelectedEvent(MealModel meal, int mealPosition) {
            this.meal = meal;
            this.mealPosition = mealPosition;
        }
    }
}
