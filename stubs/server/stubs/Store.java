package stubs;

import com.google.gson.Gson;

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
import java.util.function.Predicate;

/** In-memory data of the stand-in server, seeded from seed.json. Callers lock on the Store. */
final class Store {
    static final class Area { String id, name, code, description; List<Plan> plans = new ArrayList<>(); }
    static final class Plan {
        String id, areaId, name, description; int speedMbps; double monthlyPrice, installationFee;
        List<String> features = new ArrayList<>(); boolean isPopular;
    }
    static final class Staff { String id, name, email, password, role; }
    static class Customer {
        String id, customerCode, password, fullName, cnic, phoneNumber, address, areaId, planId;
        String connectionDate, status = "ACTIVE", primaryId; // primaryId is null on the main connection
        double monthlyBillAmount, creditBalance;
    }
    static final class Ledger {
        String id, customerId, challanId, paidAt; int month, year; double due, paid;
        boolean advance; // billed ahead of its month by a challan
        String status() { return paid >= due - 0.001 ? "PAID" : paid > 0 ? "PARTIAL" : "UNPAID"; }
        double remaining() { return Math.max(0, due - paid); }
    }
    static final class Challan {
        String id, number, customerId, type, status, createdAt, reviewedAt;
        int startMonth, startYear, endMonth, endYear; double total; List<String> ledgerIds = new ArrayList<>();
        boolean isOpen() { return List.of("DRAFT", "PENDING_APPROVAL", "REJECTED").contains(status); }
    }
    static final class Submission { String id, challanId, status, uploadedAt, contentType, reason; Double confirmedAmount; byte[] receipt; }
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

    /** The shape of seed.json; ledger rows are given relative to the current month so the data stays current. */
    private static final class Seed { List<Area> areas; List<Staff> staff; List<SeedCustomer> customers; }
    private static final class SeedCustomer extends Customer {
        int monthsConnected = 6; List<SeedRow> ledger = List.of(); List<Note> notifications = List.of(); List<Complaint> complaints = List.of();
    }
    private static final class SeedRow { int monthsAgo; Double amountDue; double amountPaid; }

    final List<Area> areas;
    final List<Staff> staff;
    final List<Customer> customers = new ArrayList<>();
    final List<Ledger> ledger = new ArrayList<>();
    final List<Challan> challans = new ArrayList<>();
    final List<Submission> submissions = new ArrayList<>();
    final List<Complaint> complaints = new ArrayList<>();
    final List<Req> requests = new ArrayList<>();
    final List<Note> notes = new ArrayList<>();
    final List<Payment> payments = new ArrayList<>();
    private final Hub hub;
    private int seq = 100;

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** Fixed-width UTC timestamps, so string order is time order (the app compares them as strings). */
    static String now() { return ISO.format(Instant.now()); }
    static String today() { return LocalDate.now(ZoneOffset.UTC).toString(); }
    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }
    static String digits(String s) { return s == null ? "" : s.replaceAll("\\D", ""); }
    String nextId(String prefix) { return prefix + "-" + (++seq); }
    String nextRef() { return String.format(Locale.ROOT, "REQ-%06d", 240101 + requests.size()); }

    /** An ordered JSON object from alternating keys and values. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    Store(Path seedFile, Hub hub) throws Exception {
        this.hub = hub;
        Seed seed = new Gson().fromJson(Files.readString(seedFile), Seed.class);
        areas = seed.areas;
        staff = seed.staff;
        for (Area a : areas) for (Plan p : a.plans) p.areaId = a.id;
        YearMonth month = YearMonth.now(ZoneOffset.UTC);
        for (SeedCustomer c : seed.customers) {
            if (c.monthlyBillAmount <= 0) c.monthlyBillAmount = plan(c.planId).monthlyPrice;
            c.connectionDate = month.minusMonths(c.monthsConnected).atDay(5).toString();
            customers.add(c);
            for (SeedRow r : c.ledger) {
                YearMonth ym = month.minusMonths(r.monthsAgo);
                Ledger row = addLedger(c, ym);
                if (r.amountDue != null) row.due = r.amountDue;
                if (r.amountPaid <= 0) continue;
                row.paid = r.amountPaid;
                row.paidAt = ISO.format(ym.atDay(10).atStartOfDay().toInstant(ZoneOffset.UTC));
                record(c, "BANK", r.amountPaid, row.paidAt);
            }
            for (Note n : c.notifications) notify(c.id, n.type, n.title, n.body);
            for (Complaint k : c.complaints) addComplaint(c, k.category, k.subject, k.description, null, 0);
        }
    }

    // ---- lookups ----

    static <T> T find(List<T> list, Predicate<T> test) { for (T x : list) if (test.test(x)) return x; return null; }
    Plan plan(String id) { return areas.stream().flatMap(a -> a.plans.stream()).filter(p -> p.id.equals(id)).findFirst().orElse(null); }
    Area area(String id) { return find(areas, a -> a.id.equals(id)); }
    Customer customer(String id) { return find(customers, c -> c.id.equals(id)); }
    Customer byCode(String code) { return find(customers, c -> c.customerCode.equalsIgnoreCase(code)); }
    Staff staffById(String id) { return find(staff, x -> x.id.equals(id)); }
    Challan challan(String id) { return find(challans, c -> c.id.equals(id)); }
    Submission submission(String id) { return find(submissions, x -> x.id.equals(id)); }
    Complaint complaint(String id) { return find(complaints, k -> k.id.equals(id)); }
    Ledger ledgerRow(String id) { return find(ledger, l -> l.id.equals(id)); }
    Customer primary(Customer c) { return c.primaryId == null ? c : customer(c.primaryId); }

    /** The main connection first, then the others in creation order. */
    List<Customer> group(Customer c) {
        Customer main = primary(c);
        List<Customer> out = new ArrayList<>(List.of(main));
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
        row.due = c.monthlyBillAmount;
        ledger.add(row);
        return row;
    }

    String nextCode() {
        int max = 0;
        for (Customer c : customers) if (c.customerCode != null && !digits(c.customerCode).isEmpty())
            max = Math.max(max, Integer.parseInt(digits(c.customerCode)));
        return String.format(Locale.ROOT, "OCN-%04d", max + 1);
    }

    private void record(Customer c, String method, double amount, String at) {
        Payment p = new Payment();
        p.customerId = c.id; p.method = method; p.amount = amount; p.at = at;
        payments.add(p);
    }

    /** Spends an amount on the given rows in order; what is left becomes credit. */
    void applyPayment(Customer c, List<Ledger> rows, double amount, String method) {
        String at = now();
        double left = amount;
        for (Ledger l : rows) {
            double take = Math.min(left, l.remaining());
            if (take <= 0) continue;
            l.paid += take; left -= take;
            if (l.remaining() <= 0.001) l.paidAt = at;
        }
        c.creditBalance += left;
        if (c.status.equals("SUSPENDED") && outstanding(c.id) <= 0.001) c.status = "ACTIVE"; // cleared dues restore service
        record(c, method, amount, at);
    }

    Complaint addComplaint(Customer c, String category, String subject, String description, byte[] voice, int seconds) {
        Complaint k = new Complaint();
        k.id = nextId("cmp"); k.ticketNumber = "TKT-" + (1001 + complaints.size()); k.customerId = c.id;
        k.category = category == null ? "OTHER" : category; k.subject = subject; k.description = description;
        k.voice = voice; k.voiceSeconds = seconds; k.createdAt = k.updatedAt = now();
        complaints.add(k);
        return k;
    }

    /** Keeps a notification for a customer and pushes it on that customer's live stream. */
    void notify(String customerId, String type, String title, String body) {
        Note n = new Note();
        n.id = nextId("ntf"); n.userId = customerId; n.type = type; n.title = title; n.body = body; n.createdAt = now();
        notes.add(n);
        hub.toCustomer(customerId, "notification", map("notification", noteView(n)));
    }

    // ---- JSON views (field names as the app's model classes read them) ----

    Map<String, Object> profile(Customer c) {
        Plan p = plan(c.planId);
        Area a = area(c.areaId);
        return map("id", c.id, "customerCode", c.customerCode, "fullName", c.fullName, "phoneNumber", c.phoneNumber,
                "address", c.address, "status", c.status, "connectionDate", c.connectionDate,
                "monthlyBillAmount", money(c.monthlyBillAmount), "creditBalance", money(c.creditBalance),
                "areaName", a == null ? null : a.name, "planName", p == null ? null : p.name, "planSpeedMbps", p == null ? null : p.speedMbps);
    }

    /** StaffCustomer, which also serves as StaffConnection (isMain, outstanding). */
    Map<String, Object> staffCustomer(Customer c) {
        Map<String, Object> m = profile(c);
        m.putAll(map("cnic", c.cnic, "primaryCode", c.primaryId == null ? null : primary(c).customerCode, "connectionCount", group(c).size(),
                "isMain", c.primaryId == null, "outstanding", outstanding(c.id)));
        return m;
    }

    Map<String, Object> ledgerView(Ledger l) {
        return map("id", l.id, "periodMonth", l.month, "periodYear", l.year, "amountDue", money(l.due),
                "amountPaid", money(l.paid), "status", l.status(), "challanId", l.challanId, "paidAt", l.paidAt);
    }

    Map<String, Object> challanView(Challan c) {
        return map("id", c.id, "challanNumber", c.number, "type", c.type, "periodStartMonth", c.startMonth,
                "periodStartYear", c.startYear, "periodEndMonth", c.endMonth, "periodEndYear", c.endYear,
                "totalAmount", money(c.total), "status", c.status, "createdAt", c.createdAt, "reviewedAt", c.reviewedAt);
    }

    Map<String, Object> submissionView(Submission s) {
        Challan ch = challan(s.challanId);
        Customer c = customer(ch.customerId);
        Map<String, Object> who = map("id", c.id, "customerCode", c.customerCode, "fullName", c.fullName, "phoneNumber", c.phoneNumber);
        return map("id", s.id, "challanId", s.challanId, "status", s.status, "uploadedAt", s.uploadedAt,
                "confirmedAmount", s.confirmedAmount == null ? null : money(s.confirmedAmount),
                "challan", map("challanNumber", ch.number, "totalAmount", money(ch.total), "customer", who));
    }

    Map<String, Object> complaintView(Complaint k) {
        List<Object> replies = new ArrayList<>();
        for (Reply r : k.replies) replies.add(map("id", r.id, "seconds", r.seconds, "adminName", r.adminName, "createdAt", r.createdAt));
        return map("id", k.id, "ticketNumber", k.ticketNumber, "subject", k.subject, "description", k.description,
                "category", k.category, "status", k.status, "adminNotes", k.adminNotes, "hasVoiceNote", k.voice != null,
                "voiceNoteSeconds", k.voiceSeconds, "voiceReplies", replies, "createdAt", k.createdAt, "updatedAt", k.updatedAt);
    }

    Map<String, Object> staffComplaintView(Complaint k) {
        Customer c = customer(k.customerId);
        Staff s = k.assignedToId == null ? null : staffById(k.assignedToId);
        Map<String, Object> m = complaintView(k);
        m.putAll(map("customerId", c.id, "customerName", c.fullName, "customerCode", c.customerCode, "priority", k.priority,
                "assignedToId", k.assignedToId, "assignedToName", s == null ? null : s.name));
        return m;
    }

    Map<String, Object> requestView(Req r) {
        Plan p = plan(r.planId);
        Area a = area(r.areaId);
        return map("id", r.id, "referenceNumber", r.ref, "type", r.type, "status", r.status,
                "areaName", a == null ? null : a.name, "planName", p == null ? null : p.name,
                "planSpeedMbps", p == null ? null : p.speedMbps, "planMonthlyPrice", p == null ? null : money(p.monthlyPrice),
                "adminNotes", r.adminNotes, "createdAt", r.createdAt, "updatedAt", r.updatedAt);
    }

    Map<String, Object> noteView(Note n) {
        return map("id", n.id, "type", n.type, "title", n.title, "body", n.body, "read", n.read, "createdAt", n.createdAt);
    }

    Map<String, Object> planView(Plan p) {
        return map("id", p.id, "name", p.name, "speedMbps", p.speedMbps, "monthlyPrice", money(p.monthlyPrice),
                "installationFee", money(p.installationFee), "description", p.description, "features", p.features,
                "isPopular", p.isPopular, "areaId", p.areaId);
    }
}
