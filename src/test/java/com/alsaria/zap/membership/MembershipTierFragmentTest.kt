/*
 * Checks two parts of the membership tier screen. First, the animation that the private
 * getTierNameResId picks for every tier loads as a Lottie composition with a single solid layer.
 * Second, rebinding a tip row with a tip that has no url leaves a click with nothing to open.
 */
package com.alsaria.zap.membership

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.model.layer.Layer
import com.alsaria.zap.R
import com.alsaria.zap.membership.adapters.TipsAdapter
import databinding.CardItemBinding
import membership.tier.MembershipTips
import my.setel.client.model.membership.TierDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MembershipTierFragmentTest {

    @Test
    fun theAnimationThatEachTierPicksLoadsAndShowsAShape() {
        // The method is private, so it is reached by reflection with access opened.
        val pick = MembershipTierFragment::class.java
            .getDeclaredMethod("getTierNameResId", TierDto.TierTypeEnum::class.java).apply { isAccessible = true }

        TierDto.TierTypeEnum.values().forEach { tier ->
            val animation = pick.invoke(MembershipTierFragment(), tier) as Int
            // fromRawResSync loads on this thread and returns a result holding either a
            // composition or an exception.
            val loaded = LottieCompositionFactory.fromRawResSync(RuntimeEnvironment.getApplication(), animation)

            assertNull(loaded.exception)
            // Exactly one layer, of type SOLID.
            assertEquals(listOf(Layer.LayerType.SOLID), loaded.value!!.layers.map { it.layerType })
        }
    }

    /** A reused tip row whose new tip has no url opens nothing, not the previous tip's url. */
    @Test
    fun aTipWithoutUrlOnAReusedRowOpensNothing() {
        val binding = CardItemBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Zap)),
        )
        val opened = mutableListOf<String>()
        val holder = TipsAdapter.TipsViewHolder(binding) { opened += it }

        holder.bind(MembershipTips("Fuel up", "Find a station", "https://tips.example/fuel", ""))
        // Rebinding the same holder imitates row reuse: the earlier bind set a url, and this one
        // has none.
        holder.bind(MembershipTips("Earn more", "Keep going", null, ""))
        // The click on the subtitle must not deliver the previous tip's url to the handler.
        binding.subtitle.performClick()

        assertEquals(emptyList<String>(), opened)
    }
}
