package com.alsaria.zap.cstore.purchase

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.LottieLayoutBinding
import com.alsaria.zap.R
import com.alsaria.zap.cstore.receipt.StoreReceiptDto
import com.alsaria.zap.deals.main.LoyaltyTier
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.ui.view.MesraPointsState
import databinding.FragmentCstoreSuccessBinding
import java.math.BigDecimal
import kotlin.properties.ReadOnlyProperty
import my.setel.client.model.store_orders.ReadStoreOrderResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.blank
import testing.featureManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorePurchaseSuccessPointsTest {

    @Test
    fun aSuccessfulPurchaseShowsTheEarnedPoints() {
        val binding = FragmentCstoreSuccessBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Zap)),
        )
        val model = blank(
            CStorePurchaseViewModel::class.java,
            "earnedPoints" to BigDecimal("25"),
            "receiptState" to StoreReceiptDto(receipt = ReadStoreOrderResponse()),
        )
        val fragment = blank(
            StorePurchaseSuccessFragment::class.java,
            "binding\$delegate" to ReadOnlyProperty<Any?, FragmentCstoreSuccessBinding> { _, _ -> binding },
            "viewModel\$delegate" to lazyOf(model),
        )
        BaseFragment::class.java.getDeclaredField("featureManager").apply { isAccessible = true }.set(fragment, featureManager())

        RatingPayloadCollector(fragment, MesraPointsState.SUCCESS).collect(LoyaltyTier("Gold", "https://cdn.example/gold.png"))

        val points = LottieLayoutBinding.bind(binding.pointsView.getChildAt(0))
        assertEquals(View.VISIBLE, points.layoutMesraInfo.visibility)
        // The count starts ten below the earned points.
        assertEquals("15", points.primaryLabel.text.toString())
    }
}
