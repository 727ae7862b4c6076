/*
 * Text view that loads up to four compound drawables named by CraneTextView attributes, tints them
 * all with one color and installs them on the left, top, right and bottom sides. All of this
 * happens once, in init, which every constructor calls after the superclass constructor, so
 * changing the fields later has no visible effect.
 */
package com.valretor.biletsatis.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.valretor.biletsatis.R;

public class HititTextView extends AppCompatTextView {

    /**
     * Drawable resource ids per side; 0 means no drawable, which is also what remains when there
     * are no attributes.
     */
    private int drawableLeftResourceId = 0;
    private int drawableTopResourceId = 0;
    private int drawableRightResourceId = 0;
    private int drawableBottomResourceId = 0;
    /**
     * Opaque white, used as the tint when the attribute is absent or when the view is built
     * without attributes.
     */
    private int drawableTintColor = Color.WHITE;

    public HititTextView(Context context) {
        super(context);
        init(null);
    }

    public HititTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HititTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * With null attrs the field defaults stand and every slot stays null.
     */
    private void init(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CraneTextView);
            drawableLeftResourceId = typedArray.getResourceId(R.styleable.CraneTextView_drawableLeft, 0);
            drawableTopResourceId = typedArray.getResourceId(R.styleable.CraneTextView_drawableTop, 0);
            drawableRightResourceId = typedArray.getResourceId(R.styleable.CraneTextView_drawableRight, 0);
            drawableBottomResourceId = typedArray.getResourceId(R.styleable.CraneTextView_drawableBottom, 0);
            drawableTintColor = typedArray.getColor(R.styleable.CraneTextView_drawableTint, Color.WHITE);
            typedArray.recycle();
        }

        // Index order matches setCompoundDrawablesWithIntrinsicBounds: 0 left, 1 top, 2 right, 3
        // bottom.
        Drawable[] drawables = new Drawable[4];

        if (drawableLeftResourceId != 0) {
            drawables[0] = AppCompatResources.getDrawable(getContext(), drawableLeftResourceId);
            if (drawables[0] != null) {
                // Wrapping lets DrawableCompat.setTint apply on every API level; a null from
                // getDrawable leaves that side empty.
                drawables[0] = DrawableCompat.wrap(drawables[0]);
                DrawableCompat.setTint(drawables[0], drawableTintColor);
            }
        }

        if (drawableTopResourceId != 0) {
            drawables[1] = AppCompatResources.getDrawable(getContext(), drawableTopResourceId);
            if (drawables[1] != null) {
                drawables[1] = DrawableCompat.wrap(drawables[1]);
                DrawableCompat.setTint(drawables[1], drawableTintColor);
            }
        }

        if (drawableRightResourceId != 0) {
            drawables[2] = AppCompatResources.getDrawable(getContext(), drawableRightResourceId);
            if (drawables[2] != null) {
                drawables[2] = DrawableCompat.wrap(drawables[2]);
                DrawableCompat.setTint(drawables[2], drawableTintColor);
            }
        }

        if (drawableBottomResourceId != 0) {
            drawables[3] = AppCompatResources.getDrawable(getContext(), drawableBottomResourceId);
            if (drawables[3] != null) {
                drawables[3] = DrawableCompat.wrap(drawables[3]);
                DrawableCompat.setTint(drawables[3], drawableTintColor);
            }
        }

        // Passing all four slots replaces any drawables the superclass set from standard
        // attributes, nulls included, and sizes each drawable to its intrinsic width and height.
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }


}
