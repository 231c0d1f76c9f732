/*
 * Checks how ParkingViewModel turns the current user's restriction answer into restrictedFlow. A
 * BLOCK on top-up or charge marks parking restricted, a LIMIT does not, and a failed answer leaves
 * the value null. The repository stub answers only readCurrentUserRestriction, returning whatever
 * the restriction field holds at that moment. Each check swaps that field, calls checkRestriction,
 * idles the main looper and records the flow's value.
 */
package com.alsaria.zap.parking

import android.app.Application
import android.os.Looper
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import my.setel.client.model.blacklist.AccumulationDto
import my.setel.client.model.blacklist.RestrictionDto
import my.setel.client.model.blacklist.StateRestrictionResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.CustomerLimitationRepository
import testing.ThemeChoices
import testing.answering
import testing.blank
import testing.featureManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParkingViewModelTest {

    /**
     * Starts as a failure, so until a check swaps it, the stub answers with an error.
     */
    private var restriction: Either<DomainError, StateRestrictionResponse> = Either.Failure(DomainError.UnknownError)

    /**
     * Builds a successful answer with one RestrictionDto per (type, value) pair and a blank
     * accumulation.
     */
    private fun restrictions(vararg rules: Pair<String, String>) = Either.Value(
        StateRestrictionResponse(
            restrictions = rules.map { (type, value) -> RestrictionDto(type = type, value = value) },
            accumulation = blank(AccumulationDto::class.java),
        )
    )

    @Test
    fun aBlockOnTopupOrChargeRestrictsParkingWhileALimitDoesNotAndAFailedCheckDecidesNothing() {
        // Any repository method other than readCurrentUserRestriction throws, so the test fails if
        // the model reads anything else.
        val model = ParkingViewModel(
            blank(AccountRepository::class.java),
            answering<CustomerLimitationRepository> { name ->
                if (name == "readCurrentUserRestriction") restriction else throw UnsupportedOperationException(name)
            },
            ThemeChoices(),
            featureManager(),
        )
        val seen = mutableListOf<Boolean?>()
        // Each check records restrictedFlow after the looper settles, so seen holds one entry per
        // check, in call order.
        fun check(answer: Either<DomainError, StateRestrictionResponse>) {
            restriction = answer
            model.checkRestriction()
            shadowOf(Looper.getMainLooper()).idle()
            seen += model.restrictedFlow.value
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Before any check succeeds, the failed initial answer leaves the flow at null rather than
        // true or false.
        assertNull(model.restrictedFlow.value)

        check(restrictions("USER_TOPUP" to "BLOCK"))
        check(restrictions("USER_CHARGE" to "LIMIT"))
        // The LIMIT between two BLOCKs brings the value back to false, so the flow follows each
        // answer instead of staying true once set.
        check(restrictions("USER_CHARGE" to "BLOCK"))

        assertEquals(listOf(true, false, true), seen)
        // Loading is cleared again once the last check has settled.
        assertFalse(model.getLoadingEvent().value)
    }
}
