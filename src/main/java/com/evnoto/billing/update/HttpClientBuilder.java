// okhttp3.OkHttpClient.Builder in its inlined form: field x (connectTimeout, in ms) and a(timeout, unit) (readTimeout), handed on to the real builder.
package com.evnoto.billing.update;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Collects settings on one OkHttpClient.Builder. The connect timeout is kept in x and is applied
 * only when toBuilder runs.
 */
public final class HttpClientBuilder {
    /** The connect timeout in milliseconds, as checkDuration gives it. */
    public int x = 10_000;
    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

    /** readTimeout(timeout, unit). */
    public HttpClientBuilder a(long timeout, TimeUnit unit) {
        builder.readTimeout(timeout, unit);
        return this;
    }

    /** The real builder with the fields set here. */
    OkHttpClient.Builder toBuilder() {
        // Applied on every call, so whatever x holds at that moment wins; with the default, that
        // is 10 000 ms.
        return builder.connectTimeout(x, TimeUnit.MILLISECONDS);
    }
}
