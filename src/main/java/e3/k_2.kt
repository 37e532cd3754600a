// androidx.profileinstaller.ProfileVerifier (b = writeProfileVerification)
package e3

import android.content.Context
import androidx.profileinstaller.ProfileInstallerBridgesG1

object k_2 {
    @JvmStatic
    fun b(context: Context, installed: Boolean) {
        ProfileInstallerBridgesG1.writeProfileVerification(context, installed)
    }
}
