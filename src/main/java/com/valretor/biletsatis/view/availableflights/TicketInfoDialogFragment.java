/*
 * Shows the fare of a flight's segment: fare name, booking class and baggage allowance.
 */
package com.valretor.biletsatis.view.availableflights;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.view.BaseDialogFragment;

/**
 * The segment travels in the arguments Bundle, so a recreated dialog still has it.
 */
public class TicketInfoDialogFragment extends BaseDialogFragment {

    /**
     * The segment is read back in onCreateView under the same "segment" key.
     */
    public static TicketInfoDialogFragment newInstance(AirAvailabilitySegmentModel segment) {
        Bundle args = new Bundle();
        args.putSerializable("segment", segment);
        TicketInfoDialogFragment fragment = new TicketInfoDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requested before the view is returned and set as content, which requestFeature needs.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_ticket_info, container, false);
        AirAvailabilitySegmentModel segment = (AirAvailabilitySegmentModel) getArguments().getSerializable("segment");
        // A null fare or booking class leaves that field as the layout defines it, instead of
        // failing.
        if (segment.fare != null) {
            ((TextView) view.findViewById(R.id.tv_fare_name)).setText(segment.fare.fareGroupName);
        }
        // The baggage text below is always set. Boolean.TRUE.equals treats a null isDomestic as
        // international.
        if (segment.mobileBookingClass != null) {
            ((TextView) view.findViewById(R.id.tv_booking_class)).setText(segment.mobileBookingClass.desigCode);
        }
        ((TextView) view.findViewById(R.id.tv_baggage)).setText(String.format(getString(R.string.baggage),
                Boolean.TRUE.equals(segment.isDomestic) ? segment.baggageAllowanceDomestic : segment.baggageAllowanceInternational));
        // OK only closes the dialog.
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> dismiss());
        return view;
    }
}
