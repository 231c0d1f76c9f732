/*
 * Follows a Mesra points earning from a pub-sub message to the screen that shows it.
 * LoyaltyPointsSubscription parses the message's JSON and passes the earning to the loyalty
 * repository, whose earnings flow is collected into a blocking queue. The test then hands that
 * earning to a constructed home activity and checks that the fragment it shows carries the same
 * earning as its argument. The subscription and the collecting scope are released in finally
 * whether the assertions pass or not.
 */
package com.alsaria.zap.deals.scanbarcode

import android.app.Application
import app.subscription.LoyaltyPointsSubscription
import com.alsaria.zap.R
import com.alsaria.zap.domain.entity.membership.MesraPointEarning
import com.alsaria.zap.home.constructedHomeActivity
import com.alsaria.zap.network.services.PubSubService
import com.launchdarkly.eventsource.MessageEvent
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import my.setel.client.api.variables.PubSubApi
import my.setel.client.model.membership.MesraPointEarningStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.api
import testing.loyaltyRepo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanMesraBarcodeTest {

    @Test
    fun theEarningOfAScannedBarcodeComesOverTheBusAndOpensThePointsScreen() {
        val loyalty = loyaltyRepo()
        val earned = LinkedBlockingQueue<MesraPointEarning>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // Unconfined dispatch with an undispatched start runs the collector on this thread until
        // it first suspends, so collection has begun before the message is sent below.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { loyalty.observePointEarnings().collect { earned += it } }
        // The PubSubApi proxy answers null to every call; only the subscription's message handling
        // is exercised.
        val bus = LoyaltyPointsSubscription("u1", loyalty, PubSubService(api<PubSubApi> { _, _ -> null }))
        try {
            bus.onMessage("message", MessageEvent("""{"referenceId":"r1","status":"successful","amount":50,"pointsAmount":50}"""))
            // poll waits at most 5 seconds and returns null on timeout, so the !! stops the test
            // there if no earning came through.
            val earning = earned.poll(5, TimeUnit.SECONDS)!!
            // The JSON status "successful" must arrive as SUCCESSFUL and pointsAmount 50 as 50.
            assertEquals(MesraPointEarningStatus.SUCCESSFUL to 50, earning.status to earning.pointsAmount)

            // The rewards tab hands a successful earning to the home screen, which lays the points screen over it.
            val home = constructedHomeActivity()
            home.showMesraPointEarned(earning)
            // Commits the pending fragment transaction now so that findFragmentById below finds
            // the shown fragment.
            home.supportFragmentManager.executePendingTransactions()
            val shown = home.supportFragmentManager.findFragmentById(R.id.fragment_container) as ScanMesraBarcodeSuccessFragment
            // The earning is read back from the fragment's arguments under the key
            // "mesraPointEarning".
            assertEquals(earning, shown.requireArguments().getParcelable<MesraPointEarning>("mesraPointEarning"))
        } finally {
            bus.unsubscribe()
            scope.cancel()
        }
    }
}
