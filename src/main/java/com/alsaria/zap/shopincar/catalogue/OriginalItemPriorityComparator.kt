/*
 * Compares catalogue items by priority alone, ascending, giving the same ordering as
 * ItemPriorityComparator.
 */
package com.alsaria.zap.shopincar.catalogue

import my.setel.client.model.stores.CatalogueItem
import kotlin.comparisons.compareValues

class OriginalItemPriorityComparator : Comparator<CatalogueItem> {
    override fun compare(first: CatalogueItem, second: CatalogueItem) =
        compareValues(first.priority, second.priority)
}
