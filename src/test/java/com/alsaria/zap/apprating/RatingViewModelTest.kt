/*
 * Checks that saving a rating sends the app_rate_status attribute as "rated" for rate-now and as
 * "later" otherwise. The attributes API is a proxy that records each request's attributes and then
 * throws, so the test also shows that the first failed send does not keep the second save from
 * sending.
 */
package com.alsaria.zap.apprating

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.RatingEvent
import com.alsaria.zap.network.services.AttributesService
import com.alsaria.zap.repo.AccountRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import my.setel.client.api.attributes.AttributesApi
import my.setel.client.model.attributes.SetAttributesRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.answering
import testing.blank

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RatingViewModelTest {

    @Test
    fun rateNowIsStoredAsRatedAndAnyOtherAnswerAsLater() {
        val sent = mutableListOf<Map<String, Any>>()
        // The first argument is the request; its attributes are recorded before the throw, so the
        // send counts even though it fails.
        val api = Proxy.newProxyInstance(AttributesApi::class.java.classLoader, arrayOf(AttributesApi::class.java)) { _, _, args ->
            sent += (args[0] as SetAttributesRequest).attributes
            throw IllegalStateException("offline")
        } as AttributesApi
        // The service's application and JSON converter are set by hand; the converter answers null
        // to every call.
        val attributesService = AttributesService(api).apply {
            application = RuntimeEnvironment.getApplication()
            jsonConverter = answering { null }
        }
        // The account repository carries only the attributes service, and the analytics manager's
        // lazy flag is preset to false so no analytics are read.
        val viewModel = RatingViewModel(
            CoroutineScope(Dispatchers.Unconfined),
            blank(AccountRepository::class.java, "attributesService" to attributesService),
            blank(AnalyticManager::class.java, "analyticsEnabled\$delegate" to lazyOf(false)),
            SavedStateHandle(mapOf("source" to RatingEvent.RatingSource.FUEL)),
        )

        viewModel.saveRating(isRateNow = true)
        viewModel.saveRating(isRateNow = false)

        assertEquals(listOf(mapOf("app_rate_status" to "rated"), mapOf("app_rate_status" to "later")), sent)
    }
}
