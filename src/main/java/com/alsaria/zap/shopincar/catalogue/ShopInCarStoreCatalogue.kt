package com.alsaria.zap.shopincar.catalogue

import my.setel.client.model.stores.Catalogue
import my.setel.client.model.stores.CatalogueItem
import my.setel.client.model.stores.StoreItem

data class ShopInCarStoreCatalogue(
    val storeId: String?,
    val catalogues: MutableList<Catalogue>,
    val oldCatalogueItems: List<StoreItem>
) {
    /**
     * To check if there is any content in the catalogue. This checks whether [oldCatalogueItems]
     * and [catalogues] are empty or not
     */
    fun hasContent(): Boolean {
        return oldCatalogueItems.isNotEmpty() || catalogues.isNotEmpty()
    }

    /**
     * Appends the priority-sorted items of [catalogue] to the stored catalogue with the same id
     * and returns the stored catalogue
     */
    fun mergeCatalogue(catalogue: Catalogue): Catalogue? {
        // Items are sorted by ascending priority and tagged with this store and catalogue id
        // before merging.
        val newCatalogueItems = catalogue.itemCollection
            ?.sortedWith(PriorityComparator())
            .orEmpty()
            .onEach {
                it.storeId = this.storeId
                it.catalogueId = catalogue.catalogueId
            }
        val existingCatalogue = findCatalogue(catalogue)

        // A catalogue not already stored is not added; the method then returns null.
        if (existingCatalogue != null) {
            val updatedCatalogueItems = (existingCatalogue.itemCollection?.toMutableList() ?: mutableListOf())
                .apply {
                    // New items go after existing ones, so pages stay in load order and only each
                    // page is priority-sorted.
                    addAll(newCatalogueItems)
                }

            catalogues.let { list ->
                list[list.indexOf(existingCatalogue)] =
                    existingCatalogue.copy(
                        itemCollection = updatedCatalogueItems,
                        metadata = catalogue.metadata
                    )
            }
        }

        return findCatalogue(catalogue)
    }

    private fun findCatalogue(catalogue: Catalogue): Catalogue? {
        return catalogues.find { it.catalogueId == catalogue.catalogueId }
    }

    private class PriorityComparator : Comparator<CatalogueItem> {
        override fun compare(o1: CatalogueItem, o2: CatalogueItem): Int {
            return compareValues(o1.priority, o2.priority)
        }
    }
}
