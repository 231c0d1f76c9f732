/*
 * Hosts DriveMainFragment over a repository with one vehicle, "v1", and no activities, and presses
 * its delete button twice. The first sheet is closed with its negative button and must send no
 * deleteVehicle call; the second is confirmed with its positive button and must delete "v1".
 * Lottie's executor is replaced with one that never runs a task, and it is restored after each
 * test.
 */
package com.alsaria.zap.drive.main

import android.app.Application
import android.os.Looper
import com.alsaria.zap.databinding.FragmentDriveMainBinding
import com.airbnb.lottie.LottieTask
import java.time.Duration
import java.util.concurrent.Executor
import my.setel.client.model.vehicle.Vehicle
import my.setel.client.model.vehicle_activities.VehicleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Calls
import testing.api
import testing.hosted
import testing.tapSheetButton
import testing.vehicleRepo

/** The drive screen's delete alert deletes the shown vehicle only when the user confirms. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeleteVehicleAlertTest {

    /** The screen's animations are not loaded: the placeholder files that stand for them hold none. */
    private val animations = LottieTask.EXECUTOR.also { LottieTask.EXECUTOR = Executor { } }

    @After
    fun loadAnimationsAgain() {
        LottieTask.EXECUTOR = animations
    }

    @Test
    fun cancelKeepsTheVehicleAndConfirmDeletesIt() {
        val calls = Calls()
        val repo = vehicleRepo(
            api(calls) { name, _ -> if (name == "getUserVehicles") listOf(Vehicle(vehicleId = "v1")) else null },
            activities = api { _, _ -> emptyList<VehicleActivity>() },
        )
        val screen = hosted(DriveMainFragment(), lazyOf(DriveViewModel(repo)))
        shadowOf(Looper.getMainLooper()).idle()
        // Binds to the fragment's existing view only to reach the delete button.
        val delete = FragmentDriveMainBinding.bind(screen.requireView()).buttonDeleteVehicle

        delete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.tapSheetButton("button_negative")
        // Cancelling the sheet sends no delete.
        assertEquals(emptyList<Any>(), calls.of("deleteVehicle"))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        delete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.tapSheetButton("button_positive")
        // The vehicle id is the last argument of the deleteVehicle call.
        assertEquals(listOf("v1"), calls.of("deleteVehicle").map { it.last() })
    }
}
