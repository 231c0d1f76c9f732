/*
 * Runs PlacesViewModel against the app database seeded with five places. It checks that search
 * keeps only active places of the chosen type whose names match the query, nearest first. It also
 * checks that selection starts on the nearest card and then follows a swiped index. Each test
 * builds its own database and view model, and tearDown closes the database. Results come back
 * asynchronously, so the tests poll with awaitValue.
 */
package com.alsaria.zap.search

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di.ZapDatabaseFactory
import app.dispatch.DispatcherProvider
import app.model.Place
import app.model.PlaceType
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.repo.PlaceSyncRepository
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.VehicleRepo
import java.util.Date
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.norvevik.g.maps.model.LatLng
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.answering
import testing.blank
import testing.featureManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlacesViewModelTest {

    private val database = ZapDatabaseFactory.provideDatabase(RuntimeEnvironment.getApplication())
    /**
     * Any getter other than getIoDispatcher gets Main.immediate. Only IO work leaves the main
     * looper, and awaitValue drains everything else by idling that looper.
     */
    private val dispatchers = answering<DispatcherProvider> { name ->
        if (name == "getIoDispatcher") Dispatchers.IO else Dispatchers.Main.immediate
    }

    private fun type(id: String, isStation: Boolean) =
        PlaceType(id, id, null, null, null, null, isStation, null, null, null, null, null, Date(0), Date(0))

    /**
     * The latitude is used for both the place point and the geofence point, and the longitude is
     * fixed at 101.0. Status defaults to active and the type to cafe, so each seeded row changes
     * just one of these.
     */
    private fun place(id: String, name: String, latitude: Double, status: String = "active", typeId: String = "cafe") = Place(
        id, id, name, name, status, typeId, null, null, "Jalan Telawi", null, null, latitude, 101.0, latitude, 101.0, 50.0,
        null, null, null, Date(0), Date(0), null, null, null, false, false, false, null, null,
    )

    @After
    fun tearDown() = database.close()

    private fun seededViewModel(): PlacesViewModel {
        // submit(...).get() blocks until both inserts finish, so all five rows exist before the
        // view model is built.
        Executors.newSingleThreadExecutor().submit {
            database.getPlaceTypeDao().insert(type("fuel", isStation = true), type("cafe", isStation = false))
            // One row per case. "far" (3.2) and "near" (3.1) both match and both pass the filters.
            // "closed" is inactive, "tea" has no match, and "shop" has another type. From the user
            // at 3.0, near is 0.1 degree away and far is 0.2, so near comes first.
            database.getPlaceDao().insert(
                place("far", "Kopi Jaya", 3.2),
                place("near", "Kopi Baru", 3.1),
                place("closed", "Kopi Lama", 3.1, status = "inactive"),
                place("tea", "Teh House", 3.1),
                place("shop", "Kopi Kedai", 3.1, typeId = "shop"),
            )
        }.get()
        // Each collaborator reads the seeded DAOs. The location flow and the saved initial info
        // put the user at 3.0, 101.0, and initialPlaceTypeId limits results to cafe places.
        return PlacesViewModel(
            blank(
                PlaceSyncRepository::class.java,
                "placeDao" to database.getPlaceDao(),
                "placeTypeDao" to database.getPlaceTypeDao(),
                "dispatchersProvider" to dispatchers,
            ),
            blank(StationRepo::class.java, "stationDao" to database.getStationDao(), "stationFeatureDao" to database.getStationFeatureDao()),
            featureManager(),
            blank(LocationRequester::class.java, "userLocationFlow" to MutableStateFlow(UserLocation(3.0, 101.0))),
            blank(AnalyticManager::class.java),
            blank(VehicleRepo::class.java, "vehicleDao" to database.getVehicleDao(), "dispatchersProvider" to dispatchers),
            SavedStateHandle(
                mapOf("initialInfo" to PlaceScreenInitialInfo(LatLng(3.0, 101.0), "", initialPlaceTypeId = "cafe", viewMode = ViewMode.LIST)),
            ),
        )
    }

    /**
     * Idles the main looper and rereads up to 200 times, sleeping 20 ms between tries, which gives
     * IO work roughly four seconds. If done never holds, it still returns the last value read, so
     * the assertion that follows reports what was actually seen.
     */
    private fun <T> awaitValue(read: () -> T, done: (T) -> Boolean): T {
        var value = read()
        for (attempt in 1..200) {
            shadowOf(Looper.getMainLooper()).idle()
            value = read()
            if (done(value)) break
            Thread.sleep(20)
        }
        return value
    }

    @Test
    fun searchListsActivePlacesOfTheChosenTypeMatchingTheQueryNearestFirst() {
        val viewModel = seededViewModel()

        // The query is lower case with a trailing space. The expected list still holds both
        // capitalised "Kopi" cafes, so the view model has to match it regardless of that space and
        // case.
        viewModel.onSearchTextChanged("kopi ")
        val places = awaitValue({ viewModel.searchPlaces.value.map { it.id } }) { it.isNotEmpty() }

        assertEquals(listOf("near", "far"), places)
    }

    @Test
    fun theNearestPlaceStartsSelectedAndASwipedCardTakesTheSelection() {
        val viewModel = seededViewModel()
        var state: PlacesListViewState? = null
        // Collecting keeps placesListViewState running and copies each emission into state. The
        // collector is cancelled at the end so it does not outlive the test.
        val collector = CoroutineScope(Dispatchers.Main.immediate).launch {
            viewModel.placesListViewState.collect { state = it }
        }
        viewModel.onSearchTextChanged("kopi")
        val selected = { state?.placeViewStates?.filter { it.isSelected }?.map { it.id } }

        assertEquals(listOf("near"), awaitValue(selected) { it == listOf("near") })
        // Index 1 in nearest-first order is "far", so the selection must move there and leave
        // "near".
        viewModel.selectIndex(1)
        assertEquals(listOf("far"), awaitValue(selected) { it == listOf("far") })
        collector.cancel()
    }
}
