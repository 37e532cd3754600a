// androidx.compose.foundation.Indication
package n

typealias h1_2 = androidx.compose.foundation.Indication
