/*
 * Declares the Retrofit HTTP interface for the billing backend. It covers sign-in and token
 * refresh, customer ledger, calls and call signalling, challans, complaints, notifications, and
 * the public connection-request form. create() has Retrofit generate the implementation, bound to
 * BASE_URL and the shared http client, with Gson decoding every JSON reply. Authenticated methods
 * take the full Authorization header value as a parameter, so each call carries its token
 * explicitly rather than through the client. customerEvents reuses http through newBuilder() only
 * to lengthen the read timeout, so the same interceptor also sees the event stream.
 */
package com.evnoto.billing.data

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

/**
 * Because these methods are suspend functions returning the body type directly, Retrofit throws
 * HttpException on a non-2xx status and IOException on network failure instead of returning an
 * envelope.
 */
interface OceanApi {

    /**
     * Declared as Any, so Gson decodes whatever JSON arrives into generic maps, lists and
     * primitives; callers can only rely on success or failure.
     */
    @GET("api/health")
    suspend fun health(): Any

    // ── Connections: sign in as one, switch to another ──
    @GET("api/auth/customer/connections")
    suspend fun connections(@Header("Authorization") auth: String): ApiEnvelope<List<ConnectionInfo>>

    /**
     * Gson serializes the map as a flat JSON object; the key names are not checked here. The reply
     * has the same LoginData shape as login and refresh.
     */
    @POST("api/auth/customer/switch")
    suspend fun switchConnection(
        @Header("Authorization") auth: String,
        @Body body: Map<String, String>,
    ): ApiEnvelope<LoginData>

    /**
     * Sends no Authorization header, since the caller has no token yet.
     */
    @POST("api/auth/customer/login")
    suspend fun login(@Body body: Map<String, String>): ApiEnvelope<LoginData>

    @GET("api/customer/profile")
    suspend fun profile(@Header("Authorization") auth: String): ApiEnvelope<Profile>

    @GET("api/customer/ledger/summary")
    suspend fun summary(@Header("Authorization") auth: String): ApiEnvelope<Summary>

    @GET("api/customer/ledger")
    suspend fun ledger(@Header("Authorization") auth: String): ApiEnvelope<List<LedgerEntry>>

    // ── Calls ──
    @GET("api/customer/calls/ice")
    suspend fun callIce(@Header("Authorization") auth: String): ApiEnvelope<IceConfig>

    @POST("api/customer/calls")
    suspend fun startCall(@Header("Authorization") auth: String): ApiEnvelope<CallInfo>

    /**
     * The id is URL-encoded into the path segment by Retrofit.
     */
    @GET("api/customer/calls/{id}")
    suspend fun getCall(
        @Header("Authorization") auth: String,
        @Path("id") id: String,
    ): ApiEnvelope<CallInfo>

    /**
     * Any action string is accepted and placed in the path; nothing on this side limits which
     * actions exist.
     */
    @POST("api/customer/calls/{id}/{action}")
    suspend fun callAction(
        @Header("Authorization") auth: String,
        @Path("id") id: String,
        @Path("action") action: String,
    ): ApiEnvelope<CallInfo>

    /**
     * Signals are kept as raw JsonObject values, so their fields are left for the caller to read.
     */
    @GET("api/customer/calls/{id}/signals")
    suspend fun callSignals(
        @Header("Authorization") auth: String,
        @Path("id") id: String,
    ): ApiEnvelope<List<JsonObject>>

    @POST("api/customer/calls/{id}/signal")
    suspend fun callSignal(
        @Header("Authorization") auth: String,
        @Path("id") id: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): ApiEnvelope<Any?>

    @GET("api/customer/challans")
    suspend fun challans(@Header("Authorization") auth: String): ApiEnvelope<List<Challan>>

    /**
     * Int is final, so Kotlin emits no wildcard here and the map needs no annotation; its values
     * are sent as JSON numbers.
     */
    @POST("api/customer/challans")
    suspend fun createChallan(
        @Header("Authorization") auth: String,
        @Body body: Map<String, Int>,
    ): ApiEnvelope<Challan>

    @DELETE("api/customer/challans/{id}")
    suspend fun deleteChallan(
        @Header("Authorization") auth: String,
        @Path("id") id: String,
    ): ApiEnvelope<Any?>

    @Multipart
    @POST("api/customer/challans/{id}/receipt")
    suspend fun uploadReceipt(
        @Header("Authorization") auth: String,
        @Path("id") id: String,
        @Part receipt: MultipartBody.Part,
    ): ApiEnvelope<Any?>

    // ── Public connection-request form (no auth) ──
    @GET("api/public/catalogue")
    suspend fun catalogue(): ApiEnvelope<List<CatalogueArea>>

    @POST("api/public/connection-requests")
    suspend fun requestConnection(@Body body: Map<String, String>): ApiEnvelope<RequestInfo>

    /**
     * Both values are required and are URL-encoded as query parameters.
     */
    @GET("api/public/connection-requests/track")
    suspend fun trackRequest(
        @Query("ref") ref: String,
        @Query("phone") phone: String,
    ): ApiEnvelope<RequestInfo>

    // ── Authenticated customer requests ──
    @GET("api/customer/requests")
    suspend fun myRequests(@Header("Authorization") auth: String): ApiEnvelope<List<RequestInfo>>

    @POST("api/customer/requests/plan-change")
    suspend fun requestPlanChange(
        @Header("Authorization") auth: String,
        @Body body: Map<String, String>,
    ): ApiEnvelope<RequestInfo>

    // ── Requests & tickets ──
    @GET("api/customer/complaints")
    suspend fun complaints(@Header("Authorization") auth: String): ApiEnvelope<List<Complaint>>

    @POST("api/customer/complaints")
    suspend fun createComplaint(
        @Header("Authorization") auth: String,
        @Body body: Map<String, String>,
    ): ApiEnvelope<Complaint>

    /**
     * A voice complaint: the recording rides along as a multipart part together with
     * the text fields and its `durationSeconds`.
     */
    @Multipart
    @POST("api/customer/complaints")
    suspend fun createVoiceComplaint(
        @Header("Authorization") auth: String,
        @Part("category") category: RequestBody,
        @Part("subject") subject: RequestBody,
        @Part("description") description: RequestBody,
        @Part("durationSeconds") durationSeconds: RequestBody,
        @Part media: MultipartBody.Part,
    ): ApiEnvelope<Complaint>

    /**
     * A null after leaves the query parameter off the URL entirely.
     */
    @GET("api/customer/notifications")
    suspend fun notifications(
        @Header("Authorization") auth: String,
        @Query("after") after: String? = null,
    ): ApiEnvelope<NotificationPage>

    @POST("api/customer/notifications/read")
    suspend fun markNotificationsRead(@Header("Authorization") auth: String): ApiEnvelope<Any?>

    /** What the server at [url] reports about itself. */
    @GET
    suspend fun serverInfo(@retrofit2.http.Url url: String): ApiEnvelope<ServerInfo>

    // ── Session ──
    @POST("api/auth/refresh")
    suspend fun refresh(@Body body: Map<String, String>): ApiEnvelope<LoginData>

    companion object {
        /** Base address of the API. */
        val BASE_URL: String = ServerConfig.url("https://api.example/")

        // Shared client for every API call; all requests pass through DirectRoute.
        val http: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(DirectRoute.INSTANCE)
            .build()

        // Each call builds a fresh Retrofit proxy, but all proxies share http and its connection
        // pool. BASE_URL must end in "/" or Retrofit throws, and relative paths such as
        // "api/health" resolve beneath it.
        fun create(): OceanApi {
            val retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(http)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
            return retrofit.create(OceanApi::class.java)
        }
    }
}
