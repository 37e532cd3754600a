package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/** Signed tokens: compact JWTs (HS256) carrying sub, role, typ ("access" or "refresh"), iat and exp. */
final class Tokens {
    private static final Base64.Encoder ENC = Base64.getUrlEncoder().withoutPadding();
    private static final Base64.Decoder DEC = Base64.getUrlDecoder();
    private final Gson gson = new Gson();
    private final byte[] key = new byte[32];
    /** Access token lifetime in seconds; system property stubs.accessTtl overrides it. */
    final long accessTtl = Long.getLong("stubs.accessTtl", 3600);
    final long refreshTtl = 30L * 24 * 3600;

    Tokens() { new SecureRandom().nextBytes(key); }

    String issue(String sub, String role, String typ) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("sub", sub); p.put("role", role); p.put("typ", typ); p.put("iat", now);
        p.put("exp", now + (typ.equals("refresh") ? refreshTtl : accessTtl));
        p.put("jti", Long.toHexString(System.nanoTime()));
        String head = ENC.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = ENC.encodeToString(gson.toJson(p).getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + ENC.encodeToString(sign(head + "." + body));
    }

    /** A login answer: {accessToken, refreshToken}. */
    Map<String, Object> pair(String sub, String role) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accessToken", issue(sub, role, "access"));
        m.put("refreshToken", issue(sub, role, "refresh"));
        return m;
    }

    /** The payload of a valid, unexpired token of the given type, or null. */
    JsonObject verify(String token, String typ) {
        if (token == null) return null;
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        try {
            if (!MessageDigest.isEqual(sign(parts[0] + "." + parts[1]), DEC.decode(parts[2]))) return null;
            JsonObject p = gson.fromJson(new String(DEC.decode(parts[1]), StandardCharsets.UTF_8), JsonObject.class);
            if (!typ.equals(p.get("typ").getAsString())) return null;
            if (p.get("exp").getAsLong() < System.currentTimeMillis() / 1000) return null;
            return p;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private byte[] sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
