/*
 * Opens the URL of an in-app's "open URL" action or terms link (extra "url"). With "keepActivity"
 * (the in-app is a centre or full-screen one) the page is shown here in a WebView and this activity
 * stays until the user goes back; otherwise the URL is handed to the browser and this activity
 * finishes. Its simple name must stay "InsiderInappActivity" (Constants.INSIDER_INAPP_ACTIVITY).
 */
package com.pelteno.insider;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class InsiderInappActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            String url = getIntent().getStringExtra("url");
            if (url == null || url.length() == 0) {
                finish();
                return;
            }
            if (!getIntent().getBooleanExtra("keepActivity", false)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                finish();
                return;
            }
            WebView webView = new WebView(this);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(url);
            setContentView(webView);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
            finish();
        }
    }
}
