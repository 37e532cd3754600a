// okio.Path
package c6

typealias y_2 = okio.Path
