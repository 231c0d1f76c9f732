/*
 * Exercises PaymentSuccessViewModel after an off-street payment. It covers the points state
 * derived from the fetched transaction, retries of a transaction not yet booked, when a rating can
 * be sent, and which session a rating carries. model() builds each view model over stubs that
 * share one Calls log, so tests can count fetchTransaction and submitFeedback calls. A real
 * ParkingRepo sits over the stubbed network service and an in-memory session dao. Time moves only
 * when the main looper is idled, and idle(seconds) also advances the clock so the delayed retries
 * can run.
 */
package com.alsaria.zap.parking.offstreet.paymentsuccess

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.model.Account
import com.alsaria.zap.deals.main.LoyaltyTier
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.ParkingNetworkService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.ui.view.MesraPointsState
import java.math.BigDecimal
import java.nio.file.Files
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import my.setel.client.api.parking.ParkingApi
import my.setel.client.model.loyalty.TransactionDto
import my.setel.client.model.parking.ResponseParkingUserSession
import my.setel.client.model.parking.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.FeedbackRepository
import repository.LoyaltyRepository
import repository.TiersRepository
import repository.TransactionsRepository
import testing.Calls
import testing.answering
import testing.api
import testing.blank
import testing.featureManager
import testing.inline
import testing.injected
import testing.memoryDatabase
import testing.quietAnalytics

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentSuccessViewModelTest {

    /**
     * Shared by every model a test builds, so counts cover all of them. JUnit creates a fresh test
     * instance per method, so counts don't carry between tests.
     */
    private val calls = Calls()
    // The session that the screen fetches by id when its argument holds none.
    private val parking = blank(ParkingNetworkService::class.java, "parkingApi" to answering<ParkingApi> { ResponseParkingUserSession(Session(checkinAt = Date(0), id = "session-1")) }).injected()
    /**
     * A member with a mesraId. The no-card case copies it with mesraId null.
     */
    private val member = Account(accountId = "acc-1", phone = "60123456789", mesraId = "mesra-1")

    /**
     * sessionJson goes into the saved state under responseParkingUserSession. Passing null leaves
     * only sessionId there. transaction is invoked on every fetchTransaction call, so each model
     * can answer differently.
     */
    private fun model(account: Account = member, sessionJson: String? = "{}", transaction: () -> Either<DomainError, TransactionDto?>): PaymentSuccessViewModel {
        // One account feeds both badgeFlow and badgeState.
        val accounts = blank(AccountRepository::class.java, "badgeFlow" to flowOf(account), "badgeState" to MutableStateFlow(account))
        val features = featureManager()
        // fetchTransaction and submitFeedback are logged to calls. Any other loyalty or wallet
        // method throws, fetchWallet always fails, and every tier request answers Gold.
        return PaymentSuccessViewModel(
            ParkingRepo(parking, inline, accounts, features, memoryDatabase().getSessionDao()),
            accounts,
            api<LoyaltyRepository>(calls) { name, _ -> if (name == "fetchTransaction") transaction() else throw UnsupportedOperationException(name) },
            answering<WalletRepository> { name -> if (name == "fetchWallet") Either.Failure(DomainError.UnknownError) else throw UnsupportedOperationException(name) },
            answering<TiersRepository> { Either.Value(LoyaltyTier(name = "Gold")) },
            api<FeedbackRepository>(calls) { _, _ -> Either.Failure(DomainError.UnknownError) },
            quietAnalytics(),
            answering<TransactionsRepository> { Unit },
            features,
            SavedStateHandle(mapOf("sessionId" to "session-1", "responseParkingUserSession" to sessionJson)),
            Files.createTempDirectory("receipts").toFile(),
        )
    }

    /**
     * Collects combinedMesraState on an unconfined scope from the moment it is called. It keeps
     * only the first element of each pair, so the returned list fills in as the looper is idled.
     */
    private fun PaymentSuccessViewModel.states() = mutableListOf<MesraPointsState>().also { seen ->
        CoroutineScope(Dispatchers.Unconfined).launch { combinedMesraState.collect { seen += it.first } }
    }

    /**
     * idle() runs only what is due now. idle(n) also moves the clock n seconds, which lets delayed
     * work run.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun earnedPointsAreRoundedHalfEvenAndNothingEarnedOrNoCardShowsNoCard() {
        // 12.5 rounded half-even gives 12, where half-up would give 13.
        val earned = model { Either.Value(TransactionDto(amount = BigDecimal("12.5"))) }
        // A booked transaction of zero points shows NO_MESRA_CARD, the same as having no card.
        val nothing = model { Either.Value(TransactionDto(amount = BigDecimal.ZERO)) }
        val failed = model { Either.Failure(DomainError.UnknownError) }
        idle()
        // Counted once the three member models have settled, so the final comparison shows the
        // no-card model made no fetch of its own.
        val fetchedForMembers = calls.of("fetchTransaction").size
        // With mesraId null the state is NO_MESRA_CARD, even though a transaction of ten would
        // have been answered.
        val noCard = model(member.copy(mesraId = null)) { Either.Value(TransactionDto(amount = BigDecimal.TEN)) }
        idle()

        // SUCCESS is paired with the tier the stub answers.
        assertEquals(MesraPointsState.SUCCESS to LoyaltyTier(name = "Gold"), runBlocking { earned.combinedMesraState.first() })
        assertEquals(BigDecimal("12"), earned.points)
        assertEquals(MesraPointsState.NO_MESRA_CARD, runBlocking { nothing.combinedMesraState.first() }.first)
        // A failed fetch ends in FAIL, not in NO_MESRA_CARD.
        assertEquals(MesraPointsState.FAIL, runBlocking { failed.combinedMesraState.first() }.first)
        assertEquals(MesraPointsState.NO_MESRA_CARD, runBlocking { noCard.combinedMesraState.first() }.first)
        assertEquals(fetchedForMembers, calls.of("fetchTransaction").size)
    }

    @Test
    fun pointsNotYetBookedAreFetchedThreeTimesInAllBeforeTheScreenSettlesOnFailure() {
        // A transaction with a null amount counts as not yet booked, which triggers the retries.
        val model = model { Either.Value(TransactionDto(amount = null)) }
        val states = model.states()

        // The first fetch runs at once. The two idle(3) calls give room for the two retries, and
        // idle(30) leaves time for a fourth fetch that never comes.
        idle()
        idle(3)
        idle(3)
        idle(30)

        // Each distinct state is seen once, in order: LOADING, RETRY while retrying, then FAIL.
        assertEquals(listOf(MesraPointsState.LOADING, MesraPointsState.RETRY, MesraPointsState.FAIL), states)
        // Three fetches in all: the first plus two retries.
        assertEquals(3, calls.of("fetchTransaction").size)
    }

    @Test
    fun aLowRatingNeedsACommentBeforeItCanBeSent() {
        // The transaction answer plays no part here; only the rating and the comment feed
        // canSubmit.
        val model = model { Either.Failure(DomainError.UnknownError) }

        // 6 still needs a comment, while 7 below needs none, so 6 is the highest rating that
        // requires one.
        model.setRating(6)
        val lowWithoutComment = runBlocking { model.canSubmit.first() }
        model.setComment("Gate did not open")
        val lowWithComment = runBlocking { model.canSubmit.first() }
        model.setRating(7)
        // The comment is cleared after raising the rating, to show that 7 alone is enough.
        model.setComment("")
        val highWithoutComment = runBlocking { model.canSubmit.first() }

        assertFalse(lowWithoutComment)
        assertTrue(lowWithComment)
        assertTrue(highWithoutComment)
    }

    @Test
    fun aRatingForASessionFetchedByIdIsSentWithThatSession() {
        // With no session JSON, the session attached to the feedback can only come from the fetch
        // by id.
        val model = model(sessionJson = null) { Either.Failure(DomainError.UnknownError) }
        // Lets that fetch finish before the rating is sent.
        idle()

        model.setRating(9)
        // An empty comment is accepted because 9 is above the ratings that need one.
        model.submitComment("")
        idle()

        // The fourth argument of the single submitFeedback call is the fetched session's id.
        assertEquals("session-1", calls.of("submitFeedback").single()[3])
    }
}
