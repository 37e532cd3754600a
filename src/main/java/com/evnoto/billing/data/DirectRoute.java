package com.evnoto.billing.data;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends requests aimed at the proxy host to the direct host instead, with a
 * short connect timeout. When the direct host can't be reached, direct routing
 * is switched off for the rest of the process and GETs are retried on the
 * original URL.
 */
public final class DirectRoute implements Interceptor {

    public static final DirectRoute INSTANCE = new DirectRoute();

    // Set once the direct route has served a request; until then only GETs are
    // routed directly. volatile: read per-request, written by interceptor threads.
    private static volatile boolean verified = false;

    private static final String proxyHost =
            HttpUrl.get("https://api.service.example/").host();

    private static final HttpUrl direct =
            HttpUrl.get("https://direct.service.example/");

    // volatile: read per-request, written by an interceptor thread; other
    // threads must see the disable immediately.
    private static volatile boolean enabled = !Objects.equals(direct.host(), proxyHost);

    private DirectRoute() {
    }

    /**
     * Only requests whose host equals proxyHost are rerouted. Non-GET requests go direct only once
     * a direct request has succeeded, so a first failure never costs a non-replayable request.
     */
    @Override
    public Response intercept(final Chain chain) throws IOException {
        final Chain it = chain;
        Request request = it.request();
        boolean isGet = Objects.equals(request.method(), "GET");

        // enabled and verified are read again for every request, so a disable from another thread
        // takes effect on the next call.
        if (enabled && Objects.equals(request.url().host(), proxyHost) && (isGet || verified)) {
            HttpUrl.Builder ub = request.url().newBuilder();
            ub.scheme(direct.scheme());
            ub.host(direct.host());
            ub.port(direct.port());
            HttpUrl newUrl = ub.build();
            try {
                TimeUnit unit = TimeUnit.SECONDS;
                // Same chain with an 8 second connect timeout.
                Chain timed = it.withConnectTimeout(8, unit);
                // The rerouted request keeps the original's method, headers, body and tags.
                Response res = timed.proceed(request.newBuilder().url(newUrl).build());
                // The direct route works; from now on non-GET requests use it too.
                verified = true;
                return res;
            } catch (Exception primary) {
                // Only IOExceptions fall back; anything else is rethrown unchanged. It is also
                // rethrown when the call was cancelled.
                if (!(primary instanceof IOException) || it.call().isCanceled()) throw primary;
                // The direct host is unreachable: stop routing directly for the rest
                // of this process and replay GETs on the original URL.
                enabled = false;
                if (!isGet) throw primary; // non-GET requests are never replayed
                // The replay uses the untouched original request and the chain's own timeouts.
                return it.proceed(request);
            }
        }
        return it.proceed(request);
    }

}
