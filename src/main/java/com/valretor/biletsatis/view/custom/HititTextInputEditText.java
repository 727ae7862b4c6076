/*
 * A text input field that reads up to four side icons and a tint colour from XML attributes and
 * shows each icon tinted. The constructors pass the attributes to init, which stores them in
 * fields. init then calls the overridden id-based setter, which loads, wraps and tints each icon
 * before handing the drawables to the superclass. Later calls to that setter use whatever colour
 * init last stored.
 */
package com.valretor.biletsatis.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.design.widget.TextInputEditText;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;

import com.valretor.biletsatis.R;

public class HititTextInputEditText extends TextInputEditText {
    private int drawableLeftResourceId;
    private int drawableTopResourceId;
    private int drawableRightResourceId;
    private int drawableBottomResourceId;
    /**
     * Stays white when no attributes are given or the tint attribute is absent.
     */
    private int drawableTintColor = Color.WHITE;

    public HititTextInputEditText(Context context) {
        super(context);
        // With no attributes all four ids stay 0, so init clears every side icon.
        init(null);
    }

    public HititTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HititTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // Any missing attribute leaves its resource id at 0, meaning no icon on that side.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CraneTextView);
            drawableLeftResourceId = ta.getResourceId(R.styleable.CraneTextView_drawableLeft, 0);
            drawableTopResourceId = ta.getResourceId(R.styleable.CraneTextView_drawableTop, 0);
            drawableRightResourceId = ta.getResourceId(R.styleable.CraneTextView_drawableRight, 0);
            drawableBottomResourceId = ta.getResourceId(R.styleable.CraneTextView_drawableBottom, 0);
            drawableTintColor = ta.getColor(R.styleable.CraneTextView_drawableTint, Color.WHITE);
            // The TypedArray must not be used after it is recycled.
            ta.recycle();
        }
        // Runs even without attributes, so the icons always go through the tinting override.
        setCompoundDrawablesWithIntrinsicBounds(drawableLeftResourceId, drawableTopResourceId,
                drawableRightResourceId, drawableBottomResourceId);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@DrawableRes int left, @DrawableRes int top, @DrawableRes int right, @DrawableRes int bottom) {
        // Slots 0 to 3 hold left, top, right and bottom; a null slot shows no icon.
        Drawable[] drawables = new Drawable[4];
        if (left != 0) {
            drawables[0] = AppCompatResources.getDrawable(getContext(), left);
            if (drawables[0] != null) {
                // Tinting is applied to the wrapped drawable that DrawableCompat returns.
                drawables[0] = DrawableCompat.wrap(drawables[0]);
                DrawableCompat.setTint(drawables[0], drawableTintColor);
            }
        }
        if (top != 0) {
            drawables[1] = AppCompatResources.getDrawable(getContext(), top);
            if (drawables[1] != null) {
                drawables[1] = DrawableCompat.wrap(drawables[1]);
                DrawableCompat.setTint(drawables[1], drawableTintColor);
            }
        }
        if (right != 0) {
            drawables[2] = AppCompatResources.getDrawable(getContext(), right);
            if (drawables[2] != null) {
                drawables[2] = DrawableCompat.wrap(drawables[2]);
                DrawableCompat.setTint(drawables[2], drawableTintColor);
            }
        }
        if (bottom != 0) {
            drawables[3] = AppCompatResources.getDrawable(getContext(), bottom);
            if (drawables[3] != null) {
                drawables[3] = DrawableCompat.wrap(drawables[3]);
                DrawableCompat.setTint(drawables[3], drawableTintColor);
            }
        }
        // The Drawable overload sets each icon's bounds to its intrinsic size.
        super.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
