/*
 * Reads the stored session state and, from it, either starts the LiveService foreground service or
 * stops it.
 */
package com.evnoto.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.core.content.ContextCompat;
import kotlin.ResultKt;

public final class LiveServiceLauncher {
    private LiveServiceLauncher() {
    }

    /**
     * This public constructor only delegates to the private one; LiveService.Companion is built
     * through it.
     */
    public LiveServiceLauncher(int marker) {
        this();
    }

    // Starts the service when it should run, otherwise stops it.
    public static void startIfEnabled(Context context, boolean inCall) {
        // Blocks the calling thread until SessionCheck yields a pair of signed-in and keep-online
        // flags.
        kotlin.Pair state = (kotlin.Pair) Blocking.runBlocking(
            EmptyCoroutineContext.INSTANCE,
            new SessionCheck(context)
        );
        final Boolean signedIn = (Boolean) state.getFirst();
        final Boolean keepOnline = (Boolean) state.getSecond();
        // Example: signed in, keep-online off and inCall true starts the service; signed out falls
        // through to stopService.
        if (signedIn.booleanValue() && (keepOnline.booleanValue() || inCall)) {
            try {
                Intent action = new Intent(context, (Class<?>) LiveService.class).putExtra("inCall", inCall);
                // From API 26, a start from the background must go through startForegroundService.
                if (Build.VERSION.SDK_INT >= 26) {
                    ContextCompat.startForegroundService(context, action);
                } else {
                    context.startService(action);
                }
                return;
            } catch (Throwable th) {
                // A refused start is captured and dropped, and the method returns without stopping
                // the service.
                ResultKt.createFailure(th);
                return;
            }
        }
        context.stopService(new Intent(context, (Class<?>) LiveService.class));
    }
}
