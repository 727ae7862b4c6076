// Stand-in for the booking server: loyalty members (register, login, profile, PINs, bookings, miles).
package standin.booking;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.booking.BookingServer.Req;
import standin.booking.Store.Booking;
import standin.booking.Store.Member;
import standin.booking.Store.Seg;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static standin.booking.Json.o;
import static standin.booking.Store.fail;

final class Members {
    private final Store st;

    Members(Store st) {
        this.st = st;
    }

    private static String id(Member m) {
        return Json.str(m.profile, "membershipID");
    }

    /** Issues a new PIN and delivers it the way the real server's SMS would: on the console. */
    private void issuePin(Member m) {
        m.pin = String.valueOf(1000 + st.random.nextInt(9000));
        st.lastPins.put(Store.phoneOf(m.profile), m.pin);
        System.out.println("[booking stand-in] SMS to +" + Store.phoneOf(m.profile) + ": your PIN for member " + id(m) + " is " + m.pin);
    }

    Object login(Req r) {
        return o("member", true, "memberProfile", st.login(r.body).profile);
    }

    Object register(Req r) {
        JsonElement body = r.body;
        JsonArray phones = Json.arr(body, "phoneNumberList"), emails = Json.arr(body, "emailList");
        LocalDate birth = Json.date(body, "dateOfBirth");
        if (Json.str(body, "memberName.givenName") == null || Json.str(body, "memberName.surname") == null || phones.size() == 0
                || Json.str(phones.get(0), "subscriberNumber") == null || emails.size() == 0 || Json.str(emails.get(0), "email") == null || birth == null) {
            throw fail("Name, date of birth, phone number and e-mail address are required");
        }
        JsonObject phone = phones.get(0).getAsJsonObject().deepCopy();
        if (Json.str(phone, "areaCode") == null) {
            phone.addProperty("areaCode", "");
        }
        phone.addProperty("preferred", true);
        JsonObject profile = o("memberName", body.getAsJsonObject().get("memberName"), "phoneNumberList", Collections.singletonList(phone));
        for (Member m : st.members) {
            if (Store.phoneOf(m.profile).equals(Store.phoneOf(profile))) {
                throw fail("A member with this phone number already exists");
            }
            if (Json.same(Json.str(Json.arr(m.profile, "emailList").get(0), "email"), Json.str(emails.get(0), "email"))) {
                throw fail("A member with this e-mail address already exists");
            }
        }
        if (Period.between(birth, st.today()).getYears() < st.seed.rules.minMemberAge) {
            throw fail("Members must be at least " + st.seed.rules.minMemberAge + " years old");
        }
        for (String key : new String[]{"gender", "dateOfBirth", "nationalID", "nationality", "homeCountry", "homeAddress", "emailList", "communicationLanguage"}) {
            if (Json.at(body, key) != null) {
                profile.add(key, Json.at(body, key));
            }
        }
        Member m = new Member();
        m.profile = profile;
        profile.addProperty("membershipID", "XY" + (100001 + st.members.size()));
        profile.add("signupDate", Json.tree(st.now()));
        JsonObject zero = o("quantity", 0.0);
        for (Object[] kv : new Object[][]{{"enrollmentSource", "MOBILE"}, {"awardMiles", zero}, {"bonusMiles", zero}, {"redeemedMiles", zero},
                {"tierMiles", zero}, {"tierLevel", o("code", "CLS", "name", "Classic")},
                {"memberType", "INDIVIDUAL"}, {"programID", "XY"}, {"status", "ACTIVE"}}) {
            profile.add((String) kv[0], Json.tree(kv[1]));
        }
        st.members.add(m);
        issuePin(m);
        return profile;
    }

    Object bookingList(Req r) {
        Member m = st.login(r.body);
        List<JsonObject> list = new ArrayList<>();
        for (Booking b : st.bookings.values()) {
            boolean mine = id(m).equals(b.owner);
            for (Store.Trav t : b.travs) {
                mine |= id(m).equals(t.memberId);
            }
            if (mine && b.active()) {
                List<JsonObject> travelers = new ArrayList<>();
                for (int i = 0; i < b.travs.size(); i++) {
                    travelers.add(st.travJson(b, i, null));
                }
                list.add(0, o("bookingId", b.pnr, "isTicketed", "TICKETED".equals(b.status), "travelerList", travelers,
                        "segmentList", st.segList(b, 0, b.segs.size())));
            }
        }
        return list;
    }

    Object updateMember(Req r) {
        Member m = st.login(r.body);
        JsonArray emails = Json.arr(r.body, "emailList");
        String email = emails.size() == 0 ? null : Json.str(emails.get(0), "email");
        if (email == null || email.trim().isEmpty()) {
            throw fail("E-mail address is required");
        }
        for (String key : new String[]{"emailList", "homeAddress", "homeCountry", "nationality", "gender", "communicationLanguage"}) {
            String s = Json.str(r.body, key);
            if (Json.at(r.body, key) != null && (s == null || !s.isEmpty())) {
                m.profile.add(key, Json.at(r.body, key));
            }
        }
        return m.profile;
    }

    Object changePassword(Req r) {
        Member m = st.memberById(Json.str(r.body, "userProfile.memberProfile.membershipID"));
        if (m == null || !m.pin.equals(Json.str(r.body, "userProfile.memberProfile.pin"))) {
            throw fail("The current password is incorrect");
        }
        String pin = Json.str(r.body, "newPin");
        if (pin == null || !pin.matches("\\d{4,6}")) {
            throw fail("The new password must have 4 to 6 digits");
        }
        m.pin = pin;
        return o("member", true, "memberProfile", m.profile);
    }

    Object forgotPassword(Req r) {
        String key = Json.str(r.body, "memberShipId");
        String email = Json.str(r.body, "targetEmail.email");
        String digits = key == null ? "" : key.replaceAll("\\D", "");
        for (Member m : st.members) {
            JsonObject p = Json.arr(m.profile, "phoneNumberList").get(0).getAsJsonObject();
            String phoneDigits = (Json.str(p, "countryCode") + Json.str(p, "areaCode") + Json.str(p, "subscriberNumber")).replaceAll("\\D", "");
            if (key != null && (Json.same(id(m), key) || (!digits.isEmpty() && (digits.equals(phoneDigits) || Store.normalisePhone(key).equals(Store.phoneOf(m.profile))))
                    || Json.same(key, Json.str(m.profile, "nationalID")) || Json.same(key, Json.str(Json.arr(m.profile, "emailList").get(0), "email")))
                    || (email != null && Json.same(email, Json.str(Json.arr(m.profile, "emailList").get(0), "email")))) {
                issuePin(m);
                return true;
            }
        }
        throw fail("Member not found");
    }

    Object points(Req r) {
        Member m = st.login(r.body);
        LocalDate from = Json.date(r.body, "startDate"), to = Json.date(r.body, "endDate");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : m.transactions) {
            LocalDate day = Json.date(t, "departureDate");
            if ((from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))) {
                list.add(t);
            }
        }
        return list;
    }

    /** Credits a flown, ticketed segment whose passenger has the member's name, found by ticket number, PNR or route. */
    Object claim(Req r) {
        Member m = st.login(r.body);
        LocalDate day = Json.date(r.body, "flightDate");
        String ticket = Json.str(r.body, "ticketNumber"), pnr = Json.str(r.body, "bookingId");
        String from = Json.str(r.body, "departureCode"), to = Json.str(r.body, "arrivalCode");
        String problem = "No eligible flight found";
        for (Booking b : st.bookings.values()) {
            for (int ti = 0; ti < b.travs.size(); ti++) {
                Store.Trav t = b.travs.get(ti);
                boolean named = Json.same(t.first(), Json.str(m.profile, "memberName.givenName")) && Json.same(t.last(), Json.str(m.profile, "memberName.surname"));
                for (int si = 0; named && "TICKETED".equals(b.status) && si < b.segs.size(); si++) {
                    Seg s = b.segs.get(si);
                    boolean key = ticket != null ? ticket.equals(t.ticketNo) : pnr != null ? Json.same(pnr, b.pnr) : s.f.origin.equals(from) && s.f.destination.equals(to);
                    if (!key || !s.date.equals(day)) {
                        continue;
                    }
                    if (st.departure(s.f, s.date).isAfter(st.now())) {
                        problem = "The flight has not taken place yet";
                    } else if (b.paidWithMiles) {
                        problem = "Tickets paid with miles do not earn miles";
                    } else if (!st.credit(m, b, ti, si)) {
                        problem = "Miles for this flight were already credited";
                    } else {
                        t.memberId = id(m);
                        return m.profile;
                    }
                }
            }
        }
        throw fail(problem);
    }
}
