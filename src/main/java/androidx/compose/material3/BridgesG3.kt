package androidx.compose.material3

/**
 * R8 name for SnackbarHostState as the decompiled snackbar collectors hold it: [state] is the host, and
 * [b] is showSnackbar(message) with the other parameters left at their defaults.
 */
class u6(val state: SnackbarHostState) {
    companion object {
        @JvmStatic
        suspend fun b(host: u6, message: String): SnackbarResult = host.state.showSnackbar(message)
    }
}
