/*
 * Runs the drive screen and the add-vehicle number step on one FragmentActivity, both in
 * container_main and both using one repository. The vehicle API proxy keeps a mutable `stored`
 * list: createVehicle appends "v2" with the sent number, and getUserVehicles returns a copy of the
 * list. The drive screen's navigation listener is replaced by reflection with a proxy that notes
 * every screen it is asked to open. After saving on the number step, the test expects one
 * createVehicle call, exactly one more getUserVehicles load, and the drive model listing v1 and
 * v2.
 */
package com.alsaria.zap.drive.main

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import app.navigation.NavigationListener
import app.navigation.NavigationView
import com.alsaria.zap.R
import com.alsaria.zap.drive.VehicleType
import com.alsaria.zap.drive.addvehicle.AddVehicleViewModel
import com.alsaria.zap.drive.addvehicle.VehicleNumberFragment
import com.alsaria.zap.ui.fragment.BaseFragment
import com.airbnb.lottie.LottieTask
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import my.setel.client.model.vehicle.CreateVehicleInput
import my.setel.client.model.vehicle.Vehicle
import my.setel.client.model.vehicle_activities.VehicleActivity
import my.setel.client.model.vehicle_directory.VehicleBrand
import my.setel.client.model.vehicle_directory.VehicleModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Calls
import testing.api
import testing.hosted
import testing.vehicleRepo

/** A vehicle saved on the add-vehicle flow's last step comes back to the drive screen that opened the flow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehicleCreatedResultTest {

    /**
     * setup() takes the activity through create, start and resume, so fragments can be added to
     * it.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /** The screens' animations are not loaded: the placeholder files that stand for them hold none. */
    private val animations = LottieTask.EXECUTOR.also { LottieTask.EXECUTOR = Executor { } }
    private val calls = Calls()
    /**
     * The server-side vehicle list that the proxy reads and appends to; it starts with v1.
     */
    private val stored = mutableListOf(Vehicle(vehicleId = "v1"))
    private val repo = vehicleRepo(
        api(calls) { name, args ->
            when (name) {
                "createVehicle" -> Vehicle(vehicleId = "v2", vehicleNumber = (args[1] as CreateVehicleInput).vehicleNumber).also { stored += it }
                "getUserVehicles" -> stored.toList()
                else -> null
            }
        },
        activities = api { _, _ -> emptyList<VehicleActivity>() },
    )

    @After
    fun loadAnimationsAgain() {
        LottieTask.EXECUTOR = animations
    }

    @Test
    fun aVehicleSavedOnTheNumberStepReloadsTheDriveScreensVehicles() {
        activity.setContentView(FrameLayout(activity).apply { id = R.id.container_main })
        val opened = mutableListOf<String>()
        // The proxy implements both interfaces; getHomeNavigationListener returns the proxy
        // itself, and every other method returns null and records its name.
        val home = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NavigationListener::class.java, NavigationView::class.java)) { proxy, method, _ ->
            if (method.name == "getHomeNavigationListener") proxy else null.also { opened += method.name }
        }
        // navigationListener is a private field declared on BaseFragment, so it is set directly
        // through reflection.
        val drive = DriveMainFragment().also { BaseFragment::class.java.getDeclaredField("navigationListener").apply { isAccessible = true }.set(it, home) }
        val vehicles = DriveViewModel(repo)
        // Both screens are shown on the activity as the home screen adds them.
        hosted(drive, lazyOf(vehicles), activity = activity, container = R.id.container_main)
        shadowOf(Looper.getMainLooper()).idle()
        // The drive screen has loaded the one stored vehicle.
        assertEquals(listOf("v1"), vehicles.vehicles.value.map { it.vehicleId })
        drive.requireView().requireViewById<View>(R.id.button_add).performClick()
        // The add button only asks the listener to open the add-vehicle flow.
        assertEquals(listOf("showAddVehicle"), opened)
        // Counting loads before the save lets the check below attribute exactly one reload to it.
        val loadsBefore = calls.of("getUserVehicles").size

        val number = hosted(
            VehicleNumberFragment.newInstance(VehicleType.CAR, VehicleBrand(brandId = 3, name = "Perodua"), VehicleModel(id = 7, name = "Myvi"), null, null),
            lazyOf(
                AddVehicleViewModel(
                    repo,
                    SavedStateHandle(mapOf("vehicleType" to VehicleType.CAR, "vehicleBrand" to VehicleBrand(brandId = 3, name = "Perodua"), "vehicleModel" to VehicleModel(id = 7, name = "Myvi"))),
                ),
            ),
            activity = activity,
            container = R.id.container_main,
        )
        shadowOf(Looper.getMainLooper()).idle()
        // The plate number is typed into the step's field before save is pressed.
        number.requireView().requireViewById<EditText>(R.id.edit_text_vehicle_number).setText("WA 1234 B")
        number.requireView().requireViewById<View>(R.id.button_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, calls.of("createVehicle").size)
        // Saving causes exactly one more getUserVehicles load, which brings v2 to the drive
        // screen's model.
        assertEquals(loadsBefore + 1, calls.of("getUserVehicles").size)
        assertEquals(listOf("v1", "v2"), vehicles.vehicles.value.map { it.vehicleId })
    }
}
