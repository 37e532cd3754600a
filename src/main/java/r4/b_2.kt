// kotlin.enums.EnumEntriesList (internal in the stdlib): the entries of an enum as a list.
package r4

class b_2<E : Enum<E>>(entries: Array<E>) : List<E> by entries.asList()
