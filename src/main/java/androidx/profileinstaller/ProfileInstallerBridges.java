/*
 * Republishes package-private profileinstaller members as public static methods by sitting in
 * their package and passing each call straight through. A profile read by readProfile leaves as a
 * plain Object, so callers never have to name DexProfileData. readMeta and transcodeAndWriteBody
 * take such an object back and cast it to DexProfileData[] before handing it on.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The package-private profileinstaller members that installProfile (app.billing.compat) calls. */
public final class ProfileInstallerBridges {
    private ProfileInstallerBridges() {
    }

    /**
     * Hands back the library's constant array itself, with no copy made here, so callers must not
     * write into it.
     */
    public static byte[] magicProf() {
        return ProfileTranscoder.MAGIC_PROF;
    }

    public static byte[] magicProfm() {
        return ProfileTranscoder.MAGIC_PROFM;
    }

    /** ProfileTranscoder.readProfile: the DexProfileData[] read. */
    public static Object readProfile(InputStream is, byte[] version, String apkName) throws IOException {
        return ProfileTranscoder.readProfile(is, version, apkName);
    }

    /** ProfileTranscoder.readMeta. */
    public static Object readMeta(InputStream is, byte[] metadataVersion, byte[] desiredVersion, Object profile) throws IOException {
        // The cast needs the object that readProfile returned; any other type fails with
        // ClassCastException, while null passes the cast unchanged.
        return ProfileTranscoder.readMeta(is, metadataVersion, desiredVersion, (DexProfileData[]) profile);
    }

    /** ProfileTranscoder.transcodeAndWriteBody. */
    public static boolean transcodeAndWriteBody(OutputStream os, byte[] desiredVersion, Object profile) throws IOException {
        return ProfileTranscoder.transcodeAndWriteBody(os, desiredVersion, (DexProfileData[]) profile);
    }

    /** Encoding.read. */
    public static byte[] read(InputStream is, int length) throws IOException {
        return Encoding.read(is, length);
    }

    /** ProfileInstaller.noteProfileWrittenFor. */
    public static void noteProfileWrittenFor(PackageInfo packageInfo, File appFilesDir) {
        ProfileInstaller.noteProfileWrittenFor(packageInfo, appFilesDir);
    }

    /** ProfileVerifier.writeProfileVerification. */
    public static void writeProfileVerification(Context context, boolean installed) {
        ProfileVerifier.writeProfileVerification(context, installed);
    }

    /** DeviceProfileWriter.desiredVersion: the profile format of this release, null where none is supported. */
    public static byte[] desiredVersion() {
        // Maps API levels 24 to 34 onto the library's profile versions; for example, SDK_INT 29
        // gives V010_P. Any level below 24 or above 34 falls through to null.
        switch (Build.VERSION.SDK_INT) {
            case 24:
            case 25:
                return ProfileVersion.V001_N;
            case 26:
                return ProfileVersion.V005_O;
            case 27:
                return ProfileVersion.V009_O_MR1;
            case 28:
            case 29:
            case 30:
                return ProfileVersion.V010_P;
            case 31:
            case 32:
            case 33:
            case 34:
                return ProfileVersion.V015_S;
            default:
                return null;
        }
    }
}
