// the type of androidx.compose.runtime.Composer.Empty
package d0

typealias y_2 = Any
