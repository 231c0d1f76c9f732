/*
 * Runs EvStationDetailsViewModel.checkBlacklist against a fake fraud-profile answer and a fake
 * stored session id, and records which of three event flows fires. The repository sits on an
 * in-memory database and on APIs that either throw or refuse with 404. The session store and
 * limitation repository answer only the single method each test needs. check sets both answers,
 * triggers the check and idles the main looper, so the three calls in the test run one after
 * another against collectors started beforehand.
 */
package com.alsaria.zap.dashboard.evStationDetails

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.EvChargingRepository as EvChargingService
import com.alsaria.zap.repo.EvChargingRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import my.setel.client.api.ev_charging.EvChargingApi
import my.setel.client.api.ev_charging.EvChargingPublicApi
import my.setel.client.model.blacklist.FraudProfileDto
import my.setel.client.model.blacklist.RestrictionDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.CustomerLimitationRepository
import repository.EvChargingSessionStore
import testing.answering
import testing.api
import testing.featureManager
import testing.injected
import testing.inline
import testing.memoryDatabase
import testing.quietAnalytics
import testing.refused

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvStationDetailsViewModelTest {

    /**
     * Returned by the fake session store's getSessionId. check replaces it before each run.
     */
    private var sessionId: String? = null
    /**
     * Returned by the fake readCurrentUserFraudProfile, and also replaced by check.
     */
    private var profile: Either<DomainError, FraudProfileDto> = Either.Failure(DomainError.UnknownError)

    /**
     * The private EvChargingApi throws on any call, and the public one always answers as a 404
     * refusal.
     */
    private val model = EvStationDetailsViewModel(
        EvChargingRepository(
            CoroutineScope(SupervisorJob()),
            inline,
            EvChargingService(
                api<EvChargingApi> { name, _ -> throw UnsupportedOperationException(name) },
                api<EvChargingPublicApi> { _, _ -> refused(404) },
            ).injected(),
            memoryDatabase(),
        ),
        answering<EvChargingSessionStore> { name -> if (name == "getSessionId") sessionId else throw UnsupportedOperationException(name) },
        answering<CustomerLimitationRepository> { name -> if (name == "readCurrentUserFraudProfile") profile else throw UnsupportedOperationException(name) },
        quietAnalytics(),
        featureManager(),
        SavedStateHandle(mapOf("evStationId" to "station-1")),
    )

    /**
     * Collects on Dispatchers.Unconfined, so collection starts before launch returns. Every later
     * emission, including those from checks run afterwards, is appended to the returned list.
     */
    private fun <T> collected(flow: Flow<T>) =
        mutableListOf<T>().also { seen -> CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { seen += it } } }

    private fun check(answer: Either<DomainError, FraudProfileDto>, session: String?) {
        profile = answer
        sessionId = session
        model.checkBlacklist()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aUserBlockedFromChargingIsStoppedAndOthersResumeTheirSessionOrGoOnToTheStation() {
        // All three collectors start before any check, so no event is emitted before someone is
        // listening.
        val blocked = collected(model.getBlockedEventsFlow())
        val resumed = collected(model.getStationIdEventsFlow())
        val toStation = collected(model.getNoResultEventsFlow())

        // A BLOCK restriction of type USER_CHARGE, with a session present. The single blocked
        // event is expected here, and no resumed session.
        check(Either.Value(FraudProfileDto(restrictions = listOf(RestrictionDto("USER_CHARGE", "BLOCK")))), "session-9")
        // The profile read fails and no session is stored. Going by the name and counts, this is
        // the run expected to send station-1 on.
        check(Either.Failure(DomainError.UnknownError), null)
        // A block on USER_TOPUP only, with session-9 stored. This is the run expected to resume
        // that session.
        check(Either.Value(FraudProfileDto(restrictions = listOf(RestrictionDto("USER_TOPUP", "BLOCK")))), "session-9")

        assertEquals(1, blocked.size)
        assertEquals(listOf("station-1"), toStation)
        assertEquals(listOf("session-9"), resumed)
    }
}
