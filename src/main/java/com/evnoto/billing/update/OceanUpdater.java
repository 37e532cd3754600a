/*
 * Finds, downloads and installs update APKs for a given AppVersion in the app cache directory.
 * download streams the APK through the shared client into a ".part" file, reports progress, and
 * renames the file to cacheDir/updates/ocean-<versionCode>.apk only when the download completes.
 * findDownloadedApk and hasPending later look for that exact name and accept it only if the
 * archive parses and is new enough. installApk then turns the file into a content URI under a
 * configured root and starts a VIEW intent for it. notifyState keeps one notification id updated
 * through every stage.
 */
package com.evnoto.billing.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.notify.NotificationHelper;
import com.evnoto.billing.Strings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OceanUpdater {

    private static final String TAG = "OceanUpdate";
    public static final OceanUpdater INSTANCE = new OceanUpdater();
    /**
     * Built once in the static block at class load, and shared by every download call.
     */
    private static final HttpClient client;
    public static final int $stable = 8;

    private OceanUpdater() {
    }

    public static HttpClient getClient() {
        return client;
    }

    public static File findDownloadedApk(Context context, AppVersion version) {
        // The file name depends only on the version code, so the same version always maps to the
        // same cached file.
        File apk = new File(new File(context.getCacheDir(), "updates"),
                Strings.concat("ocean-", version.getVersionCode(), ".apk"));
        if (!apk.exists()) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        String path = apk.getPath();
        PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(path, 0);
        if (archiveInfo == null) {
            // Not a readable package archive.
            apk.delete();
            return null;
        }
        // On API 28 and later the long version code is cast down to int; earlier releases read the
        // int field directly.
        int archiveVersionCode = Build.VERSION.SDK_INT >= 28 ? (int) archiveInfo.getLongVersionCode()
                : archiveInfo.versionCode;
        // A readable archive older than the request is returned as null but left on disk. For
        // example, a request for 42 with an archive of 41 gives null.
        return archiveVersionCode >= version.getVersionCode() ? apk : null;
    }

    /** True when the APK of the offered version (UpdateState.latest) is downloaded and waiting to be installed. */
    public static boolean hasPending(Context context) {
        AppVersion latest = UpdateState.INSTANCE.getLatest();
        return latest != null && findDownloadedApk(context, latest) != null;
    }

    /**
     * Downloads version's APK with the client into cacheDir/updates/ocean-<versionCode>.apk, reporting the
     * fraction done (0..1) to onProgress and the state in the updates notification, and returns the file.
     * Blocking: call it off the main thread.
     */
    public static File download(Context context, AppVersion version, Function1<? super Float, Unit> onProgress)
            throws IOException {
        File dir = new File(context.getCacheDir(), "updates");
        dir.mkdirs();
        File apk = new File(dir, Strings.concat("ocean-", version.getVersionCode(), ".apk"));
        // Written under another name first, so findDownloadedApk never sees a partial file.
        File partial = new File(dir, apk.getName() + ".part");
        Request request = new Request.Builder().url(version.getApkUrl()).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("Download failed (HTTP " + response.code() + "). Try again.");
            }
            // contentLength is -1 when the server does not state a size. In that case only the
            // initial 0 and the final 1 reach onProgress, and no percent notification is posted.
            long total = body.contentLength();
            long done = 0;
            int shownPercent = -1;
            onProgress.invoke(0f);
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        // Example: with total = 1,000,000 and the first 8,192 bytes read, fraction
                        // is 0.008192 and percent is 0. That differs from the starting -1, so a 0%
                        // notification is posted. Later chunks post again only when the whole
                        // percent changes, giving at most 101 progress notifications, while
                        // onProgress still gets every chunk.
                        float fraction = Math.min(1f, done / (float) total);
                        onProgress.invoke(fraction);
                        int percent = (int) (fraction * 100);
                        if (percent != shownPercent) {
                            shownPercent = percent;
                            notifyState(context, "Downloading update", percent + "%", percent);
                        }
                    }
                }
            }
            // The rename happens after both streams have closed, so the full content is already
            // written when the final name appears.
            if (!partial.renameTo(apk)) {
                throw new IOException("Couldn't save the update. Try again.");
            }
        } catch (IOException | RuntimeException e) {
            partial.delete();
            notifyState(context, "Update download failed", "Open the app to try again.", -1);
            throw e;
        }
        // Runs only on success, after the response is closed. It repeats 1 even if the loop
        // already reported it.
        onProgress.invoke(1f);
        notifyState(context, "Update downloaded", "Open the app and tap Install.", -1);
        return apk;
    }

    /** Posts (or replaces) the update notification on the updates channel; progress -1 shows none. */
    private static void notifyState(Context context, String title, String text, int progress) {
        // From API 33 on, nothing is posted unless checkSelfPermission returns 0. The download
        // still runs; only the notices are skipped.
        if (Build.VERSION.SDK_INT >= 33 && androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            return;
        }
        // All stages reuse UPDATE_NOTIFICATION_ID, so each call replaces the previous notice. A
        // progress notice is ongoing and not auto-cancelled, while a final notice (progress -1)
        // can be cleared and dismisses itself when tapped.
        androidx.core.app.NotificationCompat.Builder builder =
                new androidx.core.app.NotificationCompat.Builder(context, NotificationHelper.CH_UPDATES)
                        .setSmallIcon(com.evnoto.billing.R.drawable.ic_stat_ocean)
                        .setColor(0xFF0056A3)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setContentIntent(NotificationHelper.openIntent(context, null, UPDATE_NOTIFICATION_ID))
                        .setOnlyAlertOnce(true)
                        .setOngoing(progress >= 0)
                        .setAutoCancel(progress < 0);
        if (progress >= 0) {
            builder.setProgress(100, progress, false);
        }
        // Any failure while posting is swallowed, so a notification problem can never abort a
        // download.
        try {
            androidx.core.app.NotificationManagerCompat.from(context).notify(UPDATE_NOTIFICATION_ID, builder.build());
        } catch (Throwable ignored) {
            // best effort
        }
    }

    private static final int UPDATE_NOTIFICATION_ID = 3;

    public static void installApk(Context context, File apk) {
        PathStrategy pathStrategy = PathStrategy.forAuthority(context, context.getPackageName() + ".updates");

        String canonicalPath;
        try {
            canonicalPath = apk.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + apk);
        }

        // Pick the configured root with the longest path that contains the APK.
        Map.Entry mostSpecificRoot = null;
        // Matching is by string prefix on the canonical path. If roots "/c" and "/c/updates" both
        // contain "/c/updates/ocean-42.apk", the longer "/c/updates" wins.
        for (Map.Entry root : (Set<Map.Entry>) pathStrategy.b.entrySet()) {
            String rootPath = ((File) root.getValue()).getPath();
            if (canonicalPath.startsWith(rootPath)
                    && (mostSpecificRoot == null || rootPath.length() > ((File) mostSpecificRoot.getValue()).getPath().length())) {
                mostSpecificRoot = root;
            }
        }

        if (mostSpecificRoot == null) {
            throw new IllegalArgumentException(Strings.concat("Failed to find configured root that contains ", canonicalPath));
        }
        String rootPath = ((File) mostSpecificRoot.getValue()).getPath();
        boolean endsWithSlash = rootPath.endsWith("/");
        int rootLength = rootPath.length();
        // Drops the root and the separator after it. With the root "/c/updates" and the file
        // "/c/updates/ocean-42.apk", the result is "ocean-42.apk"; a root ending in "/" needs no
        // extra character skipped.
        String relativePath = canonicalPath.substring(!endsWithSlash ? rootLength + 1 : rootLength);
        // The root's key becomes the first path segment, fully encoded. The relative path is
        // encoded with "/" kept, so nested folders stay separate segments, e.g. key "u" gives
        // "u/ocean-42.apk".
        String encodedPath = Uri.encode((String) mostSpecificRoot.getKey()) + "/" + Uri.encode(relativePath, "/");
        Uri uri = new Uri.Builder().scheme("content").authority(pathStrategy.a).encodedPath(encodedPath).build();
        Intent intent = new Intent("android.intent.action.VIEW")
                .setDataAndType(uri, "application/vnd.android.package-archive").addFlags(268435457);
        context.startActivity(intent);
    }

    static {
        // Configures timeouts in seconds on the builder before the single shared client is created
        // from it.
        HttpClientBuilder builder = new HttpClientBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.x = okhttp3.internal.Util.checkDuration("timeout", 15L, unit);
        builder.a(60L, unit);
        client = new HttpClient(builder);
    }
}
