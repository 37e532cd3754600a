// androidx.compose.foundation.LocalIndication holder
package n

object k1_2 {
    val a get() = androidx.compose.foundation.LocalIndication
}
