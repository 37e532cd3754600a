// kotlin.Unit
package k4

object m_2 {
    @JvmField
    val a: Unit = Unit
}
