/*
 * Declares the staff portal's HTTP endpoints as Retrofit suspend functions for login, dashboard
 * stats, payments, customers, plans, areas, calls, reconciliation and complaints. Every call
 * except login takes the full Authorization header value as a parameter, because the interface
 * stores no token and the caller must pass it on each request. Request maps and responses go
 * through Gson, and each response is decoded into an ApiEnvelope wrapper. The create function
 * wires these declarations to OceanApi's base URL and HTTP client.
 */
package com.evnoto.billing.data

import com.google.gson.Gson
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/** Staff portal endpoints. */
interface StaffApi {
    /**
     * Login is the only endpoint without an Authorization header, and it sends its string map as
     * the JSON body.
     */
    @POST("api/auth/admin/login")
    suspend fun login(@Body body: Map<String, String>): ApiEnvelope<LoginData>

    @GET("api/admin/dashboard/stats")
    suspend fun stats(@Header("Authorization") auth: String): ApiEnvelope<StaffStats>

    /**
     * No page parameter is sent, so the server default decides which slice comes back, and
     * pageSize caps its size at 50 unless the caller overrides it.
     */
    @GET("api/admin/payments/pending")
    suspend fun pendingPayments(
        @Header("Authorization") auth: String,
        @Query("pageSize") pageSize: Int = 50
    ): ApiEnvelope<Page<Submission>>

    /**
     * Retrofit URL-encodes the id into the path, and Gson writes the map's Double values as JSON
     * numbers.
     */
    @POST("api/admin/payments/{id}/approve")
    suspend fun approve(
        @Header("Authorization") auth: String,
        @Path("id") id: String,
        @Body body: Map<String, Double>
    ): ApiEnvelope<Any?>

    @POST("api/admin/payments/{id}/reject")
    suspend fun reject(
        @Header("Authorization") auth: String,
        @Path("id") id: String,
        @Body body: Map<String, String>
    ): ApiEnvelope<Any?>

    /**
     * Retrofit omits a null query parameter, so a null search sends no filter, while page and
     * pageSize are always sent.
     */
    @GET("api/admin/customers")
    suspend fun customers(
        @Header("Authorization") auth: String,
        @Query("search") search: String? = null,
        @Query("page") page: Int = 1,
        @Query("pageSize") pageSize: Int = 30
    ): ApiEnvelope<Page<StaffCustomer>>

    @GET("api/admin/customers/{id}")
    suspend fun customer(
        @Header("Authorization") auth: String,
        @Path("id") id: String
    ): ApiEnvelope<StaffCustomer>

    @GET("api/admin/plans")
    suspend fun plans(
        @Header("Authorization") auth: String,
        @Query("areaId") areaId: String? = null
    ): ApiEnvelope<List<StaffPlan>>

    @GET("api/admin/areas")
    suspend fun areas(
        @Header("Authorization") auth: String
    ): ApiEnvelope<List<StaffArea>>

    @GET("api/admin/customers/{id}/connections")
    suspend fun customerConnections(
        @Header("Authorization") auth: String,
        @Path("id") id: String
    ): ApiEnvelope<List<StaffConnection>>

    /**
     * JvmSuppressWildcards keeps the body type as Map<String, Object> rather than a wildcard type,
     * so Retrofit can resolve the Gson converter for it. A default Gson leaves out map entries
     * whose value is null.
     */
    @POST("api/admin/customers")
    suspend fun createCustomer(
        @Header("Authorization") auth: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): ApiEnvelope<CreatedCustomer>

    @POST("api/admin/customers/{id}/connections")
    suspend fun addConnection(
        @Header("Authorization") auth: String,
        @Path("id") id: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): ApiEnvelope<StaffCustomer>

    @POST("api/admin/payments/manual-collection")
    suspend fun collectCash(
        @Header("Authorization") auth: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): ApiEnvelope<CashResult>

    /**
     * Status and q are each left off the query when they are null, so a call with neither sends no
     * filters.
     */
    @GET("api/admin/calls")
    suspend fun calls(
        @Header("Authorization") auth: String,
        @Query("status") status: String? = null,
        @Query("q") q: String? = null
    ): ApiEnvelope<Page<StaffCall>>

    @GET("api/admin/calls/ice")
    suspend fun callIce(
        @Header("Authorization") auth: String
    ): ApiEnvelope<IceConfig>

    @POST("api/admin/calls")
    suspend fun startCall(
        @Header("Authorization") auth: String,
        @Body body: Map<String, String>
    ): ApiEnvelope<StaffCall>

    /**
     * Action fills a URL-encoded path segment, so a value containing a slash is sent escaped
     * rather than as an extra segment.
     */
    @POST("api/admin/calls/{id}/{action}")
    suspend fun callAction(
        @Header("Authorization") auth: String,
        @Path("id") id: String,
        @Path("action") action: String
    ): ApiEnvelope<Any?>

    @POST("api/admin/calls/{id}/signal")
    suspend fun callSignal(
        @Header("Authorization") auth: String,
        @Path("id") id: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): ApiEnvelope<Any?>

    @GET("api/admin/analytics/daily-reconciliation")
    suspend fun reconciliation(
        @Header("Authorization") auth: String
    ): ApiEnvelope<Reconciliation>

    @GET("api/admin/complaints")
    suspend fun complaints(
        @Header("Authorization") auth: String,
        @Query("status") status: String? = null
    ): ApiEnvelope<List<StaffComplaint>>

    @PATCH("api/admin/complaints/{id}")
    suspend fun updateComplaint(
        @Header("Authorization") auth: String,
        @Path("id") id: String,
        @Body body: Map<String, String>
    ): ApiEnvelope<StaffComplaint>

    @POST("api/admin/complaints/{id}/open")
    suspend fun openComplaint(
        @Header("Authorization") auth: String,
        @Path("id") id: String
    ): ApiEnvelope<StaffComplaint>

    @POST("api/admin/complaints/{id}/release")
    suspend fun releaseComplaint(
        @Header("Authorization") auth: String,
        @Path("id") id: String
    ): ApiEnvelope<StaffComplaint>

    /**
     * The file part carries its own name and filename inside MultipartBody.Part. durationSeconds
     * is a named form part whose content type comes from the caller's RequestBody.
     */
    @Multipart
    @POST("api/admin/complaints/{id}/voice-replies")
    suspend fun voiceReply(
        @Header("Authorization") auth: String,
        @Path("id") id: String,
        @Part file: MultipartBody.Part,
        @Part("durationSeconds") durationSeconds: RequestBody
    ): ApiEnvelope<StaffComplaint>

    companion object {
        // Each call builds a new Retrofit instance and proxy. The paths above have no leading
        // slash, so they resolve relative to the base URL, which Retrofit requires to end in a
        // slash.
        fun create(): StaffApi = Retrofit.Builder()
            .baseUrl(OceanApi.BASE_URL)
            .client(OceanApi.http)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(StaffApi::class.java)
    }
}
