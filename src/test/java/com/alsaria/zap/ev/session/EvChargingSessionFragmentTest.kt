/*
 * Checks that the EV charging session screen cancels its polling job once the status becomes
 * Failed. The store answers its two observe calls with state flows and every other call with Unit.
 * The status fetcher is a blank object with fields preset: fetching on, session "session-1", a
 * feature manager, and a polling manager whose pollingJob is the test's own Job. The fragment is
 * hosted with no session id, using the model given; after updateStatus(Failed) and a drained
 * looper the job must be cancelled.
 */
package com.alsaria.zap.ev.session

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.evcharging.EvChargingStatus
import com.airbnb.lottie.LottieTask
import com.alsaria.zap.repo.EvChargingRepository
import com.alsaria.zap.repo.WalletRepository
import evcharging.polling.EvChargingPollingManager
import java.util.concurrent.Executor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.EvChargingSessionState
import repository.EvChargingSessionStore
import testing.answering
import testing.blank
import testing.featureManager
import testing.hosted

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvChargingSessionFragmentTest {

    /** The screen's animations are not loaded: the placeholder files that stand for them hold none. */
    private val animations = LottieTask.EXECUTOR.also { LottieTask.EXECUTOR = Executor { } }

    @After
    fun loadAnimationsAgain() {
        LottieTask.EXECUTOR = animations
    }

    @Test
    fun aSessionStartedOnThisScreenStopsPollingOnceItFails() {
        val store = answering<EvChargingSessionStore> { name ->
            when (name) {
                "observeSessionState" -> MutableStateFlow(EvChargingSessionState())
                "observeSessionPair" -> MutableStateFlow<Pair<String?, String?>?>(null)
                else -> Unit
            }
        }
        // A bare Job that the test only watches for cancellation.
        val polling = Job()
        val fetcher = blank(
            EvChargingStatusFetcher::class.java,
            "isFetching" to true,
            "sessionId" to "session-1",
            "featureManager" to featureManager(),
            "pollingClient" to blank(EvChargingPollingManager::class.java, "pollingJob" to polling),
        )
        // The repository is a blank object, and the wallet repository answers null to every call.
        val model = EvChargingSessionViewModel(
            store,
            blank(EvChargingRepository::class.java),
            fetcher,
            answering<WalletRepository> { null },
            featureManager(),
            SavedStateHandle(),
        )
        // The screen opens with no session id and no required action.
        hosted(EvChargingSessionFragment.newInstance(sessionId = null, isRequireAction = false), lazyOf(model))
        shadowOf(Looper.getMainLooper()).idle()
        // Hosting the screen alone leaves the polling job running.
        assertFalse(polling.isCancelled)

        model.updateStatus(EvChargingStatus.Failed)
        // Drains the looper so that the status change reaches the screen before the check.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(polling.isCancelled)
    }
}
