// Stand-in for the booking server: SSRs (extra baggage, meals, seats) and the seat map.
package standin.booking;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.booking.BookingServer.Req;
import standin.booking.Store.Booking;
import standin.booking.Store.Layout;
import standin.booking.Store.Seg;
import standin.booking.Store.Ssr;
import standin.booking.Store.Zone;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static standin.booking.Json.o;
import static standin.booking.Store.fail;

final class Extras {
    private final Store st;

    Extras(Store st) {
        this.st = st;
    }

    /** The segment list of the request's single flight, which the sequences of SSR requests index. */
    private static JsonArray segments(Req r) {
        JsonArray flights = Json.arr(r.body, "flightList");
        if (flights.size() == 0) {
            throw fail("No flight given");
        }
        return Json.arr(flights.get(0), "segmentList");
    }

    private static JsonElement nth(JsonArray list, JsonElement item, String key) {
        int i = Json.num(item, key);
        if (i < 1 || i > list.size()) {
            throw fail(key + " " + i + " names no entry of the request");
        }
        return list.get(i - 1);
    }

    private boolean mealsServed(Seg s) {
        return !st.seed.meals.isEmpty() && s.f.durationMinutes >= st.seed.rules.mealsMinFlightMinutes;
    }

    Object ssrTypes(Req r) {
        Booking b = st.active(r.q("bookingId"));
        boolean seat = false, meal = false;
        for (Seg s : b.segs) {
            seat |= st.layout(s.f) != null;
            meal |= mealsServed(s);
        }
        List<String> types = new ArrayList<>();
        if (seat) {
            types.add("SEAT");
        }
        if (st.seed.rules.baggage != null) {
            types.add("WBAG");
        }
        if (meal) {
            types.add("CATERING");
        }
        return types;
    }

    /** Runs the changes of one request on the booking's SSR list, all or nothing. */
    private Object change(Booking b, Req r, Runnable changes) {
        List<Ssr> before = new ArrayList<>(b.ssrs);
        try {
            changes.run();
        } catch (RuntimeException e) {
            b.ssrs = before;
            throw e;
        }
        return st.quote(b, b.discount, r.cur).json;
    }

    private void removeUnpaid(Booking b, Ssr s, String what) {
        if (s.paid && s.price > 0) {
            throw fail(what + " is paid and cannot be changed");
        }
        b.ssrs.remove(s);
    }

    // ---- extra baggage ----
    Object baggageList(Req r) {
        Booking b = st.active(r.q("bookingId"));
        Store.Baggage bag = st.seed.rules.baggage;
        List<JsonObject> items = new ArrayList<>();
        for (Ssr s : b.ssrs) {
            if ("WBAG".equals(s.code)) {
                items.add(o("segment", st.segJson(b.segs.get(s.seg)), "traveler", st.travJson(b, s.trav, null), "price", st.amount(s.price, r.cur),
                        "code", "WBAG", "name", s.value, "allowedQuantityPerPassenger", 1));
            }
        }
        return o("code", "WBAG", "allowedQuantityPerPassenger", 1, "travelersExtraBaggages", items,
                "unitsOfMeasure", o("unitOfMeasureCode", bag.unitOfMeasureCode, "minAllowedQuantity", bag.min, "maxAllowedQuantity", bag.max,
                        "servedInMultiplesOf", bag.step, "unitOfMeasureQuantity", 0));
    }

    Object addBaggage(Req r) {
        Booking b = st.active(Json.str(r.body, "bookingId"));
        JsonArray travs = Json.arr(r.body, "travelerList"), segs = segments(r);
        Store.Baggage bag = st.seed.rules.baggage;
        return change(b, r, () -> {
            for (JsonElement del : Json.arr(r.body, "baggagesToBeDeleted")) {
                int ti = st.travIndex(b, nth(travs, del, "travelerSequence")), si = st.segIndex(b, nth(segs, del, "segmentSequence"));
                Ssr s = st.findSsr(b, "WBAG", ti, si);
                if (s == null || (Json.str(del, "explanation") != null && !s.value.equals(Json.str(del, "explanation")))) {
                    throw fail("Extra baggage to remove was not found");
                }
                removeUnpaid(b, s, "Extra baggage " + s.value);
            }
            for (JsonElement add : Json.arr(r.body, "baggagesToBeAdded")) {
                int ti = st.travIndex(b, nth(travs, add, "travelerSequence")), si = st.segIndex(b, nth(segs, add, "segmentSequence"));
                int qty = Json.num(add, "unitsOfMeasure.unitOfMeasureQuantity");
                int allowance = Integer.parseInt(st.route(b.segs.get(si).f.origin, b.segs.get(si).f.destination).baggageAllowance.split(" ")[0]);
                if ("INFT".equals(b.travs.get(ti).type)) {
                    throw fail("Infants cannot have extra baggage");
                }
                if (qty < bag.min || qty >= bag.max || (qty - bag.min) % bag.step != 0 || qty > allowance) {
                    throw fail("Extra baggage of " + qty + " " + bag.unitOfMeasureCode + " is not allowed on this flight");
                }
                Ssr old = st.findSsr(b, "WBAG", ti, si);
                if (old != null) {
                    removeUnpaid(b, old, "Extra baggage " + old.value);
                }
                st.ssr(b, "WBAG", "BAG", ti, si, qty + " " + bag.unitOfMeasureCode, qty * bag.pricePerUnit);
            }
        });
    }

    // ---- meals ----
    Object meals(Req r) {
        Booking b = st.active(r.q("bookingId"));
        int si = st.segIndex(b, r.body);
        List<JsonObject> list = new ArrayList<>();
        if (mealsServed(b.segs.get(si))) {
            for (Store.Meal meal : st.seed.meals) {
                List<JsonObject> having = new ArrayList<>();
                for (Ssr s : b.ssrs) {
                    if (s.code.equals(meal.code) && s.seg == si) {
                        having.add(st.travJson(b, s.trav, null));
                    }
                }
                list.add(o("code", meal.code, "name", meal.name, "price", st.amount(meal.price, r.cur), "travelerList", having));
            }
        }
        return list;
    }

    Object addMeal(Req r) {
        Booking b = st.active(Json.str(r.body, "bookingId"));
        JsonArray travs = Json.arr(r.body, "travelerList"), segs = segments(r);
        return change(b, r, () -> {
            for (JsonElement del : Json.arr(r.body, "mealsToBeDeleted")) {
                int ti = st.travIndex(b, nth(travs, del, "travelerSequence")), si = st.segIndex(b, nth(segs, del, "segmentSequence"));
                Ssr s = st.findSsr(b, null, ti, si);
                if (s == null || !s.code.equals(Json.str(del, "code"))) {
                    throw fail("Meal to remove was not found");
                }
                removeUnpaid(b, s, "Meal " + s.value);
            }
            for (JsonElement add : Json.arr(r.body, "mealsToBeAdded")) {
                int ti = st.travIndex(b, nth(travs, add, "travelerSequence")), si = st.segIndex(b, nth(segs, add, "segmentSequence"));
                Store.Meal meal = null;
                for (Store.Meal m : st.seed.meals) {
                    meal = m.code.equals(Json.str(add, "code")) ? m : meal;
                }
                if (meal == null || !mealsServed(b.segs.get(si)) || "INFT".equals(b.travs.get(ti).type)) {
                    throw fail("This meal is not offered to this passenger on this flight");
                }
                Ssr old = st.findSsr(b, null, ti, si);
                if (old != null) {
                    removeUnpaid(b, old, "Meal " + old.value);
                }
                st.ssr(b, meal.code, "CATERING", ti, si, meal.name, meal.price);
            }
        });
    }

    // ---- seats ----
    private boolean holdsInfant(Booking b, int ti) {
        int adultSeq = 0;
        for (int i = 0; i <= ti; i++) {
            adultSeq += "ADLT".equals(b.travs.get(i).type) ? 1 : 0;
        }
        for (Store.Trav t : b.travs) {
            if ("ADLT".equals(b.travs.get(ti).type) && t.parentSeq != null && t.parentSeq == adultSeq) {
                return true;
            }
        }
        return false;
    }

    private double seatPrice(Zone z, boolean atCheckin) {
        return atCheckin && z.freeAtCheckin ? 0 : z.price;
    }

    Object seatMap(Req r) {
        Booking b = st.active(Json.str(r.body, "bookingId"));
        String lastName = Json.str(r.body, "lastName");
        if (lastName != null && !Store.nameMatches(b, null, lastName)) {
            throw fail("Booking not found");
        }
        Seg seg = b.segs.get(st.segIndex(b, Json.at(r.body, "flightSegment")));
        Layout l = st.layout(seg.f);
        if (l == null) {
            throw fail("No seat map for this flight");
        }
        boolean atCheckin = "CHECK_IN".equals(Json.str(r.body, "operationType"));
        Map<String, Object[]> taken = st.occupied(seg.f, seg.date);
        List<JsonObject> columns = new ArrayList<>(), rows = new ArrayList<>(), info = new ArrayList<>();
        for (int c = 0; c < l.columns.size(); c++) {
            String label = l.columns.get(c);
            columns.add(o("columnLabel", label, "columnType", "-".equals(label) ? "AISLE" : "SEAT", "columnNumber", c + 1));
        }
        for (int row = l.firstRow; row <= l.lastRow; row++) {
            List<JsonObject> seats = new ArrayList<>();
            Zone z = st.zone(l, row);
            boolean exit = l.exitRows.contains(row);
            for (int c = 0; c < l.columns.size(); c++) {
                String label = l.columns.get(c), number = row + label;
                if ("-".equals(label)) {
                    seats.add(o("seatTypeCode", "AISLE", "rowNumber", row, "seatSection", "-", "planeSection", "A", "columnNumber", c + 1));
                    continue;
                }
                Object[] holder = taken.get(number);
                boolean mine = holder != null && holder[0] == b, open = mine || (holder == null && !l.blockedSeats.contains(number));
                seats.add(o("seatNumber", number, "seatSection", label, "seatTypeCode", "SEAT", "rowNumber", row, "columnNumber", c + 1, "deckNo", 1,
                        "sellable", open, "sellCode", open ? z.code : null, "exitSeat", exit, "infantAllowed", !exit, "cabinCode", "Y",
                        "cabinType", "ECONOMY", "planeSection", "A", "currency", st.currencyJson(r.cur), "price", st.conv(seatPrice(z, atCheckin), r.cur),
                        "color", open ? z.color : null, "status", mine ? "HELD_BY_BOOKING" : open ? "AVAILABLE" : "OCCUPIED",
                        "seatAttribute", z.title, "traveler", mine ? st.travJson(b, (Integer) holder[1], null) : null));
            }
            rows.add(o("rowNumber", row, "cabinCode", "Y", "cabinType", "ECONOMY", "planeSection", "A", "seatList", seats));
        }
        for (Zone z : l.zones) {
            info.add(o("code", z.code, "title", z.title, "color", z.color,
                    "price", String.format(java.util.Locale.ROOT, "%.2f %s", st.conv(seatPrice(z, atCheckin), r.cur), st.currency(r.cur).code)));
        }
        List<JsonObject> cabins = new ArrayList<>();
        cabins.add(o("startingRow", l.firstRow, "endingRow", l.lastRow, "cabinCode", "Y", "cabinType", "ECONOMY", "rowList", rows));
        return o("columnList", columns, "cabinList", cabins, "seatInfoList", info);
    }

    /** Checks that a seat exists, is free for that traveler and suits them; returns its zone. */
    Zone checkSeat(Booking b, int ti, int si, String number) {
        Seg seg = b.segs.get(si);
        Layout l = st.layout(seg.f);
        if (l == null) {
            throw fail("No seat map for this flight");
        }
        if ("INFT".equals(b.travs.get(ti).type)) {
            throw fail("Infants do not get a seat of their own");
        }
        String column = number == null ? "" : number.replaceAll("[0-9]", "");
        int row = number == null || column.equals(number) ? -1 : Store.seatRow(number);
        if (row < l.firstRow || row > l.lastRow || "-".equals(column) || !l.columns.contains(column)) {
            throw fail("Seat " + number + " does not exist on this aircraft");
        }
        Object[] holder = st.occupied(seg.f, seg.date).get(number);
        if (l.blockedSeats.contains(number) || (holder != null && (holder[0] != b || (Integer) holder[1] != ti))) {
            throw fail("Seat " + number + " is not free");
        }
        if (l.exitRows.contains(row) && (!Json.bool(st.seed.generalParams, "isExitSeatsAllowed")
                || !"ADLT".equals(b.travs.get(ti).type) || holdsInfant(b, ti))) {
            throw fail("Seat " + number + " is in an exit row and cannot be given to this passenger");
        }
        return st.zone(l, row);
    }

    Object addSeat(Req r) {
        Booking b = st.active(Json.str(r.body, "bookingId"));
        JsonArray travs = Json.arr(r.body, "travelerList"), segs = segments(r);
        return change(b, r, () -> {
            for (JsonElement del : Json.arr(r.body, "seatsToBeDeleted")) {
                int ti = st.travIndex(b, nth(travs, del, "airTravelerSequence"));
                Ssr s = st.findSsr(b, "SEAT", ti, st.segIndex(b, nth(segs, del, "flightSegmentSequence")));
                if (s != null && s.value.equals(Json.str(del, "seatNumber"))) {
                    removeUnpaid(b, s, "Seat " + s.value);
                }
            }
            for (JsonElement add : Json.arr(r.body, "seatRequestList")) {
                int ti = st.travIndex(b, nth(travs, add, "airTravelerSequence"));
                int si = st.segIndex(b, nth(segs, add, "flightSegmentSequence"));
                String number = Json.str(add, "seatNumber");
                if (b.travs.get(ti).checkinSeq.containsKey(si)) {
                    throw fail("The passenger is already checked in");
                }
                Zone z = checkSeat(b, ti, si, number);
                Ssr old = st.findSsr(b, "SEAT", ti, si);
                if (old != null) {
                    removeUnpaid(b, old, "Seat " + old.value);
                }
                boolean atCheckin = "TICKETED".equals(b.status) && st.checkinOpen(b.segs.get(si));
                st.ssr(b, "SEAT", "OTH", ti, si, number, seatPrice(z, atCheckin));
            }
        });
    }

    /** The unused ssrs/seats call: the free seats of each segment as SEAT SSRs. */
    Object seats(Req r) {
        List<JsonElement> requested = new ArrayList<>();
        if (Json.obj(r.body, "segment") != null) {
            requested.add(Json.obj(r.body, "segment"));
        }
        for (JsonElement e : Json.arr(r.body, "segmentList")) {
            requested.add(e);
        }
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : requested) {
            Seg s = st.resolve(e);
            if (s == null || st.layout(s.f) == null) {
                throw fail("No seat map for this flight");
            }
            Layout l = st.layout(s.f);
            Map<String, Object[]> taken = st.occupied(s.f, s.date);
            List<JsonObject> ssrs = new ArrayList<>();
            for (int row = l.firstRow; row <= l.lastRow; row++) {
                for (String column : l.columns) {
                    String number = row + column;
                    if (!"-".equals(column) && !taken.containsKey(number) && !l.blockedSeats.contains(number)) {
                        ssrs.add(o("code", "SEAT", "explanation", number, "groupCode", "OTH", "price", st.amount(st.zone(l, row).price, r.cur),
                                "seatAttributes", o("deckLevel", "1", "rowNumber", row, "seatInRow", column, "seatNumber", number)));
                    }
                }
            }
            result.add(o("segment", st.segJson(s), "ssrListForSegments", ssrs));
        }
        return o("ssrSegmentList", result);
    }

    Object removeUnpaidSsrs(Req r) {
        Booking b = st.active(r.q("bookingId"));
        int removed = 0;
        for (Iterator<Ssr> it = b.ssrs.iterator(); it.hasNext(); ) {
            if (!it.next().paid) {
                it.remove();
                removed++;
            }
        }
        return removed + " SSR removed";
    }
}
