// androidx.compose.runtime.Composer.Companion (x = Empty)
package e6

object d_2 {
    val x: Any get() = androidx.compose.runtime.Composer.Empty
}
