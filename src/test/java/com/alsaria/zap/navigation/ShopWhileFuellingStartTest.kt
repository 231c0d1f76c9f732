/*
 * Builds the shopping-while-fuelling view model from blank or answering collaborators, hosts the
 * less intrusive flow fragment with it on a themed activity, and reads the destination its nested
 * nav host opens at. The empty SavedStateHandle carries no store, which is the case checked. The
 * fragment factory must be installed before hosting, because the flow's screens are created
 * through it.
 */
package com.alsaria.zap.navigation

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import app.model2.CurrentFuelOrder
import app.remote.api.FuelPurchaseRepository
import com.alsaria.zap.R
import com.alsaria.zap.fuel.purchase.ShopInCarViewModel
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.shopincar.ShopInCarLessIntrusiveFlowFragment
import com.alsaria.zap.shopincar.catalogue.ShopInCarStoreSelectFragment
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.PreferenceStore
import testing.answering
import testing.blank
import testing.featureManager
import testing.hosted
import testing.quietAnalytics
import testing.themedActivity

/** Shopping while fuelling, opened by the quick add with no store chosen, starts at the store choice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopWhileFuellingStartTest {

    @Test
    fun shoppingWithNoStoreStartsAtTheStoreChoice() {
        // One feature manager is shared by the repo and the view model, so both see the same
        // flags.
        val features = featureManager()
        val viewModel = ShopInCarViewModel(
            blank(ShopInCarRepo::class.java, "featureManager" to features),
            blank(StationRepo::class.java),
            answering<FuelPurchaseRepository> { name -> if (name == "getFuelAmount") CurrentFuelOrder() else null },
            answering { name -> if (name == "observeWallet") emptyFlow<Any>() else null },
            features,
            quietAnalytics(),
            blank(PreferenceStore::class.java),
            SavedStateHandle(),
        )
        val activity = themedActivity().setup().get()
        // The store choice is injected from the app's graph, whose signing check no test passes: a plain screen stands in its place.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Only the store choice screen is swapped; every other class name goes to the default
            // factory.
            override fun instantiate(loader: ClassLoader, name: String): Fragment =
                if (name == ShopInCarStoreSelectFragment::class.java.name) Fragment() else super.instantiate(loader, name)
        }

        val flow = hosted(ShopInCarLessIntrusiveFlowFragment.newInstance(), lazyOf(viewModel), activity = activity)

        // The cast fails if the flow has not added a NavHostFragment under this tag.
        val shop = (flow.childFragmentManager.findFragmentByTag("NavHostFragment") as NavHostFragment).navController
        assertEquals(R.id.shopInCarStoreSelectFragment, shop.currentDestination?.id)
    }
}
