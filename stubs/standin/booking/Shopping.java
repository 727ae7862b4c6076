// Stand-in for the booking server: reference data, availability, the booking life cycle and pricing.
package standin.booking;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.booking.BookingServer.Req;
import standin.booking.Store.Booking;
import standin.booking.Store.Fare;
import standin.booking.Store.Flight;
import standin.booking.Store.Seg;
import standin.booking.Store.Trav;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static standin.booking.Json.o;
import static standin.booking.Store.fail;

final class Shopping {
    private static final String PNR_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private final Store st;

    Shopping(Store st) {
        this.st = st;
    }

    // ---- reference data ----
    Object generalParams(Req r) {
        JsonObject p = st.seed.generalParams.deepCopy();
        List<JsonObject> others = new ArrayList<>();
        for (int i = 1; i < st.seed.currencies.size(); i++) {
            others.add(st.currencyJson(st.seed.currencies.get(i).code));
        }
        p.add("defaultCurrency", st.currencyJson(st.seed.baseCurrency));
        p.add("otherCurrencyList", Json.a(others));
        return p;
    }

    Object airportMatrix(Req r) {
        List<JsonObject> matrix = new ArrayList<>();
        for (Store.Airport origin : st.seed.airports) {
            List<JsonObject> destinations = new ArrayList<>();
            for (Store.Route route : st.seed.routes) {
                if (route.origin.equals(origin.portCode)) {
                    destinations.add(st.airportJson(route.destination));
                }
            }
            if (!destinations.isEmpty()) {
                matrix.add(o("id", matrix.size() + 1, "origin", st.airportJson(origin.portCode), "destinationList", destinations));
            }
        }
        return o("airportMatrix", matrix);
    }

    Object version(Req r) {
        JsonObject v = st.seed.version;
        if (r.appVersion < Json.num(v, "minSupported")) {
            return o("status", "MUST", "message", Json.str(v, "mustMessage"));
        }
        return r.appVersion < Json.num(v, "latest") ? o("status", "SHOULD", "message", Json.str(v, "shouldMessage")) : o("status", "OK");
    }

    Object schedules(Req r) {
        String from = Json.str(r.body, "departurePort.portCode"), to = Json.str(r.body, "arrivalPort.portCode");
        LocalDate day = Json.date(r.body, "searchDate");
        if (st.airport(from) == null || st.airport(to) == null || day == null) {
            throw fail("Unknown airport or date");
        }
        String flightNumber = Json.str(r.body, "flightNumber");
        List<JsonObject> list = new ArrayList<>();
        for (LocalDate d = day.minusDays(3); !d.isAfter(day.plusDays(3)); d = d.plusDays(1)) {
            for (Flight f : st.seed.flights) {
                if (f.origin.equals(from) && f.destination.equals(to) && st.operates(f, d)
                        && (flightNumber == null || flightNumber.isEmpty() || flightNumber.endsWith(f.flightNo))) {
                    Store.Route route = st.route(from, to);
                    list.add(o("departureDate", st.departure(f, d), "arrivalDate", st.arrival(f, d), "departurePortCode", from,
                            "arrivalPortCode", to, "flightNo", f.flightNo, "baggageAllowanceDomestic", route.baggageAllowance,
                            "baggageAllowanceInternational", route.baggageAllowance, "isApisRequired", route.isApisRequired,
                            "isDomestic", route.isDomestic, "deleteSegment", false));
                }
            }
        }
        return list;
    }

    // ---- availability ----
    private static void checkCounts(int adults, int children, int infants, int max) {
        if (adults + children < 1 || adults + children > max || infants > adults || adults < 0 || children < 0 || infants < 0) {
            throw fail("Passenger counts are not valid: at least one and at most " + max + " seats, and no more infants than adults");
        }
    }

    Object availability(Req r) {
        int adults = Json.num(r.body, "adultCount"), children = Json.num(r.body, "childCount"), infants = Json.num(r.body, "infantCount");
        checkCounts(adults, children, infants, Json.num(st.seed.generalParams, "maxAllowedPaxCount"));
        String cabin = Json.str(r.body, "cabinType") == null ? "ECONOMY" : Json.str(r.body, "cabinType");
        JsonObject res = new JsonObject();
        for (String leg : new String[]{"depParams", "retParams"}) {
            if (Json.obj(r.body, leg) == null || (leg.equals("retParams") && Json.bool(r.body, "isOneWay"))) {
                continue;
            }
            String from = Json.str(r.body, leg + ".depPort"), to = Json.str(r.body, leg + ".arrPort");
            LocalDate day = Json.date(r.body, leg + ".flightDate");
            if (st.airport(from) == null || st.airport(to) == null || day == null) {
                throw fail("Unknown airport or date");
            }
            String name = leg.equals("depParams") ? "Departure" : "Return";
            res.add(leg.equals("depParams") ? "departureFlights" : "returnFlights", Json.a(flights(from, to, day, adults + children, cabin, r.cur)));
            res.add("previousDay" + name + "MinPrice", minPrice(flights(from, to, day.minusDays(1), adults + children, cabin, r.cur)));
            res.add("nextDay" + name + "MinPrice", minPrice(flights(from, to, day.plusDays(1), adults + children, cabin, r.cur)));
        }
        return res;
    }

    private List<JsonObject> flights(String from, String to, LocalDate day, int seats, String cabin, String cur) {
        List<JsonObject> list = new ArrayList<>();
        LocalDateTime cutoff = st.now().plusMinutes(st.seed.rules.bookingCutoffMinutes);
        List<Flight> ops = new ArrayList<>();
        for (Flight f : st.seed.flights) {
            if (f.origin.equals(from) && f.destination.equals(to) && st.operates(f, day) && st.departure(f, day).isAfter(cutoff)) {
                ops.add(f);
            }
        }
        ops.sort(Comparator.comparing(f -> f.departure));
        for (Flight f : ops) {
            Fare best = null, any = null;
            for (Fare fare : f.fares) {
                if (st.family(fare).cabin.equals(cabin)) {
                    any = any == null ? fare : any;
                    if (st.seatsLeft(f, day, fare) >= seats && (best == null || fare.baseFareAdult < best.baseFareAdult)) {
                        best = fare;
                    }
                }
            }
            if (any == null) {
                continue;
            }
            Seg s = new Seg();
            s.f = f;
            s.date = day;
            s.fare = best == null ? any : best;
            List<Seg> segs = new ArrayList<>();
            segs.add(s);
            int left = st.seatsLeft(f, day, s.fare);
            List<JsonObject> segList = new ArrayList<>();
            segList.add(st.segJson(s));
            list.add(o("adultPrice", best == null ? null : st.priceJson(segs, "ADLT", cur),
                    "childPrice", best == null ? null : st.priceJson(segs, "CHLD", cur),
                    "infantPrice", best == null ? null : st.priceJson(segs, "INFT", cur),
                    "departureDate", st.departure(f, day), "arrivalDate", st.arrival(f, day), "flightDuration", Store.duration(f.durationMinutes),
                    "segmentList", segList, "lastNSeats", best != null && left <= st.seed.rules.lastNSeatsThreshold ? left : null, "isSelected", false));
        }
        return list;
    }

    private JsonElement minPrice(List<JsonObject> flights) {
        JsonObject min = null;
        for (JsonObject f : flights) {
            JsonObject price = Json.obj(f, "adultPrice");
            if (price != null && (min == null || Json.dbl(price, "totalFare") < Json.dbl(min, "totalFare"))) {
                min = price;
            }
        }
        return Json.tree(min == null ? null : o("currency", min.get("currency"), "value", Json.dbl(min, "totalFare")));
    }

    /** Resolves the segments that the app echoes back and checks that their class still has the seats. */
    private List<Seg> segments(JsonArray segmentList, int seats) {
        List<Seg> segs = new ArrayList<>();
        for (JsonElement e : segmentList) {
            Seg s = st.resolve(e);
            if (s == null) {
                throw fail("The fare hash value is not valid any more, please search again");
            }
            if (st.seatsLeft(s.f, s.date, s.fare) < seats || !st.departure(s.f, s.date).isAfter(st.now())) {
                throw fail("Selected flight is no longer available");
            }
            segs.add(s);
        }
        return segs;
    }

    Object extraCharges(Req r) {
        int seats = Json.num(r.body, "adultCount") + Json.num(r.body, "childCount");
        List<Seg> segs = segments(Json.arr(r.body, "depSegmentList"), seats);
        segs.addAll(segments(Json.arr(r.body, "retSegmentList"), seats));
        if (segs.isEmpty()) {
            throw fail("No flight selected");
        }
        Double freeze = null;
        if (!st.departure(segs.get(0).f, segs.get(0).date).isBefore(st.now().plusHours(st.seed.rules.priceFreezingMinHoursBeforeDeparture))) {
            for (Store.Freeze option : st.seed.priceFreezingOptions) {
                freeze = Math.min(freeze == null ? Double.MAX_VALUE : freeze, option.pricePerPassenger * seats);
            }
        }
        double fee = st.seed.rules.serviceFee;
        return o("serviceFee", o("feeCode", "SF", "feeDescription", "Service fee", "feeAmount", st.amount(fee, r.cur)),
                "isPriceFreezing", freeze != null, "priceFreezingAmount", freeze == null ? null : st.amount(freeze, r.cur),
                "taxList", new ArrayList<>(), "otherFeeList", new ArrayList<>(), "currency", st.currencyJson(r.cur),
                "totalTaxAmount", 0.0, "totalAmount", st.conv(fee, r.cur));
    }

    // ---- booking life cycle ----
    Object createBooking(Req r) {
        int adults = Json.num(r.body, "adultCount"), children = Json.num(r.body, "childCount"), infants = Json.num(r.body, "infantCount");
        checkCounts(adults, children, infants, Json.num(st.seed.generalParams, "maxAllowedPaxCount"));
        Store.Member member = st.optionalLogin(r.body);
        Booking b = new Booking();
        b.segs = segments(Json.arr(r.body, "departureFlight.segmentList"), adults + children);
        b.outCount = b.segs.size();
        if (!Json.bool(r.body, "isOneWay")) {
            b.segs.addAll(segments(Json.arr(r.body, "returnFlight.segmentList"), adults + children));
        }
        if (b.outCount == 0) {
            throw fail("No departure flight selected");
        }
        do {
            StringBuilder pnr = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                pnr.append(PNR_LETTERS.charAt(st.random.nextInt(PNR_LETTERS.length())));
            }
            b.pnr = pnr.toString();
        } while (st.bookings.containsKey(b.pnr));
        b.status = "HELD";
        b.referenceId = UUID.randomUUID().toString();
        b.travelerRef = "TR" + b.pnr;
        b.owner = member == null ? null : Json.str(member.profile, "membershipID");
        LocalDateTime firstDeparture = st.departure(b.segs.get(0).f, b.segs.get(0).date);
        b.ttl = st.now().plusHours(st.seed.rules.ticketTimeLimitHours);
        b.ttl = b.ttl.isAfter(firstDeparture.minusHours(1)) ? firstDeparture.minusHours(1) : b.ttl;
        String[][] placeholders = {{"ADLT", "Adult"}, {"CHLD", "Child"}, {"INFT", "Infant"}};
        int[] counts = {adults, children, infants};
        for (int k = 0; k < 3; k++) {
            for (int i = 1; i <= counts[k]; i++) {
                Trav t = new Trav();
                t.type = placeholders[k][0];
                t.info = o("firstName", placeholders[k][1], "surname", String.valueOf(i));
                t.parentSeq = k == 2 ? i : null;
                b.travs.add(t);
                Store.count(b, t.type, 1);
            }
        }
        boolean apis = false;
        for (Seg s : b.segs) {
            apis |= st.route(s.f.origin, s.f.destination).isApisRequired;
        }
        st.bookings.put(b.pnr, b);
        return o("bookingId", b.pnr, "referenceId", b.referenceId, "ticketTimeLimit", b.ttl, "isSecureFlightDataRequired", apis,
                "travelerReferenceID", b.travelerRef);
    }

    private static int typeOrder(String type) {
        return "ADLT".equals(type) ? 0 : "CHLD".equals(type) ? 1 : 2;
    }

    Object modifyBooking(Req r) {
        Booking b = st.held(Json.str(r.body, "bookingId"));
        List<Trav> travs = new ArrayList<>();
        int[] counts = new int[3];
        LocalDate lastFlight = b.segs.get(b.segs.size() - 1).date;
        for (JsonElement e : Json.arr(r.body, "travelerList")) {
            JsonObject in = e.getAsJsonObject();
            Trav t = new Trav();
            t.type = Json.str(in, "passengerType");
            String first = Json.str(in, "firstName"), last = Json.str(in, "surname");
            if (t.type == null || first == null || first.trim().length() < 2 || last == null || last.trim().length() < 2) {
                throw fail("Every passenger needs a type, and a first name and surname of at least two letters");
            }
            LocalDate birth = Json.date(in, "birthDate");
            if (!"ADLT".equals(t.type)) {
                int age = birth == null ? -1 : Period.between(birth, lastFlight).getYears();
                if ("CHLD".equals(t.type) ? age < 2 || age > 11 : age < 0 || age >= 2 || birth.isAfter(st.today())) {
                    throw fail("The birth date of " + first + " " + last + " does not fit the passenger type " + t.type);
                }
            } else if (Json.str(in, "nameTitle") == null) {
                throw fail("Adult passengers need a title");
            }
            String number = Json.str(in, "memberId");
            t.memberId = number == null ? null : Json.str(st.frequentFlyer(number).profile, "membershipID");
            t.parentSeq = "INFT".equals(t.type) ? (Json.at(in, "parentSequence") == null ? 0 : Json.num(in, "parentSequence")) : null;
            for (String drop : new String[]{"loggedMember", "earnMiles", "isChecked", "baggage", "arraySequence", "seatNumber", "isCheckedIn",
                    "elligibleForCheckin", "mealSsr", "memberId", "parentSequence", "passengerType", "travelerReferenceID", "apisDocument"}) {
                in.remove(drop);
            }
            if (Json.str(in, "nameTitle") != null) {
                in.addProperty("gender", Store.gender(Json.str(in, "nameTitle")));
            }
            t.info = in;
            counts[typeOrder(t.type)]++;
            travs.add(t);
        }
        if (counts[0] != b.adults || counts[1] != b.children || counts[2] != b.infants) {
            throw fail("The booking is for " + b.adults + " adult(s), " + b.children + " child(ren) and " + b.infants + " infant(s)");
        }
        boolean[] parentTaken = new boolean[b.adults + 1];
        for (Trav t : travs) {
            if (t.parentSeq != null) {
                if (t.parentSeq < 1 || t.parentSeq > b.adults || parentTaken[t.parentSeq]) {
                    throw fail("Each infant must travel with a different adult");
                }
                parentTaken[t.parentSeq] = true;
            }
        }
        travs.sort(Comparator.comparing(t -> typeOrder(t.type)));
        b.travs = travs;
        if (Json.obj(r.body, "contactInfo") != null) {
            b.contact = Json.obj(r.body, "contactInfo");
        }
        return st.quote(b, b.discount, r.cur).json;
    }

    Object addFqtv(Req r) {
        Booking b = st.booking(Json.str(r.body, "bookingId"));
        boolean any = false;
        for (JsonElement e : Json.arr(r.body, "travelerList")) {
            String id = Json.str(e, "memberId");
            if (id == null) {
                continue;
            }
            Store.Member m = st.frequentFlyer(id);
            int i = st.travIndex(b, e);
            Trav t = b.travs.get(i);
            if (!Json.same(t.first(), Json.str(m.profile, "memberName.givenName")) || !Json.same(t.last(), Json.str(m.profile, "memberName.surname"))) {
                throw fail("The member's name does not match the passenger");
            }
            t.memberId = Json.str(m.profile, "membershipID");
            any = true;
            if ("TICKETED".equals(b.status) && !b.paidWithMiles) {
                for (int s = 0; s < b.segs.size(); s++) {
                    st.credit(m, b, i, s);
                }
            }
        }
        if (!any) {
            throw fail("No frequent flyer number given");
        }
        return st.quote(b, b.discount, r.cur).json;
    }

    Object cancelBooking(Req r) {
        Booking b = st.held(Json.str(r.body, "bookingId"));
        b.status = "CANCELLED";
        return true;
    }

    Object readBooking(Req r) {
        Booking b = st.booking(Json.str(r.body, "bookingId"));
        if (!Store.nameMatches(b, Json.str(r.body, "firstName"), Json.str(r.body, "lastName"))) {
            throw fail("Booking not found");
        }
        if (!b.active()) {
            throw fail("Booking " + b.pnr + " was cancelled");
        }
        Store.Quote q = st.quote(b, b.discount, r.cur);
        List<JsonObject> ssrs = new ArrayList<>(), travelers = new ArrayList<>();
        for (Store.Ssr s : b.ssrs) {
            ssrs.add(o("code", s.code, "explanation", s.value, "groupCode", s.group, "price", st.amount(s.price, r.cur), "free", s.price == 0,
                    "travelerSequence", s.trav + 1, "segmentSequence", s.seg + 1));
        }
        for (int i = 0; i < b.travs.size(); i++) {
            travelers.add(st.travJson(b, i, null));
        }
        List<String> ids = new ArrayList<>();
        ids.add(b.pnr);
        return o("bookingIdList", ids, "ticketTimeLimit", b.ttl, "ssrList", ssrs, "priceList", q.json.get("priceList"),
                "flightOverviewList", q.json.get("flightOverviewList"), "departureFlight", st.flightJson(b, false, r.cur),
                "returnFlight", st.flightJson(b, true, r.cur), "travelerList", travelers, "isTicketPaid", "TICKETED".equals(b.status),
                "isPaidWithLoyaltyPoints", b.paidWithMiles);
    }

    // ---- pricing ----
    Object pricing(Req r) {
        Booking b = st.active(Json.str(r.body, "bookingId"));
        Store.Discount d = st.discount(Json.at(r.body, "selectedDiscount"));
        if (d != null && !"HELD".equals(b.status)) {
            throw new Store.Biz("The discount does not apply to this booking", 101);
        }
        b.discount = d;
        return st.quote(b, d, r.cur).json;
    }

    Object discounts(Req r) {
        Booking b = st.booking(r.bodyString());
        List<JsonObject> list = new ArrayList<>();
        if ("HELD".equals(b.status)) {
            double full = st.quote(b, null, r.cur).due;
            for (Store.Discount d : st.seed.discounts) {
                list.add(o("discountCode", d.discountCode, "amount", Store.round(full - st.quote(b, d, r.cur).due),
                        "promotionCodeRequired", d.promotionCodeRequired, "discountDescription", d.description, "isApplied", false));
            }
        }
        return list;
    }
}
