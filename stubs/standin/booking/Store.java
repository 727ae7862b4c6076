// Stand-in for the booking server: seed, in-memory state, money and the JSON shapes that several handlers share.
package standin.booking;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static standin.booking.Json.o;

final class Store {
    /** A business error: HTTP 200 with isSuccess false. */
    static final class Biz extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final Integer code;

        Biz(String message, Integer code) {
            super(message);
            this.code = code;
        }
    }

    static Biz fail(String message) {
        return new Biz(message, null);
    }

    // ---- seed shapes (read with Gson from booking-seed.json) ----
    static class Seed {
        String baseCurrency;
        List<Cur> currencies;
        JsonObject generalParams, version, paymentTools;
        Rules rules;
        List<Airport> airports;
        List<Route> routes;
        Map<String, Family> fareFamilies;
        List<Flight> flights;
        Map<String, Layout> seatLayouts;
        List<Meal> meals;
        List<Freeze> priceFreezingOptions;
        List<Discount> discounts;
        List<JsonObject> members, bookings;
    }
    static class Cur { String code, doubleDigits, roundingRule; double rate; }
    static class Rules {
        int ticketTimeLimitHours, bookingCutoffMinutes, checkinOpensHours, checkinClosesMinutes, lastNSeatsThreshold;
        int priceFreezingMinHoursBeforeDeparture, minMemberAge, boardingMinutes, mealsMinFlightMinutes;
        double serviceFee, milesPerUnit;
        Map<String, Double> classMilesFactor;
        String ticketPrefix;
        Baggage baggage;
    }
    static class Baggage { String unitOfMeasureCode; int min, max, step; double pricePerUnit; }
    static class Airport { String portCode, portName, cityCode, cityName, countryCode, countryName; int utcOffsetMinutes; }
    static class Route { String origin, destination, baggageAllowance; boolean isDomestic, isApisRequired; int miles; double surcharge; List<Tax> taxes; }
    static class Tax { String code, name; double amount; List<String> paxTypes; }
    static class Family { String cabin, desigCode, fareReferenceCode, fareReferenceName, fareGroupName; int childPct, infantPct; }
    static class Flight { String airlineCode, flightNo, origin, destination, departure, aircraft, gate; int durationMinutes; List<Integer> days; List<Fare> fares; }
    static class Fare { String family; double baseFareAdult; int seats; }
    static class Layout { List<String> columns; int firstRow, lastRow; List<Integer> exitRows; List<String> blockedSeats; List<Zone> zones; }
    static class Zone { String code, title, color; int fromRow, toRow; double price; boolean freeAtCheckin; }
    static class Meal { String code, name; double price; }
    static class Freeze { String code, name; int hours; double pricePerPassenger; }
    static class Discount { String discountCode, description; Double percent, fixed; boolean promotionCodeRequired; List<String> promotionCodes; }

    // ---- state ----
    /** A booked flight segment: a flight on a date in one booking class. */
    static class Seg {
        Flight f;
        LocalDate date;
        Fare fare;
    }
    static class Trav {
        String type, memberId, ticketNo;
        Integer parentSeq;
        JsonObject info = new JsonObject(), apis;
        Map<Integer, Integer> checkinSeq = new HashMap<>();

        String first() { return Json.str(info, "firstName"); }
        String last() { return Json.str(info, "surname"); }
    }
    static class Ssr {
        String code, group, value;
        int trav, seg;
        double price;
        boolean paid;
    }
    static class Booking {
        String pnr, referenceId, travelerRef, status, owner;
        LocalDateTime ttl;
        int adults, children, infants, outCount;
        List<Seg> segs = new ArrayList<>();
        List<Trav> travs = new ArrayList<>();
        List<Ssr> ssrs = new ArrayList<>();
        Set<String> credited = new HashSet<>();
        JsonObject contact;
        Discount discount;
        boolean paidWithMiles, frozen;

        boolean active() { return "HELD".equals(status) || "TICKETED".equals(status); }
    }
    static class Member {
        JsonObject profile;
        String pin;
        List<JsonObject> transactions = new ArrayList<>();
    }
    static class Quote {
        JsonObject json;
        double dueBase, due;
    }

    Seed seed;
    final Map<String, Booking> bookings = new LinkedHashMap<>();
    final List<Member> members = new ArrayList<>();
    final Map<String, JsonObject> threeDs = new HashMap<>();
    final Map<String, String> lastPins = new HashMap<>();
    final Random random = new Random();
    Duration clockOffset = Duration.ZERO;
    long ticketCounter;

    Store() {
        reset();
    }

    /** Drops all state and reloads the seed, with dates computed from the current clock. */
    void reset() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/booking-seed.json"), StandardCharsets.UTF_8)) {
            seed = Json.GSON.fromJson(r, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /booking-seed.json from the class path", e);
        }
        bookings.clear();
        members.clear();
        threeDs.clear();
        lastPins.clear();
        ticketCounter = 2000000000L;
        for (JsonObject m : seed.members) {
            Member member = new Member();
            member.profile = m.getAsJsonObject("profile");
            member.pin = Json.str(m, "pin");
            for (JsonElement t : Json.arr(m, "transactions")) {
                Flight f = Json.str(t, "flightNo") == null ? null : flight(Json.str(t, "flightNo"));
                LocalDate day = today().minusDays(Json.num(t, "daysAgo"));
                member.transactions.add(transaction(Json.str(t, "type"), null, f == null ? null : f.origin, f == null ? null : f.destination,
                        f == null ? day.atStartOfDay() : departure(f, day), f == null ? null : arrival(f, day), Json.num(t, "miles"), Json.str(t, "explanation")));
            }
            members.add(member);
        }
        for (JsonObject s : seed.bookings) {
            loadBooking(s);
        }
    }

    private void loadBooking(JsonObject s) {
        Booking b = new Booking();
        b.pnr = Json.str(s, "pnr");
        b.status = Json.str(s, "status");
        b.owner = Json.str(s, "owner");
        b.referenceId = "REF" + b.pnr;
        b.travelerRef = "TR" + b.pnr;
        b.contact = Json.obj(s, "contact");
        Seg seg = new Seg();
        seg.f = flight(Json.str(s, "flightNo"));
        if (Json.at(s, "nextDepartureAfterHours") != null) {
            LocalDateTime earliest = now().plusHours(Json.num(s, "nextDepartureAfterHours"));
            LocalDate d = earliest.toLocalDate();
            while (!operates(seg.f, d) || departure(seg.f, d).isBefore(earliest)) {
                d = d.plusDays(1);
            }
            seg.date = d;
        } else {
            seg.date = today().plusDays(Json.num(s, "dayOffset"));
        }
        for (Fare fare : seg.f.fares) {
            if (family(fare).desigCode.equals(Json.str(s, "desigCode"))) {
                seg.fare = fare;
            }
        }
        b.segs.add(seg);
        b.outCount = 1;
        b.ttl = "HELD".equals(b.status) ? now().plusHours(seed.rules.ticketTimeLimitHours) : null;
        for (JsonElement e : Json.arr(s, "travelers")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            Trav trav = new Trav();
            trav.type = Json.str(t, "passengerType");
            trav.memberId = Json.str(t, "memberId");
            trav.parentSeq = Json.at(t, "parentSequence") == null ? null : Json.num(t, "parentSequence");
            if (Json.at(t, "birthYearsAgo") != null) {
                t.addProperty("birthDate", Json.DATE_TIME.format(today().minusYears(Json.num(t, "birthYearsAgo")).minusDays(30).atStartOfDay()));
            }
            String seat = Json.str(t, "seat");
            t.remove("seat");
            t.remove("birthYearsAgo");
            t.addProperty("gender", gender(Json.str(t, "nameTitle")));
            trav.info = t;
            b.travs.add(trav);
            count(b, trav.type, 1);
            if (seat != null) {
                Ssr ssr = ssr(b, "SEAT", "OTH", b.travs.size() - 1, 0, seat, zone(layout(seg.f), seatRow(seat)).price);
                ssr.paid = true;
            }
            if ("TICKETED".equals(b.status)) {
                trav.ticketNo = nextTicket();
            }
        }
        bookings.put(b.pnr, b);
    }

    // ---- clock ----
    LocalDateTime now() {
        return LocalDateTime.now().plus(clockOffset);
    }

    LocalDate today() {
        return now().toLocalDate();
    }

    /** Lazy housekeeping: HELD bookings past their ticket time limit are cancelled, which frees their seats. */
    void expire() {
        for (Booking b : bookings.values()) {
            if ("HELD".equals(b.status) && b.ttl != null && b.ttl.isBefore(now())) {
                b.status = "EXPIRED";
            }
        }
    }

    // ---- reference lookups ----
    Airport airport(String code) {
        for (Airport a : seed.airports) {
            if (a.portCode.equalsIgnoreCase(code == null ? "" : code)) {
                return a;
            }
        }
        return null;
    }

    Route route(String origin, String destination) {
        for (Route r : seed.routes) {
            if (r.origin.equals(origin) && r.destination.equals(destination)) {
                return r;
            }
        }
        return null;
    }

    Flight flight(String flightNo) {
        for (Flight f : seed.flights) {
            if (f.flightNo.equals(flightNo) || (f.airlineCode + f.flightNo).equals(flightNo)) {
                return f;
            }
        }
        return null;
    }

    Family family(Fare fare) {
        return seed.fareFamilies.get(fare.family);
    }

    boolean operates(Flight f, LocalDate date) {
        return f.days.contains(date.getDayOfWeek().getValue());
    }

    LocalDateTime departure(Flight f, LocalDate date) {
        return date.atTime(LocalTime.parse(f.departure));
    }

    LocalDateTime arrival(Flight f, LocalDate date) {
        int zoneShift = airport(f.destination).utcOffsetMinutes - airport(f.origin).utcOffsetMinutes;
        return departure(f, date).plusMinutes(f.durationMinutes + zoneShift);
    }

    static String duration(int minutes) {
        return Duration.ofMinutes(minutes).toString();
    }

    // ---- inventory, derived from the active bookings ----
    int seatsLeft(Flight f, LocalDate date, Fare fare) {
        int sold = 0;
        for (Booking b : bookings.values()) {
            for (Seg s : b.segs) {
                if (b.active() && s.f == f && s.date.equals(date) && s.fare == fare) {
                    sold += b.adults + b.children;
                }
            }
        }
        return fare.seats - sold;
    }

    /** Seat number to [booking, traveler index] for every seat held on that flight and date. */
    Map<String, Object[]> occupied(Flight f, LocalDate date) {
        Map<String, Object[]> taken = new HashMap<>();
        for (Booking b : bookings.values()) {
            for (Ssr s : b.ssrs) {
                Seg seg = b.segs.get(s.seg);
                if (b.active() && "SEAT".equals(s.code) && seg.f == f && seg.date.equals(date)) {
                    taken.put(s.value, new Object[]{b, s.trav});
                }
            }
        }
        return taken;
    }

    Layout layout(Flight f) {
        return seed.seatLayouts.get(f.aircraft);
    }

    static int seatRow(String seat) {
        return Integer.parseInt(seat.replaceAll("[^0-9]", ""));
    }

    Zone zone(Layout l, int row) {
        for (Zone z : l.zones) {
            if (row >= z.fromRow && row <= z.toRow) {
                return z;
            }
        }
        return l.zones.get(l.zones.size() - 1);
    }

    // ---- money ----
    Cur currency(String code) {
        for (Cur c : seed.currencies) {
            if (c.code.equalsIgnoreCase(code == null ? "" : code)) {
                return c;
            }
        }
        return seed.currencies.get(0);
    }

    static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    double conv(double base, String code) {
        return round(base * currency(code).rate);
    }

    double toBase(double value, String code) {
        return value / currency(code).rate;
    }

    JsonObject currencyJson(String code) {
        Cur c = currency(code);
        return o("code", c.code, "doubleDigits", c.doubleDigits, "roundingRule", c.roundingRule);
    }

    JsonObject amount(double base, String code) {
        return o("currency", currencyJson(code), "value", conv(base, code));
    }

    // ---- shared shapes ----
    JsonObject airportJson(String code) {
        Airport a = airport(code);
        return o("type", 0, "portCode", a.portCode, "portName", a.portName, "cityCode", a.cityCode, "cityName", a.cityName,
                "countryCode", a.countryCode, "countryName", a.countryName);
    }

    /** Server key that the app echoes back in every segment. */
    String fareKey(Flight f, LocalDate date, Fare fare) {
        return f.airlineCode + f.flightNo + "|" + date + "|" + f.origin + "-" + f.destination + "|" + family(fare).desigCode;
    }

    JsonObject segJson(Flight f, LocalDate date, Fare fare) {
        Route r = route(f.origin, f.destination);
        Airport dep = airport(f.origin), arr = airport(f.destination);
        Family fam = family(fare);
        String baggage = r.baggageAllowance;
        JsonObject allowance = o("allowanceType", "WEIGHT", "maxAllowedWeight",
                o("weight", Integer.parseInt(baggage.split(" ")[0]), "unitOfMeasureCode", "KG", "comment", baggage));
        return o("departurePortCode", f.origin, "arrivalPortCode", f.destination, "departurePortName", dep.portName, "arrivalPortName", arr.portName,
                "departureDate", departure(f, date), "arrivalDate", arrival(f, date), "airlineCode", f.airlineCode, "flightNo", f.flightNo,
                "journeyDuration", duration(f.durationMinutes), "accumulatedDuration", duration(f.durationMinutes), "groundDuration", duration(0),
                "mobileBookingClass", o("cabin", fam.cabin, "desigCode", fam.desigCode, "desigQuantity", Math.max(0, seatsLeft(f, date, fare))),
                "baggageAllowanceDomestic", baggage, "baggageAllowanceInternational", baggage, "isDomestic", r.isDomestic,
                "isApisRequired", r.isApisRequired, "deleteSegment", false, "isSelected", false,
                "fare", o("fareReferenceId", fareKey(f, date, fare), "fareReferenceName", fam.fareReferenceName, "fareReferenceCode", fam.fareReferenceCode,
                        "cabinClassCode", fam.desigCode, "fareGroupName", fam.fareGroupName, "fareBaggageAllowance", allowance),
                "departureCityCode", dep.cityCode, "arrivalCityCode", arr.cityCode, "departureCityName", dep.cityName, "arrivalCityName", arr.cityName);
    }

    JsonObject segJson(Seg s) {
        return segJson(s.f, s.date, s.fare);
    }

    /** Resolves a segment that the app echoes back, by its fare key; null when the key is stale or unknown. */
    Seg resolve(JsonElement segment) {
        String key = Json.str(segment, "fare.fareReferenceId");
        if (key == null) {
            return null;
        }
        String[] p = key.split("\\|");
        Flight f = p.length == 4 ? flight(p[0]) : null;
        if (f == null) {
            return null;
        }
        Seg s = new Seg();
        s.f = f;
        s.date = LocalDate.parse(p[1]);
        for (Fare fare : f.fares) {
            if (family(fare).desigCode.equals(p[3])) {
                s.fare = fare;
            }
        }
        return s.fare == null || !operates(f, s.date) ? null : s;
    }

    /** Index of the booking's segment that the app names (by flight number and departure port, or its fare key). */
    int segIndex(Booking b, JsonElement segment) {
        for (int i = 0; i < b.segs.size(); i++) {
            Seg s = b.segs.get(i);
            boolean sameFlight = s.f.flightNo.equals(Json.str(segment, "flightNo")) && s.f.origin.equals(Json.str(segment, "departurePortCode"));
            LocalDate date = Json.date(segment, "departureDate");
            if ((sameFlight && (date == null || date.equals(s.date))) || fareKey(s.f, s.date, s.fare).equals(Json.str(segment, "fare.fareReferenceId"))) {
                return i;
            }
        }
        throw fail("Flight segment is not part of booking " + b.pnr);
    }

    /** {base fare, taxes, surcharge} of one passenger type on one segment, in the base currency. */
    double[] fare(Flight f, Fare fare, String paxType) {
        Family fam = family(fare);
        Route r = route(f.origin, f.destination);
        double base = fare.baseFareAdult * ("CHLD".equals(paxType) ? fam.childPct : "INFT".equals(paxType) ? fam.infantPct : 100) / 100.0;
        double tax = 0;
        for (Tax t : r.taxes) {
            if (t.paxTypes == null || t.paxTypes.contains(paxType)) {
                tax += t.amount;
            }
        }
        return new double[]{round(base), tax, "INFT".equals(paxType) ? 0 : r.surcharge};
    }

    /** AirAvailabilityFlightPriceModel of one passenger type over the given segments. */
    JsonObject priceJson(List<Seg> segs, String paxType, String cur) {
        double base = 0, tax = 0, sur = 0;
        List<JsonObject> taxes = new ArrayList<>(), surcharges = new ArrayList<>();
        for (Seg s : segs) {
            double[] p = fare(s.f, s.fare, paxType);
            base += p[0];
            tax += p[1];
            sur += p[2];
            for (Tax t : route(s.f.origin, s.f.destination).taxes) {
                if (t.paxTypes == null || t.paxTypes.contains(paxType)) {
                    taxes.add(o("taxName", t.name, "taxCode", t.code, "taxAmount", amount(t.amount, cur), "taxCountry", airport(s.f.origin).countryCode, "taxType", "TAX"));
                }
            }
            if (p[2] > 0) {
                surcharges.add(o("surchargeName", "Fuel surcharge", "surchargeCode", "YQ", "surchargeType", "FUEL", "surchargeAmount", amount(p[2], cur)));
            }
        }
        return o("baseFare", conv(base, cur), "totalTaxes", conv(tax, cur), "totalSurcharge", conv(sur, cur),
                "totalFare", conv(base, cur) + conv(tax, cur) + conv(sur, cur), "currency", currencyJson(cur), "taxList", taxes,
                "surchargeList", surcharges, "feeList", new ArrayList<>(), "totalFee", 0.0, "isSsr", false);
    }

    // ---- bookings ----
    Booking booking(String pnr) {
        expire();
        Booking b = pnr == null ? null : bookings.get(pnr.trim().toUpperCase());
        if (b == null) {
            throw fail("Booking not found");
        }
        return b;
    }

    /** A HELD or TICKETED booking; a business error once it is cancelled or expired. */
    Booking active(String pnr) {
        Booking b = booking(pnr);
        if (!b.active()) {
            throw fail("Booking " + b.pnr + " was cancelled");
        }
        return b;
    }

    Booking held(String pnr) {
        Booking b = active(pnr);
        if (!"HELD".equals(b.status)) {
            throw fail("Booking " + b.pnr + " is already ticketed");
        }
        return b;
    }

    /** True when a traveler of the booking (or its contact) has that surname, and that first name when given. */
    static boolean nameMatches(Booking b, String first, String last) {
        for (Trav t : b.travs) {
            if (Json.same(t.last(), last) && (first == null || first.trim().isEmpty() || Json.same(t.first(), first))) {
                return true;
            }
        }
        return b.contact != null && Json.same(Json.str(b.contact, "lastName"), last) && (first == null || Json.same(Json.str(b.contact, "firstName"), first));
    }

    /** The booking's traveler that the app sends (equal first name, surname and type, as the app compares them). */
    int travIndex(Booking b, JsonElement traveler) {
        for (int i = 0; i < b.travs.size(); i++) {
            Trav t = b.travs.get(i);
            if (Json.same(t.first(), Json.str(traveler, "firstName")) && Json.same(t.last(), Json.str(traveler, "surname"))
                    && (Json.str(traveler, "passengerType") == null || t.type.equals(Json.str(traveler, "passengerType")))) {
                return i;
            }
        }
        throw fail("Passenger " + Json.str(traveler, "firstName") + " " + Json.str(traveler, "surname") + " is not on booking " + b.pnr);
    }

    static void count(Booking b, String type, int n) {
        if ("ADLT".equals(type)) {
            b.adults += n;
        } else if ("CHLD".equals(type)) {
            b.children += n;
        } else {
            b.infants += n;
        }
    }

    static String gender(String title) {
        if (title == null) {
            return null;
        }
        String t = title.trim().toUpperCase();
        return t.equals("M") || t.startsWith("MR") && !t.startsWith("MRS") || t.equals("MSTR") ? "M" : "F";
    }

    String nextTicket() {
        return seed.rules.ticketPrefix + (++ticketCounter);
    }

    Ssr ssr(Booking b, String code, String group, int trav, int seg, String value, double price) {
        Ssr s = new Ssr();
        s.code = code;
        s.group = group;
        s.trav = trav;
        s.seg = seg;
        s.value = value;
        s.price = price;
        s.paid = price == 0;
        b.ssrs.add(s);
        return s;
    }

    Ssr findSsr(Booking b, String code, int trav, int seg) {
        for (Ssr s : b.ssrs) {
            if ((code == null ? "CATERING".equals(s.group) : code.equals(s.code)) && s.trav == trav && s.seg == seg) {
                return s;
            }
        }
        return null;
    }

    JsonObject travJson(Booking b, int i, Integer seg) {
        Trav t = b.travs.get(i);
        JsonObject j = t.info.deepCopy();
        j.addProperty("passengerType", t.type);
        j.addProperty("travelerReferenceID", b.travelerRef);
        j.addProperty("resBookDesigCode", family(b.segs.get(0).fare).desigCode);
        j.addProperty("cabinCode", family(b.segs.get(0).fare).desigCode);
        if (t.memberId != null) {
            j.addProperty("memberId", t.memberId);
        }
        if (t.parentSeq != null) {
            j.addProperty("parentSequence", t.parentSeq);
        }
        if (t.apis != null) {
            j.add("apisDocument", t.apis);
        }
        if (seg != null) {
            Ssr seat = findSsr(b, "SEAT", i, seg);
            if (seat != null) {
                j.addProperty("seatNumber", seat.value);
            }
            j.addProperty("isCheckedIn", t.checkinSeq.containsKey(seg));
        }
        return j;
    }

    List<JsonObject> segList(Booking b, int from, int to) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = from; i < to; i++) {
            list.add(segJson(b.segs.get(i)));
        }
        return list;
    }

    /** AirAvailabilityFlightModel of a booked direction. */
    JsonObject flightJson(Booking b, boolean ret, String cur) {
        int from = ret ? b.outCount : 0, to = ret ? b.segs.size() : b.outCount;
        if (from >= to) {
            return null;
        }
        List<Seg> segs = b.segs.subList(from, to);
        Seg first = segs.get(0), last = segs.get(segs.size() - 1);
        return o("adultPrice", priceJson(segs, "ADLT", cur), "childPrice", priceJson(segs, "CHLD", cur), "infantPrice", priceJson(segs, "INFT", cur),
                "departureDate", departure(first.f, first.date), "arrivalDate", arrival(last.f, last.date),
                "flightDuration", duration((int) Duration.between(departure(first.f, first.date), arrival(last.f, last.date)).toMinutes()
                        + airport(first.f.origin).utcOffsetMinutes - airport(last.f.destination).utcOffsetMinutes),
                "segmentList", segList(b, from, to), "isSelected", true);
    }

    /** The seeded discount that the app selected; a code-101 error when it is unknown or its promotion code is wrong. */
    Discount discount(JsonElement selected) {
        String code = Json.str(selected, "discountCode");
        if (code == null) {
            return null;
        }
        for (Discount d : seed.discounts) {
            if (d.discountCode.equalsIgnoreCase(code)) {
                String promo = Json.str(selected, "promotionCode");
                boolean promoOk = false;
                for (String p : d.promotionCodes == null ? new ArrayList<String>() : d.promotionCodes) {
                    promoOk |= p.equalsIgnoreCase(promo == null ? "" : promo.trim());
                }
                if (d.promotionCodeRequired && !promoOk) {
                    throw new Biz("Invalid promotion code", 101);
                }
                return d;
            }
        }
        throw new Biz("Invalid discount code", 101);
    }

    double discountBase(Booking b, Discount d, double faresBase) {
        if (d == null || !"HELD".equals(b.status)) {
            return 0;
        }
        return round(d.percent != null ? faresBase * d.percent / 100 : Math.min(d.fixed, faresBase));
    }

    /** The price breakdown of a booking; due counts what is not paid yet (all of it while HELD, unpaid SSRs once ticketed). */
    Quote quote(Booking b, Discount d, String cur) {
        Quote q = new Quote();
        boolean faresPaid = !"HELD".equals(b.status);
        int seated = b.adults + b.children;
        double faresBase = 0;
        List<double[]> parts = new ArrayList<>();
        for (Trav t : b.travs) {
            double[] sum = new double[3];
            for (Seg s : b.segs) {
                double[] p = fare(s.f, s.fare, t.type);
                for (int k = 0; k < 3; k++) {
                    sum[k] += p[k];
                }
            }
            parts.add(sum);
            faresBase += sum[0] + sum[1] + sum[2];
        }
        double discount = discountBase(b, d, faresBase);
        List<JsonObject> rows = new ArrayList<>(), priceList = new ArrayList<>(), travelers = new ArrayList<>();
        long feeCents = Math.round(seed.rules.serviceFee * 100);
        int seatedSeen = 0;
        double given = 0;
        for (int i = 0; i < b.travs.size(); i++) {
            Trav t = b.travs.get(i);
            double[] p = parts.get(i);
            double fee = 0;
            if (!"INFT".equals(t.type)) {
                fee = (feeCents / seated + (seatedSeen++ == 0 ? feeCents % seated : 0)) / 100.0;
                travelers.add(travJson(b, i, null));
            }
            double disc = i == b.travs.size() - 1 ? round(discount - given) : round(discount * (p[0] + p[1] + p[2]) / faresBase);
            given += disc;
            double total = p[0] + p[1] + p[2] + fee - disc;
            rows.add(o("segment", segJson(b.segs.get(0)), "traveler", travJson(b, i, null), "isSsr", false, "isSms", false,
                    "totalAmount", conv(total, cur), "totalTax", conv(p[1], cur), "totalBaseFare", conv(p[0], cur),
                    "totalServiceCharge", conv(fee, cur), "totalSurcharge", conv(p[2], cur), "totalOtherFee", 0.0, "totalPenalty", 0.0,
                    "totalDiscount", conv(disc, cur), "currency", currencyJson(cur), "equivTotalAmountList", new ArrayList<>()));
            JsonObject price = priceJson(b.segs, t.type, cur);
            price.add("traveler", travJson(b, i, null));
            if (t.ticketNo != null) {
                price.addProperty("ticketDocumentNbr", t.ticketNo);
            }
            priceList.add(price);
            if (!faresPaid) {
                q.dueBase += total;
                q.due += conv(total, cur);
            }
        }
        for (Ssr s : b.ssrs) {
            rows.add(o("segment", segJson(b.segs.get(s.seg)), "traveler", travJson(b, s.trav, null), "isSsr", true, "isSms", false,
                    "ssrGroupCode", s.group, "ssrCode", s.code, "ssrExplanation", s.value, "totalAmount", conv(s.price, cur),
                    "totalDiscount", 0.0, "totalOtherFee", 0.0, "currency", currencyJson(cur)));
            if (!s.paid) {
                q.dueBase += s.price;
                q.due += conv(s.price, cur);
            }
        }
        q.due = round(q.due);
        q.json = o("bookingId", b.pnr, "totalAmount", o("currency", currencyJson(cur), "value", q.due), "priceList", priceList,
                "travelerList", travelers, "segmentList", segList(b, 0, b.segs.size()), "flightOverviewList", rows);
        return q;
    }

    // ---- members ----
    /** The phone number as LoginUseCase.generateRequest turns it into a user name. */
    static String normalisePhone(String phone) {
        String p = phone.replace("+", "");
        p = p.replaceAll("(^[1?])|([^\\d.])", "");
        return p.replaceAll("(^[4?]{2})|([^\\d.])", "");
    }

    static String phoneOf(JsonObject profile) {
        JsonObject p = Json.arr(profile, "phoneNumberList").get(0).getAsJsonObject();
        return normalisePhone(Json.str(p, "countryCode") + (Json.str(p, "areaCode") == null ? "" : Json.str(p, "areaCode")) + Json.str(p, "subscriberNumber"));
    }

    /** The member of a frequent-flyer number: the membership ID, or the member's phone as the passenger rows give it. */
    Member memberById(String membershipId) {
        for (Member m : members) {
            if (Json.same(Json.str(m.profile, "membershipID"), membershipId) || membershipId != null && phoneOf(m.profile).equals(normalisePhone(membershipId))) {
                return m;
            }
        }
        return null;
    }

    /** The member of a passenger row's frequent-flyer number; a business error when no member has it. */
    Member frequentFlyer(String number) {
        Member m = memberById(number);
        if (m == null) {
            throw fail("Unknown frequent flyer number " + number);
        }
        return m;
    }

    /** The member that the user name (normalised phone) and PIN name; a business error otherwise. */
    Member login(JsonElement body) {
        String user = Json.str(body, "username"), pin = Json.str(body, "password");
        for (Member m : members) {
            if (user != null && (phoneOf(m.profile).equals(user) || phoneOf(m.profile).equals(normalisePhone(user))) && m.pin.equals(pin)) {
                return m;
            }
        }
        throw fail("Phone number or password is incorrect");
    }

    /** The logged-in member when the body carries credentials; null when it carries none. */
    Member optionalLogin(JsonElement body) {
        return Json.str(body, "username") == null ? null : login(body);
    }

    static double miles(JsonObject profile, String kind) {
        Double q = Json.dbl(profile, kind + ".quantity");
        return q == null ? 0 : q;
    }

    static double balance(Member m) {
        return miles(m.profile, "awardMiles") + miles(m.profile, "bonusMiles") - miles(m.profile, "redeemedMiles");
    }

    static void addMiles(Member m, String kind, double quantity) {
        m.profile.add(kind, o("quantity", miles(m.profile, kind) + quantity));
    }

    JsonObject transaction(String type, String pnr, String origin, String destination, LocalDateTime dep, LocalDateTime arr, double miles, String explanation) {
        return o("transactionType", type, "bookingId", pnr, "departurePort", origin == null ? null : airportJson(origin),
                "arrivalPort", destination == null ? null : airportJson(destination), "departureDate", dep, "arrivalDate", arr,
                "miles", o("quantity", miles), "explanation", explanation);
    }

    /** Credits a traveler's flown or ticketed segment to a member once; false when it was already credited. */
    boolean credit(Member m, Booking b, int trav, int seg) {
        if (!b.credited.add(trav + "|" + seg)) {
            return false;
        }
        Seg s = b.segs.get(seg);
        Double factor = seed.rules.classMilesFactor.get(family(s.fare).desigCode);
        double miles = Math.round(route(s.f.origin, s.f.destination).miles * (factor == null ? 1.0 : factor));
        addMiles(m, "awardMiles", miles);
        addMiles(m, "tierMiles", miles);
        m.transactions.add(transaction("ACTIVITY", b.pnr, s.f.origin, s.f.destination, departure(s.f, s.date), arrival(s.f, s.date), miles,
                "Flight " + s.f.airlineCode + s.f.flightNo));
        return true;
    }

    int requiredMiles(double base) {
        return (int) Math.ceil(round(base) * seed.rules.milesPerUnit);
    }

    /** Pays with miles: checks the member and balance, deducts and records a REDEMPTION. */
    void redeem(JsonElement body, String membershipId, Booking b, double base, String what) {
        Member m = login(body);
        if (membershipId != null && !Json.same(membershipId, Json.str(m.profile, "membershipID"))) {
            throw fail("Miles account does not belong to the logged-in member");
        }
        int required = requiredMiles(base);
        if (required > balance(m)) {
            throw fail("Not enough miles: " + required + " needed, " + (long) balance(m) + " available");
        }
        addMiles(m, "redeemedMiles", required);
        Seg s = b.segs.get(0);
        m.transactions.add(transaction("REDEMPTION", b.pnr, s.f.origin, s.f.destination, departure(s.f, s.date), arrival(s.f, s.date), required, what));
    }

    // ---- check-in window ----
    boolean checkinOpen(Seg s) {
        LocalDateTime dep = departure(s.f, s.date);
        return !now().isBefore(dep.minusHours(seed.rules.checkinOpensHours)) && now().isBefore(dep.minusMinutes(seed.rules.checkinClosesMinutes));
    }
}
