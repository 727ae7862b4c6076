/*
 * Edit text that paints a label on a filled strip at its top-left corner, over its normal content,
 * using text, sizes and colors read once from the LabelEditTextView styleable in the constructor.
 * When useEnglish is set, an input filter keeps entered text to ASCII letters and spaces.
 * Separately, setError pairs any non-null message with a warning icon. onDraw rebuilds its paints
 * from the stored fields on every pass.
 */
package com.valretor.biletsatis.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.valretor.biletsatis.R;

public class LabelEditTextView extends AppCompatEditText {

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

    public LabelEditTextView(Context context) {
        // Both shorter constructors funnel into the three-argument one with null attrs and
        // defStyle 0, so attribute parsing lives in one place.
        this(context, null);
    }

    public LabelEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelEditTextView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = getContext().getTheme().
                obtainStyledAttributes(attrs, R.styleable.LabelEditTextView, defStyle, 0);

        // Defaults such as 4, 7 and 16 are raw pixels, not dp, since getDimensionPixelSize returns
        // its default unchanged.
        hintPaddingLeft = typedArray.getDimensionPixelSize(R.styleable.LabelEditTextView_hintPaddingLeft, 4);
        hintPaddingRight = typedArray.getDimensionPixelSize(R.styleable.LabelEditTextView_hintPaddingRight, 4);
        hintPaddingTop = typedArray.getDimensionPixelSize(R.styleable.LabelEditTextView_hintPaddingTop, 7);
        hintPaddingBottom = typedArray.getDimensionPixelSize(R.styleable.LabelEditTextView_hintPaddingBottom, 0);
        hintMarginRectLeft = typedArray.getDimensionPixelSize(R.styleable.LabelEditTextView_hintMarginRectLeft, 16);
        hintMarginRectRight = typedArray.getDimensionPixelSize(R.styleable.LabelEditTextView_hintMarginRectRight, 0);
        hintTextSize = typedArray.getDimensionPixelSize(R.styleable.LabelEditTextView_hintTextSize,
                (int) getResources().getDimension(R.dimen.text_size_xsmall));
        hintTextColor = ContextCompat.getColor(context, typedArray.getResourceId(R.styleable.LabelEditTextView_hintTextColor,
                R.color.kam_gray));
        hintBackgroundColor = ContextCompat.getColor(context, typedArray.getResourceId(R.styleable.LabelEditTextView_hintBackgroundColor,
                R.color.white));
        useEnglish = typedArray.getBoolean(R.styleable.LabelEditTextView_useEnglish, false);

        // Only a resource reference yields an id, so an absent attribute, or a literal string
        // instead of a string resource, leaves the label empty.
        if (typedArray.getResourceId(R.styleable.LabelEditTextView_hintText, -1) == -1) {
            mHintText = "";
        } else {
            mHintText = getContext().getString(typedArray.getResourceId(R.styleable.LabelEditTextView_hintText, 0));
        }

        if (useEnglish) {
            setFiltersEnglish();
        }

        typedArray.recycle();
    }

    /**
     * Each inserted chunk loses characters from its end until the rest is only ASCII letters and
     * spaces or is empty; "ab1" becomes "ab", while "1ab" shrinks to nothing because its first
     * character never matches.
     */
    private void setFiltersEnglish() {
        this.setFilters(new InputFilter[] {
                (source, start, end, dest, dstart, dend) -> {
                    if (!TextUtils.isEmpty(source)) {
                        while (!source.toString().matches("[a-zA-Z ]+") && source.length() != 0) {
                            source = source.subSequence(0, source.length() - 1);
                        }
                    }
                    return source;

                }
        });
    }

    @Override
    public void setError(@Nullable CharSequence error) {

        if (error == null) {
            // A null error goes straight to the two-argument form, clearing message and icon
            // without loading the drawable.
            setError(null, null);
        } else {
            Drawable errorDrawable = getContext().getResources().getDrawable(R.drawable.ic_warning);
            // The two-argument setError draws the icon with the bounds it already has; a left of
            // -10 makes the icon area 10 pixels wider than its intrinsic width.
            errorDrawable.setBounds(-10, 0, errorDrawable.getIntrinsicWidth(), errorDrawable.getIntrinsicHeight());
            setError(error, errorDrawable);
        }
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

        // The superclass draws text and cursor first, so the strip and label land on top of them.
        super.onDraw(canvas);


        int height = bounds.height();
        // Text bounds are relative to the baseline, so top is negative. With defaults and bounds
        // 0, -20, 100, 5, the strip spans x -12 to 104 and y 0 to 32, and the baseline goes at x
        // 4, y 27.
        canvas.drawRect(
                bounds.left + hintPaddingLeft - hintMarginRectLeft,
                0,
                bounds.right + hintPaddingLeft + hintMarginRectRight,
                height + hintPaddingTop,
                rectPaint
        );

        canvas.drawText(mHintText, hintPaddingLeft + bounds.left, hintPaddingTop - bounds.top, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
