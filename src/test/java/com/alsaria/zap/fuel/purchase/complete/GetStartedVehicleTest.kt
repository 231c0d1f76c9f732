/*
 * Drives the fuel receipt's "get started" button through every add-vehicle screen under
 * Robolectric, then checks that the receipt's view model names the new vehicle and that the flow
 * has closed. The host activity hands its navigation calls to a dynamic proxy. When asked to add a
 * vehicle, the proxy shows the vehicle types sheet on the activity held in `shown`, so the
 * activity must be built before the proxy is called. One VehicleRepo, backed by fake API answers,
 * serves the receipt and every screen. A fragment lifecycle callback sets each screen's injection
 * fields and view model by reflection before it attaches; the test then clicks the first row of
 * each list, skips engine capacity and saves a number.
 */
package com.alsaria.zap.fuel.purchase.complete

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import app.navigation.NavigationListener
import app.navigation.NavigationView
import com.alsaria.zap.R
import com.alsaria.zap.drive.addvehicle.AddVehicleBrandViewModel
import com.alsaria.zap.drive.addvehicle.AddVehicleModelListViewModel
import com.alsaria.zap.drive.addvehicle.AddVehicleModelViewModel
import com.alsaria.zap.drive.addvehicle.AddVehicleViewModel
import com.alsaria.zap.drive.addvehicle.VehicleBrandsFragment
import com.alsaria.zap.drive.addvehicle.VehicleEngineCapacitiesFragment
import com.alsaria.zap.drive.addvehicle.VehicleModelsFragment
import com.alsaria.zap.drive.addvehicle.VehicleNumberFragment
import com.alsaria.zap.drive.addvehicle.VehicleTypesBottomSheetDialogFragment
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.network.services.VehicleActivityService
import com.alsaria.zap.network.services.VehicleDirectoryService
import com.alsaria.zap.network.services.VehicleRepository
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import java.lang.reflect.Proxy
import my.setel.client.model.vehicle.CreateVehicleInput
import my.setel.client.model.vehicle.Vehicle
import my.setel.client.model.vehicle_directory.VehicleBrand
import my.setel.client.model.vehicle_directory.VehicleModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.NoVehicleRows
import testing.api
import testing.blank
import testing.firebase
import testing.injected
import testing.inline
import testing.quietAnalytics

/**
 * Assigned when the test's activity is built and read by the proxy when showAddVehicle is called,
 * so the proxy can only show the sheet after a GetStartedVehicleTest instance exists.
 */
private lateinit var shown: FragmentActivity

/** The home activity as the receipt sees it: asked to add a vehicle, it shows the flow's first step as HomeActivity does. */
private val home = Proxy.newProxyInstance(NavigationListener::class.java.classLoader, arrayOf(NavigationListener::class.java, NavigationView::class.java)) { proxy, method, _ ->
    when (method.name) {
        "getHomeNavigationListener" -> proxy
        "showAddVehicle" -> VehicleTypesBottomSheetDialogFragment().withBrandFilter(null).show(shown.supportFragmentManager, null)
        else -> null
    }
} as NavigationListener

/**
 * Every NavigationListener call goes to the proxy, and getHomeNavigationListener returns the proxy
 * itself, so asking the activity for its home listener yields the same object.
 */
class ReceiptHost : FragmentActivity(), NavigationListener by home

/** The fuel receipt's "get started" adds a vehicle through the whole add-vehicle flow, which then closes onto the receipt. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetStartedVehicleTest {

    /**
     * The set-up activity's content is replaced with a bare FrameLayout carrying container_main,
     * the id that the last assertion expects to be empty.
     */
    private val activity = Robolectric.buildActivity(ReceiptHost::class.java).setup().get().also {
        it.setContentView(FrameLayout(it).apply { id = R.id.container_main })
        firebase(it)
        shown = it
    }
    /**
     * createVehicle returns a vehicle named "Myvi" whose number is the vehicleNumber of its second
     * argument, so the number typed on the last screen comes back. Other vehicle calls return
     * Unit. The directory answers one popular brand and one model and returns an empty list for
     * anything else. The activity service answers null.
     */
    private val repo = VehicleRepo(
        VehicleRepository(
            api { name, args ->
                when (name) {
                    "createVehicle" -> Vehicle(vehicleId = "v1", vehicleModel = "Myvi", vehicleNumber = (args[1] as CreateVehicleInput).vehicleNumber)
                    else -> Unit
                }
            },
        ).injected(),
        VehicleDirectoryService(
            api { name, _ ->
                when (name) {
                    "getVehicleBrands" -> listOf(VehicleBrand(brandId = 3, isPopularBrand = true, name = "Perodua"))
                    "getVehicleModels" -> listOf(VehicleModel(id = 7, name = "Myvi"))
                    else -> emptyList<Any>()
                }
            },
        ).injected(),
        VehicleActivityService(api { _, _ -> null }).injected(),
        NoVehicleRows,
        blank(PreferenceManager::class.java),
        inline,
    )

    /**
     * Searches from the runtime class up through each superclass and sets the first declared field
     * with that name, so private fields declared on the base fragment classes can be set on
     * subclasses. A name found on no class is skipped without error.
     */
    private fun Any.set(field: String, value: Any?) {
        var type: Class<*>? = javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { it.name == field }?.let { it.isAccessible = true; it.set(this, value); return }
            type = type.superclass
        }
    }

    /**
     * Runs everything queued on the main looper, so posted fragment transactions and work
     * dispatched there finish before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A RecyclerView that hasn't been laid out has no view holders. Measuring it exactly at
     * 1080x1920 and laying it out binds row 0 so it can be found and clicked. Idling afterwards
     * lets the navigation that the click triggers run.
     */
    private fun RecyclerView.clickFirstRow() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
    }

    /**
     * single() fails unless the activity's fragment manager holds exactly one fragment of that
     * type, so each step also checks that the expected screen is showing.
     */
    private inline fun <reified T : Fragment> top(): T = activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun aVehicleAddedFromTheReceiptReloadsItsNameAndClosesTheFlow() {
        // Each screen of the flow is set up as the graph would inject it, with its view model over the repository.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Runs before each fragment attaches, so the fields are in place before the fragment's
            // own creation code reads them.
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                // Only fragments built on the app's base classes are set up; the bare host
                // Fragment and any others pass through untouched.
                if (f !is BaseFragment && f !is BaseBottomSheetFragment) return
                f.set("injected", true)
                f.set("componentContext", activity)
                f.set("analyticManager", quietAnalytics())
                // Copies every navigation argument into a SavedStateHandle, so each view model
                // reads its arguments as it would from a real handle. A fragment with no arguments
                // gets null here, and handle!! below would then throw when the view model is first
                // used.
                val handle = f.arguments?.let { args -> SavedStateHandle(args.keySet().associateWith { @Suppress("DEPRECATION") args.get(it) }) }
                // The fields set are the backing fields of each fragment's lazy view model
                // property. VehicleEngineCapacitiesFragment keeps its property in a field named
                // viewModelLazy rather than viewModel$delegate.
                when (f) {
                    is VehicleBrandsFragment -> f.set("viewModel\$delegate", lazy { AddVehicleBrandViewModel(repo, handle!!) })
                    is VehicleModelsFragment -> f.set("viewModel\$delegate", lazy { AddVehicleModelListViewModel(repo, handle!!) })
                    is VehicleEngineCapacitiesFragment -> f.set("viewModelLazy", lazy { AddVehicleModelViewModel(repo, handle!!) })
                    is VehicleNumberFragment -> f.set("viewModel\$delegate", lazy { AddVehicleViewModel(repo, handle!!) })
                }
            }
        }, false)
        // The receipt stands in the home screen's host, as the home graph shows it.
        val host = Fragment()
        // The host is added under the home_nav_host tag, the same tag constructedHomeActivity
        // gives its nav host.
        activity.supportFragmentManager.beginTransaction().add(host, "home_nav_host").commitNow()
        // Built over the same repo, so the vehicle created at the end of the flow reaches the
        // receipt's model.
        val receiptModel = receiptViewModel(vehicleRepo = repo)
        val receipt = FuelCompleteFragment().also {
            it.set("injected", true)
            it.set("componentContext", activity)
            it.analyticManager = quietAnalytics()
            // lazyOf makes the fragment use this exact model, which lets the test read its state
            // at the end.
            it.set("viewModel\$delegate", lazyOf(receiptModel))
        }
        // Capping the receipt at CREATED keeps it from starting or resuming while it sits in the
        // host's child fragment manager.
        host.childFragmentManager.beginTransaction().add(receipt, null).setMaxLifecycle(receipt, Lifecycle.State.CREATED).commitNow()

        // Clicking the listener goes through the proxy's showAddVehicle, and idling lets the
        // sheet's show transaction commit.
        CreateVehicleClickListener(1000, receipt).onClick(View(activity))
        idle()
        // Each list's first row is the single entry the fake directory returns, and each click
        // moves the flow to the next screen.
        top<VehicleTypesBottomSheetDialogFragment>().requireView().requireViewById<RecyclerView>(R.id.item_list).clickFirstRow()
        top<VehicleBrandsFragment>().requireView().requireViewById<RecyclerView>(R.id.recycler_view_popular_brands).clickFirstRow()
        top<VehicleModelsFragment>().requireView().requireViewById<RecyclerView>(R.id.recycler_view).clickFirstRow()
        // Skipping engine capacity leads straight to the number screen; idling lets that
        // transition run.
        top<VehicleEngineCapacitiesFragment>().requireView().requireViewById<View>(R.id.button_skip).performClick()
        idle()
        val number = top<VehicleNumberFragment>().requireView()
        // This number is what the fake createVehicle echoes back in the created vehicle.
        number.requireViewById<EditText>(R.id.edit_text_vehicle_number).setText("WA 1234 B")
        number.requireViewById<View>(R.id.button_save).performClick()
        idle()

        // The receipt's view model reloads the vehicle and shows the model name "Myvi" from the
        // created vehicle.
        assertEquals("Myvi", receiptModel.vehicleSummaryState.value.vehicleName)
        // The flow closed fully: no back stack entries remain and container_main holds no
        // fragment.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.container_main))
    }
}
