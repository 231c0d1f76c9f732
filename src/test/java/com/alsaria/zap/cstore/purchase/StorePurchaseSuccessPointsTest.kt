/*
 * Covers the Mesra points part of the store purchase success screen. The first test skips normal
 * fragment setup: it inflates the binding under the app theme and fills a view model and fragment
 * field by field, including property delegate backing fields. It then runs RatingPayloadCollector
 * directly in the SUCCESS state. The second test builds a real view model whose store-order
 * repository always fails, then advances the main looper seven seconds.
 */
package com.alsaria.zap.cstore.purchase

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.SavedStateHandle
import app.model.Account
import app.model2.CurrentFuelOrder
import app.remote.api.FuelPurchaseRepository
import app.ui.binding.LottieLayoutBinding
import com.alsaria.zap.R
import com.alsaria.zap.cstore.receipt.StoreReceiptDto
import com.alsaria.zap.deals.main.LoyaltyTier
import com.alsaria.zap.fuel.purchase.OrderStatusTracker
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.ui.view.MesraPointsState
import com.google.gson.Gson
import databinding.FragmentCstoreSuccessBinding
import java.math.BigDecimal
import java.time.Duration
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import my.setel.client.model.store_orders.ReadStoreOrderResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.StoreOrderRepo
import testing.answering
import testing.blank
import testing.featureManager
import testing.quietAnalytics

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorePurchaseSuccessPointsTest {

    @Test
    fun aSuccessfulPurchaseShowsTheEarnedPoints() {
        // Inflating under Theme_Zap lets themed attributes in the layout resolve outside an
        // activity.
        val binding = FragmentCstoreSuccessBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Zap)),
        )
        // Only earnedPoints and receiptState are set; the view model's other fields keep their
        // defaults.
        val model = blank(
            CStorePurchaseViewModel::class.java,
            "earnedPoints" to BigDecimal("25"),
            "receiptState" to StoreReceiptDto(receipt = ReadStoreOrderResponse()),
        )
        // The delegates are replaced through their $delegate backing fields. binding returns the
        // inflated binding, and viewModel is an already-initialised lazy.
        val fragment = blank(
            StorePurchaseSuccessFragment::class.java,
            "binding\$delegate" to ReadOnlyProperty<Any?, FragmentCstoreSuccessBinding> { _, _ -> binding },
            "viewModel\$delegate" to lazyOf(model),
        )
        BaseFragment::class.java.getDeclaredField("featureManager").apply { isAccessible = true }.set(fragment, featureManager())

        // Runs the collector for a Gold tier. The points view is filled synchronously, since the
        // assertions follow with no looper idling.
        RatingPayloadCollector(fragment, MesraPointsState.SUCCESS).collect(LoyaltyTier("Gold", "https://cdn.example/gold.png"))

        // The first child of pointsView is bound as the Lottie layout that holds the points
        // labels.
        val points = LottieLayoutBinding.bind(binding.pointsView.getChildAt(0))
        assertEquals(View.VISIBLE, points.layoutMesraInfo.visibility)
        // The count starts ten below the earned points.
        assertEquals("15", points.primaryLabel.text.toString())
    }

    @Test
    fun pointsThatNeverArriveEndInFailAndShowTheReceiptWhenTheReloadFails() {
        val model = CStorePurchaseViewModel(
            blank(AccountRepository::class.java, "badgeFlow" to flowOf(Account(accountId = "a1", phone = "60100000000", mesraId = "m1")), "badgeState" to MutableStateFlow(null)),
            answering<FuelPurchaseRepository> { name -> if (name == "getFuelAmountFlow") emptyFlow<CurrentFuelOrder>() else null },
            answering<StoreOrderRepo> { Either.Failure(DomainError.SystemException(IllegalStateException("offline"))) },
            answering { null },
            featureManager(),
            quietAnalytics(),
            answering { null },
            answering { null },
            blank(OrderStatusTracker::class.java),
            SavedStateHandle(mapOf("receiptDtoJson" to Gson().toJson(StoreReceiptDto(receipt = ReadStoreOrderResponse(orderId = "o1"))))),
        )

        // Seven seconds of simulated main-looper time pass, running any delayed work posted within
        // that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))

        // The wait for points ended in FAIL.
        assertEquals(MesraPointsState.FAIL, model.mesraPointsState.value)
        // The receipt still has a value although every reload failed.
        assertNotNull(model.receipt.value)
    }
}
