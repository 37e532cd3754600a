// androidx.compose.ui.platform.InspectableValueKt (D = NoInspectorInfo)
package androidx.compose.ui.platform

object g0_2 {
    @JvmField
    val D: (InspectorInfo) -> Unit = NoInspectorInfo
}
