/*
 * Tests SaveVehicleViewModel against a VehicleRepo whose vehicle API answers by method name and
 * records each call in calls. Listing colours gives one red colour, creating gives car-9, and any
 * update fails with an HTTP 400 carrying an error code. Each test builds a fresh model, optionally
 * seeded with saved vehicles, and fills colour, type and number through fill. It then checks the
 * save-enabled flag, the recorded requests, or the save states gathered by saveStates. The shared
 * shops flow shows which vehicle the shop-in-car side holds after a save.
 */
package com.alsaria.zap.shopincar.vehicle

import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.network.services.VehicleDirectoryService
import com.alsaria.zap.network.services.VehicleRepository
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment.Source
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment.VehicleSaveState
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment.VehicleSaveState.AddedSuccessState
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment.VehicleSaveState.Error.EditVehicleDuringParkingSessionError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import my.setel.client.api.vehicle.VehicleApi
import my.setel.client.api.vehicle_directory.VehicleDirectoryApi
import my.setel.client.model.ev_charging.ChargingPointType
import my.setel.client.model.vehicle.CreateVehicleInput
import my.setel.client.model.vehicle.Vehicle
import my.setel.client.model.vehicle.VehicleColor
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import testing.Calls
import testing.NoVehicleRows
import testing.api
import testing.blank
import testing.hosted
import testing.injected
import testing.inline
import testing.quietAnalytics
import testing.themedActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveVehicleViewModelTest {

    /**
     * calls.of(name) gives one argument list per call of that method; for createVehicle the first
     * entry is the channel and the second the CreateVehicleInput.
     */
    private val calls = Calls()
    private val red = VehicleColor(type = "red", hexColor = "#FF0000")
    private val created = Vehicle(vehicleId = "car-9", vehicleNumber = "WXY 1234")
    /**
     * One null-started flow serves as both vehicleState and vehicleFlow, so whichever name the
     * model writes through, shops.vehicleFlow shows it.
     */
    private val shops = MutableStateFlow<Vehicle?>(null).let { blank(ShopInCarRepo::class.java, "vehicleState" to it, "vehicleFlow" to it) }

    /**
     * saved fills both "vehicles" and "vehiclesFlow"; the number check refuses a number that one
     * of these vehicles already holds.
     */
    private fun model(vararg saved: Vehicle): SaveVehicleViewModel {
        val vehicles = MutableStateFlow(saved.toList())
        // An API method left out of the when throws UnsupportedOperationException, so a test fails
        // at once if the model reaches an endpoint the test did not script.
        val repo = blank(
            VehicleRepo::class.java,
            "vehicleService" to VehicleRepository(api<VehicleApi>(calls) { name, _ ->
                when (name) {
                    "indexVehicleColor" -> listOf(red)
                    "createVehicle" -> created
                    "setPrimaryVehicle" -> Unit
                    "updateVehicle" -> throw HttpException(Response.error<Any>(400, """{"errorCode":"6000020"}""".toResponseBody()))
                    else -> throw UnsupportedOperationException(name)
                }
            }).injected(),
            "vehicleDirectoryService" to VehicleDirectoryService(api<VehicleDirectoryApi> { _, _ -> listOf("Petrol") }).injected(),
            "vehicleDao" to NoVehicleRows,
            "dispatchersProvider" to inline,
            "vehicles" to vehicles,
            "vehiclesFlow" to vehicles,
        )
        return SaveVehicleViewModel(repo, shops, quietAnalytics())
    }

    /**
     * Collecting on Dispatchers.Unconfined appends each state as it is emitted, without waiting
     * for the looper, so the list holds every state in order.
     */
    private fun SaveVehicleViewModel.saveStates() =
        mutableListOf<VehicleSaveState>().also { seen -> CoroutineScope(Dispatchers.Unconfined).launch { saveStateFlow.collect { seen += it } } }

    /**
     * Runs everything queued on Robolectric's paused main looper, so posted work finishes before
     * the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Colour and type are set before the number, so canSaveState reflects a complete form; an
     * empty vehicleId checks a new vehicle, a real id lets that vehicle keep its own number.
     */
    private fun SaveVehicleViewModel.fill(number: String, vehicleId: String = "") {
        setVehicleColor(red)
        setVehicleType(VehicleType.CAR)
        checkVehicleNumber(number, vehicleId)
        idle()
    }

    @Test
    fun aFilledInVehicleIsAddedUnderItsScreensChannel() {
        val model = model()
        val states = model.saveStates()
        // The three spaces in "WXY   1234" come out as one in the request, so the number is
        // normalised before it is sent.
        model.fill("WXY   1234")

        assertEquals(true, model.canSaveState.value)
        model.addVehicle(Source.VEHICLES)
        idle()

        // For Source.VEHICLES the channel is "vehicle_profile_listing"; type and colour are sent
        // as the lowercase "car" and "red".
        assertEquals(
            listOf(listOf("vehicle_profile_listing", CreateVehicleInput(vehicleNumber = "WXY 1234", vehicleType = "car", vehicleColor = "red"))),
            calls.of("createVehicle"),
        )
        assertEquals(listOf(AddedSuccessState(created)), states)
        assertEquals(created, shops.vehicleFlow.value)
    }

    @Test
    fun theScreenForANewVehicleShowsTheColoursWithNoneChosen() {
        val activity = themedActivity().setup().get()
        val screen = hosted(SaveVehicleFragment.newInstance(source = Source.VEHICLES), lazy { model() }, activity = activity, container = android.R.id.content)
        idle()

        assertEquals(1, screen.requireView().findViewById<RecyclerView>(R.id.recycler_vehicle_colour)?.adapter?.itemCount)
    }

    @Test
    fun aNumberWithoutDigitsOrHeldByAnotherVehicleCannotBeSavedButAVehicleKeepsItsOwn() {
        // The saved car-1 holds "WXY1234" with no space, yet "WXY 1234" counts as taken, so the
        // comparison ignores spaces.
        val model = model(Vehicle(vehicleId = "car-1", vehicleNumber = "WXY1234"))

        model.fill("WXYZ")
        val noDigits = model.canSaveState.value
        model.fill("WXY 1234")
        val heldByAnother = model.canSaveState.value
        // Loading car-1 and checking with its id lets the same number pass as its own, which
        // vehicleExistsFlow shows as false.
        model.loadVehicle(Vehicle(vehicleId = "car-1", vehicleNumber = "WXY1234", vehicleColor = red, vehicleType = "car"))
        model.fill("WXY 1234", "car-1")

        assertEquals(listOf(false, false), listOf(noDigits, heldByAnother))
        assertFalse(model.vehicleExistsFlow.value)
    }

    @Test
    fun anElectricCarSendsItsConnectorsWithTheirPower() {
        val model = model()
        // Brand id 7 and model id 3 come back in the request as VehicleBrand(7, "Proton") and
        // VehicleModel(3, "e.MAS").
        model.setVehicleBrand(VehicleBrandViewState(7, "", "Proton", false, VehicleType.CAR))
        model.selectModel(VehicleModelViewState(3, "e.MAS", listOf(EngineTypeViewState("Petrol", false), EngineTypeViewState("Electric", false))))
        model.selectEngineType("Electric")
        model.setConnectorTypes(listOf(ChargingPointType.TYPE_2, ChargingPointType.CCS))
        model.fill("WXY 1234")

        model.addVehicle(Source.VEHICLES)
        idle()

        val sent = calls.of("createVehicle").single()[1] as CreateVehicleInput
        // Connectors keep their order: TYPE_2 becomes ("Type 2", "AC") and CCS becomes ("CCS",
        // "DC").
        assertEquals(listOf(CreateVehicleInput.ConnectorType("Type 2", "AC"), CreateVehicleInput.ConnectorType("CCS", "DC")), sent.connectors)
        assertEquals(listOf<Any?>("Electric", CreateVehicleInput.VehicleBrand(7, "Proton"), CreateVehicleInput.VehicleModel(3, "e.MAS")),
            listOf(sent.engineType, sent.vehicleBrand, sent.vehicleModel))
    }

    @Test
    fun anEditRefusedDuringAParkingSessionNamesTheVehicle() {
        val model = model()
        val states = model.saveStates()
        model.loadVehicle(Vehicle(vehicleId = "car-1", vehicleNumber = "WXY1234", vehicleColor = red, vehicleType = "car"))
        model.fill("WXY 5678", "car-1")

        model.editVehicle(Source.PARKING, "car-1")
        idle()

        // The error names the loaded number WXY1234, not the new WXY 5678, and no other state
        // comes before it.
        assertEquals(listOf<VehicleSaveState>(EditVehicleDuringParkingSessionError("WXY1234")), states)
    }
}
