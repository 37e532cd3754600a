// androidx.compose.material3.ContentColorKt (a = LocalContentColor)
package androidx.compose.material3

object v1_2 {
    val a get() = LocalContentColor
}
