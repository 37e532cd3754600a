/*
 * Turns a key function over items into one over indices, reading the same fixed list each time.
 */
package com.evnoto.billing.staff

/**
 * Returns the key of items[index]; an out-of-range index throws.
 */
class SubmissionListKey(private val items: List<Any?>, private val key: (Any?) -> Any?) :
    (Int) -> Any? {
  override fun invoke(index: Int): Any? = key(items[index])
}
