/*
 * Resolves server addresses from an optional override and holds the plain result types for server
 * and session calls. The property is read on every access, so a value set while the app is running
 * applies to later url calls; ServerInfo and RestoreOutcome carry what the server and the session
 * restore report.
 */
package com.evnoto.billing.data

/**
 * Where the app's servers are. One setting, the system property `billing.server` (a base URL such
 * as `http://127.0.0.1:8090/`), points every host the code names (API, live stream, speed test,
 * updates) at that one server; unset, the hosts that the code names stay.
 */
object ServerConfig {
    /**
     * A custom getter rather than a stored value; a missing property and a blank one both count as
     * unset.
     */
    private val override: String?
        get() = System.getProperty("billing.server")?.takeIf { it.isNotBlank() }

    /** [default], or the set server in its place, with or without the trailing slash as [default]. */
    fun url(default: String): String {
        // Trailing slashes are trimmed from the override, and one slash is added back only when
        // default ends in '/'; the host and path of default are discarded entirely.
        val base = override?.trimEnd('/') ?: return default
        return if (default.endsWith("/")) "$base/" else base
    }

    /** The preferred API host (host[:port]) when the set server is reached over https (as the probe asks it), else null. */
    fun bestHost(): String? = override?.let { java.net.URI(it) }?.takeIf { it.scheme == "https" }?.authority
}

/** What the server reports about itself: the address it sees and where it stands. */
data class ServerInfo(
    val ipAddress: String? = null,
    val region: String? = null,
    val city: String? = null,
)

/** How restoring the saved session at start went. */
sealed class RestoreOutcome {
    /** Nothing was saved. */
    object NoSession : RestoreOutcome()

    /** The saved token still works. */
    object Restored : RestoreOutcome()

    /** The token was refused and could not be renewed: sign in again. */
    data class Expired(val lastCode: String) : RestoreOutcome()

    /** The server could not be reached; [message] says so. */
    data class Offline(val lastCode: String, val message: String) : RestoreOutcome()
}
