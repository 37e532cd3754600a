/*
 * Adds a customer-count title item and then one row per customer to a lazy list, with row keys
 * taken from CustomerIdMapper. Compose requires these keys to be unique within the list.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.lazy.LazyListScope
import com.evnoto.billing.data.StaffCustomer

internal fun LazyListScope.CustomerListContent(
    vm: StaffViewModel,
    list: List<StaffCustomer>,
    onOpen: (StaffCustomer) -> Unit,
) {
    item { CustomerCountTitle(vm) }
    items(
        count = list.size,
        key = ItemKeyLambda(list, CustomerIdMapper),
        contentType = ContentTypeKeyLambda(list) { null },
    ) { index -> CustomerRowItem(list, index, onOpen) }
}
