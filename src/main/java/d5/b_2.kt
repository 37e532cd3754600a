// kotlin.reflect.KClass
package d5

typealias b_2 = kotlin.reflect.KClass<*>
