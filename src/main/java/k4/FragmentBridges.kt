// kotlin.Pair (o = first)
package k4

typealias f_2<A, B> = Pair<A, B>

val <A> Pair<A, *>.o: A get() = first
