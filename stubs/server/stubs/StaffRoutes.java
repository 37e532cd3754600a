package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.CustomerRoutes.newest;
import static stubs.Store.map;
import static stubs.StubServer.Access.ADMIN;
import static stubs.StubServer.Access.STAFF;

/** Staff endpoints (the app's StaffApi) plus the raw receipt and voice downloads. */
final class StaffRoutes {
    private static final Set<String> STATUSES = Set.of("OPEN", "IN_PROGRESS", "RESOLVED", "REJECTED", "CLOSED");
    private final StubServer s;
    private final Store st;

    StaffRoutes(StubServer s) { this.s = s; this.st = s.store; }

    void register() {
        s.route("GET", "api/admin/dashboard/stats", STAFF, c -> map("totalCustomers", st.customers.size(),
                "activeCustomers", st.customers.stream().filter(x -> x.status.equals("ACTIVE")).count(),
                "suspendedCustomers", st.customers.stream().filter(x -> x.status.equals("SUSPENDED")).count(),
                "pendingPayments", pending()));
        s.route("GET", "api/admin/analytics/daily-reconciliation", STAFF, c -> reconciliation());
        s.route("GET", "api/admin/payments/pending", STAFF, c ->
                page(newest(st.submissions, x -> x.status.equals("PENDING"), st::submissionView), 1, intQ(c, "pageSize", 50)));
        s.route("GET", "api/admin/payments/{id}/receipt", STAFF, c -> c.raw(200, submission(c).contentType, submission(c).receipt));
        s.route("POST", "api/admin/payments/{id}/approve", ADMIN, this::approve);
        s.route("POST", "api/admin/payments/{id}/reject", ADMIN, this::reject);
        s.route("POST", "api/admin/payments/manual-collection", ADMIN, this::collectCash);
        s.route("GET", "api/admin/customers", STAFF, c -> {
            String q = c.q("search"), ql = q == null ? null : q.toLowerCase(), qd = Store.digits(q);
            List<Object> items = new ArrayList<>();
            for (Store.Customer x : st.customers)
                if (ql == null || x.fullName.toLowerCase().contains(ql) || x.customerCode.toLowerCase().contains(ql)
                        || (qd.length() >= 3 && (Store.digits(x.phoneNumber).contains(qd) || Store.digits(x.cnic).contains(qd))))
                    items.add(st.staffCustomer(x));
            return page(items, intQ(c, "page", 1), intQ(c, "pageSize", 30));
        });
        s.route("GET", "api/admin/customers/{id}", STAFF, c -> st.staffCustomer(customer(c)));
        s.route("GET", "api/admin/customers/{id}/connections", STAFF, c -> {
            List<Object> out = new ArrayList<>();
            for (Store.Customer x : st.group(customer(c))) out.add(st.staffCustomer(x));
            return out;
        });
        s.route("POST", "api/admin/customers", STAFF, this::createCustomer);
        s.route("POST", "api/admin/customers/{id}/connections", STAFF, this::addConnection);
        s.route("GET", "api/admin/areas", STAFF, c -> {
            List<Object> out = new ArrayList<>();
            for (Store.Area a : st.areas) out.add(map("id", a.id, "name", a.name, "code", a.code));
            return out;
        });
        s.route("GET", "api/admin/plans", STAFF, c -> {
            List<Object> out = new ArrayList<>();
            for (Store.Area a : st.areas) for (Store.Plan p : a.plans) if (c.q("areaId") == null || a.id.equals(c.q("areaId"))) out.add(st.planView(p));
            return out;
        });
        s.route("GET", "api/admin/complaints", STAFF, c -> {
            String status = "ACTIVE".equalsIgnoreCase(c.q("status")) ? null : c.q("status");
            return newest(st.complaints, k -> status == null || status.equalsIgnoreCase(k.status), st::staffComplaintView);
        });
        s.route("PATCH", "api/admin/complaints/{id}", STAFF, this::updateComplaint);
        s.route("POST", "api/admin/complaints/{id}/open", STAFF, this::openComplaint);
        s.route("POST", "api/admin/complaints/{id}/release", STAFF, this::releaseComplaint);
        s.route("POST", "api/admin/complaints/{id}/voice-replies", STAFF, this::addVoiceReply);
        s.route("GET", "api/admin/complaints/{id}/voice-note", STAFF, c -> voiceNote(c, complaint(c)));
        s.route("GET", "api/admin/complaints/{id}/voice-replies/{replyId}", STAFF, c -> voiceReply(c, complaint(c)));
    }

    static Object voiceNote(Ctx c, Store.Complaint k) throws Exception {
        if (k.voice == null) throw Ctx.notFound("This complaint has no voice note.");
        return c.raw(200, "audio/mp4", k.voice);
    }

    static Object voiceReply(Ctx c, Store.Complaint k) throws Exception {
        for (Store.Reply r : k.replies) if (r.id.equals(c.path.get("replyId"))) return c.raw(200, "audio/mp4", r.audio);
        throw Ctx.notFound("Voice reply not found.");
    }

    static int intQ(Ctx c, String name, int dflt) {
        try { return c.q(name) == null ? dflt : Math.max(1, Integer.parseInt(c.q(name))); } catch (NumberFormatException e) { return dflt; }
    }

    /** Page<T>: {items, total, page, pageSize}. */
    static Map<String, Object> page(List<Object> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        return map("items", new ArrayList<>(all.subList(from, to)), "total", all.size(), "page", page, "pageSize", size);
    }

    private Store.Customer customer(Ctx c) { return Ctx.found(st.customer(c.path.get("id")), "Customer"); }
    private Store.Submission submission(Ctx c) { return Ctx.found(st.submission(c.path.get("id")), "Payment"); }
    private Store.Complaint complaint(Ctx c) { return Ctx.found(st.complaint(c.path.get("id")), "Complaint"); }

    private long pending() { return st.submissions.stream().filter(x -> x.status.equals("PENDING")).count(); }

    private Object reconciliation() {
        String today = Store.today(), month = today.substring(0, 7);
        double bank = 0, cash = 0, monthTotal = 0;
        for (Store.Payment p : st.payments) {
            if (p.at.startsWith(month)) monthTotal += p.amount;
            if (p.at.startsWith(today)) { if (p.method.equals("CASH")) cash += p.amount; else bank += p.amount; }
        }
        return map("todayTotal", Store.money(bank + cash), "todayBankTotal", Store.money(bank), "todayCashTotal", Store.money(cash),
                "monthTotal", Store.money(monthTotal), "pendingApprovalsCount", pending());
    }

    // ---- payments ----

    private Store.Submission pendingSubmission(Ctx c) {
        Store.Submission x = submission(c);
        if (!x.status.equals("PENDING")) throw Ctx.bad("This receipt was already reviewed.");
        return x;
    }

    private Object approve(Ctx c) throws Exception {
        Store.Submission x = pendingSubmission(c);
        Double amount = c.num("confirmedAmount");
        if (amount == null || amount <= 0) throw Ctx.bad("Enter the amount shown on the receipt.");
        Store.Challan ch = st.challan(x.challanId);
        Store.Customer cu = st.customer(ch.customerId);
        List<Store.Ledger> rows = new ArrayList<>();
        for (String id : ch.ledgerIds) if (st.ledgerRow(id) != null) rows.add(st.ledgerRow(id));
        rows.forEach(l -> l.advance = false);
        st.applyPayment(cu, rows, amount, "BANK");
        x.status = "APPROVED"; x.confirmedAmount = amount;
        ch.status = amount + 0.001 >= ch.total ? "PAID" : "PARTIALLY_PAID"; ch.reviewedAt = Store.now();
        st.notify(cu.id, "PAYMENT", "Payment approved", "We received Rs " + Store.money(amount) + " for challan " + ch.number + ". Thank you!");
        s.hub.toCustomer(cu.id, "payment.approved", map("challan", st.challanView(ch)));
        s.hub.toStaff("payment.approved", map("submission", st.submissionView(x)));
        return map("id", x.id, "status", x.status);
    }

    private Object reject(Ctx c) throws Exception {
        Store.Submission x = pendingSubmission(c);
        String reason = c.need("reason", "A reason");
        Store.Challan ch = st.challan(x.challanId);
        x.status = "REJECTED"; x.reason = reason;
        ch.status = "REJECTED"; ch.reviewedAt = Store.now();
        st.notify(ch.customerId, "PAYMENT", "Receipt not accepted", "Challan " + ch.number + ": " + reason);
        s.hub.toCustomer(ch.customerId, "payment.rejected", map("challan", st.challanView(ch), "reason", reason));
        s.hub.toStaff("payment.rejected", map("submission", st.submissionView(x)));
        return map("id", x.id, "status", x.status);
    }

    /** Cash paid at the office: goes to the oldest open months, the rest to credit; kept as a paid CASH challan. */
    private Object collectCash(Ctx c) throws Exception {
        Store.Customer cu = Ctx.found(st.customer(c.need("customerId", "Customer")), "Customer");
        Double amount = c.num("amount");
        if (amount == null || amount <= 0) throw Ctx.bad("Enter an amount greater than zero.");
        Store.Challan ch = new Store.Challan();
        ch.id = st.nextId("chl"); ch.customerId = cu.id; ch.type = "CASH"; ch.status = "PAID";
        ch.createdAt = ch.reviewedAt = Store.now(); ch.total = amount;
        ch.number = "CSH-" + Store.digits(cu.customerCode) + "-" + Store.digits(ch.id);
        List<Store.Ledger> open = new ArrayList<>();
        double left = amount;
        for (Store.Ledger l : st.ledgerOf(cu.id)) {
            if (left <= 0 || l.remaining() <= 0) continue;
            left -= l.remaining();
            l.advance = false;
            if (l.challanId == null) l.challanId = ch.id;
            open.add(l);
            ch.ledgerIds.add(l.id);
        }
        st.applyPayment(cu, open, amount, "CASH");
        YearMonth now = YearMonth.now(ZoneOffset.UTC);
        Store.Ledger first = open.isEmpty() ? null : open.get(0), last = open.isEmpty() ? null : open.get(open.size() - 1);
        ch.startMonth = first == null ? now.getMonthValue() : first.month; ch.startYear = first == null ? now.getYear() : first.year;
        ch.endMonth = last == null ? now.getMonthValue() : last.month; ch.endYear = last == null ? now.getYear() : last.year;
        st.challans.add(ch);
        st.notify(cu.id, "PAYMENT", "Cash payment received", "We received Rs " + Store.money(amount) + " in cash. Receipt " + ch.number + ".");
        s.hub.toStaff("payment.collected", map("customerId", cu.id, "amount", amount));
        return map("challanNumber", ch.number, "customerCode", cu.customerCode, "customerName", cu.fullName,
                "confirmedAmount", amount, "remainingCredit", Store.money(cu.creditBalance));
    }

    // ---- customers ----

    /** Checks a connection's area, plan and bill; returns the plan (null when none). */
    private Store.Plan check(String areaId, String planId, Double bill) {
        Store.Area area = areaId == null ? null : st.area(areaId);
        if (area == null) throw Ctx.bad("Please choose an area for each connection.");
        Store.Plan plan = planId == null ? null : st.plan(planId);
        if (planId != null && (plan == null || !plan.areaId.equals(area.id))) throw Ctx.bad("That plan isn't offered in " + area.name + ".");
        if (plan == null && (bill == null || bill <= 0)) throw Ctx.bad("Enter the monthly bill when no plan is chosen.");
        return plan;
    }

    /** A new connection with a code and this month's bill; the plan sets the bill unless an amount is given. */
    private Store.Customer newConnection(Store.Customer main, String areaId, String planId, Double bill) {
        Store.Plan plan = check(areaId, planId, bill);
        Store.Customer x = new Store.Customer();
        x.id = st.nextId("cus"); x.customerCode = st.nextCode(); x.areaId = areaId; x.planId = planId;
        x.monthlyBillAmount = bill != null && bill > 0 ? bill : plan.monthlyPrice;
        x.connectionDate = Store.today();
        if (main != null) {
            x.primaryId = main.id; x.fullName = main.fullName; x.cnic = main.cnic; x.phoneNumber = main.phoneNumber;
            x.address = main.address; x.password = main.password;
        }
        st.customers.add(x);
        st.addLedger(x, YearMonth.now(ZoneOffset.UTC));
        return x;
    }

    private Object createCustomer(Ctx c) throws Exception {
        String name = c.need("fullName", "Full name"), cnic = c.need("cnic", "CNIC"), phone = c.need("phoneNumber", "Phone number");
        if (Store.digits(cnic).length() != 13) throw Ctx.bad("CNIC must have 13 digits.");
        if (Store.digits(phone).length() < 10) throw Ctx.bad("Please enter a valid phone number.");
        for (Store.Customer x : st.customers)
            if (x.primaryId == null && Store.digits(x.cnic).equals(Store.digits(cnic)))
                throw Ctx.bad("A customer with this CNIC already exists (" + x.customerCode + ").");
        String password = c.str("customPassword");
        if (password != null && password.length() < 6) throw Ctx.bad("The password must have at least 6 characters.");
        if (password == null) password = tempPassword();
        // Check every connection before adding any, so a bad extra connection adds nothing.
        List<JsonObject> extras = new ArrayList<>();
        JsonElement extra = c.json().get("extraConnections");
        if (extra != null && extra.isJsonArray()) for (JsonElement e : extra.getAsJsonArray()) extras.add(e.getAsJsonObject());
        check(c.str("areaId"), c.str("planId"), c.num("monthlyBillAmount"));
        for (JsonObject o : extras) check(text(o, "areaId"), text(o, "planId"), bill(o));
        Store.Customer main = newConnection(null, c.str("areaId"), c.str("planId"), c.num("monthlyBillAmount"));
        main.fullName = name; main.cnic = cnic; main.phoneNumber = phone; main.address = c.str("address"); main.password = password;
        List<Object> conns = new ArrayList<>(); // the other connections; the customer itself is not repeated
        for (JsonObject o : extras) conns.add(st.staffCustomer(newConnection(main, text(o, "areaId"), text(o, "planId"), bill(o))));
        st.notify(main.id, "BILL_READY", "Welcome", "Your connection " + main.customerCode + " is ready. Your first bill is available.");
        s.hub.toStaff("customer.created", map("customer", st.staffCustomer(main)));
        return map("customer", st.staffCustomer(main), "connections", conns, "temporaryPassword", password);
    }

    private Object addConnection(Ctx c) throws Exception {
        Store.Customer main = st.primary(customer(c));
        String area = c.str("areaId");
        Store.Customer x = newConnection(main, area == null ? main.areaId : area, c.str("planId"), c.num("monthlyBillAmount"));
        st.notify(main.id, "BILL_READY", "New connection added", "Connection " + x.customerCode + " was added to your account.");
        s.hub.toStaff("customer.updated", map("customer", st.staffCustomer(x)));
        return st.staffCustomer(x);
    }

    private static String text(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() && !o.get(k).getAsString().isBlank() ? o.get(k).getAsString().trim() : null;
    }

    private static Double bill(JsonObject o) {
        JsonElement e = o.get("monthlyBillAmount");
        return e == null || e.isJsonNull() ? null : e.getAsDouble();
    }

    private static String tempPassword() {
        String chars = "abcdefghjkmnpqrstuvwxyz23456789";
        SecureRandom r = new SecureRandom();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 8; i++) b.append(chars.charAt(r.nextInt(chars.length())));
        return b.toString();
    }

    // ---- complaints ----

    /** Tells the customer and the staff that a complaint changed. */
    private Object changed(Store.Complaint k, String event) {
        k.updatedAt = Store.now();
        s.hub.toCustomer(k.customerId, event, map("complaint", st.complaintView(k)));
        s.hub.toStaff(event, map("complaint", st.staffComplaintView(k)));
        return st.staffComplaintView(k);
    }

    private Object updateComplaint(Ctx c) throws Exception {
        Store.Complaint k = complaint(c);
        String status = c.str("status"), notes = c.str("adminNotes");
        if (status == null && notes == null) throw Ctx.bad("Nothing to update.");
        if (status != null && !STATUSES.contains(status.toUpperCase())) throw Ctx.bad("Unknown status: " + status + ".");
        if (status != null) k.status = status.toUpperCase();
        if (notes != null) k.adminNotes = notes;
        st.notify(k.customerId, "COMPLAINT", "Update on " + k.ticketNumber,
                "Status: " + k.status.replace('_', ' ').toLowerCase() + (notes == null ? "" : ". " + notes));
        return changed(k, "complaint.updated");
    }

    /** Claims the complaint for this staff member. */
    private Object openComplaint(Ctx c) {
        Store.Complaint k = complaint(c);
        if (k.assignedToId != null && !k.assignedToId.equals(c.userId))
            throw new Ctx.Fail(409, st.staffById(k.assignedToId).name + " is already handling this complaint.");
        k.assignedToId = c.userId;
        if (k.status.equals("OPEN")) k.status = "IN_PROGRESS";
        return changed(k, "complaint.updated");
    }

    /** Hands the complaint back to the queue. */
    private Object releaseComplaint(Ctx c) {
        Store.Complaint k = complaint(c);
        boolean admin = c.role.equals("ADMIN") || c.role.equals("SUPER_ADMIN");
        if (k.assignedToId != null && !k.assignedToId.equals(c.userId) && !admin)
            throw new Ctx.Fail(403, "Only the person handling this complaint can hand it back.");
        k.assignedToId = null;
        if (k.status.equals("IN_PROGRESS")) k.status = "OPEN";
        return changed(k, "complaint.updated");
    }

    private Object addVoiceReply(Ctx c) throws Exception {
        Store.Complaint k = complaint(c);
        Ctx.Part p = c.file("voice", "Attach the voice reply.");
        Double d = c.num("durationSeconds");
        Store.Reply r = new Store.Reply();
        r.id = st.nextId("vr"); r.seconds = d == null ? 0 : (int) Math.round(d); r.audio = p.data;
        r.adminName = st.staffById(c.userId).name; r.createdAt = Store.now();
        k.replies.add(r);
        st.notify(k.customerId, "VOICE_REPLY", "Voice reply on " + k.ticketNumber, r.adminName + " sent you a voice reply.");
        return changed(k, "complaint.reply");
    }
}
