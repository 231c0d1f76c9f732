/*
 * Checks that ShopInCarCatalogueAdapter sets the shown quantity to zero for a listed item that the
 * cart no longer holds.
 */
package com.alsaria.zap.shopincar.order

import android.app.Application
import my.setel.client.model.stores.StoreItem
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.settle

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopInCarCatalogueAdapterTest {

    @Test
    fun anItemWhoseLastUnitLeftTheCartShowsNoneInTheCatalogue() {
        val adapter = ShopInCarCatalogueAdapter({}, {}, { true })
        adapter.submitList(listOf(StoreItem(itemId = "chips", selectedQuantity = 2), StoreItem(itemId = "cola", selectedQuantity = 1)))

        // The new cart drops chips and keeps cola at 1.
        adapter.updateCartItems(listOf(StoreItem(itemId = "cola", selectedQuantity = 1)))

        // The list update is applied asynchronously, so settle polls until chips reads 0 and cola
        // reads 1.
        settle { adapter.currentList.map { it.selectedQuantity } == listOf(0, 1) }
    }
}
