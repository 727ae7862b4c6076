package com.valretor.biletsatis.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.view.payment.PaymentActivity;
import com.valretor.biletsatis.view.payment.ThreeDomainPaymentWebViewActivity;
import com.valretor.biletsatis.view.summary.FlightSummaryActivity;
import com.valretor.biletsatis.view.ticketingcompleted.TicketingCompletedActivity;


import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * The payment path after the flight summary: PaymentActivity (or FixPricePaymentActivity) with the
 * card form, the 3-D Secure page of the stand-in's gateway, and the confirmation screen.
 */
public final class PaymentSteps {

    public static final String VISA = "4111111111111111";
    public static final String DECLINED = "4000000000000002";
    public static final String MASTERCARD = "5555555555554444";

    private PaymentSteps() {
    }

    /** "Continue" on the flight summary: the payment screen, priced. */
    public static PaymentActivity payment(FlightSummaryActivity summary) {
        ExtrasSteps.tapContinue(summary);
        PaymentActivity payment = Device.next(PaymentActivity.class);
        ExtrasSteps.waitForPrice(payment);
        return payment;
    }

    /** The fragment of the chosen way to pay (card, miles or hold) under the screen's payment fragment. */
    public static Fragment shown(FragmentActivity payment) {
        return payment.getSupportFragmentManager().findFragmentByTag("payment").getChildFragmentManager()
                .findFragmentById(R.id.flyt_view_container);
    }

    /** Picks the card type from its list (once the payment tools have come), then fills the card and ticks the terms. */
    public static void fillCard(FragmentActivity payment, String type, String number) {
        Fragment card = shown(payment);
        View form = card.getView();
        Device.waitUntil(() -> {
            form.findViewById(R.id.tv_credit_card_type).performClick();
            return card.getChildFragmentManager().findFragmentByTag("creditCardType") != null;
        });
        MemberSteps.pick(card.getChildFragmentManager(), "creditCardType", type);
        ((TextView) form.findViewById(R.id.et_card_holder_name)).setText("Ahmad Karimi");
        ((TextView) form.findViewById(R.id.et_card_number)).setText(number);
        ((TextView) form.findViewById(R.id.et_expire_date)).setText("1230");
        ((TextView) form.findViewById(R.id.et_cvc)).setText("123");
        ((CheckBox) form.findViewById(R.id.cbGeneralTermsAndConditions)).setChecked(true);
    }

    /**
     * The 3-D Secure screen the card opened: approves the payment on the gateway's page, plays the
     * /ok page's answer into the screen's own web view client (the web view loads nothing here) and
     * hands the screen's result back to the payment screen.
     */
    public static void approveThreeDSecure(Activity payment) {
        ThreeDomainPaymentWebViewActivity web = Device.next(ThreeDomainPaymentWebViewActivity.class);
        String gatewayPage = post(web.getIntent().getStringExtra("gateway"), "application/x-www-form-urlencoded",
                "paReq=" + encode(web.getIntent().getStringExtra("pareq")) + "&okUrl=/ok");
        String ok = between(gatewayPage, "id=\"approve\" href=\"", "\"");
        String pares = between(post(ok, null, null), "value=\"", "\"");
        WebView view = web.findViewById(R.id.web_view);
        shadowOf(view).getWebViewClient().onPageStarted(view, ok, null);
        shadowOf(view).getWebViewClient().onPageFinished(view, ok);
        shadowOf(view).getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + pares + "\"");
        SearchSteps.returnResult(web, payment);
    }

    /** Waits for the confirmation screen that the payment opens. */
    public static TicketingCompletedActivity completed(Activity payment) {
        return Device.next(TicketingCompletedActivity.class);
    }

    /** A request of the stand-in's own (a GET when body is null), for what another device or the bank's page does. */
    public static String post(String url, String type, String body) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            if (body != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", type);
                try (OutputStream out = http.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
            }
            return new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String between(String text, String before, String after) {
        int start = text.indexOf(before) + before.length();
        return text.substring(start, text.indexOf(after, start));
    }
}
