package stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Server-sent events: one queue per open stream; customer streams by customer id, staff streams get staff events. */
final class Hub {
    private static final String CLOSE = "\u0000close";
    private final Gson gson = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    private final Set<Sub> subs = new CopyOnWriteArraySet<>();

    private static final class Sub {
        final boolean staff; final String userId;
        final BlockingQueue<String> queue = new LinkedBlockingQueue<>();
        Sub(boolean staff, String userId) { this.staff = staff; this.userId = userId; }
    }

    void toCustomer(String customerId, String event, Object data) {
        String frame = frame(event, data);
        for (Sub s : subs) if (!s.staff && s.userId.equals(customerId)) s.queue.add(frame);
    }

    void toStaff(String event, Object data) {
        String frame = frame(event, data);
        for (Sub s : subs) if (s.staff) s.queue.add(frame);
    }

    private String frame(String event, Object data) {
        return "event: " + event + "\ndata: " + gson.toJson(data) + "\n\n";
    }

    /** Holds the exchange open and writes queued events, with a ping every 20 s, until the client goes. */
    void serve(HttpExchange ex, boolean staff, String userId) throws IOException {
        Sub sub = new Sub(staff, userId);
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        subs.add(sub);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(": connected\n\n".getBytes(StandardCharsets.UTF_8));
            out.flush();
            while (true) {
                String f = sub.queue.poll(20, TimeUnit.SECONDS);
                if (CLOSE.equals(f)) break;
                if (f == null) f = "event: ping\ndata: {}\n\n";
                out.write(f.getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IOException ignored) {
            // the client went away
        } finally {
            subs.remove(sub);
        }
    }

    /** Ends every open stream. */
    void closeAll() { for (Sub s : subs) s.queue.add(CLOSE); }
}
