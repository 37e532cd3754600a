/*
 * Suspending shorthand that persists a snapshot for the app through SnapshotStore.
 */
package com.evnoto.billing

import android.app.Application
import com.evnoto.billing.data.Snapshot
import com.evnoto.billing.data.SnapshotStore

private suspend fun SnapshotSaver(app: Application, snap: Snapshot) =
    SnapshotStore.save(app, snap)
