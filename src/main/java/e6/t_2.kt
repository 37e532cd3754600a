// R8 name for retrofit2.HttpException; `o` is its code().
package e6

typealias t_2 = retrofit2.HttpException

val retrofit2.HttpException.o: Int get() = code()
