/*
 * Tests how MyCircleViewModel's member list reacts to a refused removal and to a confirmed
 * invitation cancel. showingTwoMembers builds the view model and applies an active circle with
 * members a and b. The account repository reads real SecurePreferences, and the other dependencies
 * answer from lambdas. Each test passes only the circles repository answer it needs. Results reach
 * the view state after the main looper is idled, so each test idles before reading the ids through
 * listed.
 */
package com.alsaria.zap.circles.ui.mycircle

import android.app.Application
import android.os.Looper
import app.remote.api.CirclesRepository
import com.alsaria.zap.domain.entity.circles.CirclesChargeLimit
import com.alsaria.zap.domain.entity.circles.CirclesMember
import com.alsaria.zap.domain.entity.circles.CirclesMemberStatus
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethod
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethodType
import com.alsaria.zap.domain.entity.circles.CirclesStatus
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.BackendTypedError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.RafPerformanceRepository
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.securepreferences.SecurePreferences
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.answering
import testing.blank
import testing.featureManager
import testing.quietAnalytics

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyCircleViewModelTest {

    /**
     * Builds a joined member with a zero amount, where the suffix gives each id: member("a") gets
     * member id "m-a" and the second id "t-a", which cancelInvitation takes.
     */
    private fun member(id: String) =
        CirclesMember("Member $id", CirclesMemberStatus.JOINED, BigDecimal.ZERO, "m-$id", "t-$id", "u-$id", null)

    /** The view model over [circles], showing an active circle with members a and b. */
    private fun showingTwoMembers(circles: CirclesRepository): MyCircleViewModel {
        // A real SecurePreferences store on the Robolectric application, under a file name used
        // only by this test, backs the account repository's PreferenceManager.
        val prefs = SecurePreferences(RuntimeEnvironment.getApplication(), "test", "my_circle_test_prefs")
        val model = MyCircleViewModel(
            circles,
            blank(AccountRepository::class.java, "preferences" to blank(PreferenceManager::class.java, "prefs" to prefs)),
            blank(RafPerformanceRepository::class.java),
            featureManager(),
            answering<WalletRepository> { name -> if (name == "observeAutoTopup") MutableStateFlow(null) else emptyFlow<Any>() },
            answering { null },
            quietAnalytics(),
        )
        // The circle is applied inside runBlocking, so its HasMembers state is in place before the
        // model is returned to the test.
        runBlocking {
            model.showCircleMembers(
                SetelCircle(
                    id = "c1",
                    userId = "owner",
                    status = CirclesStatus.ACTIVE,
                    ownerName = "Owner",
                    paymentMethod = CirclesPaymentMethod("w1", CirclesPaymentMethodType.WALLET_SETEL, BigDecimal.TEN),
                    availablePaymentMethods = emptyList(),
                    members = listOf(member("a"), member("b")),
                    circlesChargeLimit = CirclesChargeLimit(BigDecimal.ONE, BigDecimal.TEN, BigDecimal.TEN),
                    circlePaymentMethodName = null,
                ),
            )
        }
        return model
    }

    /**
     * The cast throws ClassCastException if the view state is anything but HasMembers. Only Data
     * rows are kept, so the result is the member ids in the order shown.
     */
    private fun listed(model: MyCircleViewModel) =
        (model.getViewState().value as MembersUiState.HasMembers).members.filterIsInstance<CirclesMemberViewState.Data>().map { it.memberId }

    /** A member whose removal the server refuses stays in the circle's list. */
    @Test
    fun aMemberWhoseRemovalIsRefusedStaysListed() {
        // Only removeMember gets an answer, a 500 ApiError failure. Every other name gets null.
        val model = showingTwoMembers(
            answering { name -> if (name == "removeMember") Either.Failure(DomainError.ApiError<BackendTypedError>(500, "Server Error")) else null },
        )

        // The removal completes only once the main looper is idled on the next line.
        model.removeMemberAndRefresh("m-a")
        shadowOf(Looper.getMainLooper()).idle()

        // Both ids remain in their original order, so the failed call left m-a in place.
        assertEquals(listOf("m-a", "m-b"), listed(model))
    }

    /** Confirming the cancel-invitation dialog cancels that invitation, and the invitee leaves the list. */
    @Test
    fun aConfirmedInvitationCancelCancelsTheInvitation() {
        // Each repository call's name is appended in order, and every call answers success with
        // Unit.
        val calls = mutableListOf<String>()
        val model = showingTwoMembers(answering { name -> calls += name; Either.Value(Unit) })

        // The member id and the second id of member a, as built by member.
        model.cancelInvitation("m-a", "t-a")
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one repository call was made, so the circle was not fetched again through this
        // repository.
        assertEquals(listOf("cancelInvitation"), calls)
        // Member a is dropped from the list without any further repository call.
        assertEquals(listOf("m-b"), listed(model))
    }
}
