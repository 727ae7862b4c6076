/*
 * Shows the boarding cards for one booking segment in an expandable list. The intent extras give
 * the segment, the travelers with seats and the booking id. The injected presenter fetches the
 * cards and calls back into this activity through CheckInBarcodeView, and the inner adapter
 * renders them. onCreate starts the request in initializeInjector before initializeActivityView
 * creates the adapter, so fillList relies on the response arriving after onCreate has returned. A
 * tap expands a card, a long press offers to delete it through the presenter, and closing any
 * error dialog finishes the activity.
 */
package com.valretor.biletsatis.view.checkin;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.DaggerCheckInComponent;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.checkin.BoardingCardModel;
import com.valretor.biletsatis.model.checkin.CheckInSeatModel;
import com.valretor.biletsatis.view.BaseActivity;
import com.valretor.biletsatis.view.BaseAdapter;
import com.valretor.biletsatis.view.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BoardingCardActivity extends BaseActivity implements CheckInBarcodeView, BaseAdapter.OnItemClickListener {

    /**
     * Intent extra keys read in initializeParams: a Serializable AirAvailabilitySegmentModel, a
     * Serializable list of CheckInSeatModel, and a String booking id.
     */
    public static final String EXTRA_SEGMENT = "segment";
    public static final String EXTRA_TRAVELER_WITH_SEATS_LIST = "travelerWithSeatsList";
    public static final String EXTRA_BOOKING_ID = "bookingId";

    /**
     * Filled by DaggerCheckInComponent in initializeInjector; it is null before that call, so
     * nothing that uses the presenter may run earlier.
     */
    @Inject
    BoardingCardPresenter presenter;
    private AirAvailabilitySegmentModel segment;
    private BoardingCardListAdapter adapter;
    /**
     * The list most recently passed to fillList, which onItemClick reads to check the tapped card;
     * it is null until the first response arrives.
     */
    private List<BoardingCardModel> boardingCardList;
    /**
     * One entry per seat from the seat list, passed to the presenter; it is empty rather than null
     * when the extra is missing.
     */
    private List<AirTravelerModel> travelerList;
    private String bookingId;

    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.check_in_success_text)
    TextView checkInSuccessText;
    @BindView(R.id.btn_go_to_home)
    AppCompatButton goToHomeButton;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tvToolbarTitle;

    /**
     * ButterKnife.bind must come after setContentView and before initializeToolbar, which needs
     * the bound toolbar and tvToolbarTitle.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boarding_card);
        trackScreenView(getString(R.string.firebase_boarding_card));
        ButterKnife.bind(this);

        initializeToolbar();
        initializeParams();
        initializeInjector();
        initializeActivityView();
    }

    public void initializeToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvToolbarTitle.setText(getString(R.string.title_boarding_card));
    }

    /**
     * From Lollipop on, makes the status bar translucent so the content draws under it, then pads
     * the toolbar top by the status bar height so its contents stay visible; older versions are
     * left unchanged.
     */
    @Override
    public void addToolbarPadding(Toolbar toolbar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            toolbar.setPadding(0, getStatusBarHeight(), 0, 0);
        }
    }

    /**
     * A missing seat-list extra leaves travelerList empty, so the presenter's loops over it still
     * run without a null check. The seat list is an unchecked cast of whatever Serializable was
     * sent. Each CheckInSeatModel contributes its passenger, and duplicates are kept.
     */
    public void initializeParams() {
        segment = (AirAvailabilitySegmentModel) getIntent().getSerializableExtra(EXTRA_SEGMENT);

        List<CheckInSeatModel> travelerSeatList = (List<CheckInSeatModel>) getIntent().getSerializableExtra(EXTRA_TRAVELER_WITH_SEATS_LIST);
        bookingId = getIntent().getStringExtra(EXTRA_BOOKING_ID);

        travelerList = new ArrayList<>();
        if (travelerSeatList != null) {
            for (CheckInSeatModel travelerSeat : travelerSeatList) {
                travelerList.add(travelerSeat.passenger);
            }
        }
    }

    /**
     * Attaches this activity as the presenter's view before asking for cards, because the
     * presenter reports loading and results back to that view. bookingId and segment are passed as
     * read and may be null if the extras were absent.
     */
    @Override
    public void initializeInjector() {
        DaggerCheckInComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        presenter.setView(this);
        presenter.getBoardingCards(bookingId, travelerList, segment);
    }

    @Override
    public void initializeActivityView() {
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new BoardingCardListAdapter(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    /**
     * Keeps the same reference the presenter sent, so onItemClick checks the list that is shown,
     * including the name-only cards the presenter appends.
     */
    @Override
    public void fillList(List<BoardingCardModel> boardingCardList) {
        this.boardingCardList = boardingCardList;
        adapter.setItemList(boardingCardList);
    }

    /**
     * Swaps the success text and home button for the empty message; INVISIBLE keeps their layout
     * space, unlike GONE.
     */
    @Override
    public void listIsEmpty() {
        tvEmptyText.setVisibility(View.VISIBLE);
        tvEmptyText.setText(getString(R.string.empty_boarding_cards));

        checkInSuccessText.setVisibility(View.INVISIBLE);
        goToHomeButton.setVisibility(View.INVISIBLE);
    }

    /**
     * A card without depPortCode is one the adapter never expands, such as the name-only cards the
     * presenter builds, so a tap on it explains that it can't be printed. For printable cards the
     * adapter has already done the expansion, so nothing more happens here.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (boardingCardList != null && boardingCardList.get(position).depPortCode == null) {
            new AlertDialog.Builder(this).setTitle(null)
                    .setMessage(getString(R.string.checkin_barcode_not_printable))
                    .setNeutralButton(R.string.ok_upper_case, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    /**
     * Detaches the presenter from this view before the activity goes away, so later callbacks
     * don't reach a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        presenter.destroyView();
        super.onDestroy();
    }

    @OnClick(R.id.btn_go_to_home)
    public void onGoToHomeClick() {
        Intent homeIntent = new Intent(this, HomeActivity.class);
        // If HomeActivity is already in this task, CLEAR_TOP finishes the activities above it,
        // including this one, instead of stacking another home screen.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
    }

    /**
     * Called from a long press with the adapter position. Confirming asks the presenter to delete
     * the card at that index, and the presenter then refills the list; cancelling only closes the
     * dialog.
     */
    public void onDeleteBoardingCard(int position) {
        showOkCancelAlertDialog(getString(R.string.alert_delete_boarding_card),
                (dialog, which) -> presenter.deleteBoardingCard(position),
                (dialog, which) -> dialog.dismiss());
    }

    /**
     * Any error ends this screen: however the dialog closes (OK, back or an outside tap), the
     * dismiss listener calls finish.
     */
    @Override
    public void showError(String message) {
        new AlertDialog.Builder(this)
                .setTitle(null)
                .setMessage(message)
                .setNeutralButton(R.string.ok_upper_case, (dialog, which) -> dialog.dismiss())
                .setOnDismissListener(dialog -> finish())
                .show();
    }

    /**
     * Not static, so its ViewHolder can call the activity's onDeleteBoardingCard. Items come from
     * BaseAdapter's itemList and taps go to its onItemClickListener, which the activity set to
     * itself.
     */
    class BoardingCardListAdapter extends BaseAdapter<BoardingCardModel, BoardingCardListAdapter.ViewHolder> {

        /**
         * Index of the single open row. Starting at 0 means the first card opens on its first bind
         * if it has a departure port.
         */
        private int mExpandedPosition = 0;

        BoardingCardListAdapter(Context context) {
            super(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            final View view = layoutInflater.inflate(R.layout.item_check_in_qr_code, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            BoardingCardModel boardingCard = itemList.get(position);

            final boolean isExpanded = position == mExpandedPosition;

            // Only the selected card expands, and only when it has a departure port (a printable card).
            if (isExpanded && boardingCard.depPortCode != null) {
                holder.rlytExpandArea.setVisibility(View.VISIBLE);
            } else {
                holder.rlytExpandArea.setVisibility(View.GONE);
            }

            holder.tvTravelerName.setText(boardingCard.passengerName);
            holder.tvSeat.setText(boardingCard.seatName);

            holder.tvTravelerName2.setText(boardingCard.passengerName);
            holder.tvPnrNo.setText(boardingCard.pnrNumber);
            // For example, airline code XY and flight 123 show as XY-123; a null field prints as
            // the text null through string concatenation.
            holder.tvFlightNo.setText(boardingCard.airlineCode + "-" + boardingCard.flightNumber);
            holder.tvRoute.setText(boardingCard.depCityName + " - " + boardingCard.arrCityName);
            holder.tvDepartureDateTime.setText(boardingCard.depDate + "-" + boardingCard.depTime);
            holder.tvArrivalDateTime.setText(boardingCard.arrDate + "-" + boardingCard.arrTime);
            holder.tvSeat2.setText(boardingCard.seatName);

            // Without barcode bytes, the large barcode is hidden, the small one is cleared and the
            // method returns before any decoding.
            if (boardingCard.barcodeImage == null || boardingCard.barcodeImage.length == 0) {
                holder.ivBarcode.setVisibility(View.GONE);
                holder.ivBarcodeSmall.setImageDrawable(null);
                return;
            }
            // Copies each element into a new primitive byte array, which is the form
            // BitmapFactory.decodeByteArray takes.
            byte[] barcodeImageBytes = new byte[boardingCard.barcodeImage.length];
            for (int i = 0; i < boardingCard.barcodeImage.length; i += 1) {
                barcodeImageBytes[i] = boardingCard.barcodeImage[i];
            }
            // Decodes twice so the small and large views get separate Bitmap objects; undecodable
            // data yields null, which leaves the view without an image.
            holder.ivBarcodeSmall.setImageBitmap(BitmapFactory.decodeByteArray(barcodeImageBytes, 0, barcodeImageBytes.length));
            holder.ivBarcode.setVisibility(View.VISIBLE);
            holder.ivBarcode.setImageBitmap(BitmapFactory.decodeByteArray(barcodeImageBytes, 0, barcodeImageBytes.length));
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

            @BindView(R.id.tv_traveler_name)
            TextView tvTravelerName;
            @BindView(R.id.tv_seat)
            TextView tvSeat;
            @BindView(R.id.iv_barcode_small)
            AppCompatImageView ivBarcodeSmall;
            @BindView(R.id.rlyt_expand_area)
            RelativeLayout rlytExpandArea;
            @BindView(R.id.iv_barcode)
            AppCompatImageView ivBarcode;
            @BindView(R.id.tv_traveler_name_2)
            TextView tvTravelerName2;
            @BindView(R.id.tv_pnr_no)
            TextView tvPnrNo;
            @BindView(R.id.tv_flight_no)
            TextView tvFlightNo;
            @BindView(R.id.tv_route)
            TextView tvRoute;
            @BindView(R.id.tv_departure_date)
            TextView tvDepartureDateTime;
            @BindView(R.id.tv_arrival_date)
            TextView tvArrivalDateTime;
            @BindView(R.id.tv_seat_2)
            TextView tvSeat2;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
                itemView.setOnLongClickListener(this);
            }

            /**
             * The expanded marker moves to the tapped row, and both the old and new rows rebind,
             * so one collapses and the other opens. For example, with row 0 open, a tap on row 2
             * sets the marker to 2 and rebinds rows 0 and 2. A tap on the already open row changes
             * nothing. The listener is called after this in every case.
             */
            @Override
            public void onClick(View view) {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // Check for an expanded view, collapse if you find one
                if (mExpandedPosition != getAdapterPosition() && mExpandedPosition >= 0) {
                    final int previousPosition = mExpandedPosition;
                    mExpandedPosition = getAdapterPosition();
                    notifyItemChanged(previousPosition);
                    notifyItemChanged(getAdapterPosition());
                }

                if (onItemClickListener == null) {
                    return;
                }
                onItemClickListener.onItemClick(view, getAdapterPosition());
            }

            @Override
            public boolean onLongClick(View v) {
                onDeleteBoardingCard(getAdapterPosition());
                return true;
            }
        }
    }
}
