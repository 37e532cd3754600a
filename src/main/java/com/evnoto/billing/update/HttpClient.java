// okhttp3.OkHttpClient built from a HttpClientBuilder.
package com.evnoto.billing.update;

import okhttp3.OkHttpClient;

public class HttpClient extends OkHttpClient {
    /**
     * The builder's current x is applied here, so changing it later has no effect on this client.
     */
    public HttpClient(HttpClientBuilder builder) {
        super(builder.toBuilder());
    }
}
