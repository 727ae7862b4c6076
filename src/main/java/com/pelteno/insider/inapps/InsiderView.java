/*
 * A WebView that renders an HTML string with JavaScript enabled and a transparent background. It
 * rounds its corners by erasing every pixel outside a rounded rectangle after the page is drawn.
 * setRadius and setCallbacks must be called before drawing and loading, since onDraw uses the
 * radii and the page callbacks call the Browsed object directly. Link navigations are not followed
 * but handed to the DismissListener.
 */
package com.pelteno.insider.inapps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelteno.insider.Insider;

public class InsiderView extends WebView {
    /**
     * Corner radii for Path.addRoundRect, which takes eight values, an x and y pair for each
     * corner.
     */
    private float[] mRadius;
    private float mWidth, mHeight;
    private Path mPath;
    private RectF mRectF;
    private boolean shown = false;
    private Browsed mBrowsed;

    /**
     * load runs when the page finishes loading; invalidate runs once, 100 ms after the content
     * first has height.
     */
    interface Browsed {
        void load();
        void invalidate();
    }

    public InsiderView(Context context) {
        super(context);
    }

    public InsiderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InsiderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRadius(float[] radius) {
        mRadius = radius;
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        try {
            mWidth = w;
            mHeight = h;
            mPath = new Path();
            // The rectangle is offset by the current scroll, so it covers the area visible when
            // the size changed.
            mRectF = new RectF(0, getScrollY(), mWidth, getScrollY() + mHeight);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        try {
            final Paint paint = createPorterDuffClearPaint();

            // Inverse winding fills everything outside the rounded rectangle, and the CLEAR paint
            // erases that area, leaving the corners transparent.
            mPath.setFillType(Path.FillType.INVERSE_WINDING);
            mPath.addRoundRect(mRectF, mRadius, Path.Direction.CW);
            canvas.drawPath(mPath, paint);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    private Paint createPorterDuffClearPaint() {
        Paint paint = new Paint();

        try {
            paint.setColor(Color.TRANSPARENT);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return paint;
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Pauses this WebView through reflection once it leaves the window.
        try {
            Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null).invoke(this, (Object[]) null);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }
    
    public void invalidate() {
        super.invalidate();

        try {
            // The shown flag makes this fire only the first time the content has height; later
            // calls only redraw.
            if (getContentHeight() > 0 && !shown) {
                shown = true;
                postDelayed(new Runnable() {
                    public void run() {
                        try {
                            mBrowsed.invalidate();
                        } catch (Exception e) {
                            Insider.Instance.putErrorLog(e);
                        }
                    }
                }, 100);
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    public void browse(final String html, final DismissListener dismissListener) {
        try {
            // setLayerType exists from API 11. The software layer renders the view into an
            // offscreen bitmap, which the CLEAR paint in onDraw erases into.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

            // Load the HTML content into the WebView
            setBackgroundColor(Color.TRANSPARENT);
            final WebSettings webSettings = this.getSettings();
            setVerticalScrollBarEnabled(false);
            setHorizontalScrollBarEnabled(false);
            webSettings.setJavaScriptEnabled(true);
            setWebChromeClient(new WebChromeClient());
            // html holds the HTML markup itself, loaded with no base URL.
            loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

            setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    }
                    // Requires setCallbacks to have been called before the page finishes loading.
                    InsiderView.this.mBrowsed.load();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every navigation with a non-null URL is stopped and passed to
                    // dismissListener with the codes 6 and 3; returning true keeps the WebView
                    // from loading it.
                    if (url != null) {
                        dismissListener.dismiss(6, 3, url);
                        return true;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    public void setCallbacks(Browsed browsed) {
        mBrowsed = browsed;
    }
}
