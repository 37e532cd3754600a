/*
 * Wraps one HttpExchange: it decodes the query when the request is built and reads the body once,
 * on first use, caching it for the JSON and multipart helpers. Handlers throw Fail to report an
 * error status, or return DONE after writing their own raw response.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request: path parameters, query, body helpers, the signed-in user, and raw replies. */
final class Ctx {
    /** Thrown by handlers; becomes an error envelope with this status and message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    /** Returned by a handler that already wrote its own response. */
    static final Object DONE = new Object();

    final HttpExchange ex;
    final Map<String, String> path = new HashMap<>();
    final Map<String, String> query = new HashMap<>();
    String userId, role; // from the access token, when the route needs one
    private byte[] body;
    private JsonObject json;
    private Map<String, Part> parts;

    static final class Part {
        String name, filename, contentType; byte[] data;
        String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    Ctx(HttpExchange ex) {
        this.ex = ex;
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = dec(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : dec(kv.substring(i + 1));
            query.put(k, v);
        }
    }

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
    static Fail bad(String message) { return new Fail(400, message); }
    static Fail notFound(String message) { return new Fail(404, message); }
    /** The value, or a 404 "<what> not found." when it is null. */
    static <T> T found(T x, String what) { if (x == null) throw notFound(what + " not found."); return x; }

    String q(String name) {
        String v = query.get(name);
        return v == null || v.isBlank() ? null : v.trim();
    }

    byte[] body() throws IOException {
        if (body == null) body = ex.getRequestBody().readAllBytes();
        return body;
    }

    boolean isMultipart() {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        return ct != null && ct.toLowerCase().startsWith("multipart/form-data");
    }

    JsonObject json() throws IOException {
        if (json == null) {
            String s = new String(body(), StandardCharsets.UTF_8).trim();
            try {
                JsonElement e = s.isEmpty() ? null : new Gson().fromJson(s, JsonElement.class);
                json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                throw bad("The request body is not valid JSON.");
            }
        }
        return json;
    }

    /** A trimmed string field from the JSON body or a multipart text part; null when blank. */
    String str(String name) throws IOException {
        String v = null;
        if (isMultipart()) {
            Part p = parts().get(name);
            if (p != null && p.filename == null) v = p.text();
        } else {
            JsonElement e = json().get(name);
            if (e != null && !e.isJsonNull()) v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return v == null || v.isBlank() ? null : v.trim();
    }

    String need(String name, String label) throws IOException {
        String v = str(name);
        if (v == null) throw bad(label + " is required.");
        return v;
    }

    Double num(String name) throws IOException {
        String v = str(name);
        if (v == null) return null;
        try { return Double.parseDouble(v); } catch (NumberFormatException e) { throw bad("'" + name + "' must be a number."); }
    }

    /** A non-empty file part, or a 400 with the given message. */
    Part file(String name, String missing) throws IOException {
        Part p = isMultipart() ? parts().get(name) : null;
        if (p == null || p.data.length == 0) throw bad(missing);
        return p;
    }

    Map<String, Part> parts() throws IOException {
        if (parts == null) parts = parseMultipart();
        return parts;
    }

    /** Minimal multipart/form-data parser (RFC 7578): headers per part, then the raw bytes. */
    private Map<String, Part> parseMultipart() throws IOException {
        Map<String, Part> out = new LinkedHashMap<>();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        int bi = ct.indexOf("boundary=");
        if (bi < 0) throw bad("Multipart boundary is missing.");
        String boundary = ct.substring(bi + 9).split(";")[0].replace("\"", "").trim();
        byte[] b = body(), delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(b, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || next < 0) break;
            Part p = new Part();
            for (String line : new String(b, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring(13).trim();
                }
            }
            p.data = Arrays.copyOfRange(b, headEnd + 4, next);
            if (p.name != null) out.put(p.name, p);
            pos = next + 2;
        }
        return out;
    }

    private static String attr(String line, String key) {
        for (String piece : line.split(";")) {
            String t = piece.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Writes raw bytes (files, the manifest, speed data). */
    Object raw(int status, String contentType, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(data); }
        }
        return DONE;
    }
}
