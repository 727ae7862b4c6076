// Stand-in for the booking server: the HTTP server, its routes and the GeneralResponse envelope.
package standin.booking;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small working replacement for the airline's booking REST server that the app's Retrofit services call
 * (repository/service). It serves /mobile/hcsrest/&lt;path&gt; on 127.0.0.1 from in-memory state seeded by
 * booking-seed.json, plus the 3-D Secure gateway pages and POST /_debug/reset and /_debug/clock.
 */
public final class BookingServer {
    static final String PREFIX = "/mobile/hcsrest/";

    /** One request as the handlers see it. */
    static final class Req {
        JsonElement body;
        Map<String, String> query;
        String cur, base;
        int appVersion;

        String q(String name) {
            return query.get(name);
        }

        /** A body that the app sends as a bare JSON string, such as a booking id. */
        String bodyString() {
            return body != null && body.isJsonPrimitive() ? body.getAsString() : null;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    private final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Payments payments = new Payments(store);
    private HttpServer http;
    private ExecutorService pool;

    private BookingServer() {
        Shopping shop = new Shopping(store);
        Extras extras = new Extras(store);
        Members members = new Members(store);
        CheckIn checkIn = new CheckIn(store, extras);
        routes.put("GET AvailabilityGeneralParams", shop::generalParams);
        routes.put("GET GetAirPortMatrix", shop::airportMatrix);
        routes.put("GET VersionControl", shop::version);
        routes.put("POST flight/schedules", shop::schedules);
        routes.put("POST GetAirAvailability", shop::availability);
        routes.put("POST GetAirExtraCharges", shop::extraCharges);
        routes.put("POST CreateBooking", shop::createBooking);
        routes.put("POST ModifyBooking/ModifyBooking", shop::modifyBooking);
        routes.put("POST ModifyBookingFqtv/AddFqtv", shop::addFqtv);
        routes.put("POST CancelBooking", shop::cancelBooking);
        routes.put("POST ReadBooking", shop::readBooking);
        routes.put("POST GetPricing", shop::pricing);
        routes.put("POST GetPricing/GetAvailableDiscounts", shop::discounts);
        routes.put("GET ssrs", extras::ssrTypes);
        routes.put("DELETE ssrs", extras::removeUnpaidSsrs);
        routes.put("GET ssrs/extrabaggages", extras::baggageList);
        routes.put("POST ExtraBaggage/AddBaggage", extras::addBaggage);
        routes.put("POST ssrs/meals", extras::meals);
        routes.put("POST MealService/AddMeal", extras::addMeal);
        routes.put("POST GetAirSeatMap", extras::seatMap);
        routes.put("POST ssrs/seats", extras::seats);
        routes.put("POST SeatService/AddSeat", extras::addSeat);
        routes.put("POST GetPaymentTool", payments::paymentTool);
        routes.put("POST Payment/getThreeDomainSecurityParams", payments::threeDsParams);
        routes.put("POST DoTicketing", payments::doTicketing);
        routes.put("POST PriceFreezingService/GetAvailablePriceFreezingOptions", payments::freezingOptions);
        routes.put("POST PriceFreezingService/BuyPriceFreezing", payments::buyFreezing);
        routes.put("POST PointService/GetRequiredPoints", payments::requiredPoints);
        routes.put("POST MemberService/Login", members::login);
        routes.put("POST MemberService/Register", members::register);
        routes.put("POST MemberService/GetMemberBookingList", members::bookingList);
        routes.put("POST MemberService/UpdateMember", members::updateMember);
        routes.put("POST MemberService/ChangePassword", members::changePassword);
        routes.put("POST MemberService/ForgotPassword", members::forgotPassword);
        routes.put("POST MemberService/GetMemberPoints", members::points);
        routes.put("POST MemberService/ClaimRewardMiles", members::claim);
        routes.put("POST Checkin/GetAvailableFlights", checkIn::flights);
        routes.put("POST Checkin/GetAvailablePassengers", checkIn::passengers);
        routes.put("POST Checkin/GetExpectedSeats", checkIn::expectedSeats);
        routes.put("POST Checkin/Checkin", checkIn::checkin);
        routes.put("POST Checkin/GetBoardingCard", checkIn::boardingCards);
    }

    /** Starts a stand-in on 127.0.0.1; port 0 picks a free port. */
    public static BookingServer start(int port) throws IOException {
        BookingServer s = new BookingServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.pool = Executors.newFixedThreadPool(4);
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    /** The base URL that the app's ServiceGenerator is to use, ending in /mobile/hcsrest/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The PIN last issued (by Register or ForgotPassword) to a phone number, given as the app's login user name or with + and spaces. */
    public String lastIssuedPin(String phone) {
        synchronized (store) {
            return store.lastPins.get(Store.normalisePhone(phone));
        }
    }

    /** Drops all state and reloads the seed. */
    public void reset() {
        synchronized (store) {
            store.clockOffset = Duration.ZERO;
            store.reset();
        }
    }

    /** Moves the stand-in's clock (availability, ticket time limits, check-in window); null returns to the real time. */
    public void setNow(LocalDateTime now) {
        synchronized (store) {
            store.clockOffset = now == null ? Duration.ZERO : Duration.between(LocalDateTime.now(), now);
        }
    }

    /** Sets the app versions VersionControl answers against (MUST below minSupported, SHOULD below latest) until reset. */
    public void setAppVersions(int minSupported, int latest) {
        synchronized (store) {
            store.seed.version.addProperty("minSupported", minSupported);
            store.seed.version.addProperty("latest", latest);
        }
    }

    /** Sets the general parameter isCheckinAutoSeat (check-in proposes the seats to accept) until reset. */
    public void setCheckinAutoSeat(boolean autoSeat) {
        synchronized (store) {
            store.seed.generalParams.addProperty("isCheckinAutoSeat", autoSeat);
        }
    }

    public static void main(String[] args) throws IOException {
        BookingServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Booking stand-in listening on " + s.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            String raw = read(ex.getRequestBody());
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/_debug/") && method.equals("POST")) {
                JsonElement body = raw.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(raw);
                if (path.equals("/_debug/reset")) {
                    reset();
                } else {
                    setNow(Json.time(body, "now"));
                }
                send(ex, 200, "application/json", "{\"isSuccess\":true}");
                return;
            }
            if (!path.startsWith(PREFIX)) {
                send(ex, 404, "text/plain", "Not found");
                return;
            }
            String op = path.substring(PREFIX.length());
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? baseUrl() : "http://" + host + PREFIX;
            synchronized (store) {
                if (op.equals("3ds/acs")) {
                    send(ex, 200, "text/html; charset=utf-8", payments.acsPage(form(raw), base));
                    return;
                }
                String[] acs = op.split("/");
                if (acs.length == 3 && acs[0].equals("3ds") && acs[2].matches("ok|fail|cancel")) {
                    send(ex, 200, "text/html; charset=utf-8", payments.acsResult(acs[1], acs[2]));
                    return;
                }
                Handler h = routes.get(method + " " + op);
                if (h == null) {
                    send(ex, 404, "text/plain", "Not found");
                    return;
                }
                Req r = new Req();
                r.body = raw.trim().isEmpty() ? JsonNull.INSTANCE : new JsonParser().parse(raw);
                r.query = query;
                r.base = base;
                r.cur = store.currency(ex.getRequestHeaders().getFirst("currency")).code;
                String version = ex.getRequestHeaders().getFirst("appVersion");
                r.appVersion = version == null || !version.trim().matches("\\d+") ? 0 : Integer.parseInt(version.trim());
                JsonObject envelope;
                try {
                    envelope = Json.o("isSuccess", true, "data", h.handle(r));
                } catch (Store.Biz e) {
                    envelope = Json.o("isSuccess", false, "errorMessage", e.getMessage(), "responseCode", e.code);
                }
                send(ex, 200, "application/json; charset=utf-8", Json.GSON.toJson(envelope));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "Server error: " + e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
