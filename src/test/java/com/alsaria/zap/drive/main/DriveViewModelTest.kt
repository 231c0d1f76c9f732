/*
 * Checks that loading activities for a vehicle asks the activities API for vehicle "v1", page size
 * 5 and page 1, and publishes the answer. The vehicle list comes from getUserVehicles, and only
 * the activities calls are recorded.
 */
package com.alsaria.zap.drive.main

import android.app.Application
import android.os.Looper
import my.setel.client.model.vehicle.Vehicle
import my.setel.client.model.vehicle_activities.VehicleActivity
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
class DriveViewModelTest {

    @Test
    fun theLogShowsTheChosenVehiclesFirstPageOfFiveActivities() {
        val calls = Calls()
        val refuel = VehicleActivity(vehicleId = "v1", activityType = "refuel", odometer = 12_000)
        val repo = vehicleRepo(
            vehicles = api { name, _ -> if (name == "getUserVehicles") listOf(Vehicle(vehicleId = "v1")) else null },
            activities = api(calls) { _, _ -> listOf(refuel) },
        )
        val model = DriveViewModel(repo)

        model.loadActivities("v1")
        // Drains the main looper so that both loads have finished before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Vehicle(vehicleId = "v1")), model.vehicles.value)
        // The recorded arguments are in the order vehicle id, page size 5, page 1.
        assertEquals(listOf(listOf<Any?>("v1", 5, 1)), calls.of("getVehicleActivities"))
        assertEquals(listOf(refuel), model.activities.value)
        // Loading is reported off once the activities are in.
        assertEquals(false, model.getLoadingEvent().value)
    }
}
