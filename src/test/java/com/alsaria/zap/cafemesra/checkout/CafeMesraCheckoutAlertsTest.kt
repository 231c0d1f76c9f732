/*
 * Drives the checkout screen under Robolectric in two ways: once through a real navigation stack
 * while confirming the closed-outlet dialog, and once by calling its quotation binding directly on
 * an injected view binding. Both tests host the fragment with a ViewModel built by blank. They
 * then read the outcome from the repository, the nav controller or the bound text views.
 */
package com.alsaria.zap.cafemesra.checkout

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.cafemesra.CafeMesraRouteFragmentDirections
import com.alsaria.zap.cafemesra.catalogue.CafeMesraCatalogueFragmentDirections
import com.alsaria.zap.cafemesra.unavailable.showChangeOutletDialog
import com.alsaria.zap.databinding.FragmentCafeMesraCheckoutBinding
import com.alsaria.zap.repo.CafeMesraRepo
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatCurrencyDouble
import java.math.BigDecimal
import kotlin.properties.ReadOnlyProperty
import my.setel.client.model.store_orders.CafeMesraOrderQuotationDto
import my.setel.client.model.stores.StoreItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.blank
import testing.call
import testing.hosted
import testing.movingNavHost
import testing.resumedWithoutView
import testing.tapSheetButton
import testing.themedActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CafeMesraCheckoutAlertsTest {

    @Test
    fun theClosedOutletAlertsOkClearsTheCartAndLeavesTheCheckout() {
        val activity = themedActivity().setup().get()
        val home = movingNavHost(activity.supportFragmentManager, R.navigation.nav_graph_home)
        val nav = home.navController
        // The three navigations leave the catalogue directly under the checkout on the back stack,
        // which is where leaving the checkout must land for the final assertion.
        nav.navigate(NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue = true))
        nav.navigate(CafeMesraRouteFragmentDirections.actionCafeMesraRouteFragmentToCafeMesraCatalogueFragment())
        nav.navigate(CafeMesraCatalogueFragmentDirections.actionCafeMesraCatalogueFragmentToCafeMesraCheckoutFragment())
        // A one-item cart, so the later check that storeItems is null shows the dialog emptied it
        // rather than finding it already empty.
        val repo = blank(CafeMesraRepo::class.java).apply { storeItems = listOf(blank(StoreItem::class.java)) }
        val viewModel = lazy { blank(CafeMesraCheckoutViewModel::class.java, "cafeMesraRepo" to repo) }
        // Hosted in the NavHost's child fragment manager, where the navigation above placed the
        // checkout, so the screen can reach this nav controller.
        val screen = hosted(CafeMesraCheckoutFragment(), viewModel, Lifecycle.State.CREATED, activity, home.childFragmentManager)
            .resumedWithoutView()

        screen.showChangeOutletDialog()
        // Idling the main looper lets the dialog show before its positive button is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        screen.tapSheetButton("button_positive")

        assertNull(repo.storeItems)
        assertEquals(R.id.cafeMesraCatalogueFragment, nav.currentDestination?.id)
    }

    @Test
    fun aQuotationWithoutADiscountShowsAZeroDiscount() {
        val activity = themedActivity().setup().get()
        val binding = FragmentCafeMesraCheckoutBinding.inflate(LayoutInflater.from(activity))
        val screen = hosted(CafeMesraCheckoutFragment(), lazyOf(blank(CafeMesraCheckoutViewModel::class.java)), Lifecycle.State.CREATED, activity)
        // The screen has no view here, so its binding delegate is replaced by reflection with one
        // that returns the binding inflated above, and bindQuotation writes into that binding.
        CafeMesraCheckoutFragment::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
            .set(screen, ReadOnlyProperty<Any?, FragmentCafeMesraCheckoutBinding> { _, _ -> binding })

        // The quotation sets only the two totals and no discount.
        screen.call("bindQuotation", CafeMesraOrderQuotationDto(totalAmount = BigDecimal("8.50"), grandTotalAmount = BigDecimal("8.50")))

        // The expected text comes from the same formatter, so the check holds whatever currency
        // prefix that formatter writes.
        assertEquals(0.0.formatCurrencyDouble(PrefixFormat.WithoutSpace), binding.textFifth.text.toString())
    }
}
