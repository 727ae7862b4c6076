/*
 * Text view that overlays a label on a filled strip at its top-left corner, with label text,
 * offsets and colors read once from the LabelEditTextView styleable. With useEnglish set, a filter
 * strips characters outside ASCII letters and spaces. Because TextView applies its filters in
 * setText too, text set from code is trimmed the same way. setError attaches a warning icon to any
 * non-null message.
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
import android.support.v7.widget.AppCompatTextView;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.valretor.biletsatis.R;

public class LabelTextView extends AppCompatTextView {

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

    public LabelTextView(Context context) {
        // Constructors chain down to the three-argument form with null attrs and defStyle 0.
        this(context, null);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelTextView(Context context, AttributeSet attrs,
                         int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = getContext().getTheme().
                obtainStyledAttributes(attrs, R.styleable.LabelEditTextView, defStyle, 0);

        // Padding and margin fallbacks are raw pixel counts.
        hintPaddingLeft = typedArray.getDimensionPixelSize(R.styleable.LabelEditTextView_hintPaddingLeft, 4);
        hintPaddingRight = typedArray.getDimensionPixelSize(R.styleable.LabelEditTextView_hintPaddingRight, 4);
        hintPaddingTop = typedArray.getDimensionPixelSize(R.styleable.LabelEditTextView_hintPaddingTop, 7);
        hintPaddingBottom = typedArray.getDimensionPixelSize(R.styleable.LabelEditTextView_hintPaddingBottom, 0);
        hintMarginRectLeft = typedArray.getDimensionPixelSize(R.styleable.LabelEditTextView_hintMarginRectLeft, 16);
        hintMarginRectRight = typedArray.getDimensionPixelSize(R.styleable.LabelEditTextView_hintMarginRectRight, 0);
        // Falls back to text_size_xsmall, truncated to whole pixels before being stored as a
        // float.
        hintTextSize = typedArray.getDimensionPixelSize(R.styleable.LabelEditTextView_hintTextSize,
                (int) getResources().getDimension(R.dimen.text_size_xsmall));
        hintTextColor = ContextCompat.getColor(context, typedArray.getResourceId(R.styleable.LabelEditTextView_hintTextColor,
                R.color.kam_gray));
        hintBackgroundColor = ContextCompat.getColor(context, typedArray.getResourceId(R.styleable.LabelEditTextView_hintBackgroundColor,
                R.color.white));
        useEnglish = typedArray.getBoolean(R.styleable.LabelEditTextView_useEnglish, false);

        // An id of -1 means no string reference was given, and the label becomes empty; otherwise
        // the id is resolved to its text.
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
     * The filter cuts one character at a time from the end of the incoming chunk until the whole
     * remainder matches letters and spaces. Example: "abc 7" becomes "abc " in one cut, and "7x"
     * drops to an empty chunk, so nothing is inserted.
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
            setError(null, null);
        } else {
            // Bounds must be set before the two-argument setError uses the icon; the -10 left edge
            // extends it 10 pixels past its intrinsic width.
            Drawable errorDrawable = getContext().getResources().getDrawable(R.drawable.ic_warning);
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

        // Label and strip are painted after the superclass so they cover the text underneath.
        super.onDraw(canvas);


        int height = bounds.height();
        // Rect bounds are baseline-relative. Defaults with bounds 0, -20, 100, 5 give a strip from
        // x -12 to 104 and y 0 to 32, and the text baseline at x 4, y 27.
        canvas.drawRect(
                bounds.left + hintPaddingLeft - hintMarginRectLeft,
                0,
                bounds.right + hintPaddingLeft + hintMarginRectRight,
                height + hintPaddingTop + hintPaddingBottom,
                rectPaint
        );

        canvas.drawText(mHintText, hintPaddingLeft + bounds.left, hintPaddingTop - bounds.top, textPaint);
    }

    /**
     * Measurement is left to the superclass, so the label occupies no extra space and overlaps the
     * content.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
