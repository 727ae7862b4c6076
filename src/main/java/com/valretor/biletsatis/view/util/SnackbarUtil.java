/*
 * Shows long-duration snackbars: the three shorter showSnackbar overloads fill in a default
 * background or no action and delegate to the five-argument one, while the showError methods apply
 * a fixed error background with white message text, the BaseActivity variant finding its own
 * anchor view.
 */
package com.valretor.biletsatis.view.util;

import android.app.Activity;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.view.BaseActivity;

public class SnackbarUtil {
    public interface OnActionClickListener {
        void onActionClick(Snackbar snackbar);
    }

    public static void showSnackbar(View view, String snackbarTitle) {
        // Passes a null action title and listener, so only the message and the default background
        // appear.
        showSnackbar(view, snackbarTitle, null, null, Color.parseColor("#FF8210"));
    }

    public static void showSnackbar(View view, String snackbarTitle, Integer backgroundColor) {
        showSnackbar(view, snackbarTitle, null, null, backgroundColor);
    }

    public static void showSnackbar(View view, String snackbarTitle, String actionTitle,
                                    OnActionClickListener onActionClickListener) {
        showSnackbar(view, snackbarTitle, actionTitle, onActionClickListener, Color.parseColor("#FF8210"));
    }

    /**
     * A null backgroundColor falls back to a second fixed colour, different from the default the
     * shorter overloads pass.
     */
    public static void showSnackbar(View view, String snackbarTitle, String actionTitle,
                                    final OnActionClickListener onActionClickListener,
                                    Integer backgroundColor) {
        final Snackbar snackbar = Snackbar.make(view, snackbarTitle, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.parseColor("#FFFFFF"));
        final View snackbarView = snackbar.getView();
        if (backgroundColor != null) {
            snackbarView.setBackgroundColor(backgroundColor);
        } else {
            snackbarView.setBackgroundColor(Color.parseColor("#04C3F0"));
        }

        // The action button is added only when the title is non-empty and a listener exists; a
        // click dismisses the snackbar before calling the listener, which receives that same
        // instance.
        if (!TextUtils.isEmpty(actionTitle) && onActionClickListener != null) {
            snackbar.setAction(actionTitle, view1 -> {
                snackbar.dismiss();
                onActionClickListener.onActionClick(snackbar);
            });
        }

        snackbar.show();
    }

    public static void showError(View view, String snackbarTitle) {
        Snackbar snackbar = Snackbar.make(view, snackbarTitle, Snackbar.LENGTH_LONG);

        View snackbarView = snackbar.getView();
        // The message TextView is found by the support library's snackbar_text id so its colour
        // can be set to white.
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        snackbarView.setBackgroundColor(Color.parseColor("#EB2127"));
        textView.setTextColor(Color.WHITE);

        snackbar.show();
    }

    public static void showError(final BaseActivity baseActivity, final String text) {
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This runs on the UI thread via runOnUiThread; when the content frame has no
                // child there is nothing to anchor to, so no snackbar appears.
                View view = getParentSnackbarView(baseActivity);
                if (view == null) {
                    return;
                }
                Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);

                View snackbarView = snackbar.getView();
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                snackbarView.setBackgroundColor(Color.parseColor("#EB2127"));
                textView.setTextColor(Color.WHITE);

                snackbar.show();
            }
        });
    }

    /**
     * Returns the first child of the activity's content frame, which is the root of the layout
     * given to setContentView, or null when there is none.
     */
    private static View getParentSnackbarView(Activity activity) {
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        return viewGroup.getChildAt(0);
    }

    private static TextView getSnackbarTextView(View view) {
        return view.findViewById(R.id.snackbar_text);
    }

    private static TextView getSnackbarActionView(View view) {
        return view.findViewById(R.id.snackbar_action);
    }
}
