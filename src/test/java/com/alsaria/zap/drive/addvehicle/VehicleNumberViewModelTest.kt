/*
 * Tests the last step of adding a first vehicle. VehicleNumberViewModel takes the type, brand and
 * model from SavedStateHandle. addVehicle with a plate number sends a CreateVehicleInput built
 * from those choices, emits the created vehicle and then makes it primary. The vehicle API proxy
 * answers only createVehicle and setPrimaryVehicle and records both.
 */
package com.alsaria.zap.drive.addvehicle

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.drive.VehicleType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle.CreateVehicleInput
import my.setel.client.model.vehicle.Vehicle
import my.setel.client.model.vehicle_directory.VehicleBrand
import my.setel.client.model.vehicle_directory.VehicleModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Calls
import testing.api
import testing.vehicleRepo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehicleNumberViewModelTest {

    @Test
    fun theFirstVehicleAddedIsCreatedFromTheChoicesAndBecomesPrimary() {
        val calls = Calls()
        val repo = vehicleRepo(api(calls) { name, args ->
            when (name) {
                "createVehicle" -> Vehicle(vehicleId = "v1", vehicleNumber = (args[1] as CreateVehicleInput).vehicleNumber)
                "setPrimaryVehicle" -> Unit
                else -> throw UnsupportedOperationException(name)
            }
        })
        val model = VehicleNumberViewModel(
            repo,
            SavedStateHandle(
                mapOf(
                    "vehicleType" to VehicleType.CAR,
                    "vehicleBrand" to VehicleBrand(brandId = 3, name = "Perodua"),
                    "vehicleModel" to VehicleModel(id = 7, name = "Myvi"),
                )
            ),
        )
        val added = mutableListOf<Vehicle>()
        // A Dispatchers.Main collector starts only when the main looper runs, so the looper is
        // drained before addVehicle; otherwise the created vehicle could be emitted before anyone
        // collects.
        CoroutineScope(Dispatchers.Main).launch { model.vehicles.collect { added += it } }
        shadowOf(Looper.getMainLooper()).idle()

        model.addVehicle("WA 1234 B")
        shadowOf(Looper.getMainLooper()).idle()

        // The expected input maps VehicleType.CAR to "car", and takes brand 3 "Perodua" and model
        // 7 "Myvi" from the saved choices.
        val input = CreateVehicleInput(
            vehicleNumber = "WA 1234 B",
            vehicleType = "car",
            vehicleBrand = CreateVehicleInput.VehicleBrand(3, "Perodua"),
            vehicleModel = CreateVehicleInput.VehicleModel(7, "Myvi"),
        )
        assertEquals(listOf(listOf<Any?>("VEHICLE_PROFILES", input)), calls.of("createVehicle"))
        assertEquals(listOf(Vehicle(vehicleId = "v1", vehicleNumber = "WA 1234 B")), added)
        // setPrimaryVehicle receives the id the API returned for the new vehicle.
        assertEquals(listOf(listOf<Any?>("v1")), calls.of("setPrimaryVehicle"))
        // The repository's flow ends with a single vehicle, marked primary.
        assertEquals(listOf(true), repo.getVehiclesFlow().value.map { it.isPrimaryVehicle })
    }
}
