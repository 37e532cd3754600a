// androidx.compose.foundation.layout.BoxScope
package r

typealias t_2 = androidx.compose.foundation.layout.BoxScope
