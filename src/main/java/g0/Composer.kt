// R8 name for androidx.compose.runtime.Composer.
package g0

typealias Composer = androidx.compose.runtime.Composer
