/*
 * Shows the flight segments in a list dialog and reports which one the user tapped. newInstance
 * puts the segment list in the arguments, onCreate reads it back, and onCreateView styles the
 * window, hides the OK button and text field, and hands the list to the inner adapter. Each row
 * shows the departure and arrival port names. A tap maps the row back to its index in segmentList,
 * passes that index to the listener set through setOnItemClickListener, and closes the dialog.
 */
package com.valretor.biletsatis.view.ssr;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.view.BaseAdapter;
import com.valretor.biletsatis.view.BaseDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SegmentListDialogFragment extends BaseDialogFragment {
    private SegmentListAdapter adapter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.btn_ok)
    AppCompatButton btnOk;

    private List<AirAvailabilitySegmentModel> segmentList;

    public static SegmentListDialogFragment newInstance(List<AirAvailabilitySegmentModel> segmentList) {

        Bundle args = new Bundle();
        // The list is cast to Serializable, so it must be a serializable List implementation, or
        // this cast throws ClassCastException.
        args.putSerializable("segmentList", (Serializable) segmentList);
        SegmentListDialogFragment listDialogFragment = new SegmentListDialogFragment();
        listDialogFragment.setArguments(args);
        return listDialogFragment;
    }

    private BaseAdapter.OnItemClickListener onItemClickListener;

    /**
     * The listener lives only in this field and not in the arguments, so a recreated dialog has
     * none until it is set again; without one, a tap just closes the dialog.
     */
    public void setOnItemClickListener(BaseAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        segmentList = (List<AirAvailabilitySegmentModel>) getArguments().getSerializable("segmentList");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Drops the title bar and makes the window background transparent, so only the inflated
        // layout is drawn.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setStyle(STYLE_NO_TITLE, 0);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Rect displayRect = new Rect();

        getDialog().getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRect);

        // Only the minimum width is set, at 80% of the visible frame, so a frame 1080 px wide
        // gives at least 864 px; the window attributes are left as they are.
        view.setMinimumWidth((int) ((displayRect.width() * 0.8f)));

        // Hiding the OK button and the text field leaves a row tap as the only way to pick a
        // segment.
        btnOk.setVisibility(View.GONE);
        etTitle.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.title_select_segment));

        setupRecyclerView();
        return view;
    }

    private void setupRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        adapter = new SegmentListAdapter(getContext());
        adapter.setItemList(segmentList);
        // The rows read the listener from the adapter, whose own field hides this fragment's.
        adapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(adapter);
    }

    class SegmentListAdapter extends BaseAdapter<AirAvailabilitySegmentModel, SegmentListAdapter.ViewHolder> {

        private final LayoutInflater layoutInflater;

        SegmentListAdapter(Context context) {
            super(context);
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemList = new ArrayList<>();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = layoutInflater.inflate(R.layout.item_segment_list, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            AirAvailabilitySegmentModel segment = itemList.get(position);
            holder.tvDeparturePort.setText(segment.departurePortName);
            holder.tvArrivalPort.setText(segment.arrivalPortName);
        }

        /**
         * Holds one row's port labels and listens for taps on the whole row view.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.tv_departure_airport)
            TextView tvDeparturePort;
            @BindView(R.id.tv_arrival_airport)
            TextView tvArrivalPort;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(final View v) {
                // With no listener, or no row under the tap during a re-layout, there is nothing to
                // report, so the tap only closes the dialog.
                if (onItemClickListener == null || getAdapterPosition() == RecyclerView.NO_POSITION) {
                    dismiss();
                    return;
                }

                // Report the clicked segment's index in the original segment list
                for (int i = 0; i < segmentList.size(); i++) {
                    // Compares the tapped row's item with each segment using equals and reports
                    // the first match, so when two segments are equal the lower index wins.
                    // Tapping row 1, whose item equals segmentList.get(1), reports 1 and closes
                    // the dialog.
                    if (segmentList.get(i).equals(adapter.getItem(getAdapterPosition()))) {
                        onItemClickListener.onItemClick(v, i);
                        dismiss();
                        return;
                    }
                }
                // When no segment matches, the dialog closes without calling the listener.
                dismiss();
            }
        }
    }
}
