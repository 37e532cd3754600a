// androidx.profileinstaller.ProfileVerifier (b = writeProfileVerification)
package e3

import android.content.Context
import androidx.profileinstaller.ProfileInstallerBridges

object k_2 {
    @JvmStatic
    fun b(context: Context, installed: Boolean) {
        ProfileInstallerBridges.writeProfileVerification(context, installed)
    }
}
