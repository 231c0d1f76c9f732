/*
 * Checks where two links on StorePurchaseSuccessFragment lead. A real CStorePurchaseViewModel
 * reads a one-item receipt from saved state as JSON. A NavigationView built by api records each
 * call into calls and returns itself for getHomeNavigationListener. The fragment's featureManager
 * and navigationListener are set on BaseFragment by reflection. The fragment is then hosted with
 * the view model and idled, both links are clicked, and the recorded calls are read by name.
 */
package com.alsaria.zap.cstore.purchase

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.model.Account
import app.model2.CurrentFuelOrder
import app.navigation.NavigationView
import app.remote.api.FuelPurchaseRepository
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.cstore.receipt.StoreReceiptDto
import com.alsaria.zap.fuel.purchase.OrderStatusTracker
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.ui.fragment.BaseFragment
import com.google.gson.Gson
import databinding.FragmentCstoreSuccessBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import my.setel.client.model.store_orders.ReadStoreOrderResponse
import my.setel.client.model.store_orders.StoreOrderItemsDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Calls
import testing.answering
import testing.api
import testing.blank
import testing.featureManager
import testing.hosted
import testing.quietAnalytics
import testing.themedActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorePurchaseSuccessLinksTest {

    @Test
    fun theFullReceiptButtonOpensTheReceiptAndHelpOpensTheStoreReceiptChat() {
        // The receipt has a POS transaction id and one product line.
        val receipt = StoreReceiptDto(
            receipt = ReadStoreOrderResponse(
                posTransactionId = "pos-1",
                items = listOf(StoreOrderItemsDto(StoreOrderItemsDto.TypeEnum.PRODUCT, "Coffee", 5.0, 1.0, 5.0)),
            ),
        )
        val features = featureManager()
        // An account with no Mesra card: the receipt is shown at once.
        val viewModel = CStorePurchaseViewModel(
            blank(AccountRepository::class.java, "badgeFlow" to flowOf(Account(accountId = "a1", phone = "60100000000")), "badgeState" to MutableStateFlow(null)),
            answering<FuelPurchaseRepository> { name -> if (name == "getFuelAmountFlow") emptyFlow<CurrentFuelOrder>() else null },
            answering { null },
            answering { null },
            features,
            quietAnalytics(),
            answering { null },
            answering { null },
            blank(OrderStatusTracker::class.java),
            SavedStateHandle(mapOf("receiptDtoJson" to Gson().toJson(receipt))),
        )
        val calls = Calls()
        // lateinit lets the lambda return the navigation object itself. It is assigned before
        // anything can call it.
        lateinit var home: NavigationView
        home = api(calls) { name, _ -> if (name == "getHomeNavigationListener") home else null }
        val screen = StorePurchaseSuccessFragment()
        // Both BaseFragment fields are set before hosting, so they are in place when the
        // fragment's lifecycle runs.
        BaseFragment::class.java.getDeclaredField("featureManager").apply { isAccessible = true }.set(screen, features)
        BaseFragment::class.java.getDeclaredField("navigationListener").apply { isAccessible = true }.set(screen, home)

        hosted(screen, lazyOf(viewModel), activity = themedActivity().setup().get())
        shadowOf(Looper.getMainLooper()).idle()
        val binding = FragmentCstoreSuccessBinding.bind(screen.requireView())
        // The two clicks come one after the other. Each is expected to record exactly one
        // navigation call.
        binding.footerCard.buttonViewFullReceipt.performClick()
        binding.textHelp.performClick()

        // showCStoreReceipt was called once, with the receipt as its only argument.
        assertEquals(listOf(listOf<Any?>(receipt)), calls.of("showCStoreReceipt"))
        // startLiveChat was called once, with the STORE_RECEIPT_SUCCESS tag and null as its second
        // argument.
        assertEquals(listOf(listOf<Any?>(ZendeskChatTag.STORE_RECEIPT_SUCCESS, null)), calls.of("startLiveChat"))
    }
}
