/*
 * Tests recording an odometer reading on a fuel purchase that was saved earlier. The model reads
 * that purchase from SavedStateHandle under "createFuelActivityInput". The repository holds two
 * saved vehicles, and the activities API proxy passes the input it receives to each test's
 * `answer`. Collectors run on a Main.immediate scope that is cancelled after each test. Each
 * submit is followed by draining the main looper, so the request and its outcome have landed
 * before the checks.
 */
package com.alsaria.zap.drive.addactivity

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.model.errors.ViewError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import my.setel.client.api.vehicle.VehicleApi
import my.setel.client.api.vehicle_activities.VehicleActivitiesApi
import my.setel.client.model.vehicle.Vehicle
import my.setel.client.model.vehicle_activities.CreateFuelActivityInput
import my.setel.client.model.vehicle_activities.CreateFuelActivityResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class UpdateMileageViewModelTest {

    /**
     * Records every proxied call under its method name; calls.of returns the argument lists of one
     * method.
     */
    private val calls = Calls()
    /**
     * The purchase as saved before the reading; its vehicle "v0" matches neither stored vehicle,
     * so the sent input shows which vehicle was chosen.
     */
    private val saved = CreateFuelActivityInput(vehicleId = "v0", activityDate = "2024-05-01", totalCost = 80f, orderId = "o-1")
    /**
     * Immediate dispatch starts a collector launched from the main thread without waiting, so it
     * is listening before submit is called.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun tearDown() = scope.cancel()

    private fun model(answer: (CreateFuelActivityInput) -> CreateFuelActivityResponse): UpdateMileageViewModel {
        val repo = vehicleRepo(
            api<VehicleApi>(calls) { name, _ -> throw UnsupportedOperationException(name) },
            api<VehicleActivitiesApi>(calls) { _, args -> answer(args[0] as CreateFuelActivityInput) },
        ).apply { saveVehicles(listOf(Vehicle(vehicleId = "v1"), Vehicle(vehicleId = "v2"))) }
        return UpdateMileageViewModel(repo, SavedStateHandle(mapOf("createFuelActivityInput" to saved)))
    }

    @Test
    fun theReadingIsRecordedOnTheSavedPurchaseForTheChosenVehicle() {
        // The response echoes the input's vehicleId, so it also shows which vehicle reached the
        // API.
        val model = model { CreateFuelActivityResponse(id = "a-1", vehicleId = it.vehicleId, mileageDifference = 420) }
        val responses = mutableListOf<CreateFuelActivityResponse>()
        scope.launch { model.responses.collect { responses += it } }

        model.submitFuelActivity("v2", 12345, isFullTank = true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("v1", "v2"), model.vehicles.value.map { it.vehicleId })
        // The sent input is the saved one with three fields replaced: vehicleId v0 becomes v2,
        // odometer becomes 12345 and isFullTank becomes true.
        assertEquals(listOf(listOf<Any?>(saved.copy(vehicleId = "v2", odometer = 12345, isFullTank = true))), calls.of("createVehicleFuelActivity"))
        assertEquals(listOf(CreateFuelActivityResponse(id = "a-1", vehicleId = "v2", mileageDifference = 420)), responses)
        assertFalse(model.getLoadingEvent().value)
    }

    @Test
    fun aRefusedReadingIsShownAsAnErrorAndGivesNoResponse() {
        // The API refuses this reading by throwing.
        val model = model { throw IllegalStateException("Odometer lower than last reading") }
        val responses = mutableListOf<CreateFuelActivityResponse>()
        val errors = mutableListOf<ViewError>()
        scope.launch { model.responses.collect { responses += it } }
        scope.launch { model.getViewErrors().collect { errors += it } }

        model.submitFuelActivity("v1", 10, isFullTank = false)
        shadowOf(Looper.getMainLooper()).idle()

        // A refused reading emits no response and exactly one view error, and the loading event is
        // back to false.
        assertEquals(emptyList<CreateFuelActivityResponse>(), responses)
        assertEquals(1, errors.size)
        assertFalse(model.getLoadingEvent().value)
    }
}
