// androidx.compose.ui.platform.AndroidCompositionLocals (a = LocalConfiguration)
package androidx.compose.ui.platform

object o0_2 {
    val a get() = LocalConfiguration
}
