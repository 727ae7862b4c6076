/*
 * An invisible, full-height strip of the given width that reports a touch-down to a
 * DismissListener. The side value is used as its gravity when it is added to a FrameLayout. On
 * touch-down it passes 7, the action and redirectURL to dismiss. Only the first constructor sets
 * this up; the XML constructors give a plain view with no layout or listener.
 */
package com.pelteno.insider.inapps;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pelteno.insider.Insider;

public class TransparentView extends View {

    public TransparentView(Context context, final int width, final int side, final int action, final String redirectURL, final DismissListener dismissListener) {
        super(context);
        init(width, side, action, redirectURL, dismissListener);
    }

    public TransparentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransparentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void init(final int width, final int side, final int action, final String redirectURL, final DismissListener dismissListener) {
        try {
            setBackgroundColor(Color.TRANSPARENT);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT);
            lp.gravity = side;
            setLayoutParams(lp);

            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        dismissListener.dismiss(7, action, redirectURL);
                    }
                    // Returning false leaves the touch unconsumed by this listener, so the view
                    // does not claim the gesture.
                    return false;
                }
            });
        } catch (Exception e){
            Insider.Instance.putErrorLog(e);
        }
    }
}
