package com.evnoto.billing.data;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import l4.r_2;

import n1.b_2;

import o5.j0_2;
import o5.k_2;
import o5.l0_2;
import o5.t_2;
import o5.u_2;
import o5.v_2;
import o5.w_2;
import o5.x_2;

import t5.f_2;

/**
 * Sends requests aimed at the proxy host to the direct host instead, with a
 * short connect timeout. When the direct host can't be reached, direct routing
 * is switched off for the rest of the process and GETs are retried on the
 * original URL.
 */
public final class DirectRoute implements x_2 {

    public static final DirectRoute INSTANCE = new DirectRoute();

    // Set once the direct route has served a request; until then only GETs are
    // routed directly. volatile: read per-request, written by interceptor threads.
    private static volatile boolean verified = false;

    private static final String proxyHost =
            k_2.l("https://api.service.example/").d;

    private static final v_2 direct =
            k_2.l("https://direct.service.example/");

    // volatile: read per-request, written by an interceptor thread; other
    // threads must see the disable immediately.
    private static volatile boolean enabled = !Objects.equals(direct.d, proxyHost);

    private DirectRoute() {
    }

    /**
     * Only requests whose host equals proxyHost are rerouted. Non-GET requests go direct only once
     * a direct request has succeeded, so a first failure never costs a non-replayable request.
     */
    @Override
    public l0_2 intercept(final w_2 chain) {
        final f_2 it = (f_2) chain;
        b_2 request = it.e;
        boolean isGet = Objects.equals((String) request.c, "GET");

        // enabled and verified are read again for every request, so a disable from another thread
        // takes effect on the next call.
        if (enabled && Objects.equals(((v_2) request.b).d, proxyHost) && (isGet || verified)) {
            u_2 ub = ((v_2) request.b).f();
            ub.f(direct.a);
            ub.c(direct.d);
            ub.e(direct.e);
            v_2 newUrl = ub.a();
            try {
                TimeUnit unit = TimeUnit.SECONDS;
                // Same chain with an 8 second connect timeout.
                if (it.d != null) {
                    throw new IllegalStateException(
                            "Timeouts can't be adjusted in a network interceptor");
                }
                f_2 timed = f_2.a(it, 0, null, null,
                        p5.b_2.b("connectTimeout", 8, unit), 55);
                // Tags are copied into a new map, so the rerouted request never shares a map with
                // the original one.
                Map tags = ((Map) request.f).isEmpty()
                        ? new LinkedHashMap<>()
                        : e5.k_2.z1((Map) request.f);
                t_2 headers = ((t_2) request.d).m().d();
                // An empty tag map becomes r_2.o; otherwise the new request gets an unmodifiable
                // copy.
                Map tagMap = tags.isEmpty()
                        ? r_2.o
                        : Collections.unmodifiableMap(new LinkedHashMap<>(tags));
                l0_2 res = timed.b(new b_2(newUrl, (String) request.c, headers, (j0_2) request.e, tagMap));
                // The direct route works; from now on non-GET requests use it too.
                verified = true;
                return res;
            } catch (Exception primary) {
                // Only IOExceptions fall back; anything else is rethrown unchanged. It is also
                // rethrown when it.a.D is set.
                if (!(primary instanceof IOException) || it.a.D) throw primary;
                // The direct host is unreachable: stop routing directly for the rest
                // of this process and replay GETs on the original URL.
                enabled = false;
                if (!isGet) throw primary; // non-GET requests are never replayed
                // The replay uses the untouched original request and the chain's own timeouts.
                return it.b(request);
            }
        }
        return it.b(request);
    }

}
