package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.StubServer.Access.ADMIN;
import static stubs.StubServer.Access.STAFF;

/** Staff endpoints (the app's StaffApi) plus the raw receipt and voice downloads. */
final class StaffRoutes {
    private static final Set<String> STATUSES = Set.of("OPEN", "IN_PROGRESS", "RESOLVED", "CLOSED");
    private final StubServer s;
    private final Store st;

    StaffRoutes(StubServer s) { this.s = s; this.st = s.store; }

    void register() {
        s.route("GET", "api/admin/dashboard/stats", STAFF, this::stats);
        s.route("GET", "api/admin/analytics/daily-reconciliation", STAFF, this::reconciliation);
        // payments
        s.route("GET", "api/admin/payments/pending", STAFF, c -> {
            List<Object> items = new ArrayList<>();
            for (Store.Submission x : st.submissions) if (x.status.equals("PENDING")) items.add(st.submissionView(x));
            return page(items, 1, intQ(c, "pageSize", 50));
        });
        s.route("GET", "api/admin/payments/{id}/receipt", STAFF, c -> {
            Store.Submission x = submission(c);
            return c.raw(200, x.contentType, x.receipt);
        });
        s.route("POST", "api/admin/payments/{id}/approve", ADMIN, this::approve);
        s.route("POST", "api/admin/payments/{id}/reject", ADMIN, this::reject);
        s.route("POST", "api/admin/payments/manual-collection", ADMIN, this::collectCash);
        // customers, areas, plans
        s.route("GET", "api/admin/customers", STAFF, this::search);
        s.route("GET", "api/admin/customers/{id}", STAFF, c -> st.staffCustomer(customer(c)));
        s.route("GET", "api/admin/customers/{id}/connections", STAFF, c -> {
            List<Object> out = new ArrayList<>();
            for (Store.Customer x : st.group(customer(c))) {
                Map<String, Object> m = st.staffCustomer(x);
                m.put("isMain", x.primaryId == null);
                out.add(m);
            }
            return out;
        });
        s.route("POST", "api/admin/customers", STAFF, this::createCustomer);
        s.route("POST", "api/admin/customers/{id}/connections", STAFF, this::addConnection);
        s.route("GET", "api/admin/areas", STAFF, c -> {
            List<Object> out = new ArrayList<>();
            for (Store.Area a : st.areas) out.add(Map.of("id", a.id, "name", a.name, "code", a.code));
            return out;
        });
        s.route("GET", "api/admin/plans", STAFF, c -> {
            String area = c.q("areaId");
            List<Object> out = new ArrayList<>();
            for (Store.Area a : st.areas) for (Store.Plan p : a.plans) if (area == null || area.equals(a.id)) out.add(st.planView(p));
            return out;
        });
        // complaints
        s.route("GET", "api/admin/complaints", STAFF, c -> {
            String status = c.q("status");
            if ("ACTIVE".equalsIgnoreCase(status)) status = null;
            List<Object> out = new ArrayList<>();
            for (int i = st.complaints.size() - 1; i >= 0; i--) {
                Store.Complaint k = st.complaints.get(i);
                if (status == null || status.equalsIgnoreCase(k.status)) out.add(st.staffComplaintView(k));
            }
            return out;
        });
        s.route("PATCH", "api/admin/complaints/{id}", STAFF, this::updateComplaint);
        s.route("POST", "api/admin/complaints/{id}/open", STAFF, this::openComplaint);
        s.route("POST", "api/admin/complaints/{id}/release", STAFF, this::releaseComplaint);
        s.route("POST", "api/admin/complaints/{id}/voice-replies", STAFF, this::voiceReply);
        s.route("GET", "api/admin/complaints/{id}/voice-note", STAFF, c -> {
            Store.Complaint k = complaint(c);
            if (k.voice == null) throw Ctx.notFound("This complaint has no voice note.");
            return c.raw(200, "audio/mp4", k.voice);
        });
        s.route("GET", "api/admin/complaints/{id}/voice-replies/{replyId}", STAFF, c -> {
            for (Store.Reply r : complaint(c).replies) if (r.id.equals(c.path.get("replyId"))) return c.raw(200, "audio/mp4", r.audio);
            throw Ctx.notFound("Voice reply not found.");
        });
    }

    static int intQ(Ctx c, String name, int dflt) {
        try { return c.q(name) == null ? dflt : Math.max(1, Integer.parseInt(c.q(name))); } catch (NumberFormatException e) { return dflt; }
    }

    /** Page<T>: {items, total, page, pageSize}. */
    static Map<String, Object> page(List<Object> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("items", new ArrayList<>(all.subList(from, to))); m.put("total", all.size()); m.put("page", page); m.put("pageSize", size);
        return m;
    }

    private Store.Customer customer(Ctx c) {
        Store.Customer x = st.customer(c.path.get("id"));
        if (x == null) throw Ctx.notFound("Customer not found.");
        return x;
    }

    private Store.Submission submission(Ctx c) {
        Store.Submission x = st.submission(c.path.get("id"));
        if (x == null) throw Ctx.notFound("Payment not found.");
        return x;
    }

    private Store.Complaint complaint(Ctx c) {
        Store.Complaint k = st.complaint(c.path.get("id"));
        if (k == null) throw Ctx.notFound("Complaint not found.");
        return k;
    }

    // ---- dashboard ----

    private Object stats(Ctx c) {
        int active = 0, suspended = 0, pending = 0;
        for (Store.Customer x : st.customers) {
            if (x.status.equals("ACTIVE")) active++;
            if (x.status.equals("SUSPENDED")) suspended++;
        }
        for (Store.Submission x : st.submissions) if (x.status.equals("PENDING")) pending++;
        return Map.of("totalCustomers", st.customers.size(), "activeCustomers", active,
                "suspendedCustomers", suspended, "pendingPayments", pending);
    }

    private Object reconciliation(Ctx c) {
        String today = Store.today(), month = today.substring(0, 7);
        double bank = 0, cash = 0, monthTotal = 0;
        for (Store.Payment p : st.payments) {
            if (p.at.startsWith(month)) monthTotal += p.amount;
            if (!p.at.startsWith(today)) continue;
            if (p.method.equals("CASH")) cash += p.amount; else bank += p.amount;
        }
        int pending = 0;
        for (Store.Submission x : st.submissions) if (x.status.equals("PENDING")) pending++;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("todayTotal", Store.money(bank + cash)); m.put("todayBankTotal", Store.money(bank));
        m.put("todayCashTotal", Store.money(cash)); m.put("monthTotal", Store.money(monthTotal));
        m.put("pendingApprovalsCount", pending);
        return m;
    }

    // ---- payments ----

    private Object approve(Ctx c) throws Exception {
        Store.Submission x = submission(c);
        if (!x.status.equals("PENDING")) throw Ctx.bad("This receipt was already reviewed.");
        Double amount = c.num("confirmedAmount");
        if (amount == null || amount <= 0) throw Ctx.bad("Enter the amount shown on the receipt.");
        Store.Challan ch = st.challan(x.challanId);
        Store.Customer cu = st.customer(ch.customerId);
        List<Store.Ledger> rows = new ArrayList<>();
        for (String id : ch.ledgerIds) {
            Store.Ledger l = st.ledgerRow(id);
            if (l != null) { l.advance = false; rows.add(l); }
        }
        st.applyPayment(cu, rows, amount, "BANK");
        x.status = "APPROVED"; x.confirmedAmount = amount;
        ch.status = amount + 0.001 >= ch.total ? "PAID" : "PARTIALLY_PAID";
        ch.reviewedAt = Store.now();
        st.notify(cu.id, "PAYMENT", "Payment approved",
                "We received Rs " + Store.money(amount) + " for challan " + ch.number + ". Thank you!");
        s.hub.toCustomer(cu.id, "payment.approved", Map.of("challan", st.challanView(ch)));
        s.hub.toStaff("payment.approved", Map.of("submission", st.submissionView(x)));
        return Map.of("id", x.id, "status", x.status);
    }

    private Object reject(Ctx c) throws Exception {
        Store.Submission x = submission(c);
        if (!x.status.equals("PENDING")) throw Ctx.bad("This receipt was already reviewed.");
        String reason = c.need("reason", "A reason");
        Store.Challan ch = st.challan(x.challanId);
        x.status = "REJECTED"; x.reason = reason;
        ch.status = "REJECTED"; ch.reviewedAt = Store.now();
        st.notify(ch.customerId, "PAYMENT", "Receipt not accepted", "Challan " + ch.number + ": " + reason);
        s.hub.toCustomer(ch.customerId, "payment.rejected", Map.of("challan", st.challanView(ch), "reason", reason));
        s.hub.toStaff("payment.rejected", Map.of("submission", st.submissionView(x)));
        return Map.of("id", x.id, "status", x.status);
    }

    /** Cash paid at the office: goes to the oldest open months, the rest to credit; recorded as a paid CASH challan. */
    private Object collectCash(Ctx c) throws Exception {
        Store.Customer cu = st.customer(c.need("customerId", "Customer"));
        if (cu == null) throw Ctx.notFound("Customer not found.");
        Double amount = c.num("amount");
        if (amount == null || amount <= 0) throw Ctx.bad("Enter an amount greater than zero.");
        List<Store.Ledger> open = new ArrayList<>();
        for (Store.Ledger l : st.ledgerOf(cu.id)) if (l.remaining() > 0) open.add(l);
        Store.Challan ch = new Store.Challan();
        ch.id = st.nextId("chl"); ch.customerId = cu.id; ch.type = "CASH"; ch.status = "PAID";
        ch.createdAt = ch.reviewedAt = Store.now(); ch.total = amount;
        ch.number = "CSH-" + cu.customerCode.replaceAll("\\D", "") + "-" + ch.id.substring(4);
        double left = amount;
        for (Store.Ledger l : open) {
            if (left <= 0) break;
            left -= l.remaining();
            l.advance = false;
            if (l.challanId == null) l.challanId = ch.id;
            ch.ledgerIds.add(l.id);
        }
        st.applyPayment(cu, open, amount, "CASH");
        YearMonth now = YearMonth.now(ZoneOffset.UTC);
        Store.Ledger first = ch.ledgerIds.isEmpty() ? null : st.ledgerRow(ch.ledgerIds.get(0));
        Store.Ledger last = ch.ledgerIds.isEmpty() ? null : st.ledgerRow(ch.ledgerIds.get(ch.ledgerIds.size() - 1));
        ch.startMonth = first == null ? now.getMonthValue() : first.month; ch.startYear = first == null ? now.getYear() : first.year;
        ch.endMonth = last == null ? now.getMonthValue() : last.month; ch.endYear = last == null ? now.getYear() : last.year;
        st.challans.add(ch);
        st.notify(cu.id, "PAYMENT", "Cash payment received", "We received Rs " + Store.money(amount) + " in cash. Receipt " + ch.number + ".");
        s.hub.toStaff("payment.collected", Map.of("customerId", cu.id, "amount", amount));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("challanNumber", ch.number); m.put("customerCode", cu.customerCode); m.put("customerName", cu.fullName);
        m.put("confirmedAmount", amount); m.put("remainingCredit", Store.money(cu.creditBalance));
        return m;
    }

    // ---- customers ----

    private Object search(Ctx c) {
        String q = c.q("search");
        String ql = q == null ? null : q.toLowerCase(), qd = CustomerRoutes.digits(q);
        List<Object> items = new ArrayList<>();
        for (Store.Customer x : st.customers) {
            boolean hit = ql == null || x.fullName.toLowerCase().contains(ql) || x.customerCode.toLowerCase().contains(ql)
                    || (qd.length() >= 3 && (CustomerRoutes.digits(x.phoneNumber).contains(qd) || CustomerRoutes.digits(x.cnic).contains(qd)));
            if (hit) items.add(st.staffCustomer(x));
        }
        return page(items, intQ(c, "page", 1), intQ(c, "pageSize", 30));
    }

    /** A new connection for an account; the plan sets the bill unless an amount is given. */
    private Store.Customer newConnection(Store.Customer main, String areaId, String planId, Double bill) {
        Store.Area area = st.area(areaId);
        if (area == null) throw Ctx.bad("Please choose an area.");
        Store.Plan plan = planId == null ? null : st.plan(planId);
        if (planId != null && (plan == null || !plan.areaId.equals(area.id))) throw Ctx.bad("That plan isn't offered in " + area.name + ".");
        if (plan == null && (bill == null || bill <= 0)) throw Ctx.bad("Enter the monthly bill when no plan is chosen.");
        Store.Customer x = new Store.Customer();
        x.id = st.nextId("cus"); x.areaId = area.id; x.planId = plan == null ? null : plan.id;
        x.monthlyBill = bill != null && bill > 0 ? bill : plan.monthlyPrice;
        x.connectionDate = Store.today();
        if (main != null) {
            x.primaryId = main.id; x.fullName = main.fullName; x.cnic = main.cnic; x.phoneNumber = main.phoneNumber;
            x.address = main.address; x.password = main.password;
        }
        return x;
    }

    private Object createCustomer(Ctx c) throws Exception {
        String name = c.need("fullName", "Full name"), cnic = c.need("cnic", "CNIC"), phone = c.need("phoneNumber", "Phone number");
        if (CustomerRoutes.digits(cnic).length() != 13) throw Ctx.bad("CNIC must have 13 digits.");
        if (CustomerRoutes.digits(phone).length() < 10) throw Ctx.bad("Please enter a valid phone number.");
        for (Store.Customer x : st.customers)
            if (x.primaryId == null && CustomerRoutes.digits(x.cnic).equals(CustomerRoutes.digits(cnic)))
                throw Ctx.bad("A customer with this CNIC already exists (" + x.customerCode + ").");
        String password = c.str("customPassword");
        if (password != null && password.length() < 6) throw Ctx.bad("The password must have at least 6 characters.");
        if (password == null) password = tempPassword();
        Store.Customer main = newConnection(null, c.need("areaId", "Area"), c.str("planId"), c.num("monthlyBillAmount"));
        main.fullName = name; main.cnic = cnic; main.phoneNumber = phone; main.address = c.str("address"); main.password = password;
        List<Store.Customer> made = new ArrayList<>(List.of(main));
        JsonElement extra = c.json().get("extraConnections");
        if (extra != null && extra.isJsonArray()) for (JsonElement e : (JsonArray) extra) {
            JsonObject o = e.getAsJsonObject();
            made.add(newConnection(main, text(o, "areaId"), text(o, "planId"),
                    o.has("monthlyBillAmount") && !o.get("monthlyBillAmount").isJsonNull() ? o.get("monthlyBillAmount").getAsDouble() : null));
        }
        for (Store.Customer x : made) {
            x.customerCode = st.nextCode(); // numbered as the connections are added
            st.customers.add(x);
            st.addLedger(x, YearMonth.now(ZoneOffset.UTC));
        }
        st.notify(main.id, "BILL_READY", "Welcome", "Your connection " + main.customerCode + " is ready. Your first bill is available.");
        s.hub.toStaff("customer.created", Map.of("customer", st.staffCustomer(main)));
        List<Object> conns = new ArrayList<>();
        for (Store.Customer x : made) conns.add(st.staffCustomer(x));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("customer", st.staffCustomer(main)); m.put("connections", conns); m.put("temporaryPassword", password);
        return m;
    }

    private Object addConnection(Ctx c) throws Exception {
        Store.Customer main = st.primary(customer(c));
        String area = c.str("areaId");
        Store.Customer x = newConnection(main, area == null ? main.areaId : area, c.str("planId"), c.num("monthlyBillAmount"));
        x.customerCode = st.nextCode();
        st.customers.add(x);
        st.addLedger(x, YearMonth.now(ZoneOffset.UTC));
        st.notify(main.id, "BILL_READY", "New connection added", "Connection " + x.customerCode + " was added to your account.");
        s.hub.toStaff("customer.updated", Map.of("customer", st.staffCustomer(x)));
        return st.staffCustomer(x);
    }

    private static String text(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() && !o.get(k).getAsString().isBlank() ? o.get(k).getAsString().trim() : null;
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
    private void changed(Store.Complaint k, String event) {
        k.updatedAt = Store.now();
        s.hub.toCustomer(k.customerId, event, Map.of("complaint", st.complaintView(k)));
        s.hub.toStaff(event, Map.of("complaint", st.staffComplaintView(k)));
    }

    private Object updateComplaint(Ctx c) throws Exception {
        Store.Complaint k = complaint(c);
        String status = c.str("status"), notes = c.str("adminNotes");
        if (status == null && notes == null) throw Ctx.bad("Nothing to update.");
        if (status != null && !STATUSES.contains(status.toUpperCase())) throw Ctx.bad("Unknown status: " + status + ".");
        if (status != null) k.status = status.toUpperCase();
        if (notes != null) k.adminNotes = notes;
        changed(k, "complaint.updated");
        String body = "Status: " + k.status.replace('_', ' ').toLowerCase() + (notes == null ? "" : ". " + notes);
        st.notify(k.customerId, "COMPLAINT", "Update on " + k.ticketNumber, body);
        return st.staffComplaintView(k);
    }

    private Object openComplaint(Ctx c) {
        Store.Complaint k = complaint(c);
        if (k.assignedToId != null && !k.assignedToId.equals(c.userId))
            throw new Ctx.Fail(409, st.staffById(k.assignedToId).name + " is already handling this complaint.");
        k.assignedToId = c.userId;
        if (k.status.equals("OPEN")) k.status = "IN_PROGRESS";
        changed(k, "complaint.updated");
        return st.staffComplaintView(k);
    }

    private Object releaseComplaint(Ctx c) {
        Store.Complaint k = complaint(c);
        boolean admin = c.role.equals("ADMIN") || c.role.equals("SUPER_ADMIN");
        if (k.assignedToId != null && !k.assignedToId.equals(c.userId) && !admin)
            throw new Ctx.Fail(403, "Only the person handling this complaint can hand it back.");
        k.assignedToId = null;
        if (k.status.equals("IN_PROGRESS")) k.status = "OPEN";
        changed(k, "complaint.updated");
        return st.staffComplaintView(k);
    }

    private Object voiceReply(Ctx c) throws Exception {
        Store.Complaint k = complaint(c);
        if (!c.isMultipart()) throw Ctx.bad("Attach the voice reply.");
        Ctx.Part p = c.parts().get("voice");
        if (p == null || p.data.length == 0) throw Ctx.bad("Attach the voice reply.");
        Double d = c.num("durationSeconds");
        Store.Reply r = new Store.Reply();
        r.id = st.nextId("vr"); r.seconds = d == null ? 0 : (int) Math.round(d); r.audio = p.data;
        r.adminName = st.staffById(c.userId).name; r.createdAt = Store.now();
        k.replies.add(r);
        changed(k, "complaint.reply");
        st.notify(k.customerId, "VOICE_REPLY", "Voice reply on " + k.ticketNumber, r.adminName + " sent you a voice reply.");
        return st.staffComplaintView(k);
    }
}
