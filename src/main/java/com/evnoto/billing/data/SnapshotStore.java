/*
 * Keeps one Snapshot as JSON in the app's files directory, written and read with Gson. Both load
 * and save swallow every failure, so callers get either a snapshot or null and never an exception.
 */
package com.evnoto.billing.data;

import android.content.Context;

import com.google.gson.Gson;

import kotlin.io.FilesKt;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Local disk cache of the last snapshot. */
public final class SnapshotStore {
    public static final SnapshotStore INSTANCE = new SnapshotStore();

    private static final Gson gson = new Gson();

    private SnapshotStore() {
    }

    /**
     * All operations share this single path, and save writes a sibling .tmp file next to it.
     */
    private static File file(Context context) {
        return new File(context.getFilesDir(), "snapshot.json");
    }

    /** Cached snapshot, or null when there's no/unreadable cache. */
    public static Snapshot load(Context context) {
        try {
            File f = file(context);
            if (!f.exists()) return null;
            String json = FilesKt.readText(f, kotlin.text.Charsets.UTF_8);
            // Gson returns null for an empty file, so that case also reads as no cache.
            return gson.fromJson(json, Snapshot.class);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /** Best-effort write: temp file, then rename. Failures are ignored. */
    public static void save(Context context, Snapshot snapshot) {
        try {
            File target = file(context);
            File tmp = new File(target.getParentFile(), "snapshot.json.tmp");
            String json = gson.toJson(snapshot);
            // The stream is closed before the rename, so the rename moves the fully written file.
            try (FileOutputStream f = new FileOutputStream(tmp)) {
                FilesKt.writeTextImpl(f, json, kotlin.text.Charsets.UTF_8);
            }
            //noinspection ResultOfMethodCallIgnored
            tmp.renameTo(target);
        } catch (Throwable ignored) {
        }
    }

    /** Deletes the cached snapshot, keeping only its catalogue. */
    public static void clearPersonal(Context context) {
        // The catalogue has to be read before the delete. A missing or unreadable cache leaves
        // nothing to keep, and the file is just removed.
        Snapshot loaded = load(context);
        List catalogue = loaded != null ? loaded.getCatalogue() : null;
        try {
            file(context).delete();
        } catch (Throwable ignored) {
        }
        if (catalogue != null) {
            // Writes a snapshot whose fields are all null except the catalogue and the current
            // time in milliseconds.
            save(context, new Snapshot(
                    null, null, null, null, null, null, null, null, catalogue, System.currentTimeMillis()));
        }
    }
}
