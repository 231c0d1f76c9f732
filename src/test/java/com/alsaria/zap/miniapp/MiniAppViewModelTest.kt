/*
 * Exercises MiniAppViewModel with a SessionManager that returns "access" for getAccessToken and
 * "refresh" for any other call. The MiniAppArgument is passed through SavedStateHandle. Collectors
 * run on a main-immediate scope that is cancelled after each test, and the paused main looper is
 * idled so emissions reach them. The tests cover which urls receive the token pair, how error
 * codes override progress, title choice, and how scan results are posted to the page.
 */
package com.alsaria.zap.miniapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.SessionManager
import com.alsaria.zap.network.LocationInterceptor
import com.alsaria.zap.repo.AccountRepository
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.ScanIntentResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.answering
import testing.blank

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MiniAppViewModelTest {

    /**
     * Main.immediate runs collectors at once on the main thread. The scope is cancelled in
     * tearDown so no collector outlives its test.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    private fun viewModel(argument: MiniAppArgument) = MiniAppViewModel(
        blank(AccountRepository::class.java),
        answering<SessionManager> { name -> if (name == "getAccessToken") "access" else "refresh" },
        blank(LocationRequester::class.java, "userLocationFlow" to MutableStateFlow(null)),
        blank(LocationInterceptor::class.java),
        blank(AnalyticManager::class.java, "analyticsEnabled\$delegate" to lazyOf(false)),
        SavedStateHandle(mapOf("miniAppArgument" to argument)),
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun sessionTokensAreHandedOnlyToConnectHosts() {
        val viewModel = viewModel(MiniAppArgument(url = "https://connect.miniapp.example"))
        val tokens = mutableListOf<Pair<String, String>>()
        // The collector is started before any emit, so no pair is missed.
        scope.launch { viewModel.stringPairFlow.collect { tokens += it } }

        // There are four token requests over three urls but only two pairs are expected, so some
        // urls must receive none.
        viewModel.emitTokenPair()
        viewModel.setUrl("https://connect.miniapp.example/")
        viewModel.emitTokenPair()
        idle()
        viewModel.setUrl("https://staging-connect.miniapp.example/pay")
        viewModel.emitTokenPair()
        idle()
        // This host only begins with the connect host name and then continues into another domain.
        viewModel.setUrl("https://connect.miniapp.example.other.com/")
        viewModel.emitTokenPair()
        idle()

        assertEquals(listOf("access" to "refresh", "access" to "refresh"), tokens)
    }

    @Test
    fun unknownAndConnectErrorsAreOnlyTrackedWhileOthersHoldUntilReset() {
        val viewModel = viewModel(MiniAppArgument(url = "https://connect.miniapp.example"))

        // After error -6, the next setProgress of 40 still shows, so this error does not hold
        // progress.
        viewModel.onError(-6, "GET", "https://connect.miniapp.example")
        viewModel.setProgress(40)
        idle()
        assertEquals(40, viewModel.progressFlow.value)

        // After error -8, progress stays at -8 even when 80 is set, until resetProgress.
        viewModel.onError(-8, "GET", "https://connect.miniapp.example")
        viewModel.setProgress(80)
        idle()
        assertEquals(-8, viewModel.progressFlow.value)

        viewModel.resetProgress()
        idle()
        // resetProgress sets the value 100 and ends the hold.
        assertEquals(100, viewModel.progressFlow.value)
    }

    @Test
    fun thePageTitleReplacesTheGivenTitleOnlyWhenAskedFor() {
        val fixed = viewModel(MiniAppArgument(url = "https://a.example", title = "Parking"))
        val fromPage = viewModel(MiniAppArgument(url = "https://a.example", title = "Parking", isShowWebPageTitle = true))

        fixed.setTitle("Page")
        fromPage.setTitle("Page")

        // Without isShowWebPageTitle, the argument's title is kept and the page's title is
        // ignored.
        assertEquals("Parking", fixed.titleFlow.value)
        assertEquals("Page", fromPage.titleFlow.value)
    }

    @Test
    fun aScannedBarcodeIsPostedToThePageTrimmedAndACancelledScanAsFailed() {
        val viewModel = viewModel(MiniAppArgument(url = "https://connect.miniapp.example"))
        val results = mutableListOf<MiniAppResult>()
        scope.launch { viewModel.resultFlow.collect { results += it } }

        // Both scans run in one coroutine, so their results arrive in a fixed order.
        scope.launch {
            // The scanned text " 9555 " is posted trimmed to "9555" with status "success".
            viewModel.emitBarcodeResult(ScanIntentResult.parseActivityResult(Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, " 9555 ")).toMiniAppResult())
            // A cancelled scan with no intent is posted as "failed" with no value.
            viewModel.emitBarcodeResult(ScanIntentResult.parseActivityResult(Activity.RESULT_CANCELED, null).toMiniAppResult())
        }
        idle()

        assertEquals(listOf(MiniAppResult("barcode", "success", "9555"), MiniAppResult("barcode", "failed")), results)
    }
}
