// Stand-in for the booking server: payment tools, 3-D Secure gateway pages, ticketing, price freezing and miles.
package standin.booking;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.booking.BookingServer.Req;
import standin.booking.Store.Booking;
import standin.booking.Store.Trav;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.booking.Json.o;
import static standin.booking.Store.fail;

final class Payments {
    private final Store st;

    Payments(Store st) {
        this.st = st;
    }

    Object paymentTool(Req r) {
        st.active(Json.str(r.body, "bookingId"));
        JsonObject tools = st.seed.paymentTools.deepCopy();
        tools.remove("declineCardNumbers");
        return tools;
    }

    /** Checks the card's type, number (Luhn), expiry and security code; returns the seeded card type. */
    private JsonObject checkCard(JsonObject card) {
        JsonObject type = null;
        for (JsonElement e : Json.arr(st.seed.paymentTools, "creditCardList")) {
            type = Json.same(Json.str(e, "paymentCode"), Json.str(card, "paymentCode")) ? e.getAsJsonObject() : type;
        }
        if (card == null || type == null) {
            throw fail("Unknown card type");
        }
        String number = String.valueOf(Json.str(card, "cardNumber")).replaceAll("[ -]", "");
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        if (!number.matches("\\d{12,19}") || sum % 10 != 0) {
            throw fail("The card number is not valid");
        }
        String[] until = String.valueOf(Json.str(card, "validUntil")).split("/");
        try {
            int year = Integer.parseInt(until[1].trim());
            if (YearMonth.of(year < 100 ? 2000 + year : year, Integer.parseInt(until[0].trim())).isBefore(YearMonth.from(st.today()))) {
                throw fail("The card has expired");
            }
        } catch (RuntimeException e) {
            throw e instanceof Store.Biz ? e : fail("The expiry date is not valid");
        }
        if (!String.valueOf(Json.str(card, "validationCode")).matches("\\d{3,4}")) {
            throw fail("The security code is not valid");
        }
        return type;
    }

    private void checkDeclined(JsonObject card) {
        for (JsonElement e : Json.arr(st.seed.paymentTools, "declineCardNumbers")) {
            if (e.getAsString().equals(Json.str(card, "cardNumber").replaceAll("[ -]", ""))) {
                throw fail("The card was declined by the issuer");
            }
        }
    }

    private static void checkAmount(JsonElement amount, double due) {
        Double paid = Json.dbl(amount, "value");
        if (paid == null || Math.abs(paid - due) > 0.01) {
            throw fail("Price has changed, please refresh");
        }
    }

    private static String currencyOf(JsonElement amount, Req r) {
        return Json.str(amount, "currency.code") == null ? r.cur : Json.str(amount, "currency.code");
    }

    Object threeDsParams(Req r) {
        Booking b = st.booking(Json.str(r.body, "bookingId"));
        JsonObject card = Json.obj(r.body, "creditCard");
        if (!Json.bool(checkCard(card), "threeDomainSecurityEligible")) {
            throw fail("This card type does not use 3-D Secure");
        }
        JsonElement amount = Json.at(r.body, "totalAmount");
        String cur = currencyOf(amount, r);
        Store.Quote q = st.quote(b, b.discount, cur);
        double due = q.due;
        for (Store.Freeze f : st.seed.priceFreezingOptions) { // or the fee of a price freezing
            double fee = st.conv(f.pricePerPassenger * (b.adults + b.children), cur);
            due = "HELD".equals(b.status) && !b.frozen && Json.dbl(amount, "value") != null && Math.abs(Json.dbl(amount, "value") - fee) <= 0.01 ? fee : due;
        }
        if (!b.active() || due <= 0) {
            throw fail("There is nothing to pay on booking " + b.pnr);
        }
        checkAmount(amount, due);
        String id = UUID.randomUUID().toString().replace("-", "");
        String number = Json.str(card, "cardNumber");
        st.threeDs.put(id, o("pnr", b.pnr, "value", due, "currency", cur, "card", "**** " + number.substring(number.length() - 4), "state", "PENDING"));
        return o("gateway", r.base + "3ds/acs", "pareq", id);
    }

    /** The access control server's page: what the app's web view shows after posting paReq and okUrl. */
    String acsPage(Map<String, String> form, String base) {
        String id = form.get("paReq"), ok = form.get("okUrl") == null ? "/ok" : form.get("okUrl");
        JsonObject s = id == null ? null : st.threeDs.get(id);
        if (s == null) {
            return page("Unknown transaction", "<p>This 3-D Secure request is not known.</p><p><a id=\"fail\" href=\"" + base + "3ds/unknown/fail\">Back</a></p>");
        }
        String path = base + "3ds/" + id;
        return page("3-D Secure", "<p>Booking " + Json.str(s, "pnr") + ": pay " + Json.str(s, "value") + " " + Json.str(s, "currency")
                + " with card " + Json.str(s, "card") + "?</p><p><a id=\"approve\" href=\"" + path + ok + "\">Approve</a></p>"
                + "<p><a id=\"fail\" href=\"" + path + "/fail\">Decline</a></p><p><a id=\"cancel\" href=\"" + path + "/cancel\">Cancel</a></p>");
    }

    /** The end pages: /ok carries the PaRes in its first input, as ThreeDomainPaymentWebViewActivity reads it. */
    String acsResult(String id, String outcome) {
        JsonObject s = st.threeDs.get(id);
        if (s != null && "PENDING".equals(Json.str(s, "state"))) {
            s.addProperty("state", outcome.equals("ok") ? "APPROVED" : outcome.toUpperCase());
            if (outcome.equals("ok")) {
                s.addProperty("pares", "PARES" + id);
            }
        }
        if (outcome.equals("ok") && s != null && Json.str(s, "pares") != null) {
            return page("Approved", "<input type=\"hidden\" name=\"PaRes\" value=\"" + Json.str(s, "pares") + "\"><p>Payment approved.</p>");
        }
        return page(outcome.equals("cancel") ? "Cancelled" : "Declined", "<p>The 3-D Secure check did not approve this payment.</p>");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    Object doTicketing(Req r) {
        Booking b = st.active(Json.str(r.body, "bookingId"));
        Store.Discount d = Json.at(r.body, "selectedDiscount") != null ? st.discount(Json.at(r.body, "selectedDiscount")) : b.discount;
        JsonElement amount = Json.at(r.body, "paymentAmount");
        Store.Quote q = st.quote(b, d, currencyOf(amount, r));
        if (q.dueBase <= 0) {
            throw fail("There is nothing to pay on booking " + b.pnr);
        }
        checkAmount(amount, q.due);
        boolean withMiles = Json.bool(r.body, "isLoyaltyRedemption");
        if (withMiles) {
            st.redeem(r.body, Json.str(r.body, "loyaltyRedemptionType.membershipID"), b, q.dueBase, "Payment of booking " + b.pnr);
        } else {
            payByCard(Json.obj(r.body, "creditCard"), b, amount);
        }
        if ("HELD".equals(b.status)) {
            b.status = "TICKETED";
            b.discount = d;
            b.ttl = null;
            b.paidWithMiles = withMiles;
            for (int i = 0; i < b.travs.size(); i++) {
                Trav t = b.travs.get(i);
                t.ticketNo = st.nextTicket();
                Store.Member m = t.memberId == null || withMiles ? null : st.memberById(t.memberId);
                for (int s = 0; m != null && s < b.segs.size(); s++) {
                    st.credit(m, b, i, s);
                }
            }
        }
        for (Store.Ssr s : b.ssrs) {
            s.paid = true;
        }
        if (b.contact == null && Json.obj(r.body, "contactInfo") != null) {
            b.contact = Json.obj(r.body, "contactInfo");
        }
        return o("bookingId", b.pnr, "referenceId", b.referenceId);
    }

    /** A card payment: a valid card that the issuer does not decline, approved by 3-D Secure where its type needs it. */
    private void payByCard(JsonObject card, Booking b, JsonElement amount) {
        JsonObject type = checkCard(card);
        checkDeclined(card);
        checkThreeDs(type, card, b, amount);
    }

    /** A 3-D Secure card type needs the PaRes of an approved session for this booking and amount. */
    private void checkThreeDs(JsonObject type, JsonObject card, Booking b, JsonElement amount) {
        if (Json.bool(type, "threeDomainSecurityEligible")) {
            JsonObject session = null;
            for (JsonObject s : st.threeDs.values()) {
                boolean match = Json.str(card, "pares") != null && Json.str(card, "pares").equals(Json.str(s, "pares"));
                session = match && b.pnr.equals(Json.str(s, "pnr")) && "APPROVED".equals(Json.str(s, "state")) ? s : session;
            }
            if (session == null) {
                throw fail("3-D Secure authentication is missing or failed");
            }
            checkAmount(amount, Json.dbl(session, "value"));
            session.addProperty("state", "USED");
        }
    }

    // ---- price freezing ----
    private JsonObject option(Booking b, Store.Freeze f, String cur) {
        List<JsonObject> amounts = new ArrayList<>();
        amounts.add(o("amount", st.amount(f.pricePerPassenger * (b.adults + b.children), cur), "passengerType", "ADLT"));
        return o("name", f.name, "code", f.code, "extensionDuration", String.valueOf(f.hours), "selected", false,
                "price", o("referenceID", b.pnr + "-" + f.code, "passengerTypeAmountList", amounts));
    }

    Object freezingOptions(Req r) {
        Booking b = st.held(r.bodyString());
        List<JsonObject> list = new ArrayList<>();
        for (Store.Freeze f : st.seed.priceFreezingOptions) {
            list.add(option(b, f, r.cur));
        }
        return list;
    }

    Object buyFreezing(Req r) {
        Booking b = st.held(Json.str(r.body, "bookingId"));
        if (b.frozen) {
            throw fail("The price of booking " + b.pnr + " is already frozen");
        }
        Store.Freeze option = null;
        for (Store.Freeze f : st.seed.priceFreezingOptions) {
            option = f.code.equals(Json.str(r.body, "selectedPriceFreezingOptionType.code")) ? f : option;
        }
        if (option == null) {
            throw fail("Unknown price freezing option");
        }
        double base = option.pricePerPassenger * (b.adults + b.children);
        JsonElement amount = Json.at(r.body, "paymentAmount");
        checkAmount(amount, st.conv(base, currencyOf(amount, r)));
        if (Json.bool(r.body, "isLoyaltyRedemption")) {
            st.redeem(r.body, Json.str(r.body, "loyaltyRedemption.membershipID"), b, base, "Price freezing of booking " + b.pnr);
        } else {
            payByCard(Json.obj(r.body, "creditCard"), b, amount);
        }
        b.frozen = true;
        b.ttl = b.ttl.plusHours(option.hours);
        return o("bookingId", b.pnr, "referenceId", b.referenceId, "ticketTimeLimit", b.ttl);
    }

    Object requiredPoints(Req r) {
        Store.Member m = st.login(r.body);
        Booking b = st.booking(Json.str(r.body, "bookingId"));
        JsonElement amount = Json.at(r.body, "totalAmount");
        if (amount == null) {
            amount = Json.at(r.body, "amount");
        }
        double base = Json.dbl(amount, "value") != null ? st.toBase(Json.dbl(amount, "value"), currencyOf(amount, r)) : st.quote(b, b.discount, r.cur).dueBase;
        int required = st.requiredMiles(base);
        return o("memberTotalMiles", o("quantity", Store.balance(m), "terminology", "Miles"), "requiredMiles", o("quantity", required, "terminology", "Miles"),
                "amount", amount != null ? amount : st.amount(base, r.cur), "needsToBuyMiles", required > Store.balance(m));
    }
}
