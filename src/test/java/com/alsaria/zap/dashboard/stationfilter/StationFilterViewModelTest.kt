/*
 * Checks StationFilterViewModel over a StationRepo backed by an in-memory Room database. Toggling
 * or clearing features changes only the model's flows, and applyFilters writes the whole list back
 * to the database. Features are inserted first, then the model is built, then the test waits until
 * its facilities flow is non-empty. The stored helper reads the database directly, sorted by id,
 * so model state and saved state can be compared.
 */
package com.alsaria.zap.dashboard.stationfilter

import android.app.Application
import com.alsaria.zap.db.model.StationFeature
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.network.services.StationNetworkService
import com.alsaria.zap.repo.StationRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.blank
import testing.inline
import testing.memoryDatabase
import testing.quietAnalytics
import testing.settle

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StationFilterViewModelTest {

    /**
     * One database shared by the repository and the test's own inserts and reads.
     */
    private val database = memoryDatabase()
    /**
     * The network service and preferences are blanks. Only the database side of the repository is
     * exercised.
     */
    private val stations = StationRepo(
        CoroutineScope(SupervisorJob()),
        inline,
        blank(StationNetworkService::class.java),
        database,
        blank(PreferenceManager::class.java),
        RuntimeEnvironment.getApplication(),
    )
    /**
     * Category facilities, so it appears in the model's facilities flow.
     */
    private val atm = StationFeature("facilities_atm", "ATM", "facilities")
    /**
     * Category fuel, so it appears in fuelFeatures instead.
     */
    private val ron95 = StationFeature("fuel_ron95", "RON95", "fuel")

    /**
     * Sorting by id makes the comparison independent of query order: facilities_atm comes before
     * fuel_ron95.
     */
    private fun stored() = runBlocking { stations.observeAllFeatures().first() }.sortedBy { it.id }

    /** The filter screen over the stored [features], once it has read them. */
    private fun model(vararg features: StationFeature): StationFilterViewModel {
        // Inserted before the model is created, so its first read already sees them.
        database.getStationFeatureDao().insertFeatures(features.toList())
        val model = StationFilterViewModel(stations, quietAnalytics())
        var facilities = emptyList<StationFeature>()
        // The condition is true once facilities has emitted a non-empty list, meaning the model
        // has loaded what was inserted.
        settle {
            facilities = runBlocking { model.facilities.first() }
            facilities.isNotEmpty()
        }
        return model
    }

    @Test
    fun aToggledFeatureIsSavedWithTheWholeListWhenApplied() {
        val model = model(atm, ron95)
        model.toggleFeature(atm)

        // Only the ATM feature is a facility, and it now reads as selected.
        assertEquals(listOf(atm.copy(isSelected = true)), runBlocking { model.facilities.first() })
        // The fuel list is unchanged by toggling a facility.
        assertEquals(listOf(ron95), runBlocking { model.fuelFeatures.first() })
        assertTrue(runBlocking { model.isAnyFeatureEnabled.first() })

        // Places with a label is the source screen passed along when applying.
        model.applyFilters(StationFilterSourceScreen.Places("Petrol station"))
        // Saving is asynchronous, so the test waits until a selected row shows up in the database.
        settle { stored().any { it.isSelected } }
        // Both rows are stored, the toggled one selected and RON95 untouched, which shows the
        // whole list is written.
        assertEquals(listOf(atm.copy(isSelected = true), ron95), stored())
    }

    @Test
    fun clearingUnselectsEverythingButSavesNothingUntilApplied() {
        val model = model(atm.copy(isSelected = true), ron95.copy(isSelected = true))
        // Both features start selected in the database.
        model.clearFilters()

        assertFalse(runBlocking { model.isAnyFeatureEnabled.first() })
        // The database still holds both as selected, because clearing changed only the model.
        assertEquals(listOf(atm.copy(isSelected = true), ron95.copy(isSelected = true)), stored())
    }
}
