/*
 * Checks how StoreCatalogueViewModel derives the trigger event, cart changes, the shown catalogue,
 * late catalogue pages and combo stacks from the state of a ShopInCarRepo. The repo is shared:
 * each test writes its properties directly, then reads what the model reports. Only the page test
 * adds a service, a fake stores service set by reflection. Dependencies the checked paths must not
 * reach answer every call by throwing UnsupportedOperationException, so an unexpected call fails
 * the test.
 */
package com.alsaria.zap.shopincar.catalogue

import android.app.Application
import android.os.Looper
import app.remote.api.FuelPurchaseRepository
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.network.services.StoresService
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.shopincar.order.FuelAmount
import java.math.BigDecimal
import my.setel.client.api.stores.StoresApi
import my.setel.client.model.stores.Catalogue
import my.setel.client.model.stores.CatalogueItem
import my.setel.client.model.stores.Store
import my.setel.client.model.stores.StoreItem
import my.setel.client.model.stores.StoreTriggerEventEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.answering
import testing.api
import testing.blank
import testing.featureManager
import testing.injected
import testing.inline
import testing.quietAnalytics

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreCatalogueViewModelTest {

    private val features = featureManager()
    /**
     * The repo comes from testing.blank, seeded with the feature manager the model also gets, an
     * empty section list, and an empty string-keyed map that the combo test reads back.
     */
    private val repo = testing.blank(
        ShopInCarRepo::class.java,
        "featureManager" to features,
        "catalogueSections" to mutableListOf<Any>(),
        "storeItemsByStore" to mutableMapOf<String, Any>(),
    )
    /**
     * The first and third dependencies throw on any call, so these tests also prove the checked
     * methods get by on the repo and the feature manager.
     */
    private val model = StoreCatalogueViewModel(
        answering<FuelPurchaseRepository> { throw UnsupportedOperationException(it) },
        repo,
        answering { throw UnsupportedOperationException(it) },
        quietAnalytics(),
        features,
    )

    @Test
    fun withoutAGivenTriggerAFuelAmountMeansShoppingWhileFuellingOnceCheckoutIsOn() {
        // With neither a trigger nor a fuel amount set, the model falls back to SHOP_ONLY.
        assertEquals(StoreTriggerEventEnum.SHOP_ONLY, model.getTriggerEvent())

        // A fuel amount with no explicit trigger turns the derived trigger to SHOP_WHILE_FUELLING.
        // isShopWhileFuelling stays false until oneTapEnabled is also true.
        repo.fuelAmount = FuelAmount(BigDecimal.TEN, BigDecimal.TEN, BigDecimal.TEN, BigDecimal.ZERO, FuelAmountType.RINGGIT)
        assertEquals(StoreTriggerEventEnum.SHOP_WHILE_FUELLING, model.getTriggerEvent())
        assertFalse(model.isShopWhileFuelling())
        repo.oneTapEnabled = true
        assertTrue(model.isShopWhileFuelling())

        // An explicit trigger wins over the fuel amount. isShopWhileFuelling follows it back to
        // false even with oneTapEnabled on.
        repo.triggerEvent = StoreTriggerEventEnum.SHOP_ONLY
        assertEquals(StoreTriggerEventEnum.SHOP_ONLY, model.getTriggerEvent())
        assertFalse(model.isShopWhileFuelling())
    }

    @Test
    fun aCartFilledAtAnotherStoreIsAChangeUntilThatStoreIsTakenBack() {
        // The two stores differ, but with an empty cart that alone is not reported as a change.
        repo.currentStore = Store(storeId = "cart-store")
        repo.fuelingStore = Store(storeId = "picked-store")
        assertFalse(model.hasCartChanges())

        // Once the cart holds an item, the differing store counts as a change. resetCartStore
        // clears it while the cart still holds chips.
        repo.cartItems = listOf(StoreItem(itemId = "chips"))
        assertTrue(model.hasCartChanges())
        model.resetCartStore()
        assertFalse(model.hasCartChanges())
    }

    @Test
    fun theCatalogueShownIsTheOneCachedForTheSelectedStore() {
        // Two catalogues are cached. The model picks the one whose store id matches the fueling
        // store, keeping its cached order.
        repo.storeCarts = mutableListOf(
            ShopInCarStoreCatalogue("other", mutableListOf(Catalogue("tyres", name = "Tyres")), emptyList()),
            ShopInCarStoreCatalogue("picked", mutableListOf(Catalogue("drinks", name = "Drinks"), Catalogue("snacks", name = "Snacks")), emptyList()),
        )
        repo.fuelingStore = Store(storeId = "picked")

        assertEquals(listOf("drinks", "snacks"), model.getStoreCatalogues().map { it.catalogueId })
        assertEquals(listOf("Drinks", "Snacks"), model.getCatalogueTabs().map { it.title })
        // Neither of these catalogue ids counts as recommended.
        assertFalse(model.hasRecommendedCatalogue())

        // A store with nothing cached yields an empty list rather than failing.
        repo.fuelingStore = Store(storeId = "elsewhere")
        assertEquals(emptyList<Catalogue>(), model.getStoreCatalogues())
    }

    @Test
    fun aPageThatArrivesAfterAnotherStoreWasPickedIsNotAddedToThatStore() {
        // Both cached stores hold a drinks catalogue with no items, so a misplaced page would show
        // up as items in other.
        val other = ShopInCarStoreCatalogue("other", mutableListOf(Catalogue("drinks")), emptyList())
        repo.storeCarts = mutableListOf(ShopInCarStoreCatalogue("picked", mutableListOf(Catalogue("drinks")), emptyList()), other)
        repo.fuelingStore = Store(storeId = "picked")
        val stores = StoresService(api<StoresApi> { _, _ ->
            repo.fuelingStore = Store(storeId = "other")
            Catalogue("drinks", itemCollection = listOf(CatalogueItem(itemId = "cola")))
        }).injected()
        // The blank repo has no stores service or dispatchers, so reflection sets them. The inline
        // dispatchers let the load run without waiting on a thread.
        listOf("storesService" to stores, "dispatchersProvider" to inline).forEach { (name, value) ->
            ShopInCarRepo::class.java.getDeclaredField(name).apply { isAccessible = true }.set(repo, value)
        }

        // Asks for page 2 of drinks through a blank holder whose catalogue is set.
        model.loadCataloguePage(blank(StoreCatalogueViewHolder::class.java).apply { catalogue = Catalogue("drinks") }, 2)
        // Running the queued main-looper work lets any result posted back to the main thread land
        // before the check.
        shadowOf(Looper.getMainLooper()).idle()

        // The page fetched for picked must not be appended to other, the store selected when it
        // arrived, so other's item collection stays null.
        assertNull(other.catalogues.single().itemCollection)
    }

    @Test
    fun removingAComboTakesTheLastOneAddedSoItsCountDrops() {
        val first = listOf(StoreItem(itemId = "burger"))
        val second = listOf(StoreItem(itemId = "wrap"))
        // Combos stack per key: each add pushes one list onto the entry under meal.
        model.addComboItems("meal", first)
        model.addComboItems("meal", second)

        assertEquals(second, model.popComboItems("meal"))
        // After one pop, the map holds only the first list under meal.
        assertEquals(listOf(first), repo.storeItemsByStore["meal"])
        assertEquals(first, model.popComboItems("meal"))
        // An emptied stack answers null.
        assertNull(model.popComboItems("meal"))
    }
}
