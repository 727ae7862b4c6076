package com.valretor.biletsatis.testing;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.view.home.HomeActivity;
import com.valretor.biletsatis.view.main.HomeMainActivity;

import org.robolectric.Robolectric;

/** Steps from the program's start: the launcher, then the home screen. */
public final class StartSteps {

    private StartSteps() {
    }

    /** The launcher as it opens (the booking and SDK stand-ins running). */
    public static HomeMainActivity launcher() {
        Device.bookingServer();
        Device.insiderServer();
        return Robolectric.buildActivity(HomeMainActivity.class).setup().get();
    }

    /** Launcher -> "continue as guest" (the terms box is ticked) -> the home screen. */
    public static HomeActivity guestHome() {
        HomeMainActivity launcher = launcher();
        launcher.findViewById(R.id.btn_continue_guest).performClick();
        return Device.next(HomeActivity.class);
    }
}
