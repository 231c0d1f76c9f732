/*
 * Hosts the charger select fragment in a themed activity and feeds its onEffect handler three
 * pay-validation effects, checking what the user sees for each. An expired restricted card shows a
 * dialog whose title and chat routing are checked. A station that does not support the wallet
 * shows a dialog whose message is checked. A refused purchase limit shows a snackbar with the
 * server's reason. The view model supplier throws, so the screen must handle these effects without
 * it.
 */
package com.alsaria.zap.ev.session.select

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.navigation.NavigationListener
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
import com.alsaria.zap.fuel.purchase.select.PayValidationResult
import com.alsaria.zap.ui.fragment.BaseFragment
import com.google.android.material.snackbar.Snackbar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payqr.PurchaseLimit
import testing.Calls
import testing.api
import testing.call
import testing.hosted
import testing.resumedWithoutView
import testing.themedActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChargerSelectAlertsTest {

    @Test
    fun aRestrictedCardAStationWithoutSmartpayAndARefusedLimitShowWhyChargingCantStart() {
        val calls = Calls()
        // A content view for the snackbar.
        val activity = themedActivity().setup().get().apply { setContentView(FrameLayout(this)) }
        // Reading the lazy view model throws, so any access to the view model during these effects
        // fails the test.
        val screen = hosted(ChargerSelectFragment(), lazy { error("no view model") }, Lifecycle.State.CREATED, activity)
            .resumedWithoutView()
        // navigationListener is a private field on the base fragment, so it is set by reflection
        // to a proxy that records every call and answers null.
        BaseFragment::class.java.getDeclaredField("navigationListener").apply { isAccessible = true }
            .set(screen, api<NavigationListener>(calls) { _, _ -> null })
        // The sheet that the screen shows for the view model's effect [effect].
        fun shown(effect: PayScreenEffect): Fragment {
            // executePendingTransactions commits the sheet's fragment transaction right away, so
            // the newest child fragment is the sheet just shown.
            screen.call("onEffect", effect)
            screen.childFragmentManager.executePendingTransactions()
            return screen.childFragmentManager.fragments.last()
        }

        val expired = shown(PayScreenEffect.PayButtonValidationResult(PayValidationResult.SmartpayRestricted(SmartpayRestrictionStatus.CardHasExpired)))
        assertEquals("Smartpay restriction card expired title", expired.requireArguments().getString("title"))
        // Its chat button opens the chat under the EV tag.
        screen.childFragmentManager.setFragmentResult("request_key_start_live_chat", expired.requireArguments().getBundle("customData")!!)
        // The first argument of the single startLiveChat call must be the chat tag for an expired
        // card in EV charging.
        assertEquals(ZendeskChatTag.APP_EV_SMARTPAY_CARD_EXPIRED, calls.of("startLiveChat").single().first())

        // The reason for this effect is checked through the dialog's message argument rather than
        // its title.
        val station = shown(PayScreenEffect.ShowInvalidFamilyWallet(EvPaymentUnavailableReason.StationNotSupported))
        assertEquals("Ev charge smartpay unavailable desc", station.requireArguments().getString("message"))

        // A purchase limit that the server refuses with a reason shows the reason.
        screen.call("onEffect", PayScreenEffect.PayButtonValidationResult(PayValidationResult.UserRestriction(PurchaseLimit.Error("Monthly limit reached"))))
        // The snackbar is kept in a private base-fragment field, and its text view is found by the
        // Material library's snackbar_text id.
        val snackbar = BaseFragment::class.java.getDeclaredField("snackbar").apply { isAccessible = true }.get(screen) as Snackbar
        assertEquals("Monthly limit reached", snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString())
    }
}
