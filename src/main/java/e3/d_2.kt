// androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback (c = onResultReceived)
package e3

typealias d_2 = androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback
