/*
 * Checks that refreshing nearby stations on the dashboard syncs them from the server into an
 * in-memory database and lists them by distance from the user. StationRepo is built with its
 * fields injected by name and runs on inline dispatchers. Its network service sits over a fake
 * StationsApi that answers every sync with the given stations. The dashboard itself comes from
 * DashboardViewModelTest's helper, so station behaviour is tested against the same wiring as the
 * other dashboard tests.
 */
package com.alsaria.zap.dashboard

import android.app.Application
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.network.services.StationNetworkService
import com.alsaria.zap.repo.StationRepo
import com.securepreferences.SecurePreferences
import java.util.Date
import my.setel.client.api.stations.StationsApi
import my.setel.client.model.stations.IndexStationsSuccess
import my.setel.client.model.stations.StationStatusEnum
import my.setel.client.model.stations.SyncStationsSuccess
import my.setel.client.model.stations.VendorTypeEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.Calls
import testing.api
import testing.blank
import testing.injected
import testing.inline
import testing.memoryDatabase
import testing.settle

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardStationsTest {
    /**
     * A new database is made for each test instance and closed after it, so stored stations do not
     * carry over between tests.
     */
    private val database = memoryDatabase()

    @After
    fun tearDown() = database.close()

    /** The station repository over the in-memory database, whose server's sync gives [synced]. */
    private fun stationRepo(calls: Calls, vararg synced: IndexStationsSuccess) = blank(
        StationRepo::class.java,
        "dispatchersProvider" to inline,
        "stationsService" to StationNetworkService(api<StationsApi>(calls) { _, _ -> SyncStationsSuccess("sync-2", synced.toList(), synced.size) }).injected(),
        "database" to database,
        "stationDao" to database.getStationDao(),
        "stationFuelTypeDao" to database.getStationRecordDao(),
        "preferenceManager" to blank(PreferenceManager::class.java, "prefs" to SecurePreferences(RuntimeEnvironment.getApplication(), "test", "dashboard_stations_test_prefs")),
    )

    /**
     * The id and the latitude are each passed in two positions, and every other field is fixed.
     */
    private fun synced(id: String, latitude: Double) = IndexStationsSuccess(
        id, id, "", true, VendorTypeEnum.SETEL, StationStatusEnum.ACTIVE, null, latitude, 101.0, latitude, 101.0, 50.0,
        emptyList(), StationStatusEnum.ACTIVE, null, StationStatusEnum.ACTIVE, null, null, null, true, null,
    )

    @Test
    fun refreshingTheNearbyStationsSyncsThemAndListsTheNearestToTheUserFirst() {
        // far sits 0.5 degrees of latitude from the user at 3.0, 101.0, and near, added by the
        // sync, only 0.01, so near is expected first.
        database.getStationDao().insert(Station(id = "far", latitude = 3.5, longitude = 101.0, name = "far", address = "", createdDate = Date(0), updatedDate = Date(0)))
        val calls = Calls()
        val viewModel = with(DashboardViewModelTest()) {
            dashboard(evChargingRepo(), stationRepo = stationRepo(calls, synced("near", 3.01)), location = UserLocation(3.0, 101.0))
        }

        viewModel.refreshNearbyStations()
        // A size of two means the synced station has joined the one stored beforehand.
        settle { viewModel.stations.value.size == 2 }

        assertEquals(listOf("near", "far"), viewModel.stations.value.map { it.id })
        assertEquals("near", viewModel.getStationId())
        // One refresh must make exactly one sync call.
        assertEquals(1, calls.of("syncStations").size)
    }
}
