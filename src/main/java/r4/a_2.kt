// kotlin.enums.EnumEntries
package r4

class a_2(entries: List<Any?>) : List<Any?> by entries
