package com.evnoto.billing.data

import java.io.IOException
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink

/**
 * Speed test against Cloudflare's public measurement endpoints
 * (`speed.cloudflare.com/__down` and `/__up`), using several parallel
 * streams per phase. The client is pinned to HTTP/1.1.
 */
object SpeedTest {

    private val HOST = ServerConfig.url("https://speed.cloudflare.com")
    private const val DOWNLOAD_MS = 10_000L
    private const val UPLOAD_MS = 8_000L

    /**
     * Sums the `dur=` values of the `cfSpeed` entries in the given
     * `Server-Timing` headers, in milliseconds.
     */
    private fun serverTime(headers: List<String>): Double =
        headers.flatMap { it.split(',') }
            .filter { it.trim().startsWith("cfSpeed") }
            .sumOf { Regex("dur=([0-9.]+)").find(it)?.groupValues?.get(1)?.toDoubleOrNull() ?: 0.0 }

    /** Trimmed mean: drops the lowest 30% and the highest 10% of the values and averages the rest; null for fewer than four values. */
    private fun trimmedMean(values: List<Double>): Double? {
        if (values.size < 4) return null
        val sorted = values.sorted()
        val drop = (sorted.size * 0.3).toInt()
        // The floor of drop + 1 keeps at least one value. With 4 values, drop is 1 and keepFrom is
        // 3, so sorted[1] and sorted[2] are averaged. With 10 values, six are kept.
        val keepFrom = (sorted.size * 0.9).toInt().coerceAtLeast(drop + 1)
        return sorted.subList(drop, keepFrom).average()
    }

    /** Upload body that repeats one fixed chunk until [size] bytes are written, failing once [end] has passed. */
    class UploadBody(private val size: Long, private val end: Long) : RequestBody() {
        override fun contentType(): MediaType = "application/octet-stream".toMediaType()

        override fun contentLength(): Long = size

        override fun writeTo(sink: BufferedSink) {
            var written = 0L
            while (written < size) {
                // Checked before each chunk, so an upload cannot run far past the deadline. The
                // IOException is swallowed by the worker's catch.
                if (System.currentTimeMillis() >= end) throw IOException("deadline")
                val count = minOf(CHUNK.size.toLong(), size - written).toInt()
                sink.write(CHUNK, 0, count)
                written += count
            }
        }

        companion object {
            private val CHUNK = ByteArray(64 * 1024) { (it * 31).toByte() }
        }
    }

    private val client = OkHttpClient.Builder()
        // HTTP/1.1 only.
        .protocols(listOf(Protocol.HTTP_1_1))
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .retryOnConnectionFailure(false)
        .build()

    /**
     * Runs [workers] parallel transfer streams for [durationMs], reporting a
     * smoothed live Mbps and a 0–1 progress figure every 200 ms.
     *
     * Traffic in the first [WARMUP_MS] is not scored. After that, one sample
     * is taken per second, and the result is the trimmed mean of those
     * samples, or the average over the whole scored window when there are
     * too few of them.
     *
     * A refused request backs off briefly and is retried on a new call.
     * Throws if nothing was transferred and at least one request was refused.
     */
    private suspend fun measure(
        durationMs: Long,
        workers: Int,
        upload: Boolean,
        report: suspend (mbps: Double, progress: Float) -> Unit,
    ): Double = coroutineScope {
        val totalBytes = AtomicLong(0)
        val refusedRequests = AtomicLong(0)
        val start = System.currentTimeMillis()
        val deadline = start + durationMs
        val calls = Collections.synchronizedList(ArrayList<Call>())

        val jobs = (0 until workers).map {
            launch(Dispatchers.IO) {
                // Grows 256,000 → 512,000 → … and stops doubling once at or above 16,000,000, so
                // the largest size is 16,384,000 bytes.
                var uploadChunk = 256_000L
                while (isActive && System.currentTimeMillis() < deadline) {
                    val startedMs = System.currentTimeMillis()
                    val request = if (upload) {
                        Request.Builder()
                            .url("$HOST/__up")
                            .post(UploadBody(uploadChunk, deadline))
                            .build()
                    } else {
                        Request.Builder().url("$HOST/__down?bytes=25000000").build()
                    }
                    val call = client.newCall(request)
                    calls.add(call)
                    try {
                        call.execute().use { response ->
                            // A refused request counts nothing and backs off before the next attempt.
                            if (!response.isSuccessful) {
                                refusedRequests.incrementAndGet()
                                // A 429 backs off 700 ms. Any other non-success status backs off
                                // 300 ms.
                                delay(if (response.code == 429) 700L else 300L)
                            } else if (upload) {
                                if (response.isSuccessful) {
                                    // Bytes count only after the server accepts the whole body. A
                                    // body cut off at the deadline adds nothing.
                                    totalBytes.addAndGet(uploadChunk)
                                    // Double the upload size while requests finish in under half a second.
                                    if (System.currentTimeMillis() - startedMs < 500 && uploadChunk < 16_000_000L) uploadChunk *= 2
                                }
                            } else {
                                val source = response.body?.source()
                                if (source != null) {
                                    val buffer = Buffer()
                                    // Reading stops at the deadline even mid-body. Bytes are
                                    // counted per read, so partial downloads still score.
                                    while (isActive && System.currentTimeMillis() < deadline) {
                                        val read = source.read(buffer, 64 * 1024L)
                                        if (read < 0) break
                                        totalBytes.addAndGet(read)
                                        buffer.clear()
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A failed transfer is retried on a new call until the deadline.
                    } finally {
                        calls.remove(call)
                    }
                }
            }
        }

        var lastTime = start
        var lastBytes = 0L
        var smoothed = 0.0

        var tickWindowStart = 0L
        var tickWindowStartBytes = 0L
        val samples = ArrayList<Double>()
        var scoringStart = 0L
        var scoringStartBytes = 0L

        while (System.currentTimeMillis() < deadline) {
            delay(200)
            val now = System.currentTimeMillis()
            val bytes = totalBytes.get()
            // The floor of 1 ms avoids dividing by zero.
            val windowMs = (now - lastTime).coerceAtLeast(1)
            // Bits per second over the tick, in megabits. Example: 2,500,000 bytes in 200 ms gives
            // 100 Mbps.
            var mbps = (bytes - lastBytes) * 8 / (windowMs / 1000.0) / 1_000_000
            // Exponential smoothing with weights 0.3 new and 0.7 old. A zero smoothed value is
            // treated as "no reading yet", so the next value is taken unsmoothed.
            if (smoothed != 0.0) mbps = 0.3 * mbps + 0.7 * smoothed
            smoothed = mbps

            // Once warm-up is over, start the scored window and take one sample per second.
            if (scoringStart == 0L && now - start >= WARMUP_MS) {
                tickWindowStart = now
                tickWindowStartBytes = bytes
                scoringStart = now
                scoringStartBytes = bytes
            } else if (tickWindowStart > 0L && now - tickWindowStart >= 1000) {
                samples.add((bytes - tickWindowStartBytes) * 8 / ((now - tickWindowStart) / 1000.0) / 1_000_000)
                tickWindowStart = now
                tickWindowStartBytes = bytes
            }

            lastTime = now
            lastBytes = bytes
            // Progress tracks elapsed time, not bytes, clamped to 0–1.
            val fraction = ((now - start) / durationMs.toFloat()).coerceIn(0f, 1f)
            report(mbps, fraction)
        }

        // Blocking OkHttp calls do not notice coroutine cancellation, so each live call is
        // cancelled to unblock its worker thread. The list is copied under its own lock because
        // workers remove calls concurrently.
        withContext(Dispatchers.IO) {
            synchronized(calls) { calls.toList() }.forEach { it.cancel() }
        }
        // These jobs are not joined here, but coroutineScope still waits for them to finish before
        // it returns.
        jobs.forEach { it.cancel() }

        // Zero bytes without any refusal, such as when every request fails at the network level,
        // returns a result instead of throwing.
        if (totalBytes.get() == 0L && refusedRequests.get() > 0) {
            throw IllegalStateException("The speed test server is busy right now. Please try again in a minute.")
        }

        // If warm-up was never reached, scoringStartBytes is still 0, so every byte is counted.
        val scoringBytes = totalBytes.get() - scoringStartBytes
        // Measured up to now, after cancellation, so the window ends slightly past the deadline.
        val seconds = (System.currentTimeMillis() - (if (scoringStart <= 0L) start else scoringStart)) / 1000.0
        val overallMbps = if (seconds <= 0 || scoringBytes <= 0) 0.0 else scoringBytes * 8 / seconds / 1_000_000
        trimmedMean(samples) ?: overallMbps
    }

    private const val WARMUP_MS = 1_200L

    /**
     * Runs the full measurement and streams progress: latency first (14
     * round trips), then download, then upload, each with its own 0–1
     * progress value.
     */
    fun run(): Flow<SpeedTestState> = channelFlow {
        var state = SpeedTestState(phase = SpeedPhase.Ping)
        send(state)

        try {
            // The first two round trips are not counted.
            val latencies = ArrayList<Double>()
            var server: String? = null
            var clientIp: String? = null
            val samples = 14
            repeat(samples) { i ->
                val t0 = System.nanoTime()
                val request = Request.Builder().url("$HOST/__down?bytes=0").build()
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) {
                        throw IllegalStateException("Speed test server unavailable (${response.code})")
                    }
                    val wallMs = (System.nanoTime() - t0) / 1_000_000.0
                    val serverTimeMs = serverTime(response.headers.values("Server-Timing"))
                    if (i >= 2) {
                        // Server processing time is removed, leaving network round trip, floored
                        // at 1 ms.
                        latencies.add((wallMs - serverTimeMs).coerceAtLeast(1.0))
                    }
                    // The first response with a city or colo header sets the label. Later ones are
                    // ignored.
                    server = server ?: listOfNotNull(response.header("cf-meta-city"), response.header("cf-meta-colo"))
                        .joinToString(" · ").takeIf { it.isNotBlank() }
                    clientIp = clientIp ?: response.header("cf-meta-ip")
                }
                state = state.copy(progress = (i + 1) / samples.toFloat())
                send(state)
            }
            // Twelve latencies are kept. Index 6 of the sorted list is the upper of the two middle
            // values.
            val ping = latencies.sorted()[latencies.size / 2].toInt()
            // Mean absolute change between consecutive round trips, in arrival order: 11
            // differences.
            val jitter = latencies.zipWithNext { a, b -> kotlin.math.abs(a - b) }.average().toInt()
            state = state.copy(phase = SpeedPhase.Download, progress = 0f, pingMs = ping, jitterMs = jitter, server = server, ip = clientIp)
            send(state)

            val down = measure(DOWNLOAD_MS, workers = 4, upload = false) { mbps, progress ->
                state = state.copy(liveMbps = mbps, progress = progress)
                send(state)
            }
            state = state.copy(phase = SpeedPhase.Upload, liveMbps = 0.0, progress = 0f, downloadMbps = down)
            send(state)

            val up = measure(UPLOAD_MS, workers = 4, upload = true) { mbps, progress ->
                state = state.copy(liveMbps = mbps, progress = progress)
                send(state)
            }
            state = state.copy(phase = SpeedPhase.Done, liveMbps = up, progress = 1f, uploadMbps = up)
            send(state)
        } catch (e: Exception) {
            val message = e.toUserMessage()
            // Any IOException gets a fixed connectivity message. Other exceptions, including the
            // busy-server one from measure, use toUserMessage.
            send(state.copy(phase = SpeedPhase.Error, error = if (e is IOException) "The test couldn’t reach the speed test server. Check that you’re online and try again." else message))
        }
    }.flowOn(Dispatchers.IO)
}
