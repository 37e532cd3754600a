package stubs;

import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.StubServer.Access.CUSTOMER;
import static stubs.StubServer.Access.PUBLIC;

/** Auth, public and customer endpoints (the app's OceanApi). */
final class CustomerRoutes {
    private final StubServer s;
    private final Store st;

    CustomerRoutes(StubServer s) { this.s = s; this.st = s.store; }

    void register() {
        // auth
        s.route("POST", "api/auth/customer/login", PUBLIC, this::login);
        s.route("POST", "api/auth/admin/login", PUBLIC, this::staffLogin);
        s.route("POST", "api/auth/refresh", PUBLIC, this::refresh);
        s.route("GET", "api/auth/customer/connections", CUSTOMER, this::connections);
        s.route("POST", "api/auth/customer/switch", CUSTOMER, this::switchTo);
        // account
        s.route("GET", "api/customer/profile", CUSTOMER, c -> st.profile(me(c)));
        s.route("GET", "api/customer/ledger/summary", CUSTOMER, this::summary);
        s.route("GET", "api/customer/ledger", CUSTOMER, c -> {
            List<Object> out = new ArrayList<>();
            List<Store.Ledger> rows = st.ledgerOf(c.userId);
            for (int i = rows.size() - 1; i >= 0; i--) out.add(st.ledgerView(rows.get(i))); // newest first
            return out;
        });
        // challans and receipts
        s.route("GET", "api/customer/challans", CUSTOMER, c -> {
            List<Object> out = new ArrayList<>();
            for (int i = st.challans.size() - 1; i >= 0; i--)
                if (st.challans.get(i).customerId.equals(c.userId)) out.add(st.challanView(st.challans.get(i)));
            return out;
        });
        s.route("POST", "api/customer/challans", CUSTOMER, this::createChallan);
        s.route("DELETE", "api/customer/challans/{id}", CUSTOMER, this::deleteChallan);
        s.route("POST", "api/customer/challans/{id}/receipt", CUSTOMER, this::uploadReceipt);
        // catalogue and requests
        s.route("GET", "api/public/catalogue", PUBLIC, c -> {
            List<Object> out = new ArrayList<>();
            for (Store.Area a : st.areas) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", a.id); m.put("name", a.name); m.put("code", a.code); m.put("description", a.description);
                List<Object> plans = new ArrayList<>();
                for (Store.Plan p : a.plans) plans.add(st.planView(p));
                m.put("plans", plans);
                out.add(m);
            }
            return out;
        });
        s.route("POST", "api/public/connection-requests", PUBLIC, this::connectionRequest);
        s.route("GET", "api/public/connection-requests/track", PUBLIC, this::track);
        s.route("GET", "api/customer/requests", CUSTOMER, c -> {
            List<Object> out = new ArrayList<>();
            for (int i = st.requests.size() - 1; i >= 0; i--)
                if (c.userId.equals(st.requests.get(i).customerId)) out.add(st.requestView(st.requests.get(i)));
            return out;
        });
        s.route("POST", "api/customer/requests/plan-change", CUSTOMER, this::planChange);
        // complaints
        s.route("GET", "api/customer/complaints", CUSTOMER, c -> {
            List<Object> out = new ArrayList<>();
            for (int i = st.complaints.size() - 1; i >= 0; i--)
                if (st.complaints.get(i).customerId.equals(c.userId)) out.add(st.complaintView(st.complaints.get(i)));
            return out;
        });
        s.route("POST", "api/customer/complaints", CUSTOMER, this::createComplaint);
        s.route("GET", "api/customer/complaints/{id}/voice-note", CUSTOMER, c -> {
            Store.Complaint k = myComplaint(c);
            if (k.voice == null) throw Ctx.notFound("This complaint has no voice note.");
            return c.raw(200, "audio/mp4", k.voice);
        });
        s.route("GET", "api/customer/complaints/{id}/voice-replies/{replyId}", CUSTOMER, c -> {
            for (Store.Reply r : myComplaint(c).replies)
                if (r.id.equals(c.path.get("replyId"))) return c.raw(200, "audio/mp4", r.audio);
            throw Ctx.notFound("Voice reply not found.");
        });
        // notifications
        s.route("GET", "api/customer/notifications", CUSTOMER, this::notifications);
        s.route("POST", "api/customer/notifications/read", CUSTOMER, c -> {
            int n = 0;
            for (Store.Note x : st.notes) if (x.userId.equals(c.userId) && !x.read) { x.read = true; n++; }
            return Map.of("updated", n);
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

    private Object refresh(Ctx c) throws Exception {
        JsonObject p = s.tokens.verify(StubServer.bearer(c.str("refreshToken")), "refresh");
        if (p == null) throw new Ctx.Fail(401, "Your session has expired. Please sign in again.");
        String sub = p.get("sub").getAsString(), role = p.get("role").getAsString();
        if (role.equals("CUSTOMER")) {
            if (st.customer(sub) == null) throw new Ctx.Fail(401, "Your account was not found. Please sign in again.");
            return s.tokens.pair(sub, role);
        }
        Store.Staff x = st.staffById(sub);
        if (x == null) throw new Ctx.Fail(401, "Your account was not found. Please sign in again.");
        return s.tokens.pair(x.id, x.role);
    }

    private Object connections(Ctx c) {
        List<Object> out = new ArrayList<>();
        for (Store.Customer x : st.group(me(c))) {
            Map<String, Object> p = st.profile(x);
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"id", "customerCode", "areaName", "planName", "planSpeedMbps", "monthlyBillAmount", "status"})
                m.put(k, p.get(k));
            m.put("isMain", x.primaryId == null);
            m.put("current", x.id.equals(c.userId));
            out.add(m);
        }
        return out;
    }

    private Object switchTo(Ctx c) throws Exception {
        String id = c.need("customerId", "customerId");
        for (Store.Customer x : st.group(me(c))) if (x.id.equals(id)) return s.tokens.pair(x.id, "CUSTOMER");
        throw new Ctx.Fail(403, "That connection is not on your account.");
    }

    // ---- ledger and challans ----

    private Object summary(Ctx c) {
        Store.Customer cu = me(c);
        double due = 0, paid = 0;
        int pending = 0;
        for (Store.Ledger l : st.ledgerOf(cu.id)) {
            paid += l.paid;
            if (l.advance) continue;
            due += l.remaining();
            if (l.remaining() > 0) pending++;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("customerName", cu.fullName); m.put("customerCode", cu.customerCode);
        m.put("totalDue", Store.money(due)); m.put("totalPaid", Store.money(paid));
        m.put("creditBalance", Store.money(cu.creditBalance)); m.put("pendingMonths", pending);
        return m;
    }

    /** A challan for the next N unpaid months, oldest first; months beyond the ledger are billed in advance. */
    private Object createChallan(Ctx c) throws Exception {
        Double months = c.num("months");
        if (months == null || months != Math.floor(months) || months < 1 || months > 12)
            throw Ctx.bad("A challan can cover 1 to 12 months.");
        int n = months.intValue();
        Store.Customer cu = me(c);
        if (cu.monthlyBill <= 0) throw Ctx.bad("This connection has no monthly bill yet.");
        List<Store.Ledger> all = st.ledgerOf(cu.id), pick = new ArrayList<>();
        for (Store.Ledger l : all) {
            Store.Challan held = l.challanId == null ? null : st.challan(l.challanId);
            if (l.remaining() > 0 && (held == null || !held.isOpen()) && pick.size() < n) pick.add(l);
        }
        YearMonth last = all.isEmpty() ? YearMonth.now(ZoneOffset.UTC).minusMonths(1)
                : YearMonth.of(all.get(all.size() - 1).year, all.get(all.size() - 1).month);
        while (pick.size() < n) {
            last = last.plusMonths(1);
            Store.Ledger row = st.addLedger(cu, last);
            row.advance = true;
            pick.add(row);
        }
        Store.Challan ch = new Store.Challan();
        ch.id = st.nextId("chl"); ch.customerId = cu.id; ch.type = "BANK"; ch.status = "DRAFT"; ch.createdAt = Store.now();
        ch.number = "CH-" + cu.customerCode.replaceAll("\\D", "") + "-" + ch.id.substring(4);
        for (Store.Ledger l : pick) { ch.total += l.remaining(); l.challanId = ch.id; ch.ledgerIds.add(l.id); }
        ch.startMonth = pick.get(0).month; ch.startYear = pick.get(0).year;
        ch.endMonth = pick.get(n - 1).month; ch.endYear = pick.get(n - 1).year;
        st.challans.add(ch);
        return st.challanView(ch);
    }

    private Store.Challan myChallan(Ctx c) {
        Store.Challan ch = st.challan(c.path.get("id"));
        if (ch == null || !ch.customerId.equals(c.userId)) throw Ctx.notFound("Challan not found.");
        return ch;
    }

    private Object deleteChallan(Ctx c) {
        Store.Challan ch = myChallan(c);
        if (!ch.status.equals("DRAFT") && !ch.status.equals("REJECTED"))
            throw Ctx.bad(ch.status.equals("PENDING_APPROVAL") ? "This challan's receipt is being reviewed, so it can't be deleted."
                    : "A paid challan can't be deleted.");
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
        if (!ch.status.equals("DRAFT") && !ch.status.equals("REJECTED"))
            throw Ctx.bad(ch.status.equals("PENDING_APPROVAL") ? "A receipt for this challan is already waiting for review."
                    : "This challan is already paid.");
        if (!c.isMultipart()) throw Ctx.bad("Attach the receipt image.");
        Ctx.Part p = c.parts().get("receipt");
        if (p == null || p.data.length == 0) throw Ctx.bad("Attach the receipt image.");
        Store.Submission sub = new Store.Submission();
        sub.id = st.nextId("sub"); sub.challanId = ch.id; sub.status = "PENDING"; sub.uploadedAt = Store.now();
        sub.receipt = p.data; sub.contentType = p.contentType == null ? "image/jpeg" : p.contentType;
        st.submissions.add(sub);
        ch.status = "PENDING_APPROVAL";
        s.hub.toStaff("payment.submitted", Map.of("submission", st.submissionView(sub)));
        s.hub.toCustomer(ch.customerId, "payment.updated", Map.of("challan", st.challanView(ch)));
        return Map.of("submissionId", sub.id, "status", sub.status);
    }

    // ---- requests ----

    private Object connectionRequest(Ctx c) throws Exception {
        Store.Req r = new Store.Req();
        r.areaId = c.need("areaId", "Area"); r.planId = c.need("planId", "Plan");
        r.fullName = c.need("fullName", "Full name"); r.phone = c.need("phoneNumber", "Phone number");
        r.address = c.need("address", "Address");
        r.landmark = c.str("landmark"); r.cnic = c.str("cnic"); r.preferredTime = c.str("preferredTime"); r.notes = c.str("notes");
        Store.Plan p = st.plan(r.planId);
        if (st.area(r.areaId) == null) throw Ctx.bad("Please choose an area we serve.");
        if (p == null || !p.areaId.equals(r.areaId)) throw Ctx.bad("That plan isn't offered in the chosen area.");
        if (digits(r.phone).length() < 10) throw Ctx.bad("Please enter a valid phone number.");
        r.id = st.nextId("req"); r.type = "NEW_CONNECTION"; r.createdAt = r.updatedAt = Store.now();
        r.ref = st.nextRef();
        st.requests.add(r);
        s.hub.toStaff("request.created", Map.of("request", st.requestView(r)));
        return st.requestView(r);
    }

    private Object track(Ctx c) {
        String ref = c.q("ref"), phone = c.q("phone");
        if (ref == null || phone == null) throw Ctx.bad("Enter the reference number and phone number.");
        for (Store.Req r : st.requests)
            if (r.ref.equalsIgnoreCase(ref) && r.phone != null && digits(r.phone).equals(digits(phone))) return st.requestView(r);
        throw Ctx.notFound("No request matches that reference and phone number.");
    }

    private Object planChange(Ctx c) throws Exception {
        Store.Customer cu = me(c);
        Store.Plan p = st.plan(c.need("planId", "Plan"));
        if (p == null || !p.areaId.equals(cu.areaId)) throw Ctx.bad("That plan isn't offered in your area.");
        if (p.id.equals(cu.planId)) throw Ctx.bad("You are already on this plan.");
        for (Store.Req r : st.requests)
            if (cu.id.equals(r.customerId) && r.type.equals("PLAN_CHANGE") && List.of("NEW", "CONTACTED", "SCHEDULED").contains(r.status))
                throw Ctx.bad("You already have a plan change request in progress (" + r.ref + ").");
        Store.Req r = new Store.Req();
        r.id = st.nextId("req"); r.type = "PLAN_CHANGE"; r.customerId = cu.id; r.areaId = cu.areaId; r.planId = p.id;
        r.fullName = cu.fullName; r.phone = cu.phoneNumber; r.notes = c.str("notes");
        r.ref = st.nextRef();
        r.createdAt = r.updatedAt = Store.now();
        st.requests.add(r);
        s.hub.toStaff("request.created", Map.of("request", st.requestView(r)));
        return st.requestView(r);
    }

    static String digits(String s) { return s == null ? "" : s.replaceAll("\\D", ""); }

    // ---- complaints ----

    private Store.Complaint myComplaint(Ctx c) {
        Store.Complaint k = st.complaint(c.path.get("id"));
        if (k == null || !k.customerId.equals(c.userId)) throw Ctx.notFound("Complaint not found.");
        return k;
    }

    /** Plain JSON, or multipart with text parts and an optional voiceNote file part. */
    private Object createComplaint(Ctx c) throws Exception {
        byte[] voice = null;
        int seconds = 0;
        if (c.isMultipart()) {
            Ctx.Part v = c.parts().get("voiceNote");
            if (v != null && v.data.length > 0) voice = v.data;
            Double d = c.num("durationSeconds");
            seconds = d == null ? 0 : (int) Math.round(d);
        }
        String subject = c.need("subject", "Subject"), description = c.str("description");
        if (description == null && voice == null) throw Ctx.bad("Please describe the problem or record a voice note.");
        Store.Complaint k = st.addComplaint(me(c), c.str("category"), subject, description == null ? "" : description, voice, seconds);
        s.hub.toStaff("complaint.created", Map.of("complaint", st.staffComplaintView(k)));
        return st.complaintView(k);
    }

    // ---- notifications ----

    private Object notifications(Ctx c) {
        String after = c.q("after");
        List<Object> items = new ArrayList<>();
        int unread = 0;
        for (int i = st.notes.size() - 1; i >= 0; i--) {
            Store.Note n = st.notes.get(i);
            if (!n.userId.equals(c.userId)) continue;
            if (!n.read) unread++;
            if ((after == null || n.createdAt.compareTo(after) > 0) && items.size() < 100) items.add(st.noteView(n));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("items", items); m.put("unread", unread);
        return m;
    }
}
