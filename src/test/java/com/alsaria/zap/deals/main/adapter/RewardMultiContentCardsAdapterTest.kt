/*
 * Checks that binding a card whose configured colour string is empty still binds, and leaves the
 * item view's background without a tint list.
 */
package com.alsaria.zap.deals.main.adapter

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.alsaria.zap.R
import com.alsaria.zap.deals.main.RewardCardViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardMultiContentCardsAdapterTest {

    /** A card whose configured colour is empty is still shown, without a tint. */
    @Test
    fun aCardWithAnEmptyColourIsShownUntinted() {
        val adapter = RewardMultiContentCardsAdapter { _, _ -> }
        // The parent uses Theme_Zap so the card layout's themed attributes resolve when it
        // inflates.
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Zap))
        val holder = adapter.onCreateViewHolder(parent, 0)

        // The card has only one key and one link set; it is bound at position 0.
        holder.bind(RewardCardViewState("", null, null, "zap://rewards", "k1", null, 1), 0)

        assertEquals(null, holder.itemView.backgroundTintList)
    }
}
