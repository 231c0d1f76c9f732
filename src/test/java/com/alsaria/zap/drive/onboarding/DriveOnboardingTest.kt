/*
 * Tests DriveOnboardingFragment, the entry to the drive flow, on HomeHost. HomeHost is an activity
 * that hands NavigationListener calls to a file-level proxy, which records each screen requested
 * in `opened`. The entry asks for showAddVehicle when shown. A later fragment result under
 * "request_key_create_vehicle" either replaces the entry with the drive screen or, when the entry
 * was created with true, is left for a listener the test registers. `opened` is file-level and
 * shared by both tests, so it is cleared each time a test's activity is built.
 */
package com.alsaria.zap.drive.onboarding

import android.app.Application
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.navigation.NavigationListener
import app.navigation.NavigationView
import com.alsaria.zap.R
import com.alsaria.zap.drive.main.DriveMainFragment
import com.alsaria.zap.drive.main.DriveViewModel
import com.alsaria.zap.ui.fragment.HiltFragment
import com.airbnb.lottie.LottieTask
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import extensions.addFragment
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import my.setel.client.model.vehicle.Vehicle
import my.setel.client.model.vehicle_activities.VehicleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.api
import testing.quietAnalytics
import testing.vehicleRepo

/** The screens the home activity was asked to open. */
private val opened = mutableListOf<String>()

/** The home activity as the drive screens see it: every screen it is asked to open is noted. */
private val home = Proxy.newProxyInstance(NavigationListener::class.java.classLoader, arrayOf(NavigationListener::class.java, NavigationView::class.java)) { proxy, method, _ ->
    if (method.name == "getHomeNavigationListener") proxy else null.also { opened += method.name }
} as NavigationListener

/**
 * Delegates every NavigationListener call to the recording proxy; since that proxy also implements
 * NavigationView, its getHomeNavigationListener returns the proxy itself.
 */
class HomeHost : FragmentActivity(), NavigationListener by home

/** The drive flow's entry, added to the activity as the fuel receipt adds it, opens the add-vehicle flow and follows its result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DriveOnboardingTest {

    /**
     * Builds and resumes a HomeHost, gives it a container_main for the fragments, and empties the
     * record of opened screens.
     */
    private val activity = Robolectric.buildActivity(HomeHost::class.java).setup().get().also {
        it.setContentView(FrameLayout(it).apply { id = R.id.container_main })
        opened.clear()
    }

    private fun created() {
        // Posts the result that the add-vehicle flow gives on success, then drains the looper so
        // that listeners receive it.
        activity.supportFragmentManager.setFragmentResult("request_key_create_vehicle", bundleOf("bundle_key_vehicle_created" to true))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCreatedVehicleGoesOnToTheDriveScreen() {
        // Every screen logs its view to Firebase when it is created.
        if (FirebaseApp.getApps(activity).isEmpty()) FirebaseApp.initializeApp(activity, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
        // Lottie's executor is swapped for one that never runs a task, and it is put back in
        // finally.
        val animations = LottieTask.EXECUTOR.also { LottieTask.EXECUTOR = Executor { } }
        // The drive model reads one vehicle, v1, and no activities.
        val vehicles = DriveViewModel(vehicleRepo(api { name, _ -> if (name == "getUserVehicles") listOf(Vehicle(vehicleId = "v1")) else null }, api { _, _ -> emptyList<VehicleActivity>() }))
        // The drive screen is set up as the graph would inject it, once the entry adds it.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Runs before the fragment attaches, so the fields below are in place before the drive
            // screen uses them.
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                // Only the drive screen is altered; other fragments attach as they are.
                if (f !is DriveMainFragment) return
                // Sets a private field declared on `type` on the attaching fragment by reflection.
                fun set(type: Class<*>, field: String, value: Any?) = type.getDeclaredField(field).apply { isAccessible = true }.set(f, value)
                set(HiltFragment::class.java, "injected", true)
                set(HiltFragment::class.java, "componentContext", activity)
                // The drive screen gets quiet analytics.
                f.analyticManager = quietAnalytics()
                set(DriveMainFragment::class.java, "viewModel\$delegate", lazyOf(vehicles))
            }
        }, false)
        try {
            // With false, the entry is added on the back stack.
            activity.addFragment(DriveOnboardingFragment.newInstance(false), addToBackStack = true)
            shadowOf(Looper.getMainLooper()).idle()
            // Showing the entry opens the add-vehicle flow once.
            assertEquals(listOf("showAddVehicle"), opened)

            created()
            val drive = activity.supportFragmentManager.findFragmentById(R.id.container_main)
            // After the result, container_main holds the drive screen instead of the entry.
            assertTrue(drive is DriveMainFragment)
            // The drive screen uses the model placed into its delegate, so the stored vehicle v1
            // shows there.
            assertEquals(listOf("v1"), vehicles.vehicles.value.map { it.vehicleId })

            // Back on the drive screen closes it together with the entry beneath it.
            activity.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            // An empty container shows that nothing from the flow is left after one back press.
            assertNull(activity.supportFragmentManager.findFragmentById(R.id.container_main))
        } finally {
            LottieTask.EXECUTOR = animations
        }
    }

    @Test
    fun returningItLeavesTheResultToTheScreenThatOpenedIt() {
        val heard = mutableListOf<Boolean>()
        // Registered on the activity's fragment manager, with the activity as lifecycle owner,
        // under the same request key that created() sends.
        activity.supportFragmentManager.setFragmentResultListener("request_key_create_vehicle", activity) { _, bundle ->
            heard += bundle.getBoolean("bundle_key_vehicle_created")
        }
        // With true, the entry is added without the back stack.
        activity.addFragment(DriveOnboardingFragment.newInstance(true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("showAddVehicle"), opened)
        // The entry does not keep a fragment in container_main.
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.container_main))

        created()
        // The result reaches the test's listener unchanged, with true as its value.
        assertEquals(listOf(true), heard)
    }
}
