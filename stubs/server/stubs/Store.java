package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** In-memory data of the stand-in server, seeded from seed.json. Callers lock on the Store. */
final class Store {
    static final class Area { String id, name, code, description; List<Plan> plans = new ArrayList<>(); }
    static final class Plan {
        String id, areaId, name, description; int speedMbps; double monthlyPrice, installationFee;
        List<String> features = new ArrayList<>(); boolean isPopular;
    }
    static final class Staff { String id, name, email, password, role; }
    static final class Customer {
        String id, customerCode, password, fullName, cnic, phoneNumber, address, areaId, planId;
        String connectionDate, status = "ACTIVE", primaryId; // primaryId null on the main connection
        double monthlyBill, creditBalance;
    }
    static final class Ledger {
        String id, customerId, challanId, paidAt; int month, year; double due, paid; boolean advance;
        String status() { return paid >= due - 0.001 ? "PAID" : paid > 0 ? "PARTIAL" : "UNPAID"; }
        double remaining() { return Math.max(0, due - paid); }
    }
    static final class Challan {
        String id, number, customerId, type, status, createdAt, reviewedAt;
        int startMonth, startYear, endMonth, endYear; double total; List<String> ledgerIds = new ArrayList<>();
        boolean isOpen() { return status.equals("DRAFT") || status.equals("PENDING_APPROVAL") || status.equals("REJECTED"); }
    }
    static final class Submission {
        String id, challanId, status, uploadedAt, contentType, reason; Double confirmedAmount; byte[] receipt;
    }
    static final class Reply { String id, adminName, createdAt; int seconds; byte[] audio; }
    static final class Complaint {
        String id, ticketNumber, customerId, subject, description, category, status = "OPEN", priority = "NORMAL";
        String adminNotes, assignedToId, createdAt, updatedAt; byte[] voice; int voiceSeconds;
        List<Reply> replies = new ArrayList<>();
    }
    static final class Req {
        String id, ref, type, status = "NEW", areaId, planId, customerId, fullName, phone, address, landmark, cnic;
        String preferredTime, notes, adminNotes, createdAt, updatedAt;
    }
    static final class Note { String id, userId, type, title, body, createdAt; boolean read; }
    static final class Payment { String customerId, method, at; double amount; }

    final List<Area> areas = new ArrayList<>();
    final List<Staff> staff = new ArrayList<>();
    final List<Customer> customers = new ArrayList<>();
    final List<Ledger> ledger = new ArrayList<>();
    final List<Challan> challans = new ArrayList<>();
    final List<Submission> submissions = new ArrayList<>();
    final List<Complaint> complaints = new ArrayList<>();
    final List<Req> requests = new ArrayList<>();
    final List<Note> notes = new ArrayList<>();
    final List<Payment> payments = new ArrayList<>();
    private int seq = 100;
    private Hub hub;

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** Fixed-width UTC timestamps, so string order is time order (the app compares them as strings). */
    static String now() { return ISO.format(Instant.now()); }
    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }
    String nextId(String prefix) { return prefix + "-" + (++seq); }
    String nextRef() { return String.format(Locale.ROOT, "REQ-%06d", 240101 + requests.size()); }

    // ---- seeding ----

    static Store load(Path seed, Hub hub) throws Exception {
        Store s = new Store();
        s.hub = hub;
        JsonObject root = new Gson().fromJson(Files.readString(seed, StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement ae : root.getAsJsonArray("areas")) {
            JsonObject a = ae.getAsJsonObject();
            Area area = new Area();
            area.id = str(a, "id"); area.name = str(a, "name"); area.code = str(a, "code"); area.description = str(a, "description");
            for (JsonElement pe : a.getAsJsonArray("plans")) {
                JsonObject p = pe.getAsJsonObject();
                Plan plan = new Plan();
                plan.id = str(p, "id"); plan.areaId = area.id; plan.name = str(p, "name");
                plan.description = str(p, "description"); plan.speedMbps = p.get("speedMbps").getAsInt();
                plan.monthlyPrice = p.get("monthlyPrice").getAsDouble();
                plan.installationFee = p.has("installationFee") ? p.get("installationFee").getAsDouble() : 0;
                plan.isPopular = p.has("isPopular") && p.get("isPopular").getAsBoolean();
                if (p.has("features")) for (JsonElement f : p.getAsJsonArray("features")) plan.features.add(f.getAsString());
                area.plans.add(plan);
            }
            s.areas.add(area);
        }
        for (JsonElement se : root.getAsJsonArray("staff")) {
            JsonObject o = se.getAsJsonObject();
            Staff st = new Staff();
            st.id = str(o, "id"); st.name = str(o, "name"); st.email = str(o, "email");
            st.password = str(o, "password"); st.role = str(o, "role");
            s.staff.add(st);
        }
        YearMonth thisMonth = YearMonth.now(ZoneOffset.UTC);
        for (JsonElement ce : root.getAsJsonArray("customers")) {
            JsonObject o = ce.getAsJsonObject();
            Customer c = new Customer();
            c.id = str(o, "id"); c.customerCode = str(o, "customerCode"); c.password = str(o, "password");
            c.fullName = str(o, "fullName"); c.cnic = str(o, "cnic"); c.phoneNumber = str(o, "phoneNumber");
            c.address = str(o, "address"); c.areaId = str(o, "areaId"); c.planId = str(o, "planId");
            c.primaryId = str(o, "primaryId"); c.status = o.has("status") ? str(o, "status") : "ACTIVE";
            c.monthlyBill = o.has("monthlyBillAmount") ? o.get("monthlyBillAmount").getAsDouble() : s.plan(c.planId).monthlyPrice;
            c.creditBalance = o.has("creditBalance") ? o.get("creditBalance").getAsDouble() : 0;
            int age = o.has("monthsConnected") ? o.get("monthsConnected").getAsInt() : 6;
            c.connectionDate = thisMonth.minusMonths(age).atDay(5).toString();
            s.customers.add(c);
            // Ledger rows are given relative to the current month, so the data stays current.
            JsonArray rows = o.has("ledger") ? o.getAsJsonArray("ledger") : new JsonArray();
            for (JsonElement le : rows) {
                JsonObject l = le.getAsJsonObject();
                YearMonth ym = thisMonth.minusMonths(l.get("monthsAgo").getAsInt());
                Ledger row = s.addLedger(c, ym);
                if (l.has("amountDue")) row.due = l.get("amountDue").getAsDouble();
                row.paid = l.has("amountPaid") ? l.get("amountPaid").getAsDouble() : 0;
                if (row.paid > 0) {
                    row.paidAt = ISO.format(ym.atDay(10).atStartOfDay().toInstant(ZoneOffset.UTC));
                    Payment p = new Payment();
                    p.customerId = c.id; p.method = "BANK"; p.amount = row.paid; p.at = row.paidAt;
                    s.payments.add(p);
                }
            }
            if (o.has("notifications")) for (JsonElement ne : o.getAsJsonArray("notifications")) {
                JsonObject n = ne.getAsJsonObject();
                s.notify(c.id, str(n, "type"), str(n, "title"), str(n, "body"));
            }
            if (o.has("complaints")) for (JsonElement ke : o.getAsJsonArray("complaints")) {
                JsonObject k = ke.getAsJsonObject();
                s.addComplaint(c, str(k, "category"), str(k, "subject"), str(k, "description"), null, 0);
            }
        }
        return s;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    // ---- lookups ----

    Plan plan(String id) {
        for (Area a : areas) for (Plan p : a.plans) if (p.id.equals(id)) return p;
        return null;
    }
    Area area(String id) { for (Area a : areas) if (a.id.equals(id)) return a; return null; }
    Customer customer(String id) { for (Customer c : customers) if (c.id.equals(id)) return c; return null; }
    Customer byCode(String code) {
        for (Customer c : customers) if (c.customerCode.equalsIgnoreCase(code)) return c;
        return null;
    }
    Staff staffById(String id) { for (Staff s : staff) if (s.id.equals(id)) return s; return null; }
    Challan challan(String id) { for (Challan c : challans) if (c.id.equals(id)) return c; return null; }
    Submission submission(String id) { for (Submission s : submissions) if (s.id.equals(id)) return s; return null; }
    Complaint complaint(String id) { for (Complaint c : complaints) if (c.id.equals(id)) return c; return null; }
    Ledger ledgerRow(String id) { for (Ledger l : ledger) if (l.id.equals(id)) return l; return null; }
    Customer primary(Customer c) { return c.primaryId == null ? c : customer(c.primaryId); }

    /** The main connection first, then the others in creation order. */
    List<Customer> group(Customer c) {
        Customer main = primary(c);
        List<Customer> out = new ArrayList<>();
        out.add(main);
        for (Customer x : customers) if (main.id.equals(x.primaryId)) out.add(x);
        return out;
    }

    List<Ledger> ledgerOf(String customerId) {
        List<Ledger> out = new ArrayList<>();
        for (Ledger l : ledger) if (l.customerId.equals(customerId)) out.add(l);
        out.sort((a, b) -> a.year != b.year ? a.year - b.year : a.month - b.month);
        return out;
    }

    double outstanding(String customerId) {
        double sum = 0;
        for (Ledger l : ledgerOf(customerId)) if (!l.advance) sum += l.remaining();
        return sum;
    }

    // ---- changes ----

    Ledger addLedger(Customer c, YearMonth ym) {
        Ledger row = new Ledger();
        row.id = nextId("led"); row.customerId = c.id; row.month = ym.getMonthValue(); row.year = ym.getYear();
        row.due = c.monthlyBill;
        ledger.add(row);
        return row;
    }

    String nextCode() {
        int max = 0;
        for (Customer c : customers) {
            try { max = Math.max(max, Integer.parseInt(c.customerCode.replaceAll("\\D", ""))); } catch (NumberFormatException ignored) { }
        }
        return String.format(Locale.ROOT, "OCN-%04d", max + 1);
    }

    /** Spends an amount on the oldest open rows (or the given rows); what is left becomes credit. */
    double applyPayment(Customer c, List<Ledger> rows, double amount, String method) {
        String at = now();
        double left = amount;
        for (Ledger l : rows) {
            if (left <= 0) break;
            double take = Math.min(left, l.remaining());
            if (take <= 0) continue;
            l.paid += take; left -= take;
            if (l.remaining() <= 0.001) l.paidAt = at;
        }
        c.creditBalance += left;
        if (c.status.equals("SUSPENDED") && outstanding(c.id) <= 0.001) c.status = "ACTIVE"; // cleared dues restore service
        Payment p = new Payment();
        p.customerId = c.id; p.method = method; p.amount = amount; p.at = at;
        payments.add(p);
        return left;
    }

    Complaint addComplaint(Customer c, String category, String subject, String description, byte[] voice, int seconds) {
        Complaint k = new Complaint();
        k.id = nextId("cmp"); k.ticketNumber = "TKT-" + (1000 + complaints.size() + 1); k.customerId = c.id;
        k.category = category == null ? "OTHER" : category; k.subject = subject; k.description = description;
        k.voice = voice; k.voiceSeconds = seconds; k.createdAt = k.updatedAt = now();
        complaints.add(k);
        return k;
    }

    /** Keeps a notification for a customer and pushes it on that customer's live stream. */
    Note notify(String customerId, String type, String title, String body) {
        Note n = new Note();
        n.id = nextId("ntf"); n.userId = customerId; n.type = type; n.title = title; n.body = body; n.createdAt = now();
        notes.add(n);
        if (hub != null) hub.toCustomer(customerId, "notification", Map.of("notification", noteView(n)));
        return n;
    }

    // ---- JSON views (field names as the app's model classes read them) ----

    Map<String, Object> profile(Customer c) {
        Plan p = plan(c.planId);
        Area a = area(c.areaId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id); m.put("customerCode", c.customerCode); m.put("fullName", c.fullName);
        m.put("phoneNumber", c.phoneNumber); m.put("address", c.address); m.put("status", c.status);
        m.put("connectionDate", c.connectionDate); m.put("monthlyBillAmount", money(c.monthlyBill));
        m.put("creditBalance", money(c.creditBalance)); m.put("areaName", a == null ? null : a.name);
        m.put("planName", p == null ? null : p.name); m.put("planSpeedMbps", p == null ? null : p.speedMbps);
        return m;
    }

    Map<String, Object> staffCustomer(Customer c) {
        Map<String, Object> m = profile(c);
        m.put("cnic", c.cnic);
        m.put("primaryCode", primary(c).customerCode);
        m.put("connectionCount", group(c).size());
        m.put("outstanding", outstanding(c.id));
        return m;
    }

    Map<String, Object> ledgerView(Ledger l) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", l.id); m.put("periodMonth", l.month); m.put("periodYear", l.year);
        m.put("amountDue", money(l.due)); m.put("amountPaid", money(l.paid)); m.put("status", l.status());
        m.put("challanId", l.challanId); m.put("paidAt", l.paidAt);
        return m;
    }

    Map<String, Object> challanView(Challan c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id); m.put("challanNumber", c.number); m.put("type", c.type);
        m.put("periodStartMonth", c.startMonth); m.put("periodStartYear", c.startYear);
        m.put("periodEndMonth", c.endMonth); m.put("periodEndYear", c.endYear);
        m.put("totalAmount", money(c.total)); m.put("status", c.status);
        m.put("createdAt", c.createdAt); m.put("reviewedAt", c.reviewedAt);
        return m;
    }

    Map<String, Object> submissionView(Submission s) {
        Challan ch = challan(s.challanId);
        Customer c = customer(ch.customerId);
        Map<String, Object> cust = new LinkedHashMap<>();
        cust.put("id", c.id); cust.put("customerCode", c.customerCode); cust.put("fullName", c.fullName);
        cust.put("phoneNumber", c.phoneNumber);
        Map<String, Object> chm = new LinkedHashMap<>();
        chm.put("challanNumber", ch.number); chm.put("totalAmount", money(ch.total)); chm.put("customer", cust);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id); m.put("challanId", s.challanId); m.put("status", s.status); m.put("uploadedAt", s.uploadedAt);
        m.put("confirmedAmount", s.confirmedAmount == null ? null : money(s.confirmedAmount)); m.put("challan", chm);
        return m;
    }

    List<Map<String, Object>> repliesView(Complaint k) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Reply r : k.replies) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", r.id); m.put("seconds", r.seconds); m.put("adminName", r.adminName); m.put("createdAt", r.createdAt);
            out.add(m);
        }
        return out;
    }

    Map<String, Object> complaintView(Complaint k) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", k.id); m.put("ticketNumber", k.ticketNumber); m.put("subject", k.subject);
        m.put("description", k.description); m.put("category", k.category); m.put("status", k.status);
        m.put("adminNotes", k.adminNotes); m.put("hasVoiceNote", k.voice != null); m.put("voiceNoteSeconds", k.voiceSeconds);
        m.put("voiceReplies", repliesView(k)); m.put("createdAt", k.createdAt); m.put("updatedAt", k.updatedAt);
        return m;
    }

    Map<String, Object> staffComplaintView(Complaint k) {
        Map<String, Object> m = complaintView(k);
        Customer c = customer(k.customerId);
        Staff s = k.assignedToId == null ? null : staffById(k.assignedToId);
        m.put("customerId", c.id); m.put("customerName", c.fullName); m.put("customerCode", c.customerCode);
        m.put("priority", k.priority); m.put("assignedToId", k.assignedToId); m.put("assignedToName", s == null ? null : s.name);
        return m;
    }

    Map<String, Object> requestView(Req r) {
        Plan p = plan(r.planId);
        Area a = area(r.areaId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.id); m.put("referenceNumber", r.ref); m.put("type", r.type); m.put("status", r.status);
        m.put("areaName", a == null ? null : a.name); m.put("planName", p == null ? null : p.name);
        m.put("planSpeedMbps", p == null ? null : p.speedMbps);
        m.put("planMonthlyPrice", p == null ? null : money(p.monthlyPrice));
        m.put("adminNotes", r.adminNotes); m.put("createdAt", r.createdAt); m.put("updatedAt", r.updatedAt);
        return m;
    }

    Map<String, Object> noteView(Note n) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", n.id); m.put("type", n.type); m.put("title", n.title); m.put("body", n.body);
        m.put("read", n.read); m.put("createdAt", n.createdAt);
        return m;
    }

    Map<String, Object> planView(Plan p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id); m.put("name", p.name); m.put("speedMbps", p.speedMbps); m.put("monthlyPrice", money(p.monthlyPrice));
        m.put("installationFee", money(p.installationFee)); m.put("description", p.description);
        m.put("features", p.features); m.put("isPopular", p.isPopular); m.put("areaId", p.areaId);
        return m;
    }

    static String today() { return LocalDate.now(ZoneOffset.UTC).toString(); }
}
