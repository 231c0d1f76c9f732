/*
 * Checks that a SmartpayRestricted result for an expired card makes PumpSelectFragment show
 * exactly one alert. The alert is titled for the expired card and carries the fleet Smartpay
 * expired chat tag in its custom data. The fragment is hosted at CREATED on a themed activity,
 * with a view model that throws if read.
 */
package com.alsaria.zap.fuel.purchase.select

import android.app.Application
import androidx.core.os.BundleCompat
import androidx.lifecycle.Lifecycle
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.call
import testing.hosted
import testing.themedActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PumpSelectSmartpayRestrictionTest {

    @Test
    fun aRestrictedSmartpayCardShowsTheDashboardsAlertWithTheFuelChatTag() {
        val screen = hosted(PumpSelectFragment(), lazy { error("no view model") }, Lifecycle.State.CREATED, themedActivity().setup().get())

        screen.call("onPayValidated", PayValidationResult.SmartpayRestricted(SmartpayRestrictionStatus.CardHasExpired))
        // Showing the alert only queues a transaction, so it is executed before the child
        // fragments are read.
        screen.childFragmentManager.executePendingTransactions()

        val alert = screen.childFragmentManager.fragments.single().requireArguments()
        assertEquals("Smartpay restriction card expired title", alert.getString("title"))
        // The chat tag is a parcelable stored under "chat_tag" inside the nested "customData"
        // bundle. BundleCompat reads it with the class given, whatever the API level.
        assertEquals(ZendeskChatTag.APP_FLEET_SMARTPAY_CARD_EXPIRED, BundleCompat.getParcelable(alert.getBundle("customData")!!, "chat_tag", ZendeskChatTag::class.java))
    }
}
