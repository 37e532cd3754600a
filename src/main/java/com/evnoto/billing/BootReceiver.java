package com.evnoto.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

/**
 * After a reboot, the call service starts again — but only if the check
 * below allows it.
 */
public final class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other broadcast delivered here is ignored.
        if (!Intrinsics.areEqual(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)) return;
        boolean enabled = (Boolean) Blocking.runBlocking(
            EmptyCoroutineContext.INSTANCE,
            new HasSessionTokenCheck(context)
        );
        // inCall is false here, so the service starts only if keep-online is set, never just for a
        // call.
        if (enabled) LiveServiceLauncher.startIfEnabled(context, false);
    }
}
