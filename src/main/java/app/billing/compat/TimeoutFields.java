/*
 * Reads a timeout exception's internal coroutine field from Java, where Kotlin's internal
 * visibility is not enforced.
 */
package app.billing.compat;

import kotlinx.coroutines.TimeoutCancellationException;

/** TimeoutCancellationException's internal coroutine field (Kotlin sources see only the extension in TimeoutScope.kt). */
final class TimeoutFields {
    private TimeoutFields() {
    }

    static Object coroutineOf(TimeoutCancellationException e) {
        return e.coroutine;
    }
}
