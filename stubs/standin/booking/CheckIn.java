// Stand-in for the booking server: online check-in and boarding cards.
package standin.booking;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.booking.BookingServer.Req;
import standin.booking.Store.Booking;
import standin.booking.Store.Layout;
import standin.booking.Store.Seg;
import standin.booking.Store.Ssr;
import standin.booking.Store.Trav;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import static standin.booking.Json.o;
import static standin.booking.Store.fail;

final class CheckIn {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");
    private final Store st;
    private final Extras extras;

    CheckIn(Store st, Extras extras) {
        this.st = st;
        this.extras = extras;
    }

    /** The ticketed booking that the PNR and names open. */
    private Booking ticketed(String pnr, String first, String last) {
        Booking b = st.booking(pnr);
        if (!b.active() || (last != null && !Store.nameMatches(b, first, last))) {
            throw fail("Booking not found");
        }
        if (!"TICKETED".equals(b.status)) {
            throw fail("Booking " + b.pnr + " is not ticketed yet");
        }
        return b;
    }

    private Booking ticketed(String pnr) {
        return ticketed(pnr, null, null);
    }

    Object flights(Req r) {
        Booking b = ticketed(Json.str(r.body, "bookingId"), Json.str(r.body, "firstName"), Json.str(r.body, "lastName"));
        List<JsonObject> open = new ArrayList<>();
        for (Seg s : b.segs) {
            if (st.checkinOpen(s)) {
                open.add(st.segJson(s));
            }
        }
        if (open.isEmpty()) {
            throw fail("No flights open for check-in. Check-in opens " + st.seed.rules.checkinOpensHours + " hours and closes "
                    + st.seed.rules.checkinClosesMinutes + " minutes before departure.");
        }
        return open;
    }

    Object passengers(Req r) {
        Booking b = ticketed(Json.str(r.body, "bookingId"), Json.str(r.body, "name"), Json.str(r.body, "surname"));
        int si = st.segIndex(b, Json.at(r.body, "segment"));
        boolean open = st.checkinOpen(b.segs.get(si));
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < b.travs.size(); i++) {
            JsonObject t = st.travJson(b, i, si);
            t.addProperty("isChecked", false);
            t.addProperty("elligibleForCheckin", open && !b.travs.get(i).checkinSeq.containsKey(si) && b.travs.get(i).ticketNo != null);
            list.add(t);
        }
        return list;
    }

    private static JsonObject seatJson(String number, int row, String column) {
        return o("seatNumber", number, "rowNumber", row, "seatSection", column, "seatTypeCode", "SEAT", "cabinType", "ECONOMY", "cabinCode", "Y",
                "deckNo", 1, "planeSection", "A");
    }

    /** Proposes free, free-of-charge, non-exit seats, together in one row when possible, front to back. Nothing is reserved. */
    Object expectedSeats(Req r) {
        Booking b = ticketed(Json.str(r.body, "bookingId"));
        int si = st.segIndex(b, Json.at(r.body, "segment"));
        Seg seg = b.segs.get(si);
        Layout l = st.layout(seg.f);
        if (l == null) {
            throw fail("No seat map for this flight");
        }
        List<Integer> travs = new ArrayList<>();
        for (JsonElement p : Json.arr(r.body, "passengerList")) {
            travs.add(st.travIndex(b, p));
        }
        Map<String, Object[]> taken = st.occupied(seg.f, seg.date);
        List<List<String>> rows = new ArrayList<>();
        List<String> all = new ArrayList<>();
        for (int row = l.firstRow; row <= l.lastRow; row++) {
            List<String> free = new ArrayList<>();
            for (String column : l.columns) {
                String number = row + column;
                if (!"-".equals(column) && !taken.containsKey(number) && !l.blockedSeats.contains(number) && !l.exitRows.contains(row)
                        && st.zone(l, row).freeAtCheckin) {
                    free.add(number);
                }
            }
            rows.add(free);
            all.addAll(free);
        }
        List<String> chosen = all;
        for (List<String> row : rows) {
            if (row.size() >= travs.size()) {
                chosen = row;
                break;
            }
        }
        if (chosen.size() < travs.size()) {
            throw fail("Not enough free seats on this flight");
        }
        List<JsonObject> list = new ArrayList<>();
        for (int k = 0; k < travs.size(); k++) {
            String number = chosen.get(k);
            list.add(o("passenger", st.travJson(b, travs.get(k), si), "seat", seatJson(number, Store.seatRow(number), number.replaceAll("[0-9]", ""))));
        }
        return list;
    }

    Object checkin(Req r) {
        Booking b = ticketed(Json.str(r.body, "bookingId"));
        int si = st.segIndex(b, Json.at(r.body, "segment"));
        Seg seg = b.segs.get(si);
        if (!st.checkinOpen(seg)) {
            throw fail("Check-in is closed for this flight");
        }
        boolean apisRequired = st.route(seg.f.origin, seg.f.destination).isApisRequired;
        List<Integer> travs = new ArrayList<>();
        List<String> seats = new ArrayList<>();
        for (JsonElement e : Json.arr(r.body, "checkinInfoList")) {
            int ti = st.travIndex(b, Json.at(e, "passenger"));
            Trav t = b.travs.get(ti);
            if (t.checkinSeq.containsKey(si) || t.ticketNo == null) {
                throw fail(t.first() + " " + t.last() + " cannot be checked in");
            }
            JsonObject apis = Json.obj(e, "passenger.apisDocument");
            LocalDate expiry = Json.date(apis, "docExpireDate");
            if (apisRequired && !"INFT".equals(t.type) && (Json.str(apis, "docId") == null || expiry == null || !expiry.isAfter(seg.date)
                    || Json.at(apis, "birthDate") == null || Json.str(apis, "nationality") == null)) {
                throw fail("Valid passport information is required for " + t.first() + " " + t.last());
            }
            travs.add(ti);
            String seat = Json.str(e, "seat.seatNumber") != null ? Json.str(e, "seat.seatNumber") : Json.str(e, "passenger.seatNumber");
            if (!"INFT".equals(t.type)) {
                Ssr own = st.findSsr(b, "SEAT", ti, si);
                if (seat == null) {
                    throw fail("A seat is required for " + t.first() + " " + t.last());
                } else if (seats.contains(seat)) {
                    throw fail("Seat " + seat + " is not free");
                } else if (own != null && own.value.equals(seat) ? !own.paid : !extras.checkSeat(b, ti, si, seat).freeAtCheckin) {
                    throw fail("Seat " + seat + " must be paid");
                }
            }
            seats.add(seat);
        }
        for (int k = 0; k < travs.size(); k++) {
            Trav t = b.travs.get(travs.get(k));
            if ("INFT".equals(t.type)) {
                int adultSeq = 0;
                boolean parentIn = false;
                for (int i = 0; i < b.travs.size(); i++) {
                    adultSeq += "ADLT".equals(b.travs.get(i).type) ? 1 : 0;
                    if ("ADLT".equals(b.travs.get(i).type) && adultSeq == t.parentSeq) {
                        parentIn = travs.contains(i) || b.travs.get(i).checkinSeq.containsKey(si);
                    }
                }
                if (!parentIn) {
                    throw fail("Infant " + t.first() + " must be checked in with the parent");
                }
            }
        }
        int seq = 0;
        for (Booking other : st.bookings.values()) {
            for (Trav t : other.travs) {
                for (Map.Entry<Integer, Integer> e : t.checkinSeq.entrySet()) {
                    Seg s = other.segs.get(e.getKey());
                    seq = s.f == seg.f && s.date.equals(seg.date) ? Math.max(seq, e.getValue()) : seq;
                }
            }
        }
        List<JsonObject> result = new ArrayList<>();
        for (int k = 0; k < travs.size(); k++) {
            int ti = travs.get(k);
            Trav t = b.travs.get(ti);
            String seat = seats.get(k);
            if (!"INFT".equals(t.type)) {
                Ssr own = st.findSsr(b, "SEAT", ti, si);
                if (own == null || !own.value.equals(seat)) {
                    b.ssrs.remove(own);
                    st.ssr(b, "SEAT", "OTH", ti, si, seat, 0);
                }
            }
            t.checkinSeq.put(si, ++seq);
            JsonObject apis = Json.obj(r.body.getAsJsonObject().getAsJsonArray("checkinInfoList").get(k), "passenger.apisDocument");
            t.apis = apis != null ? apis : t.apis;
            result.add(o("passenger", st.travJson(b, ti, si), "seat", "INFT".equals(t.type) ? null
                    : seatJson(seat, Store.seatRow(seat), seat.replaceAll("[0-9]", ""))));
        }
        return result;
    }

    Object boardingCards(Req r) {
        Booking b = ticketed(Json.str(r.body, "bookingId"));
        int si = st.segIndex(b, Json.at(r.body, "segment"));
        Seg seg = b.segs.get(si);
        LocalDateTime dep = st.departure(seg.f, seg.date), arr = st.arrival(seg.f, seg.date);
        String desig = st.family(seg.fare).desigCode;
        List<JsonObject> cards = new ArrayList<>();
        for (JsonElement p : Json.arr(r.body, "passengerList")) {
            int ti = st.travIndex(b, p);
            Trav t = b.travs.get(ti);
            Integer seq = t.checkinSeq.get(si);
            if (seq == null) {
                continue;
            }
            Ssr seat = st.findSsr(b, "SEAT", ti, si);
            String seatName = seat == null ? "INF" : seat.value;
            String name = (t.last() + "/" + t.first()).toUpperCase(Locale.ROOT);
            String bcbp = String.format(Locale.ROOT, "M1%-20.20sE%-7s%s%s%-3s%s %03d%s%s%s 100", name, b.pnr, seg.f.origin, seg.f.destination,
                    seg.f.airlineCode, zeros(seg.f.flightNo), seg.date.getDayOfYear(), desig, seat == null ? "INF " : zeros(seatName), zeros(String.valueOf(seq)));
            List<String> ssrs = new ArrayList<>();
            int extraKg = 0;
            for (Ssr s : b.ssrs) {
                if (s.trav == ti && s.seg == si) {
                    ssrs.add(s.code);
                    extraKg += "WBAG".equals(s.code) ? Integer.parseInt(s.value.split(" ")[0]) : 0;
                }
            }
            int allowance = "INFT".equals(t.type) ? 10 : Integer.parseInt(st.route(seg.f.origin, seg.f.destination).baggageAllowance.split(" ")[0]);
            cards.add(o("passengerName", name, "seatName", seatName, "pnrNumber", b.pnr, "airlineCode", seg.f.airlineCode, "flightNumber", seg.f.flightNo,
                    "depCityName", st.airport(seg.f.origin).cityName, "arrCityName", st.airport(seg.f.destination).cityName,
                    "depPortCode", seg.f.origin, "arrPortCode", seg.f.destination, "depDate", DAY.format(dep), "depTime", TIME.format(dep),
                    "arrDate", DAY.format(arr), "arrTime", TIME.format(arr), "boardingTime", TIME.format(dep.minusMinutes(st.seed.rules.boardingMinutes)),
                    "boardingGate", seg.f.gate == null ? "TBA" : seg.f.gate, "cabinClass", "ECONOMY", "rezClass", desig, "ticketNumber", t.ticketNo,
                    "couponNumber", String.valueOf(si + 1), "checkinSeq", String.format("%03d", seq), "baggageCount", "1",
                    "baggageWeight", (allowance + extraKg) + " KG", "passengerBirthDate", Json.str(t.info, "birthDate"),
                    "passengerGender", Json.str(t.info, "gender"), "frequentFlyerInfo", t.memberId, "ssrInfo", String.join(" ", ssrs),
                    "printCount", "0", "twoDBarcodeData", bcbp, "barcodeImage", barcode(bcbp)));
        }
        return cards;
    }

    private static String zeros(String s) {
        return String.format("%4s", s).replace(' ', '0');
    }

    /** A PNG of the barcode text drawn as bars (one module per bit); it shows a barcode, it is not a scannable symbology. */
    private static byte[] barcode(String data) {
        byte[] bits = data.getBytes(StandardCharsets.US_ASCII);
        int module = 2, quiet = 10, width = (bits.length * 8 + 4) * module + 2 * quiet, height = 80;
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_BINARY);
        for (int x = 0; x < width; x++) {
            int bit = (x - quiet) / module - 2;
            boolean black = x >= quiet && x < width - quiet
                    && (bit < 0 || bit >= bits.length * 8 || ((bits[bit / 8] >> (7 - bit % 8)) & 1) == 1);
            for (int y = 0; y < height; y++) {
                img.setRGB(x, y, black ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
