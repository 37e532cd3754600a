/*
 * Registers the public, auth and customer routes against the in-memory store and pushes events to
 * staff or the customer through the hub. Challans are built from unpaid ledger rows, oldest first.
 * When there are too few unpaid rows, advance rows are added past the last month, and deleting the
 * challan removes those advance rows again if nothing was paid on them.
 */
package stubs;

import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import static stubs.Store.map;
import static stubs.StubServer.Access.CUSTOMER;
import static stubs.StubServer.Access.PUBLIC;

/** Auth, public and customer endpoints (the app's OceanApi). */
final class CustomerRoutes {
    private final StubServer s;
    private final Store st;

    CustomerRoutes(StubServer s) { this.s = s; this.st = s.store; }

    /** Items of a list that pass a test, newest first, as views. */
    static <T> List<Object> newest(List<T> all, Predicate<T> keep, Function<T, Object> view) {
        List<Object> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) if (keep.test(all.get(i))) out.add(view.apply(all.get(i)));
        return out;
    }

    void register() {
        s.route("POST", "api/auth/customer/login", PUBLIC, this::login);
        s.route("POST", "api/auth/admin/login", PUBLIC, this::staffLogin);
        s.route("POST", "api/auth/refresh", PUBLIC, this::refresh);
        s.route("GET", "api/auth/customer/connections", CUSTOMER, c -> {
            List<Object> out = new ArrayList<>();
            for (Store.Customer x : st.group(me(c))) {
                Map<String, Object> m = st.profile(x);
                m.putAll(map("isMain", x.primaryId == null, "current", x.id.equals(c.userId)));
                out.add(m);
            }
            return out;
        });
        s.route("POST", "api/auth/customer/switch", CUSTOMER, c -> {
            String id = c.need("customerId", "customerId");
            for (Store.Customer x : st.group(me(c))) if (x.id.equals(id)) return s.tokens.pair(x.id, "CUSTOMER");
            throw new Ctx.Fail(403, "That connection is not on your account.");
        });
        s.route("GET", "api/customer/profile", CUSTOMER, c -> st.profile(me(c)));
        s.route("GET", "api/customer/ledger/summary", CUSTOMER, this::summary);
        s.route("GET", "api/customer/ledger", CUSTOMER, c -> newest(st.ledgerOf(c.userId), l -> true, st::ledgerView));
        s.route("GET", "api/customer/challans", CUSTOMER, c -> newest(st.challans, x -> x.customerId.equals(c.userId), st::challanView));
        s.route("POST", "api/customer/challans", CUSTOMER, this::createChallan);
        s.route("DELETE", "api/customer/challans/{id}", CUSTOMER, this::deleteChallan);
        s.route("POST", "api/customer/challans/{id}/receipt", CUSTOMER, this::uploadReceipt);
        s.route("GET", "api/public/catalogue", PUBLIC, c -> {
            List<Object> out = new ArrayList<>();
            for (Store.Area a : st.areas) {
                List<Object> plans = new ArrayList<>();
                for (Store.Plan p : a.plans) plans.add(st.planView(p));
                out.add(map("id", a.id, "name", a.name, "code", a.code, "description", a.description, "plans", plans));
            }
            return out;
        });
        s.route("POST", "api/public/connection-requests", PUBLIC, this::connectionRequest);
        s.route("GET", "api/public/connection-requests/track", PUBLIC, c -> {
            String ref = c.q("ref"), phone = c.q("phone");
            if (ref == null || phone == null) throw Ctx.bad("Enter the reference number and phone number.");
            for (Store.Req r : st.requests)
                if (r.ref.equalsIgnoreCase(ref) && Store.digits(r.phone).equals(Store.digits(phone))) return st.requestView(r);
            throw Ctx.notFound("No request matches that reference and phone number.");
        });
        s.route("GET", "api/customer/requests", CUSTOMER, c -> newest(st.requests, r -> c.userId.equals(r.customerId), st::requestView));
        s.route("POST", "api/customer/requests/plan-change", CUSTOMER, this::planChange);
        s.route("GET", "api/customer/complaints", CUSTOMER, c -> newest(st.complaints, k -> k.customerId.equals(c.userId), st::complaintView));
        s.route("POST", "api/customer/complaints", CUSTOMER, this::createComplaint);
        s.route("GET", "api/customer/complaints/{id}/voice-note", CUSTOMER, c -> StaffRoutes.voiceNote(c, myComplaint(c)));
        s.route("GET", "api/customer/complaints/{id}/voice-replies/{replyId}", CUSTOMER, c -> StaffRoutes.voiceReply(c, myComplaint(c)));
        s.route("GET", "api/customer/notifications", CUSTOMER, c -> {
            String after = c.q("after");
            int unread = 0;
            for (Store.Note n : st.notes) if (n.userId.equals(c.userId) && !n.read) unread++;
            return map("items", newest(st.notes, n -> n.userId.equals(c.userId) && (after == null || n.createdAt.compareTo(after) > 0),
                    st::noteView), "unread", unread);
        });
        s.route("POST", "api/customer/notifications/read", CUSTOMER, c -> {
            int n = 0;
            for (Store.Note x : st.notes) if (x.userId.equals(c.userId) && !x.read) { x.read = true; n++; }
            return map("updated", n);
        });
    }

    private Store.Customer me(Ctx c) { return st.customer(c.userId); }

    // ---- auth ----

    private Object login(Ctx c) throws Exception {
        String code = c.need("customerCode", "Customer code"), pw = c.need("password", "Password");
        Store.Customer cu = st.byCode(code);
        if (cu == null || !st.primary(cu).password.equals(pw)) throw new Ctx.Fail(401, "Incorrect customer code or password.");
        return s.tokens.pair(cu.id, "CUSTOMER");
    }

    private Object staffLogin(Ctx c) throws Exception {
        String email = c.need("email", "Email"), pw = c.need("password", "Password");
        for (Store.Staff x : st.staff)
            if (x.email.equalsIgnoreCase(email) && x.password.equals(pw)) return s.tokens.pair(x.id, x.role);
        throw new Ctx.Fail(401, "Incorrect email or password.");
    }

    /** New tokens from a refresh token; a staff member's role is read again. */
    private Object refresh(Ctx c) throws Exception {
        JsonObject p = s.tokens.verify(StubServer.bearer(c.str("refreshToken")), "refresh");
        if (p == null) throw new Ctx.Fail(401, "Your session has expired. Please sign in again.");
        String sub = p.get("sub").getAsString();
        boolean customer = p.get("role").getAsString().equals("CUSTOMER");
        Store.Staff x = customer ? null : st.staffById(sub);
        if (customer ? st.customer(sub) == null : x == null) throw new Ctx.Fail(401, "Your account was not found. Please sign in again.");
        return s.tokens.pair(sub, customer ? "CUSTOMER" : x.role);
    }

    // ---- ledger and challans ----

    private Object summary(Ctx c) {
        Store.Customer cu = me(c);
        double due = 0, paid = 0;
        int pending = 0;
        // Billed and paid over the months billed so far; the app shows the difference as the balance.
        for (Store.Ledger l : st.ledgerOf(cu.id)) {
            if (l.advance) continue;
            paid += l.paid;
            due += l.due;
            if (l.remaining() > 0) pending++;
        }
        return map("customerName", cu.fullName, "customerCode", cu.customerCode, "totalDue", Store.money(due),
                "totalPaid", Store.money(paid), "creditBalance", Store.money(cu.creditBalance), "pendingMonths", pending);
    }

    /** A challan for the next N unpaid months, oldest first; months past the ledger are billed in advance. */
    private Object createChallan(Ctx c) throws Exception {
        Double months = c.num("months");
        if (months == null || months != Math.floor(months) || months < 1 || months > 12)
            throw Ctx.bad("A challan can cover 1 to 12 months.");
        int n = months.intValue();
        Store.Customer cu = me(c);
        if (cu.monthlyBillAmount <= 0) throw Ctx.bad("This connection has no monthly bill yet.");
        List<Store.Ledger> all = st.ledgerOf(cu.id), pick = new ArrayList<>();
        for (Store.Ledger l : all) {
            Store.Challan held = l.challanId == null ? null : st.challan(l.challanId);
            if (l.remaining() > 0 && (held == null || !held.isOpen()) && pick.size() < n) pick.add(l);
        }
        Store.Ledger lastRow = all.isEmpty() ? null : all.get(all.size() - 1);
        YearMonth last = lastRow == null ? YearMonth.now(ZoneOffset.UTC).minusMonths(1) : YearMonth.of(lastRow.year, lastRow.month);
        while (pick.size() < n) {
            last = last.plusMonths(1);
            Store.Ledger row = st.addLedger(cu, last);
            row.advance = true;
            pick.add(row);
        }
        Store.Challan ch = new Store.Challan();
        ch.id = st.nextId("chl"); ch.customerId = cu.id; ch.type = "BANK"; ch.status = "DRAFT"; ch.createdAt = Store.now();
        ch.number = "CH-" + Store.digits(cu.customerCode) + "-" + Store.digits(ch.id);
        for (Store.Ledger l : pick) { ch.total += l.remaining(); l.challanId = ch.id; ch.ledgerIds.add(l.id); }
        ch.startMonth = pick.get(0).month; ch.startYear = pick.get(0).year;
        ch.endMonth = pick.get(n - 1).month; ch.endYear = pick.get(n - 1).year;
        st.challans.add(ch);
        return st.challanView(ch);
    }

    private Store.Challan myChallan(Ctx c) {
        Store.Challan ch = st.challan(c.path.get("id"));
        if (ch == null || !ch.customerId.equals(c.userId)) throw Ctx.notFound("Challan not found.");
        if (ch.status.equals("PENDING_APPROVAL")) throw Ctx.bad("This challan's receipt is being reviewed.");
        if (!ch.isOpen()) throw Ctx.bad("This challan is already paid.");
        return ch;
    }

    private Object deleteChallan(Ctx c) {
        Store.Challan ch = myChallan(c);
        st.challans.remove(ch);
        for (String id : ch.ledgerIds) {
            Store.Ledger l = st.ledgerRow(id);
            if (l == null) continue;
            l.challanId = null;
            if (l.advance && l.paid == 0) st.ledger.remove(l);
        }
        return null;
    }

    private Object uploadReceipt(Ctx c) throws Exception {
        Store.Challan ch = myChallan(c);
        Ctx.Part p = c.file("receipt", "Attach the receipt image.");
        Store.Submission sub = new Store.Submission();
        sub.id = st.nextId("sub"); sub.challanId = ch.id; sub.status = "PENDING"; sub.uploadedAt = Store.now();
        sub.receipt = p.data; sub.contentType = p.contentType == null ? "image/jpeg" : p.contentType;
        st.submissions.add(sub);
        ch.status = "PENDING_APPROVAL";
        s.hub.toStaff("payment.submitted", map("submission", st.submissionView(sub)));
        s.hub.toCustomer(ch.customerId, "payment.updated", map("challan", st.challanView(ch)));
        return map("submissionId", sub.id, "status", sub.status);
    }

    // ---- requests ----

    private Store.Req newRequest(String type, String areaId, String planId) {
        Store.Req r = new Store.Req();
        r.id = st.nextId("req"); r.ref = st.nextRef(); r.type = type; r.areaId = areaId; r.planId = planId;
        r.createdAt = r.updatedAt = Store.now();
        st.requests.add(r);
        s.hub.toStaff("request.created", map("request", st.requestView(r)));
        return r;
    }

    private Object connectionRequest(Ctx c) throws Exception {
        // The package is optional: without one, the team recommends one.
        String areaId = c.need("areaId", "Area"), planId = c.str("planId");
        String name = c.need("fullName", "Full name"), phone = c.need("phoneNumber", "Phone number"), address = c.need("address", "Address");
        if (st.area(areaId) == null) throw Ctx.bad("Please choose an area we serve.");
        Store.Plan p = planId == null ? null : st.plan(planId);
        if (planId != null && (p == null || !p.areaId.equals(areaId))) throw Ctx.bad("That plan isn't offered in the chosen area.");
        if (Store.digits(phone).length() < 10) throw Ctx.bad("Please enter a valid phone number.");
        Store.Req r = newRequest("NEW_CONNECTION", areaId, planId);
        r.fullName = name; r.phone = phone; r.address = address; r.landmark = c.str("landmark"); r.cnic = c.str("cnic");
        r.preferredTime = c.str("preferredTime"); r.notes = c.str("notes");
        return st.requestView(r);
    }

    private Object planChange(Ctx c) throws Exception {
        Store.Customer cu = me(c);
        Store.Plan p = st.plan(c.need("planId", "Plan"));
        if (p == null || !p.areaId.equals(cu.areaId)) throw Ctx.bad("That plan isn't offered in your area.");
        if (p.id.equals(cu.planId)) throw Ctx.bad("You are already on this plan.");
        for (Store.Req r : st.requests)
            if (cu.id.equals(r.customerId) && r.type.equals("PLAN_CHANGE") && List.of("NEW", "CONTACTED", "SCHEDULED").contains(r.status))
                throw Ctx.bad("You already have a plan change request in progress (" + r.ref + ").");
        Store.Req r = newRequest("PLAN_CHANGE", cu.areaId, p.id);
        r.customerId = cu.id; r.fullName = cu.fullName; r.phone = cu.phoneNumber; r.notes = c.str("notes");
        return st.requestView(r);
    }

    // ---- complaints ----

    private Store.Complaint myComplaint(Ctx c) {
        Store.Complaint k = st.complaint(c.path.get("id"));
        if (k == null || !k.customerId.equals(c.userId)) throw Ctx.notFound("Complaint not found.");
        return k;
    }

    /** Plain JSON, or multipart with text parts and an optional voiceNote file part. */
    private Object createComplaint(Ctx c) throws Exception {
        Ctx.Part v = c.isMultipart() ? c.parts().get("voiceNote") : null;
        byte[] voice = v == null || v.data.length == 0 ? null : v.data;
        Double seconds = c.num("durationSeconds");
        // A voice note may stand without a subject.
        String subject = voice == null ? c.need("subject", "Subject") : c.str("subject"), description = c.str("description");
        if (subject == null) subject = "Voice note";
        if (description == null && voice == null) throw Ctx.bad("Please describe the problem or record a voice note.");
        Store.Complaint k = st.addComplaint(me(c), c.str("category"), subject, description == null ? "" : description, voice,
                seconds == null ? 0 : (int) Math.round(seconds));
        s.hub.toStaff("complaint.created", map("complaint", st.staffComplaintView(k)));
        return st.complaintView(k);
    }
}
