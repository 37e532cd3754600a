package com.evnoto.billing.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import o5.c0;
import o5.d0_2;

public final class OceanUpdater {

    private static final String TAG = "OceanUpdate";
    public static final OceanUpdater INSTANCE = new OceanUpdater();
    private static final d0_2 client;
    public static final int $stable = 8;

    private OceanUpdater() {
    }

    public static d0_2 getClient() {
        return client;
    }

    public static File findDownloadedApk(Context context, AppVersion version) {
        File apk = new File(new File(context.getCacheDir(), "updates"),
                a3.a_2.i("ocean-", version.getVersionCode(), ".apk"));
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
        int archiveVersionCode = Build.VERSION.SDK_INT >= 28 ? (int) archiveInfo.getLongVersionCode()
                : archiveInfo.versionCode;
        return archiveVersionCode >= version.getVersionCode() ? apk : null;
    }

    public static void installApk(Context context, File apk) {
        j2.f_2 pathStrategy = FileProvider.b(context, context.getPackageName() + ".updates");

        String canonicalPath;
        try {
            canonicalPath = apk.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + apk);
        }

        // Pick the configured root with the longest path that contains the APK.
        Map.Entry mostSpecificRoot = null;
        for (Map.Entry root : (Set<Map.Entry>) pathStrategy.b.entrySet()) {
            String rootPath = ((File) root.getValue()).getPath();
            if (canonicalPath.startsWith(rootPath)
                    && (mostSpecificRoot == null || rootPath.length() > ((File) mostSpecificRoot.getValue()).getPath().length())) {
                mostSpecificRoot = root;
            }
        }

        if (mostSpecificRoot == null) {
            throw new IllegalArgumentException(n.x_2.f("Failed to find configured root that contains ", canonicalPath));
        }
        String rootPath = ((File) mostSpecificRoot.getValue()).getPath();
        boolean endsWithSlash = rootPath.endsWith("/");
        int rootLength = rootPath.length();
        String relativePath = canonicalPath.substring(!endsWithSlash ? rootLength + 1 : rootLength);
        String encodedPath = Uri.encode((String) mostSpecificRoot.getKey()) + "/" + Uri.encode(relativePath, "/");
        Uri uri = new Uri.Builder().scheme("content").authority(pathStrategy.a).encodedPath(encodedPath).build();
        Intent intent = new Intent("android.intent.action.VIEW")
                .setDataAndType(uri, "application/vnd.android.package-archive").addFlags(268435457);
        context.startActivity(intent);
    }

    static {
        c0 builder = new c0();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.x = p5.b_2.b("timeout", 15L, unit);
        builder.a(60L, unit);
        client = new d0_2(builder);
    }
}
