/*
 * Shows a borderless dialog with a transparent background that offers to log in or register so a
 * completed booking can earn miles. newInstance stores the PNR in the arguments and onCreateView
 * reads it back. Each button posts an event carrying that PNR on the shared rxBus and then closes
 * the dialog. The hosting screen listens for these events and opens the matching login or sign-up
 * screen.
 */
package com.valretor.biletsatis.view.ticketingcompleted;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.view.BaseDialogFragment;

public class EarnMilesDialogFragment extends BaseDialogFragment {
    private String pnrCode;

    /**
     * Use this factory rather than the constructor, because the PNR travels in the arguments
     * bundle, which the fragment manager restores if the dialog is recreated.
     */
    public static EarnMilesDialogFragment newInstance(String pnrCode) {
        Bundle args = new Bundle();
        args.putString("pnrCode", pnrCode);
        EarnMilesDialogFragment fragment = new EarnMilesDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_earn_miles, container, false);

        this.unbinder = ButterKnife.bind(this, view);

        trackScreenView(getString(R.string.firebase_address_dialog));

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setStyle(STYLE_NO_TITLE, 0);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Rect rect = new Rect();

        getDialog().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        // Keeps the dialog at least 70% as wide as the visible window area; for example, a
        // 1080-pixel-wide frame gives a minimum width of 756.
        view.setMinimumWidth((int) ((rect.width() * 0.70f)));

        pnrCode = getArguments().getString("pnrCode");

        return view;
    }

    @OnClick(R.id.btn_login)
    public void onLoginClick() {
        rxBus.send(new OnEarnMilesLoginClick(pnrCode));
        dismiss();
    }

    @OnClick(R.id.btn_register)
    public void onRegisterClick() {
        rxBus.send(new OnEarnMilesRegisterClick(pnrCode));
        dismiss();
    }

    public class OnEarnMilesLoginClick {
        String pnrCode;

        OnEarnMilesLoginClick(String pnrCode) {
            this.pnrCode = pnrCode;
        }
    }

    public class OnEarnMilesRegisterClick {
        String pnrCode;

        OnEarnMilesRegisterClick(String pnrCode) {
            this.pnrCode = pnrCode;
        }
    }
}
