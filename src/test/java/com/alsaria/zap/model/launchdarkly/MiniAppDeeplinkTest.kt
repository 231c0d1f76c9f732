/*
 * getMiniAppUrl fills each {name} from customPath in the url with the matching segment of the
 * deeplink. Here storeId becomes 42 from "shop/42". itemId appears in neither pattern, and it
 * leaves the storeId substitution intact.
 */
package com.alsaria.zap.model.launchdarkly

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MiniAppDeeplinkTest {
    @Test
    fun aCustomPathNameMissingFromTheDeeplinkLeavesTheOthersFilledIn() {
        val miniApp = MiniAppDeeplink(
            deepLink = "shop/{storeId}",
            url = "https://shop.example.com/stores/{storeId}",
            customPath = listOf("storeId", "itemId")
        )

        assertEquals(
            "https://shop.example.com/stores/42",
            miniApp.getMiniAppUrl(Uri.parse("setel://dynamic_miniapp/shop/42"))
        )
    }
}
