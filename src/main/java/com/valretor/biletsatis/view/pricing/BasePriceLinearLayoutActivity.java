/*
 * Base screen for the pricing steps, showing the total price in a bottom bar. It reads the
 * booking, the booking request and price flags from its intent, and builds a Dagger pricing
 * component for the booking id. On create the steps run in order: layout and binding, toolbar,
 * intent parameters, injection, then view setup, which asks the presenter for pricing unless
 * fixPrice is set. The presenter reports back through the BasePriceView callbacks, which store the
 * price overview list, the travelers and the total amount. Tapping the price opens a breakdown
 * dialog, and the continue button calls the subclass's onContinueButtonClicked.
 */
package com.valretor.biletsatis.view.pricing;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.DaggerPricingComponent;
import com.valretor.biletsatis.internal.di.module.PricingModule;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirFeeModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.AmountModel;
import com.valretor.biletsatis.model.availabilityflight.DiscountModel;
import com.valretor.biletsatis.model.createbooking.BookingModel;
import com.valretor.biletsatis.model.pricing.AirAvailabilityFlightOverviewPriceModel;
import com.valretor.biletsatis.repository.service.request.CreateBookingRequest;
import com.valretor.biletsatis.view.BaseActivity;
import com.valretor.biletsatis.view.availableflights.PriceInfoDialogFragment;
import com.valretor.biletsatis.view.util.DecimalFormatUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class BasePriceLinearLayoutActivity extends BaseActivity implements BasePriceView {

    public final static String EXTRA_BOOKING_REQUEST = "bookingRequest";
    public final static String EXTRA_BOOKING = "booking";
    public final static String EXTRA_FIX_PRICE = "fixPrice";
    public final static String EXTRA_SERVICE_FEE = "serviceFee";

    /**
     * Last total delivered by setTotalAmount; it stays null until then.
     */
    public AmountModel totalAmount;

    public AirFeeModel serviceFee;

    @Inject
    public BasePricingPresenter presenter;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public BookingModel booking;
    /**
     * Departure segments come first, then return segments. initializeParams fills both lists only
     * when a booking request extra is present, and they stay null otherwise.
     */
    public List<AirAvailabilitySegmentModel> totalSegmentList;
    public List<AirAvailabilityFlightModel> totalFlightList;

    public AirAvailabilityFlightModel selecteDepartureFlight,
            selectedReturnFlight;
    public List<AirTravelerModel> travelerList;
    public int adultCount, childCount, infantCount;

    public List<AirAvailabilityFlightOverviewPriceModel> flightOverviewPriceList;

    /**
     * When true, the price bar is hidden and no pricing request is made.
     */
    public boolean fixPrice;

    @BindView(R.id.llyt_price)
    public LinearLayout llytPrice;

    @BindView(R.id.progress_total_price)
    public ProgressBar progressTotalPrice;

    @BindView(R.id.tv_toolbar_title)
    public TextView tvToolbarTitle;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.llyt_bottom)
    LinearLayout llytBottom;

    @BindView(R.id.appbar_layout)
    public AppBarLayout appBarLayout;

    public ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    @Nullable
    @BindView(R.id.btn_continue)
    AppCompatButton btnContinue;

    @Nullable
    @BindView(R.id.root_layout)
    public RelativeLayout rootLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeContentView();
    }

    /**
     * Sets the price layout, binds it and runs the initialize steps. BasePriceCoordinatorLayoutActivity
     * leaves this empty, because its subclasses set their own layout after super.onCreate.
     */
    protected void initializeContentView() {
        setContentView(R.layout.activity_base_price);
        ButterKnife.bind(this);

        initializeToolbar();
        // initializeParams must run before initializeInjector, which reads booking.bookingId for
        // the PricingModule.
        initializeParams();
        initializeInjector();
        initializeActivityView();
    }

    public void initializeToolbar() {
        setSupportActionBar(toolbar);
        setStatusBarTranslucent(false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public void initializeParams() {
        fixPrice = getIntent().getBooleanExtra(EXTRA_FIX_PRICE, false);
        booking = (BookingModel) getIntent().getSerializableExtra(EXTRA_BOOKING);
        CreateBookingRequest createBookingRequest = (CreateBookingRequest) getIntent().getSerializableExtra(EXTRA_BOOKING_REQUEST);
        // Without a booking request, this return skips the rest. Flights and lists stay null,
        // counts stay 0, and serviceFee is never read.
        if (createBookingRequest == null) {
            return;
        }

        selecteDepartureFlight = createBookingRequest.departureFlight;
        selectedReturnFlight = createBookingRequest.returnFlight;
        adultCount = createBookingRequest.adultCount;
        childCount = createBookingRequest.childCount;
        infantCount = createBookingRequest.infantCount;

        totalSegmentList = new ArrayList<>();
        totalFlightList = new ArrayList<>();
        // Example: a round trip with two outbound segments and one return segment gives
        // totalFlightList [departure, return] and three segments, outbound first.
        if (selecteDepartureFlight != null) {
            totalFlightList.add(selecteDepartureFlight);
            if (selecteDepartureFlight.segmentList != null) {
                totalSegmentList.addAll(selecteDepartureFlight.segmentList);
            }
        }
        if (selectedReturnFlight != null) {
            totalFlightList.add(selectedReturnFlight);
            if (selectedReturnFlight.segmentList != null) {
                totalSegmentList.addAll(selectedReturnFlight.segmentList);
            }
        }
        serviceFee = (AirFeeModel) getIntent().getSerializableExtra(EXTRA_SERVICE_FEE);
    }

    @Override
    public void initializeInjector() {
        // Builds a component per activity, bound to this booking's id, and fills presenter.
        // EXTRA_BOOKING must be present, or booking.bookingId throws a NullPointerException.
        DaggerPricingComponent.builder()
                .applicationComponent(getApplicationComponent())
                .pricingModule(new PricingModule(booking.bookingId))
                .build()
                .inject(this);
        // Attached right after injection, so the presenter has a view before
        // initializeActivityView requests pricing.
        presenter.setView(this);
    }

    @Override
    public void initializeActivityView() {
        if (fixPrice) {
            llytPrice.setVisibility(View.GONE);
        } else {
            llytPrice.setVisibility(View.VISIBLE);
            presenter.getPricing(booking.bookingId);
        }
    }

    public void getPricing(DiscountModel discountModel) {
        // Requests pricing again for the same booking with a discount applied.
        presenter.getPricing(booking.bookingId, discountModel);
    }


    @Override
    public void setFlightOverviewPriceList(List<AirAvailabilityFlightOverviewPriceModel> flightOverviewPriceList) {
        this.flightOverviewPriceList = flightOverviewPriceList;
    }

    @Override
    public void setSelectedDiscount(DiscountModel discountModel) {

    }

    @Optional
    @OnClick(R.id.tv_price)
    public void onPriceInfoClick() {
        showPriceInfoDialog();
    }


    public void showPriceInfoDialog(boolean showTotalOnly) {
        // Does nothing until the presenter has delivered the price overview list. showTotalOnly is
        // passed on to the dialog, which is tagged "priceInfo".
        if (flightOverviewPriceList != null) {
            PriceInfoDialogFragment
                    .newInstance(flightOverviewPriceList, showTotalOnly)
                    .show(getSupportFragmentManager(), "priceInfo");
        }
    }

    public void showPriceInfoDialog() {
        showPriceInfoDialog(false);
    }

    public abstract void onContinueButtonClicked();

    @Optional
    @OnClick(R.id.btn_continue)
    public void onContinueClick() {
        onContinueButtonClicked();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setCurrencyText(String currency) {

    }

    @Override
    public void setTotalAmount(AmountModel totalAmount) {
        this.totalAmount = totalAmount;
        if (tvPrice != null) {
            // Shows the formatted value followed by the currency code, as in "<formatted 1234.5>
            // TRY".
            tvPrice.setText(String.format("%s %s", DecimalFormatUtil.formatDoubleValue(totalAmount.value), totalAmount.currency.code));
            // Price taps are enabled only for a non-zero total: a value of 0 disables the bar.
            llytPrice.setEnabled(totalAmount.value.doubleValue() != 0);
        } else {
            // llytPrice is used without a null check in both branches, so it must be bound
            // whenever this callback runs.
            llytPrice.setEnabled(false);
        }
    }

    @Override
    public void setTotalAmountAsString(String amount) {
        if (tvPrice != null) {
            tvPrice.setText(amount);
        }
    }

    @Override
    public void setTravelerList(List<AirTravelerModel> travelerList) {
        this.travelerList = travelerList;
    }

    @Override
    public Context context() {
        return this;
    }

    public void attachKeyboardListener() {

    }

    public void dettachKeyboardlistener() {

    }

    public static float dpToPx(Context context) {
        // The dp value is fixed, so every call converts 200 dp. For example, at density 2.0 this
        // returns 400 px.
        float dp = 200f;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public void showOnurExtraIcon() {

    }

    public void hideOnurExtraIcon() {

    }

    public void moveToNextScreen(Intent intent) {
        // Shares the toolbar as a transition element named "toolbar". The next screen animates
        // from it when one of its views has the same transition name.
        startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                toolbar,
                "toolbar").toBundle());
    }

    @Override
    public void showPriceProgressBar() {
        // The spinner and the price text take turns in the same place. hidePriceProgressBar
        // reverses this, and the null checks let both run when either view is absent.
        if (progressTotalPrice != null) {
            progressTotalPrice.setVisibility(View.VISIBLE);
        }
        if (tvPrice != null) {
            tvPrice.setVisibility(View.GONE);
        }
    }

    @Override
    public void hidePriceProgressBar() {
        if (progressTotalPrice != null) {
            progressTotalPrice.setVisibility(View.GONE);
        }
        if (tvPrice != null) {
            tvPrice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.destroyView();
        super.onDestroy();
    }
}
