/*
 * Checks how CafeMesraStoreListingViewModel builds its default store list from a fixed set of
 * stores and a fixed user location. The repository and location requester come from blank with
 * their flows preset. FeatureManager is real and works over an in-memory Room database. The test
 * collects defaultStores until the main looper is idle and judges only the last list emitted.
 */
package com.alsaria.zap.cafemesra.storelisting

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.db.model.CafeMesraStoreInfo
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.WorkSyncScheduler
import com.alsaria.zap.repo.CafeMesraRepo
import com.alsaria.zap.repo.CartRepo
import com.alsaria.zap.utils.GsonJsonConverter
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.blank

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CafeMesraStoreListingViewModelTest {

    /**
     * Room refuses queries on the main thread unless allowMainThreadQueries is set, so this lets
     * queries made on the test's thread run.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ZapDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = database.close()

    /** A store [km] kilometres north of the user at (3.0, 101.0); no status, so none is open. */
    private fun store(id: String, km: Double) = CafeMesraStoreInfo(
        id, id, null, 3.0 + km / 111.0, 101.0, null, true, null, null, null, null, null, null, null, null, null,
    )

    private fun model(stores: List<CafeMesraStoreInfo>): CafeMesraStoreListingViewModel {
        // The key-value DAO of the test database is handed to the feature manager as the cart
        // repository's appVariablesDao.
        val features = FeatureManager(
            RuntimeEnvironment.getApplication(),
            GsonJsonConverter(Gson()),
            blank(CartRepo::class.java, "appVariablesDao" to database.getKeyValueDao()),
        )
        return CafeMesraStoreListingViewModel(
            blank(CafeMesraRepo::class.java, "storeInfoFlow" to flowOf(stores)),
            blank(LocationRequester::class.java, "userLocationFlow" to MutableStateFlow(UserLocation(3.0, 101.0))),
            features,
            blank(WorkSyncScheduler::class.java),
            SavedStateHandle(),
        )
    }

    @Test
    fun theNearestFiveStoresShowFirstWithTheNearestMarkedAndAViewAllRowAfterThem() {
        // Seven stores at 1 to 7 km, given out of order, so the expected list proves both the sort
        // by distance and the cut at five; the ids read s1.0 and so on because the Double is
        // printed into them.
        val model = model(listOf(6.0, 2.0, 4.0, 1.0, 5.0, 3.0, 7.0).map { store("s$it", it) })
        val lists = mutableListOf<List<StoreListState>>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { model.defaultStores.collect { lists += it } }
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelled once the looper is idle; only the last list, after everything queued has run,
        // is checked.
        collecting.cancel()

        val shown = lists.last()
        assertEquals(listOf("s1.0", "s2.0", "s3.0", "s4.0", "s5.0"), shown.filterIsInstance<StoreListState.Store>().map { it.id })
        // Exactly one ViewAllStore row follows the five stores, making six entries.
        assertEquals(StoreListState.ViewAllStore, shown.last())
        assertEquals(6, shown.size)
        // Only the first and nearest store is flagged.
        assertEquals(listOf(true, false, false, false, false), shown.filterIsInstance<StoreListState.Store>().map { it.isNearest })
    }
}
