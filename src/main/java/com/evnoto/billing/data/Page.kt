/*
 * Generic paged list with its total, page number and page size, each null when the reply omits it.
 */
package com.evnoto.billing.data

data class Page<T>(
    val items: List<T>? = null,
    val total: Int? = null,
    val page: Int? = null,
    val pageSize: Int? = null,
)
