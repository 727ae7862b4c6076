/*
 * Linear layout that paints a label on a filled strip at its top-left corner, reusing the
 * LabelEditTextView attribute set and the drawing steps of the other label views. Attributes are
 * read once in the constructor, and onDraw turns the stored fields into fresh paints each pass.
 * The view's own onDraw runs before the framework draws the children, so children placed at the
 * top-left cover the label.
 */
package com.valretor.biletsatis.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.valretor.biletsatis.R;

public class LabelLinearLayoutView extends LinearLayout {

    private String mHintText = "Test";
    private int hintPaddingLeft;
    private int hintPaddingRight;
    private int hintPaddingTop;
    private int hintPaddingBottom;
    private int hintMarginRectLeft;
    private int hintMarginRectRight;
    private float hintTextSize;
    private int hintTextColor;
    private int hintBackgroundColor;
    private boolean useEnglish;

    public LabelLinearLayoutView(Context context) {
        // Every constructor ends in the three-argument one, with defStyle 0 when not given, so the
        // attributes are parsed in exactly one place.
        this(context, null);
    }

    public LabelLinearLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelLinearLayoutView(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = getContext().getTheme().
                obtainStyledAttributes(attrs, R.styleable.LabelEditTextView, defStyle, 0);

        // Fallbacks 4, 7, 16 and 0 are pixels as given, not scaled by density.
        hintPaddingLeft = typedArray.getDimensionPixelSize(R.styleable.LabelEditTextView_hintPaddingLeft, 4);
        hintPaddingRight = typedArray.getDimensionPixelSize(R.styleable.LabelEditTextView_hintPaddingRight, 4);
        hintPaddingTop = typedArray.getDimensionPixelSize(R.styleable.LabelEditTextView_hintPaddingTop, 7);
        hintPaddingBottom = typedArray.getDimensionPixelSize(R.styleable.LabelEditTextView_hintPaddingBottom, 0);
        hintMarginRectLeft = typedArray.getDimensionPixelSize(R.styleable.LabelEditTextView_hintMarginRectLeft, 16);
        hintMarginRectRight = typedArray.getDimensionPixelSize(R.styleable.LabelEditTextView_hintMarginRectRight, 0);
        hintTextSize = typedArray.getDimensionPixelSize(R.styleable.LabelEditTextView_hintTextSize,
                (int) getResources().getDimension(R.dimen.text_size_xsmall));
        // Color attributes are read as resource ids and resolved through ContextCompat, falling
        // back to kam_gray for the label text.
        hintTextColor = ContextCompat.getColor(context, typedArray.getResourceId(R.styleable.LabelEditTextView_hintTextColor,
                R.color.kam_gray));
        hintBackgroundColor = ContextCompat.getColor(context, typedArray.getResourceId(R.styleable.LabelEditTextView_hintBackgroundColor,
                R.color.white));
        useEnglish = typedArray.getBoolean(R.styleable.LabelEditTextView_useEnglish, false);

        // The -1 default marks an absent or non-reference value, which gives an empty label;
        // otherwise the second read resolves the id to its string.
        if (typedArray.getResourceId(R.styleable.LabelEditTextView_hintText, -1) == -1) {
            mHintText = "";
        } else {
            mHintText = getContext().getString(typedArray.getResourceId(R.styleable.LabelEditTextView_hintText, 0));
        }

        typedArray.recycle();
        // A view group skips onDraw unless told otherwise, and the label is drawn there.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        TextPaint textPaint = new TextPaint();
        textPaint.setColor(hintTextColor);
        textPaint.setTextSize(hintTextSize);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setAntiAlias(true);
        Rect bounds = new Rect();
        textPaint.getTextBounds(mHintText, 0, mHintText.length(), bounds);

        Paint rectPaint = new Paint();
        rectPaint.setColor(hintBackgroundColor);

        // LinearLayout's own drawing, such as dividers, goes first so the strip and label sit
        // above it.
        super.onDraw(canvas);


        int height = bounds.height();
        // Bounds come from getTextBounds relative to the text baseline. Example with defaults and
        // bounds 0, -20, 100, 5: the strip covers x -12 to 104 and y 0 to 32, and the text
        // baseline sits at x 4, y 27.
        canvas.drawRect(
                bounds.left + hintPaddingLeft - hintMarginRectLeft,
                0,
                bounds.right + hintPaddingLeft + hintMarginRectRight,
                height + hintPaddingTop,
                rectPaint
        );

        canvas.drawText(mHintText, hintPaddingLeft + bounds.left, hintPaddingTop - bounds.top, textPaint);
    }

    /**
     * Size is whatever LinearLayout measures; the label reserves no space.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
