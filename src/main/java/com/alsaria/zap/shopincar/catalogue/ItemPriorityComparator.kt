/*
 * Orders catalogue items by ascending priority; compareValues ranks a null priority below any
 * non-null one.
 */
package com.alsaria.zap.shopincar.catalogue

import my.setel.client.model.stores.CatalogueItem
import kotlin.comparisons.compareValues

class ItemPriorityComparator : Comparator<CatalogueItem> {
    override fun compare(first: CatalogueItem, second: CatalogueItem) =
        compareValues(first.priority, second.priority)
}
