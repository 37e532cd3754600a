package com.evnoto.billing.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * Renaming any key string here leaves values already saved under the old name unread.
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
 * A top-level delegate keeps one DataStore per process for "session"; two active instances over
 * the same file make DataStore throw.
 */
internal val Context.sessionStore: DataStore<Preferences> by preferencesDataStore("session")
