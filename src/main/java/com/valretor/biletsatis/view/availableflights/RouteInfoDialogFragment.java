/*
 * Shows the legs of a flight (flight number, ports and times), the layover between them and the
 * total duration.
 */
package com.valretor.biletsatis.view.availableflights;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.view.BaseDialogFragment;
import com.valretor.biletsatis.view.util.DateTimeUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Everything the dialog shows comes from its arguments Bundle, so a dialog that is recreated from
 * saved state shows the same route.
 */
public class RouteInfoDialogFragment extends BaseDialogFragment {

    /**
     * The cast fails if the list's class is not Serializable. layoverTime may be null, and the
     * layover line is then hidden.
     */
    @SuppressWarnings("unchecked")
    public static RouteInfoDialogFragment newInstance(List<AirAvailabilitySegmentModel> segmentList, String layoverTime, String flightDuration) {
        Bundle args = new Bundle();
        args.putSerializable("segmentList", (Serializable) segmentList);
        args.putString("layoverTime", layoverTime);
        args.putString("flightDuration", flightDuration);
        RouteInfoDialogFragment fragment = new RouteInfoDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must happen here, before the returned view becomes the dialog's content, because a
        // window feature cannot be requested after content is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_route_info, container, false);
        List<AirAvailabilitySegmentModel> segmentList = (List<AirAvailabilitySegmentModel>) getArguments().getSerializable("segmentList");
        LinearLayout llytSegments = view.findViewById(R.id.llyt_segments);
        // Adds one line per segment, in list order. A null list would throw here.
        for (AirAvailabilitySegmentModel segment : segmentList) {
            TextView tvSegment = new TextView(getContext());
            // A null airlineCode prints as an empty prefix rather than the text "null", so the
            // line starts directly with the flight number.
            tvSegment.setText(String.format("%s%s  %s %s - %s %s", segment.airlineCode == null ? "" : segment.airlineCode, segment.flightNo,
                    segment.departurePortCode, DateTimeUtil.formatTime(segment.departureDate),
                    segment.arrivalPortCode, DateTimeUtil.formatTime(segment.arrivalDate)));
            llytSegments.addView(tvSegment);
        }
        String layoverTime = getArguments().getString("layoverTime");
        TextView tvLayover = view.findViewById(R.id.tv_layover);
        // Needs two or more segments and a layover value. The transfer port is always the first
        // segment's arrival port, so with three segments only the first stop is named.
        if (segmentList.size() > 1 && layoverTime != null) {
            tvLayover.setText(String.format(getString(R.string.transfer_time_format),
                    DateTimeUtil.formatDuration(layoverTime, getContext()), segmentList.get(0).arrivalPortName));
        } else {
            tvLayover.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.tv_duration)).setText(
                DateTimeUtil.formatDuration(getArguments().getString("flightDuration"), getContext()));
        // The OK button only dismisses; the dialog returns no result.
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> dismiss());
        return view;
    }
}
