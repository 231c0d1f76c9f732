/*
 * Checks that a tile whose deeplink is the DEBONAIRS_PIZZA type reports isDebonairsPizza but not
 * isSteersBurger.
 */
package com.alsaria.zap.model.launchdarkly

import com.alsaria.zap.Constants
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DynamicFeatureTileSettingsTest {
    @Test
    fun aPizzaTileIsPizzaAndNotBurger() {
        val tile = DynamicFeatureTileSettings(deeplink = Constants.DeepLinkType.DEBONAIRS_PIZZA.type)

        assertTrue(tile.isDebonairsPizza)
        assertFalse(tile.isSteersBurger)
    }
}
