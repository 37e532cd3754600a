/*
 * Keeps the signed-in session on the device in a Preferences DataStore named "session", so it
 * survives restarts. save and saveStaff write the token, refresh token and role. restore later
 * reads the token back into Auth and checks it with one authorised call. clear ends the session
 * but keeps the customer code, staff email, saved requests, speed history and background setting,
 * so restore can still report the last customer code. Each getter reads a single current value
 * from the data flow, while isStaff stays a live flow.
 */
package com.evnoto.billing.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import retrofit2.HttpException

/**
 * Every value is stored as a string, including the lists, which are packed one entry per line.
 */
internal val TOKEN = stringPreferencesKey("access_token")
internal val CODE = stringPreferencesKey("customer_code")
internal val REFRESH = stringPreferencesKey("refresh_token")
internal val REQUESTS = stringPreferencesKey("submitted_requests")
internal val LAST_NOTICE = stringPreferencesKey("last_notification_at")
internal val BG_LIVE = stringPreferencesKey("background_live")

/** Device-local speed-test history. */
internal val SPEED = stringPreferencesKey("speed_history")

/** The role the current token holds. */
internal val ROLE = stringPreferencesKey("role")

/** The signed-in staff user's email. */
internal val STAFF_EMAIL = stringPreferencesKey("staff_email")

/**
 * The delegate gives one DataStore per process, so every SessionStore instance shares the same
 * file.
 */
internal val Context.sessionStore: DataStore<Preferences> by preferencesDataStore("session")

/** Token + customer code persisted on device, so the session survives restarts. */
class SessionStore(private val context: Context) {
    // Each saved request is one "reference|phone" line; a newer entry replaces one with the same reference.
    suspend fun addRequest(reference: String, phone: String) {
        // edit makes the read-filter-write one atomic step. For example, stored "A|1\nB|2" plus
        // addRequest("A", "3") keeps only "B|2" and writes "B|2\nA|3". takeLast(10) then drops the
        // oldest entries beyond ten.
        context.sessionStore.edit { prefs ->
            val kept = (prefs[REQUESTS] ?: "").lines()
                .filter { it.isNotBlank() && !it.startsWith("$reference|") }
            prefs[REQUESTS] = (kept + "$reference|$phone").takeLast(10).joinToString("\n")
        }
    }

    suspend fun addSpeedResult(result: SpeedResult) {
        context.sessionStore.edit { prefs ->
            val line = "${result.at}|${result.download}|${result.upload}|${result.ping}|${result.jitter}"
            // Unlike requests, speed entries are never de-duplicated; only the newest ten lines
            // are kept.
            prefs[SPEED] = ((prefs[SPEED] ?: "").lines().filter { it.isNotBlank() } + line).takeLast(10).joinToString("\n")
        }
    }

    /** Live background checking defaults ON when never set. */
    suspend fun backgroundLive() = context.sessionStore.data.map { it[BG_LIVE] }.first() != "off"

    suspend fun clear() {
        context.sessionStore.edit {
            it.remove(TOKEN); it.remove(REFRESH); it.remove(LAST_NOTICE); it.remove(ROLE)
        }
    }

    suspend fun lastCustomerCode(): String? = context.sessionStore.data.map { it[CODE] }.first()

    /** ISO timestamp of the newest delivered notification. */
    suspend fun lastNotificationAt(): String? = context.sessionStore.data.map { it[LAST_NOTICE] }.first()

    suspend fun lastStaffEmail(): String? = context.sessionStore.data.map { it[STAFF_EMAIL] }.first()

    suspend fun refreshToken(): String? = context.sessionStore.data.map { it[REFRESH] }.first()

    // A store with no role set counts as a customer session.
    suspend fun role(): String = context.sessionStore.data.map { it[ROLE] }.first() ?: "customer"

    suspend fun save(token: String, refreshToken: String?, customerCode: String? = null) {
        context.sessionStore.edit { prefs ->
            prefs[TOKEN] = token
            // The role is switched to customer only when a customer code is given, so a call
            // without one keeps the current role.
            if (customerCode != null) prefs[ROLE] = "customer"
            refreshToken?.let { prefs[REFRESH] = it }
            customerCode?.let { prefs[CODE] = it }
        }
    }

    suspend fun saveStaff(token: String, refreshToken: String?, email: String) {
        context.sessionStore.edit { prefs ->
            prefs[TOKEN] = token
            refreshToken?.let { prefs[REFRESH] = it }
            prefs[ROLE] = "staff"
            prefs[STAFF_EMAIL] = email
        }
    }

    // An empty store gives one empty line, which splits into one part and is dropped, so the
    // result is an empty list.
    suspend fun savedRequests(): List<Pair<String, String>> =
        context.sessionStore.data.map { it[REQUESTS] }.first().orEmpty().lines()
            .mapNotNull { line ->
                val parts = line.split("|")
                if (parts.size == 2) Pair(parts[0], parts[1]) else null
            }

    suspend fun setBackgroundLive(on: Boolean) {
        context.sessionStore.edit { prefs ->
            prefs[BG_LIVE] = if (on) "on" else "off"
        }
    }

    /** Stores [iso] as the last notification time; never moves the marker backwards. */
    suspend fun setLastNotificationAt(iso: String?) {
        // Null or blank values are ignored, so they can never clear the marker.
        if (iso.isNullOrBlank()) return
        context.sessionStore.edit { prefs ->
            if (iso > (prefs[LAST_NOTICE] ?: "")) prefs[LAST_NOTICE] = iso
        }
    }

    suspend fun speedHistory(): List<SpeedResult> =
        context.sessionStore.data.map { it[SPEED] }.first().orEmpty().lines()
            .mapNotNull { line ->
                val p = line.split("|")
                // A field that fails to parse as a number makes runCatching return null, so that
                // line is skipped.
                if (p.size == 5) runCatching {
                    SpeedResult(at = p[0].toLong(), download = p[1].toDouble(), upload = p[2].toDouble(), ping = p[3].toInt(), jitter = p[4].toInt())
                }.getOrNull() else null
            }

    suspend fun token(): String? = context.sessionStore.data.map { it[TOKEN] }.first()

    /** Whether the saved session is a staff one. */
    val isStaff: Flow<Boolean> get() = context.sessionStore.data.map { it[ROLE] == "staff" }

    /**
     * Checks the saved token with one authorised request (renewed once on a 401 by [Auth]):
     * a refused token ends the saved session, an unreachable server keeps it for the next start.
     */
    suspend fun restore(api: OceanApi): RestoreOutcome {
        val saved = token()
        if (saved.isNullOrBlank()) return RestoreOutcome.NoSession
        val lastCode = lastCustomerCode().orEmpty()
        // Auth.token is set before the check so that the authed call sends the saved token.
        Auth.token = saved
        return try {
            // Staff sessions are checked with the stats call and customer sessions with profile.
            // The result is discarded; only success matters.
            if (role() == "staff") Auth.authed(context) { StaffApi.create().stats(it) }
            else Auth.authed(context) { api.profile(it) }
            RestoreOutcome.Restored
        } catch (e: HttpException) {
            // A 401 that still fails after the renewal attempt means the token was refused, so the
            // session is wiped and the customer code returned for sign-in.
            if (e.code() == 401) {
                clear()
                Auth.token = ""
                RestoreOutcome.Expired(lastCode)
            } else RestoreOutcome.Offline(lastCode, toUserMessage(e))
        } catch (e: Exception) {
            // Any other failure, such as no network, leaves the stored session in place.
            RestoreOutcome.Offline(lastCode, toUserMessage(e))
        }
    }
}
