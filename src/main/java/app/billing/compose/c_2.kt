// kotlin.collections.CollectionsKt (M = listOf)
package app.billing.compose

object c_2 {
    fun <T> M(elements: Array<out T>): List<T> = elements.asList()
}
