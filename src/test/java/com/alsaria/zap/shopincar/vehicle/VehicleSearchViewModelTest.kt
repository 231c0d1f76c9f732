/*
 * Tests VehicleSearchViewModel over a real VehicleRepo and VehicleDirectoryService whose directory
 * API is a dynamic proxy. The proxy answers by method name and records the arguments of the latest
 * call to each method. The repository's other collaborators are created without running their
 * constructors, since the search reaches only the directory. Every dispatcher is Main, so all
 * loading waits until the test advances the Robolectric main looper with idle.
 */
package com.alsaria.zap.shopincar.vehicle

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.dispatch.DispatcherProvider
import com.alsaria.zap.db.VehicleDaoImpl
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.network.services.VehicleActivityService
import com.alsaria.zap.network.services.VehicleDirectoryService
import com.alsaria.zap.network.services.VehicleRepository
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.utils.GsonJsonConverter
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.setel.client.api.vehicle_directory.VehicleDirectoryApi
import my.setel.client.model.vehicle_directory.VehicleBrand
import my.setel.client.model.vehicle_directory.VehicleModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehicleSearchViewModelTest {

    /**
     * Keyed by method name, so a later call to the same method replaces the earlier arguments. The
     * last argument is dropped because a suspend function reached through a proxy receives its
     * Continuation last.
     */
    private val calls = mutableMapOf<String, List<Any?>>()

    /** The directory answers two car brands (one popular), one model of brand 3 and its one engine type. */
    private val api = Proxy.newProxyInstance(
        VehicleDirectoryApi::class.java.classLoader,
        arrayOf(VehicleDirectoryApi::class.java),
    ) { _, method, args ->
        calls[method.name] = args.dropLast(1)
        // Methods the test does not script throw UnsupportedOperationException.
        when (method.name) {
            "getVehicleBrands" -> listOf(
                VehicleBrand(brandId = 3, isPopularBrand = true, logo = "p.png", name = "Perodua"),
                VehicleBrand(brandId = 4, name = "Proton"),
            )
            "getVehicleModels" -> listOf(VehicleModel(id = 7, name = "Myvi"))
            "getEngineTypes" -> listOf("Petrol")
            else -> throw UnsupportedOperationException(method.name)
        }
    } as VehicleDirectoryApi

    /**
     * With all three dispatchers on Main, the repository's background and IO work is queued on the
     * main looper and runs only when idle advances it.
     */
    private val dispatchers = object : DispatcherProvider {
        override val backgroundDispatcher = Dispatchers.Main
        override val mainDispatcher = Dispatchers.Main
        override val ioDispatcher = Dispatchers.Main
    }

    /** The vehicle, activity and database sides are never reached by the search. */
    private inline fun <reified T> untouched(): T {
        // Unsafe.allocateInstance creates an object without calling any constructor, so these
        // collaborators need none of their own dependencies and keep default field values.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
    }

    /**
     * idleFor moves the looper's clock forward, running tasks posted with delays up to millis; the
     * test allows 1,000 ms for the first loads and 100 ms after each selection.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun pickingABrandThenAModelEmitsTheModelWithItsEngineTypesAndTheBrand() {
        val directory = VehicleDirectoryService(api).apply {
            jsonConverter = GsonJsonConverter(Gson())
            application = RuntimeEnvironment.getApplication()
        }
        val repo = VehicleRepo(
            untouched<VehicleRepository>(),
            directory,
            untouched<VehicleActivityService>(),
            untouched<VehicleDaoImpl>(),
            untouched<PreferenceManager>(),
            dispatchers,
        )
        // The handle's vehicleType CAR reaches the request as "car" and each brand's view state as
        // VehicleType.CAR.
        val model = VehicleSearchViewModel(repo, SavedStateHandle(mapOf("vehicleType" to VehicleType.CAR)))
        val picked = mutableListOf<Pair<VehicleModelViewState, VehicleBrandViewState>>()
        // The collector starts before the first idle, so it sees every pair the model emits.
        CoroutineScope(Dispatchers.Main).launch { model.selectionPairsFlow.collect { picked += it } }
        idle(1_000)

        val perodua = VehicleBrandViewState(3, "p.png", "Perodua", isPopular = true, vehicleType = VehicleType.CAR)
        // Only Perodua has isPopularBrand set, so it alone is suggested while the full list keeps
        // both brands.
        assertEquals(listOf(perodua), model.getBrandSuggestionsFlow().value)
        assertEquals(2, model.getBrandListFlow().value.size)

        model.selectBrand(perodua)
        idle(100)
        // single() requires exactly one model; the directory answers only Myvi.
        model.selectModel(model.modelListFlow.value.single())
        idle(100)

        assertEquals(
            listOf(VehicleModelViewState(7, "Myvi", listOf(EngineTypeViewState("Petrol", true))) to perodua),
            picked,
        )
        // The brand's models are asked for by its id and the vehicle type, with no search.
        assertEquals(listOf(3, "car", "", 9999, 1), calls.getValue("getVehicleModels"))
    }
}
