/*
 * Runs the PaReq/PaRes card authentication step inside a WebView. It posts the PaReq from the
 * intent to the gateway URL and then watches page loads until one ends the activity with a result.
 * A URL ending in the ok path finishes with RESULT_OK and a paRes extra, which JavaScript reads
 * from that page's first input. A URL ending in the cancel path gives RESULT_CANCELED, and one
 * ending in the fail path gives RES_CODE_FAIL. All outcomes reach whichever activity started this
 * one for a result.
 */
package com.valretor.biletsatis.view.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.view.BaseActivity;
import com.valretor.biletsatis.view.util.AndroidUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ThreeDomainPaymentWebViewActivity extends BaseActivity {

    public static final String EXTRA_PAREQ = "pareq";
    public static final String EXTRA_GATEWAY = "gateway";
    /**
     * Result code for the fail path, distinct from RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    public static final int RES_CODE_FAIL = 102;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    /**
     * Path suffixes matched with endsWith against each loaded URL. okPage is also posted to the
     * gateway as okUrl, so the redirect target and the match here use the same string.
     */
    String okPage;
    String cancelPage;
    String failPage;
    private String pareq;
    private String gatewayUrl;
    /**
     * Written from the JavaScript bridge, which the WebView calls on its own background thread
     * rather than the UI thread.
     */
    String pares = null;
    private boolean isOkPageStarted;

    @SuppressLint("PrivateResource")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        trackScreenView(getString(R.string.firebase_3D_payment));
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must follow ButterKnife.bind, because it pads webView.
        addWevViewPadding();
        tvToolbarTitle.setText(getString(R.string.title_3D_payment));

        pareq = getIntent().getStringExtra(EXTRA_PAREQ);
        gatewayUrl = getIntent().getStringExtra(EXTRA_GATEWAY);
        okPage = "/ok";
        cancelPage = "/cancel";
        failPage = "/fail";


        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        CookieManager.getInstance().setAcceptCookie(true);
        // The per-WebView third-party cookie switch exists only from API 21, so older devices get
        // only the global setting above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every redirect in this same WebView rather than handing it to a browser,
                // so the page callbacks below see each step. Returning true drops the original
                // load in favour of this one.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("DEBUGDEBUG", "onPageFinished: " + url);
                // The ok page is handled when loading finishes, so its input element exists in the
                // DOM before the script reads it.
                if (url.endsWith(okPage)) {
                    // evaluateJavascript exists only from API 19, so older devices skip this
                    // branch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // Reads the PaRes value from the first input of the ok page
                        webView.evaluateJavascript("(function() { return (document.getElementsByTagName('input')[0].value); })();",
                                value -> {
                                    Log.d("DEBUGDEBUG", "PARES received");
                                    Intent intent = new Intent();
                                    intent.putExtra("paRes", value.replace("\\u003Chtml>", "").replace("\\u003C/html>", "").replace("\"", ""));
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                });
                    }

                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.d("DEBUGDEBUG", "onPageStarted: " + url);



                // Cancel and fail are caught when loading starts, before the page renders, and
                // close the activity at once.
                if (url.endsWith(cancelPage)) {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                } else if (url.endsWith(failPage)) {
                    setResult(RES_CODE_FAIL);
                    finish();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        // Exposes JavaScriptProcessor to page scripts as window.HTMLOUT.
        webView.addJavascriptInterface(new JavaScriptProcessor(), "HTMLOUT");

        try {
            // Builds a form-encoded body in which only pareq is URL-encoded. For example, pareq
            // "a+b" gives paReq=a%2Bb&okUrl=/ok.
            String postData = "paReq=" + URLEncoder.encode(pareq, "UTF-8") + "&okUrl=" + okPage;
            Log.d("DEBUGDEBUG", "Posting paReq");
            webView.postUrl(gatewayUrl, AndroidUtils.getBytesWithCharset(postData, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this branch is not reached in practice.
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    private void addWevViewPadding() {
        // A translucent status bar lets content draw beneath it. The WebView is therefore pushed
        // down by the status bar height so its top stays visible.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            webView.setPadding(0, getStatusBarHeight(), 0, 0);
        }
    }

    @Override
    public void initializeInjector() {

    }

    @Override
    public void initializeActivityView() {

    }

    private class JavaScriptProcessor {

        @JavascriptInterface
        public void processHTML(String pares) {
            ThreeDomainPaymentWebViewActivity.this.pares = pares;
            Log.d("DEBUGDEBUG", "processHTML isOkPageStarted: " + isOkPageStarted);
        }
    }
}
