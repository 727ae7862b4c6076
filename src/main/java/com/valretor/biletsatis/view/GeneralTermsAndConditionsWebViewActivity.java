/*
 * Web view screen that shows HTML read from Firebase Realtime Database. The title and the database
 * path come from intent extras or, when those are absent, from query parameters of the intent's
 * data URI. A value listener on that path loads each new string into the WebView, and onDestroy
 * removes the listener.
 */
package com.valretor.biletsatis.view;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valretor.biletsatis.R;

import timber.log.Timber;

public class GeneralTermsAndConditionsWebViewActivity extends BaseActivity {

    /**
     * These keys serve both as intent extra names and as query parameter names of a launching URI.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title) TextView tvToolbarTitle;
    @BindView(R.id.web_view) WebView webView;

    private DatabaseReference termsReference;
    private ValueEventListener termsListener;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        trackScreenView(getString(R.string.firebase_general_terms_and_conditions));

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Extras take priority; the data URI is consulted only for a missing extra. An example is
        // a link that supplies both title and url as query parameters.
        if (title == null)
            title = getIntent().getData().getQueryParameter(EXTRA_TITLE);
        if (url == null)
            url = getIntent().getData().getQueryParameter(EXTRA_URL);

        setSupportActionBar(toolbar);
        tvToolbarTitle.setText(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        addWevViewPadding();

        initializeGeneralTerms(url);
    }

    @Override public void initializeActivityView() {
    }

    @Override public void initializeInjector() {
    }

    @Override protected void onDestroy() {
        // termsListener is set together with termsReference in initializeGeneralTerms, so a
        // non-null listener implies there is a reference to detach it from.
        if (termsListener != null) termsReference.removeEventListener(termsListener);
        super.onDestroy();
    }

    /**
     * From Lollipop on, the status bar is made translucent, so content draws beneath it. Top
     * padding equal to the status-bar height keeps the page below the bar.
     */
    private void addWevViewPadding() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            webView.setPadding(0, getStatusBarHeight(), 0, 0);
        }
    }

    private void initializeGeneralTerms(String url) {
        // url is a database path such as "contact_us", not a web address.
        final DatabaseReference dbReference =
            FirebaseDatabase.getInstance().getReference(url);
        termsReference = dbReference;
        // addValueEventListener delivers the current value and again every later change, so the
        // page reloads whenever the stored HTML changes.
        termsListener = dbReference.addValueEventListener(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                WebSettings settings = webView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setBuiltInZoomControls(true);
                // The stored string is loaded as a whole HTML document encoded in UTF-8.
                webView.loadData(value, "text/html", "utf-8");
            }

            @Override public void onCancelled(DatabaseError error) {
                // Only logs the error code; the web view keeps whatever it showed before.
                Timber.i("The read failed: %s", error.getCode());
            }
        });
    }
}
