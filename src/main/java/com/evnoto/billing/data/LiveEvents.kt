package com.evnoto.billing.data

import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

/** A Flow of SSE events; collection holds the stream open, cancellation closes it.
 *  The access token rides in the `token` query parameter, and reads time out after 70s. */
fun customerEvents(
    accessToken: String,
    baseUrl: String = OceanApi.BASE_URL,
    path: String = "api/customer/events",
): Flow<LiveEvent> = callbackFlow {
    // newBuilder shares the base client's pool and interceptors; only the read timeout rises to
    // 70s, so a quiet stream outlives the 30s default.
    val client = OceanApi.http.newBuilder().readTimeout(70, TimeUnit.SECONDS).build()
    // The whole header-style value is encoded for the query string, so the space after "Bearer"
    // becomes "+".
    val token = URLEncoder.encode("Bearer $accessToken", "UTF-8")
    val request = Request.Builder()
        .url("$baseUrl$path?token=$token")
        .header("Accept", "text/event-stream")
        .build()
    val listener = object : EventSourceListener() {
        override fun onOpen(eventSource: EventSource, response: Response) {
            // An empty-data "open" event tells collectors the connection is live before any real
            // event.
            trySend(LiveEvent("open", ""))
        }

        override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
            // Untyped events and pings are skipped; everything else is forwarded.
            if (type != null && type != "ping") trySend(LiveEvent(type, data))
        }

        override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
            // A null throwable still fails the flow, carrying the HTTP code, which reads "null"
            // without a response.
            close(t ?: IllegalStateException("Live updates refused (${response?.code})"))
        }

        override fun onClosed(eventSource: EventSource) {
            // A server-side end completes the flow normally, without an error.
            close()
        }
    }
    val source = EventSources.createFactory(client).newEventSource(request, listener)
    // This keeps the producer alive until collection stops, then drops the connection.
    awaitClose { source.cancel() }
}
