/*
 * Binds the views and click handlers of LoyaltyMemberPanelActivity with ButterKnife and undoes
 * them in unbind. The constructor calls the parent binding first, then looks up each view in the
 * source view and writes it into the activity's package-visible fields. The five tab layouts also
 * get listeners that forward clicks to the activity's handlers. Those tab views are kept in fields
 * so unbind can remove their listeners later.
 */
package com.valretor.biletsatis.view.loyalty;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.view.DrawerLayoutActivity_ViewBinding;

public class LoyaltyMemberPanelActivity_ViewBinding extends DrawerLayoutActivity_ViewBinding {
    private LoyaltyMemberPanelActivity target;

    private View checkInClickView;
    private View myTicketsClickView;
    private View memberInfoClickView;
    private View advantagePointsClickView;
    private View missingPointsClickView;

    @UiThread
    public LoyaltyMemberPanelActivity_ViewBinding(LoyaltyMemberPanelActivity target) {
        // Activity form: searches the whole window through its decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoyaltyMemberPanelActivity_ViewBinding(final LoyaltyMemberPanelActivity target, View source) {
        super(target, source);
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        // Optional lookup: a missing tv_name_surname leaves the field null rather than failing.
        // The required lookups above and below fail when their id is absent.
        target.tvNameSurname = Utils.findOptionalViewAsType(source, R.id.tv_name_surname, "field 'tvNameSurname'", TextView.class);

        target.tvMiles = Utils.findRequiredViewAsType(source, R.id.tv_miles, "field 'tvMiles'", TextView.class);

        View view;

        // The same view is stored as a typed field and also given a click listener. The
        // description string names both, so a failure message points at the field and the method.
        view = Utils.findRequiredView(source, R.id.llyt_check_in, "field 'llytCheckIn' and method 'onCheckInFragmentClick'");
        target.llytCheckIn = Utils.castView(view, R.id.llyt_check_in, "field 'llytCheckIn'", LinearLayout.class);
        checkInClickView = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a
        // fast double tap does not replace the fragment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckInFragmentClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.llyt_my_tickets, "field 'llytMyTickets' and method 'onMyTicketsClick'");
        target.llytMyTickets = Utils.castView(view, R.id.llyt_my_tickets, "field 'llytMyTickets'", LinearLayout.class);
        myTicketsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyTicketsClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.llyt_member_info, "field 'llytMemberInfo' and method 'onMemberInfoClick'");
        target.llytMemberInfo = Utils.castView(view, R.id.llyt_member_info, "field 'llytMemberInfo'", LinearLayout.class);
        memberInfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMemberInfoClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.llyt_advantage_points, "field 'llytAdvantagePoints' and method 'onAdvantagePointsClick'");
        target.llytAdvantagePoints = Utils.castView(view, R.id.llyt_advantage_points, "field 'llytAdvantagePoints'", LinearLayout.class);
        advantagePointsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAdvantagePointsClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.llyt_missing_points, "field 'llytMissingPoints' and method 'onMissingPointsClick'");
        target.llytMissingPoints = Utils.castView(view, R.id.llyt_missing_points, "field 'llytMissingPoints'", LinearLayout.class);
        missingPointsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMissingPointsClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of clearing twice.
        LoyaltyMemberPanelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvToolbarTitle = null;
        target.tvNameSurname = null;

        target.tvMiles = null;

        target.llytCheckIn = null;
        target.llytMyTickets = null;
        target.llytMemberInfo = null;
        target.llytAdvantagePoints = null;
        target.llytMissingPoints = null;

        // Listeners are removed so the views no longer reach the activity through the anonymous
        // listener classes.
        checkInClickView.setOnClickListener(null);
        checkInClickView = null;
        myTicketsClickView.setOnClickListener(null);
        myTicketsClickView = null;
        memberInfoClickView.setOnClickListener(null);
        memberInfoClickView = null;
        advantagePointsClickView.setOnClickListener(null);
        advantagePointsClickView = null;
        missingPointsClickView.setOnClickListener(null);
        missingPointsClickView = null;

        // Parent bindings are cleared last, after this class's own fields.
        super.unbind();
    }
}
