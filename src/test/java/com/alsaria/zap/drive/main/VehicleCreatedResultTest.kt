package com.alsaria.zap.drive.main

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import app.navigation.NavigationListener
import app.navigation.NavigationView
import com.alsaria.zap.R
import com.alsaria.zap.drive.VehicleType
import com.alsaria.zap.drive.addvehicle.AddVehicleViewModel
import com.alsaria.zap.drive.addvehicle.VehicleNumberFragment
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.ui.fragment.HiltFragment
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
import testing.quietAnalytics
import testing.firebase
import testing.vehicleRepo

/** A vehicle saved on the add-vehicle flow's last step comes back to the drive screen that opened the flow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehicleCreatedResultTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Every screen logs its view to Firebase when it is created.
        .also { firebase(it) }
    /** The screens' animations are not loaded: the placeholder files that stand for them hold none. */
    private val animations = LottieTask.EXECUTOR.also { LottieTask.EXECUTOR = Executor { } }
    private val calls = Calls()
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

    private fun Fragment.set(type: Class<*>, field: String, value: Any?) =
        type.getDeclaredField(field).apply { isAccessible = true }.set(this, value)

    /** The screen shown on the activity as the home screen adds it, set up as the graph would inject it. */
    private fun <T : BaseFragment> show(screen: T, viewModel: Any): T {
        screen.set(HiltFragment::class.java, "injected", true)
        screen.set(HiltFragment::class.java, "componentContext", activity)
        screen.analyticManager = quietAnalytics()
        screen.set(screen.javaClass, "viewModel\$delegate", lazyOf(viewModel))
        activity.supportFragmentManager.beginTransaction().add(R.id.container_main, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @After
    fun loadAnimationsAgain() {
        LottieTask.EXECUTOR = animations
    }

    @Test
    fun aVehicleSavedOnTheNumberStepReloadsTheDriveScreensVehicles() {
        activity.setContentView(FrameLayout(activity).apply { id = R.id.container_main })
        val opened = mutableListOf<String>()
        val home = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NavigationListener::class.java, NavigationView::class.java)) { proxy, method, _ ->
            if (method.name == "getHomeNavigationListener") proxy else null.also { opened += method.name }
        }
        val drive = DriveMainFragment().also { it.set(BaseFragment::class.java, "navigationListener", home) }
        val vehicles = DriveViewModel(repo)
        show(drive, vehicles)
        assertEquals(listOf("v1"), vehicles.vehicles.value.map { it.vehicleId })
        drive.requireView().requireViewById<View>(R.id.button_add).performClick()
        assertEquals(listOf("showAddVehicle"), opened)
        val loadsBefore = calls.of("getUserVehicles").size

        val number = show(
            VehicleNumberFragment.newInstance(VehicleType.CAR, VehicleBrand(brandId = 3, name = "Perodua"), VehicleModel(id = 7, name = "Myvi"), null, null),
            AddVehicleViewModel(
                repo,
                SavedStateHandle(mapOf("vehicleType" to VehicleType.CAR, "vehicleBrand" to VehicleBrand(brandId = 3, name = "Perodua"), "vehicleModel" to VehicleModel(id = 7, name = "Myvi"))),
            ),
        )
        number.requireView().requireViewById<EditText>(R.id.edit_text_vehicle_number).setText("WA 1234 B")
        number.requireView().requireViewById<View>(R.id.button_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, calls.of("createVehicle").size)
        assertEquals(loadsBefore + 1, calls.of("getUserVehicles").size)
        assertEquals(listOf("v1", "v2"), vehicles.vehicles.value.map { it.vehicleId })
    }
}
