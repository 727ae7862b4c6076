/*
 * Drawer toggle for a drawer at the end edge. It adds its own image button at the toolbar's end
 * and opens or closes the end drawer on tap. As a DrawerListener, it keeps a DrawerArrowDrawable's
 * progress and mirroring, plus the button's content description, in step with the drawer's slide
 * offset. Callers create it, register it with addDrawerListener, and call syncState.
 */
package com.valretor.biletsatis.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

import com.valretor.biletsatis.R;

public class EndDrawerLayout implements DrawerLayout.DrawerListener {

    private DrawerLayout drawerLayout;
    private AppCompatImageButton toggleButton;
    private String openDrawerContentDesc;
    private String closeDrawerContentDesc;
    private DrawerArrowDrawable arrowDrawable;

    /**
     * Constructor
     *
     * @param activity Activity context to get resource values from
     * @param drawerLayout Drawer layout
     * @param toolbar Toolbar
     * @param openDrawerContentDescRes Open content description resource
     * @param closeDrawerContentDescRes Close content description resource
     */
    public EndDrawerLayout(Activity activity,
        DrawerLayout drawerLayout,
        Toolbar toolbar,
        @StringRes int openDrawerContentDescRes,
        @StringRes int closeDrawerContentDescRes) {

        this.drawerLayout = drawerLayout;
        // Both strings are resolved once here, so later setPosition calls only swap plain strings.
        openDrawerContentDesc = activity.getString(openDrawerContentDescRes);
        closeDrawerContentDesc = activity.getString(closeDrawerContentDescRes);
        Drawable toggleIcon = activity.getResources().getDrawable(R.drawable.ic_sidemenu);

        arrowDrawable = new DrawerArrowDrawable(toolbar.getContext());
        arrowDrawable.setDirection(DrawerArrowDrawable.ARROW_DIRECTION_END);

        // Styled as a toolbar navigation button and placed with Gravity.END, so it sits at the
        // toolbar's trailing side.
        toggleButton = new AppCompatImageButton(toolbar.getContext(), null, R.attr.toolbarNavigationButtonStyle);
        toolbar.addView(toggleButton, new Toolbar.LayoutParams(Gravity.END));

        toggleButton.setImageDrawable(toggleIcon);
        toggleButton.setOnClickListener(view -> {
            toggle();
        });
    }

    /**
     * Snaps to fully open (1) or fully closed (0) from the drawer's current state. Partial
     * positions are left to onDrawerSlide.
     */
    public void syncState() {

        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            setPosition(1);
        } else {
            setPosition(0);
        }
    }

    private void toggle() {

        // Closes only when the drawer is visible and not locked open; otherwise it opens unless
        // locked closed. For example, with a visible drawer locked open, the first test fails and
        // the lock is not LOCKED_CLOSED, so openDrawer runs and the drawer stays open.
        int drawerLockMode = drawerLayout.getDrawerLockMode(GravityCompat.END);
        if (drawerLayout.isDrawerVisible(GravityCompat.END)
            && (drawerLockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else if (drawerLockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    public void setPosition(float position) {

        // Only the exact ends change mirroring and content description: at 1 the button offers
        // closing, at 0 opening. Values in between only move the arrow's progress.
        if (position == 1) {
            arrowDrawable.setVerticalMirror(true);
            toggleButton.setContentDescription(closeDrawerContentDesc);
        } else if (position == 0) {
            arrowDrawable.setVerticalMirror(false);
            toggleButton.setContentDescription(openDrawerContentDesc);
        }
        arrowDrawable.setProgress(position);
    }

    @Override public void onDrawerSlide(View drawerView, float slideOffset) {

        // Clamps the offset to the range 0 to 1; for example, -0.2 becomes 0 and 1.3 becomes 1.
        setPosition(Math.min(1, Math.max(0, slideOffset)));
    }

    @Override public void onDrawerOpened(View drawerView) {

        setPosition(1);
    }

    @Override public void onDrawerClosed(View drawerView) {

        setPosition(0);
    }

    @Override public void onDrawerStateChanged(int newState) {
    }
}
