package com.alsaria.zap.membership

import android.app.Application
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.model.layer.Layer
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
        val pick = MembershipTierFragment::class.java
            .getDeclaredMethod("getTierNameResId", TierDto.TierTypeEnum::class.java).apply { isAccessible = true }

        TierDto.TierTypeEnum.values().forEach { tier ->
            val animation = pick.invoke(MembershipTierFragment(), tier) as Int
            val loaded = LottieCompositionFactory.fromRawResSync(RuntimeEnvironment.getApplication(), animation)

            assertNull(loaded.exception)
            assertEquals(listOf(Layer.LayerType.SOLID), loaded.value!!.layers.map { it.layerType })
        }
    }
}
