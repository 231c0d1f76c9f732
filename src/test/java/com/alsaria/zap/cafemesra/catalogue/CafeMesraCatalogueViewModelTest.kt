/*
 * Tests the Cafe Mesra catalogue view model and fragment over a repository built from an in-memory
 * database and a StoresApi whose calls are recorded and answered per test. The availability helper
 * collects the loading flow's values through one catalogue load. The other tests set the
 * repository's store, selected store and cart directly. They check when the store counts as
 * changed, what replacing the cart does, and the change-of-outlet sheet.
 */
package com.alsaria.zap.cafemesra.catalogue

import android.app.Application
import androidx.lifecycle.Lifecycle
import com.alsaria.zap.network.services.StoresService
import com.alsaria.zap.repo.CafeMesraRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import my.setel.client.api.stores.StoresApi
import my.setel.client.model.stores.Store
import my.setel.client.model.stores.StoreItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.Calls
import testing.api
import testing.blank
import testing.call
import testing.hosted
import testing.injected
import testing.inline
import testing.memoryDatabase
import testing.quietAnalytics
import testing.refused
import testing.resumedWithoutView
import testing.settle
import testing.tapSheetButton

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CafeMesraCatalogueViewModelTest {

    private val calls = Calls()
    /**
     * Main.immediate runs a launched collector right away on the main thread. The scope is
     * cancelled after each test so collectors do not outlive it.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun tearDown() = scope.cancel()

    private fun repo(answer: () -> Any?): CafeMesraRepo {
        val database = memoryDatabase()
        // Each store call is recorded in calls and answered by answer, so a test can pick the
        // reply or make any fetch throw.
        return blank(
            CafeMesraRepo::class.java,
            "dispatchersProvider" to inline,
            "storesService" to StoresService(api<StoresApi>(calls) { _, _ -> answer() }).injected(),
            "database" to database,
            "cafeMesraStoreInfoDao" to database.getCafeMesraStoreInfoDao(),
        )
    }

    private fun availability(repo: CafeMesraRepo): List<Boolean> {
        val model = CafeMesraCatalogueViewModel(repo, quietAnalytics())
        val seen = mutableListOf<Boolean>()
        scope.launch { model.getLoading().collect { seen += it } }
        model.loadCatalogue()
        // Waits until a value has arrived and the loading event is off again.
        settle { seen.isNotEmpty() && !model.getLoadingEvent().value }
        return seen
    }

    @Test
    fun theSelectedStoreIsLookedUpAndAStoreWithoutOpeningHoursIsClosed() {
        val repo = repo { Store(storeId = "cafe-1") }.apply { selectedStore = Store(storeId = "cafe-1") }

        // The fetched store has no opening hours, and the single value is false.
        assertEquals(listOf(false), availability(repo))
        // The only store call received the selected store's id as its first argument.
        assertEquals("cafe-1", calls.single().second.first())
    }

    @Test
    fun aFailedLookupLetsTheCatalogueOpen() {
        // A refused lookup still yields true, so the catalogue opens.
        assertEquals(listOf(true), availability(repo { refused(503) }))
        // No store was selected here, and this pins the id the request carries in that case.
        assertEquals("", calls.single().second.first())
    }

    @Test
    fun theStoreCountsAsChangedOnlyWithItemsInTheCartUntilTheCartIsReplaced() {
        // Any store fetch here throws, so these checks must rely only on the repository's fields.
        val repo = repo { throw AssertionError("fetched") }
        val model = CafeMesraCatalogueViewModel(repo, quietAnalytics())
        repo.store = Store(storeId = "old")
        repo.selectedStore = Store(storeId = "new")

        // Different stores with an empty cart do not count as a change.
        assertFalse(model.hasStoreChanged())
        repo.storeItems = listOf(StoreItem(itemId = "latte"))
        assertTrue(model.hasStoreChanged())
        model.replaceCart(listOf(StoreItem(itemId = "mocha")))
        // Replacing the cart makes the selected store the current store, so nothing counts as
        // changed.
        assertFalse(model.hasStoreChanged())
        assertEquals("new", repo.store?.storeId)
    }

    @Test
    fun cancellingTheChangeOfOutletKeepsTheCartAndConfirmingAddsTheItem() {
        val repo = repo { throw AssertionError("fetched") }
        repo.store = Store(storeId = "old")
        repo.selectedStore = Store(storeId = "new")
        repo.storeItems = listOf(StoreItem(itemId = "latte"))
        val model = CafeMesraCatalogueViewModel(repo, quietAnalytics())
        val screen = hosted(CafeMesraCatalogueFragment(), lazyOf(model), Lifecycle.State.CREATED).resumedWithoutView()
        var added = 0

        // The callback only counts how often the item would be added.
        screen.call("onVariationRequired", { added++ })
        screen.tapSheetButton("button_negative")
        assertEquals(0, added)
        assertEquals(listOf("latte"), repo.storeItems?.map { it.itemId })

        // The same counter is reused, so 1 means the confirm ran the callback exactly once.
        screen.call("onVariationRequired", { added++ })
        screen.tapSheetButton("button_positive")
        assertEquals(1, added)
    }
}
