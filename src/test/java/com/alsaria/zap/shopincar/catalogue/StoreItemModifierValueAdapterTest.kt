/*
 * Checks that StoreItemModifierValueAdapter clears a row's price when a view holder that showed a
 * priced value is bound again to a value without a price.
 */
package com.alsaria.zap.shopincar.catalogue

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import app.ui.binding.CheckableRowBinding
import com.alsaria.zap.R
import java.math.BigDecimal
import my.setel.client.model.stores.CatalogueItemModifierValue
import my.setel.client.model.stores.ItemQuantityRule
import my.setel.client.model.stores.StoreItemOptionConditionEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreItemModifierValueAdapterTest {

    /** A row recycled for a value without a price shows no price. */
    @Test
    fun aRowRecycledForAValueWithoutPriceShowsNoPrice() {
        // An optional modifier with a default quantity rule and a callback that does nothing.
        val adapter = StoreItemModifierValueAdapter(StoreItemOptionConditionEnum.OPTIONAL, ItemQuantityRule(), {})
        adapter.submitList(
            listOf(
                CatalogueItemModifierValue(optionId = "1", optionName = "Large", optionPrice = BigDecimal("2.00")),
                CatalogueItemModifierValue(optionId = "2", optionName = "Regular"),
            ),
        )
        // The theme wrapper lets the row layout resolve the app theme's attributes when it is
        // inflated.
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Zap))
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))

        // Binding the same holder twice, priced value first, mimics a recycled row.
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)

        // An empty subtitle shows that the 2.00 from the first bind did not carry over to the
        // Regular row.
        assertEquals("", CheckableRowBinding.bind(holder.itemView).subtitleText.text.toString())
    }
}
