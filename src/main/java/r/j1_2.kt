// androidx.compose.foundation.layout.RowScope
package r

typealias j1_2 = androidx.compose.foundation.layout.RowScope
