/*
 * Checks two behaviours of the DuitNow transfer view model: the activation banner, which shows
 * only while no proxy is linked or confirming, and the rule that a low rating needs written
 * feedback. transfer builds a real DuitNowProxyRepository over an in-memory database, with an API
 * that answers every call with the given lambda. It also builds a FeedbackRepositoryImpl whose API
 * records its calls. Work runs inline, and the closing looper idle lets the view model's start-up
 * load finish before a test reads anything. The banner flag is on, so the proxy state alone
 * decides what bannerSettings reports.
 */
package com.alsaria.zap.ewallet.duitnow

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.featureflags.FeatureFlag
import app.network.providers.FeedbackApi
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.DuitNowNadActivationBannerSettings
import com.alsaria.zap.network.services.DuitNowNadRepository
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.DuitNowProxyRepository
import com.alsaria.zap.utils.GsonJsonConverter
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import my.setel.client.api.payments.DuitNowNadApi
import my.setel.client.model.feedbacks.FeedbackTopicEnum
import my.setel.client.model.payments.DuitNowNadProxyDto
import my.setel.client.model.payments.ProxyStatus
import my.setel.client.model.payments.ProxyType
import my.setel.client.model.payments.RppStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.FeedbackRepositoryImpl
import testing.Calls
import testing.answering
import testing.api
import testing.blank
import testing.featureManager
import testing.injected
import testing.inline
import testing.memoryDatabase
import testing.refused

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DuitNowTransferViewModelTest {

    /**
     * Records the feedback API calls for the second test.
     */
    private val calls = Calls()
    /**
     * The banner flag's settings say enabled, which is the value bannerShown reports whenever the
     * proxies allow the banner.
     */
    private val features = featureManager(
        FeatureFlag.DuitNowNadActivationBanner to mapOf("enabled" to true),
        json = GsonJsonConverter(Gson()),
    )

    /**
     * proxies answers every NAD API method, whatever its name, so refused(500) fails all of them.
     */
    private fun transfer(proxies: () -> Any?): DuitNowTransferViewModel {
        // A fresh database for every model, so proxies stored in one bannerShown case cannot reach
        // the next.
        val database = memoryDatabase()
        val proxyRepo = DuitNowProxyRepository(
            CoroutineScope(SupervisorJob()),
            inline,
            DuitNowNadRepository(api<DuitNowNadApi> { _, _ -> proxies() }).injected(),
            database.getDuitNowProxyDao(),
            features,
            database,
        )
        val feedbacks = FeedbackRepositoryImpl(api<FeedbackApi>(calls) { _, _ -> Either.Value(Unit) }, inline)
        // Stored under the key the view model reads from its saved state.
        val session = ProxyCashTransferSession(sessionId = "s-1", proxyType = ProxyType.NRIC_NUMBER, proxyValue = "900101", receiverName = "Aminah")
        return DuitNowTransferViewModel(
            blank(AccountRepository::class.java, "badgeState" to MutableStateFlow(null)),
            proxyRepo,
            answering { throw UnsupportedOperationException(it) },
            feedbacks,
            features,
            SavedStateHandle(mapOf("proxyCashTransferSession" to session)),
        ).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * A second idle lets the banner settings follow the proxy load; null means no settings were
     * produced.
     */
    private fun bannerShown(proxies: () -> Any?): Boolean? =
        transfer(proxies).bannerSettings.also { shadowOf(Looper.getMainLooper()).idle() }.value?.enabled

    @Test
    fun theActivationBannerShowsOnlyWhileNoProxyIsLinkedOrConfirming() {
        // An empty proxy list shows the banner; a confirming or an active proxy hides it.
        assertEquals(true, bannerShown { emptyList<DuitNowNadProxyDto>() })
        assertEquals(false, bannerShown { listOf(DuitNowNadProxyDto(rppStatus = RppStatus.CONFIRMING)) })
        assertEquals(false, bannerShown { listOf(DuitNowNadProxyDto(proxyStatus = ProxyStatus.ACTIVE)) })
        // A failed fetch also hides it, so an error counts as a reason not to show the banner.
        assertEquals(false, bannerShown { refused(500) })
    }

    @Test
    fun aRatingBelowEightAsksForTheWrittenFeedbackAndOnlyThenSendsIt() {
        val model = transfer { emptyList<DuitNowNadProxyDto>() }

        // 7 is below eight, so written feedback is required and "slow" is sent with the rating.
        model.setRating(7)
        assertTrue(model.feedbackRequired.value)
        model.submitFeedback("tx-1", "slow")
        // At 8 feedback is optional, and the written "fine" is dropped: the second call below
        // carries null in its place.
        model.setRating(8)
        assertFalse(model.feedbackRequired.value)
        model.submitFeedback("tx-1", "fine")
        shadowOf(Looper.getMainLooper()).idle()

        // Each recorded call holds, in order, the topic, the written text, the rating and the
        // transaction id.
        assertEquals(
            listOf(
                listOf(FeedbackTopicEnum.DUITNOW_TRANSFER, "slow", 7, "tx-1"),
                listOf(FeedbackTopicEnum.DUITNOW_TRANSFER, null, 8, "tx-1"),
            ),
            calls.of("submitFeedback"),
        )
        // Loading is cleared once both submissions are done.
        assertFalse(model.getLoadingEvent().value)
    }
}
