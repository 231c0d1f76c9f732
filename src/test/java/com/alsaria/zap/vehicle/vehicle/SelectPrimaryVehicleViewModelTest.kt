/*
 * Seeds SelectPrimaryVehicleViewModel's saved state with three vehicles. It checks that selecting
 * one id marks only that vehicle as primary, and that the id is emitted once on selectionEvents.
 */
package com.alsaria.zap.vehicle.vehicle

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle.Vehicle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectPrimaryVehicleViewModelTest {

    @Test
    fun theChosenVehicleBecomesTheOnlyPrimaryOneAndIsReported() {
        val vehicles = listOf(
            Vehicle(vehicleId = "car-1", isPrimaryVehicle = true),
            Vehicle(vehicleId = "car-2", isPrimaryVehicle = false),
            Vehicle(vehicleId = "car-3", isPrimaryVehicle = null),
        )
        // The view model reads its starting list from the initialVehicles key of the handle.
        val model = SelectPrimaryVehicleViewModel(SavedStateHandle(mapOf("initialVehicles" to vehicles)))
        val chosen = mutableListOf<String>()
        // An unconfined collector starts at once, so it is subscribed before selectVehicle emits.
        CoroutineScope(Dispatchers.Unconfined).launch { model.selectionEvents.collect { chosen += it } }

        model.selectVehicle("car-2")
        shadowOf(Looper.getMainLooper()).idle()

        // car-1 loses its flag and car-3's null becomes false: every vehicle except the chosen one
        // ends as false.
        assertEquals(listOf(false, true, false), model.vehicles.value.map { it.isPrimaryVehicle })
        assertEquals(listOf("car-2"), chosen)
    }
}
