/*
 * Checks that SelfieVerificationViewModel, after refreshVerification is called twice, passes one
 * event from the account repository's verification events to resultFlow exactly once. The
 * repository is allocated without running its constructor, and the test's own MutableSharedFlow is
 * placed in both of its event fields, so the test decides what the view model receives. Collectors
 * run on Dispatchers.Unconfined, so they start at once on the test thread, and the main looper is
 * idled so that work posted to it finishes before the assertion.
 */
package my.setel.kyc.ui.component.scanner.guide.selfie

import android.app.Application
import android.os.Looper
import app.remote.fetch.PubsubEntityCache
import com.alsaria.zap.repo.AccountRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import my.setel.client.model.verifications.SubscribeVerificationResponseDto
import my.setel.client.model.verifications.Vendor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.blank
import testing.featureManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelfieVerificationViewModelTest {

    @Test
    fun aResponseAfterTwoTapsOnStartIsDeliveredOnce() {
        // With no replay and no buffer, an event emitted while nothing collects it is lost, so the
        // emission waits until after both refresh calls.
        val events = MutableSharedFlow<SubscribeVerificationResponseDto>()
        // Both field names point at the same flow, so whichever field the view model reads, it
        // sees the events the test emits.
        val model = SelfieVerificationViewModel(
            blank(AccountRepository::class.java, "verificationEventsFlow" to events, "verificationEvents" to events),
            blank(PubsubEntityCache::class.java),
            featureManager(),
        )
        val results = mutableListOf<SubscribeVerificationResponseDto>()
        // Collecting starts before any refresh, so every item the view model publishes from here
        // on lands in results.
        CoroutineScope(Dispatchers.Unconfined).launch { model.resultFlow.collect { results += it } }

        model.refreshVerification()
        model.refreshVerification()
        val response = SubscribeVerificationResponseDto(Vendor.SYSTEM, "ref-1")
        CoroutineScope(Dispatchers.Unconfined).launch { events.emit(response) }
        // Runs everything queued on the main looper, so any delivery posted there arrives before
        // the check.
        shadowOf(Looper.getMainLooper()).idle()

        // A second subscription delivering the event again would make this a two-element list and
        // fail.
        assertEquals(listOf(response), results)
    }
}
