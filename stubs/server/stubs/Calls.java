/*
 * Keeps voice calls in an in-memory list and relays each side's offer, answer and ice signals to
 * the other side through the hub. It also tracks a call through its states, from RINGING or ACTIVE
 * to MISSED, DECLINED or ENDED. A single daemon timer marks a call that is still ringing after the
 * ring time as MISSED, locking on the store while it does.
 */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static stubs.Store.map;
import static stubs.StubServer.Access.CUSTOMER;
import static stubs.StubServer.Access.STAFF;

/**
 * Voice calls between a customer and the staff. The server only keeps call state and relays the
 * WebRTC signals (offer, answer, ice) between the two sides; media never passes through it.
 * INBOUND = the customer called, OUTBOUND = staff called the customer.
 */
final class Calls {
    private static final long RING_SECONDS = Long.getLong("stubs.ringSeconds", 45);

    static final class Call {
        String id, customerId, staffId, direction, status, createdAt; Instant answeredAt, endedAt;
        final List<Signal> signals = new ArrayList<>();
        boolean live() { return status.equals("RINGING") || status.equals("ACTIVE"); }
    }

    static final class Signal { int seq; String from, type, leg, createdAt; JsonElement payload; }

    private final StubServer s;
    private final Store st;
    private final List<Call> calls = new ArrayList<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-call-timer"); t.setDaemon(true); return t;
    });
    private int signalSeq;

    Calls(StubServer s) { this.s = s; this.st = s.store; }

    void shutdown() { timer.shutdownNow(); }

    void register() {
        s.route("GET", "api/customer/calls/ice", CUSTOMER, c -> ice());
        s.route("GET", "api/admin/calls/ice", STAFF, c -> ice());
        s.route("POST", "api/customer/calls", CUSTOMER, c -> {
            for (Call x : calls) if (x.customerId.equals(c.userId) && x.live()) throw new Ctx.Fail(409, "You already have a call in progress.");
            return callInfo(create(c.userId, null, "INBOUND"));
        });
        s.route("POST", "api/admin/calls", STAFF, c -> {
            Store.Customer cu = Ctx.found(st.customer(c.need("customerId", "Customer")), "Customer");
            for (Call x : calls) if (x.customerId.equals(cu.id) && x.live()) throw new Ctx.Fail(409, cu.fullName + " is already on a call.");
            return staffCall(create(cu.id, c.userId, "OUTBOUND"));
        });
        s.route("GET", "api/customer/calls/{id}", CUSTOMER, c -> callInfo(call(c, true)));
        s.route("GET", "api/admin/calls/{id}", STAFF, c -> staffCall(call(c, false)));
        s.route("GET", "api/admin/calls", STAFF, c -> {
            String status = c.q("status"), q = c.q("q");
            List<Object> out = CustomerRoutes.newest(calls,
                    x -> (status == null || status.equalsIgnoreCase(x.status)) && (q == null || matches(x, q)), this::staffCall);
            return StaffRoutes.page(out, StaffRoutes.intQ(c, "page", 1), StaffRoutes.intQ(c, "pageSize", 50));
        });
        s.route("GET", "api/customer/calls/{id}/signals", CUSTOMER, c -> signals(call(c, true), "staff", c.q("after")));
        s.route("GET", "api/admin/calls/{id}/signals", STAFF, c -> signals(call(c, false), "customer", c.q("after")));
        s.route("POST", "api/customer/calls/{id}/signal", CUSTOMER, c -> signal(c, true));
        s.route("POST", "api/admin/calls/{id}/signal", STAFF, c -> signal(c, false));
        // after the signal routes, which the {action} pattern would also match
        s.route("POST", "api/customer/calls/{id}/{action}", CUSTOMER, c -> callInfo(act(c, true)));
        s.route("POST", "api/admin/calls/{id}/{action}", STAFF, c -> staffCall(act(c, false)));
    }

    private boolean matches(Call x, String q) {
        Store.Customer cu = st.customer(x.customerId);
        return (cu.fullName + " " + cu.customerCode + " " + cu.phoneNumber).toLowerCase().contains(q.toLowerCase());
    }

    /** Local ICE settings; on one machine host candidates are enough. */
    private static Object ice() {
        return map("iceServers", List.of(map("urls", List.of("stun:127.0.0.1:3478"), "username", null, "credential", null)));
    }

    private Call call(Ctx c, boolean customer) {
        for (Call x : calls)
            if (x.id.equals(c.path.get("id")) && (!customer || x.customerId.equals(c.userId))) return x;
        throw Ctx.notFound("Call not found.");
    }

    private Call create(String customerId, String staffId, String direction) {
        Call x = new Call();
        x.id = st.nextId("call"); x.customerId = customerId; x.staffId = staffId; x.direction = direction;
        x.status = "RINGING"; x.createdAt = Store.now();
        calls.add(x);
        // Ringing goes to the side being called; the caller's own side learns it too.
        s.hub.toStaff(direction.equals("INBOUND") ? "call.incoming" : "call.ringing", map("call", staffCall(x)));
        if (direction.equals("OUTBOUND")) s.hub.toCustomer(customerId, "call.incoming", map("call", callInfo(x)));
        timer.schedule(() -> {
            synchronized (st) { if (x.status.equals("RINGING")) finish(x, "MISSED"); }
        }, RING_SECONDS, TimeUnit.SECONDS);
        return x;
    }

    /** answer, decline or end, from the customer's side or the staff's. */
    private Call act(Ctx c, boolean customer) {
        Call x = call(c, customer);
        String action = c.path.get("action");
        boolean callee = customer == x.direction.equals("OUTBOUND");
        switch (action) {
            case "answer" -> {
                if (!x.status.equals("RINGING")) throw new Ctx.Fail(409, "This call is no longer ringing.");
                if (!callee) throw Ctx.bad("You can't answer your own call.");
                x.status = "ACTIVE"; x.answeredAt = Instant.now();
                if (!customer) x.staffId = c.userId;
                send(x, "call.answered");
            }
            case "decline" -> {
                if (!x.status.equals("RINGING")) throw new Ctx.Fail(409, "This call is no longer ringing.");
                finish(x, callee ? "DECLINED" : "MISSED");
            }
            case "end" -> {
                if (x.status.equals("RINGING")) finish(x, callee ? "DECLINED" : "MISSED");
                else if (x.status.equals("ACTIVE")) finish(x, "ENDED");
            }
            default -> throw Ctx.notFound("Unknown call action: " + action + ".");
        }
        return x;
    }

    private void finish(Call x, String status) {
        x.status = status; x.endedAt = Instant.now();
        send(x, status.equals("DECLINED") ? "call.declined" : status.equals("MISSED") ? "call.missed" : "call.ended");
        if (!status.equals("ENDED")) send(x, "call.ended");
        if (status.equals("MISSED") && x.direction.equals("OUTBOUND"))
            st.notify(x.customerId, "MISSED_CALL", "Missed call", "You missed a call from " + adminName(x) + ". We'll try again, or call us back from the app.");
    }

    private void send(Call x, String event) {
        s.hub.toCustomer(x.customerId, event, map("call", callInfo(x)));
        s.hub.toStaff(event, map("call", staffCall(x)));
    }

    /** Signals one side sent, for the other side; ?after=<seq> skips those already read. */
    private Object signals(Call x, String from, String after) {
        int min = 0;
        try { if (after != null) min = Integer.parseInt(after); } catch (NumberFormatException ignored) { }
        List<Object> out = new ArrayList<>();
        for (Signal g : x.signals) if (g.from.equals(from) && g.seq > min) out.add(signalView(x, g));
        return out;
    }

    private Object signal(Ctx c, boolean customer) throws Exception {
        Call x = call(c, customer);
        // Candidates still in flight when a call ends are taken and dropped.
        if (!x.live()) return map("id", null);
        Signal g = new Signal();
        g.seq = ++signalSeq; g.from = customer ? "customer" : "staff"; g.type = c.need("type", "Signal type");
        g.leg = c.str("leg"); g.createdAt = Store.now();
        g.payload = c.json().has("payload") ? c.json().get("payload") : JsonNull.INSTANCE;
        x.signals.add(g);
        if (customer) s.hub.toStaff("call.signal", signalView(x, g));
        else s.hub.toCustomer(x.customerId, "call.signal", signalView(x, g));
        return map("id", g.seq);
    }

    private static Map<String, Object> signalView(Call x, Signal g) {
        return map("id", g.seq, "callId", x.id, "from", g.from, "type", g.type, "payload", g.payload, "leg", g.leg, "createdAt", g.createdAt);
    }

    private String adminName(Call x) {
        Store.Staff a = x.staffId == null ? null : st.staffById(x.staffId);
        return a == null ? "our support team" : a.name;
    }

    private static int duration(Call x) {
        if (x.answeredAt == null) return 0;
        return (int) ((x.endedAt == null ? Instant.now() : x.endedAt).getEpochSecond() - x.answeredAt.getEpochSecond());
    }

    /** CallInfo for the customer. */
    private Map<String, Object> callInfo(Call x) {
        return map("id", x.id, "direction", x.direction, "status", x.status, "createdAt", x.createdAt,
                "durationSeconds", duration(x), "adminName", x.staffId == null ? null : adminName(x));
    }

    /** StaffCall: CallInfo plus the customer. */
    private Map<String, Object> staffCall(Call x) {
        Store.Customer cu = st.customer(x.customerId);
        Map<String, Object> m = callInfo(x);
        m.putAll(map("customerId", cu.id, "customer",
                map("id", cu.id, "fullName", cu.fullName, "customerCode", cu.customerCode, "phoneNumber", cu.phoneNumber)));
        return m;
    }
}
