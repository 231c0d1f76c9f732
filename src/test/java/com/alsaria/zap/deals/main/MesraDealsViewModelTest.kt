/*
 * Checks that the flag for loading badge groups ends false both when the badge flags are off and
 * when the badge groups request fails. model() builds a blank view model whose rewards API answers
 * with the given result, and whose vouchers, tiers and loyalty answers are failures. It runs on
 * the test's inline dispatchers provider and uses badgeGroupsLoading as its loading flag.
 */
package com.alsaria.zap.deals.main

import android.app.Application
import android.os.Looper
import app.remote.api.RewardsApi
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.VouchersRepository
import com.securepreferences.SecurePreferences
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.LoyaltyRepository
import repository.TiersRepository
import testing.answering
import testing.blank
import testing.featureManager
import testing.inline

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MesraDealsViewModelTest {

    /**
     * Starts true, so a false value can only come from the code under test.
     */
    private val badgeGroupsLoading = MutableStateFlow(true)

    /** The view model's header card loads over servers that answer [badgeGroups] and fail the rest. */
    private fun model(badgeGroups: Either<DomainError, Any>) = blank(
        MesraDealsViewModel::class.java,
        "featureManager" to featureManager(),
        "accountRepo" to blank(
            AccountRepository::class.java,
            "badgeState" to MutableStateFlow(null),
            "preferences" to blank(PreferenceManager::class.java, "prefs" to SecurePreferences(RuntimeEnvironment.getApplication(), "test", "deals_test_prefs")),
        ),
        "rewardsRepo" to answering<RewardsApi> { badgeGroups },
        "vouchersRepository" to answering<VouchersRepository> { Either.Failure(DomainError.UnknownError) },
        "tiersRepo" to answering<TiersRepository> { Either.Failure(DomainError.UnknownError) },
        "loyaltyRepo" to answering<LoyaltyRepository> { Either.Failure(DomainError.UnknownError) },
        "dispatchersProvider" to inline,
        "isFirstFetch" to true,
        "_isLoadingBadgeGroups" to badgeGroupsLoading,
        "_badgesLoading" to MutableStateFlow(false),
        "_voucherLoading" to MutableStateFlow(true),
        "_isTierLoading" to MutableStateFlow(true),
        "_userTiers" to MutableStateFlow(null),
        "_userBadges" to MutableStateFlow(emptyList<Any>()),
        "_noBadges" to MutableStateFlow(false),
    )

    /** With the badge flags off no badge groups load, and the header cards stop waiting for them. */
    @Test
    fun theHeaderCardsStopWaitingForBadgesThatAreOff() {
        // With featureManager()'s flags, fetchBadges does not load badge groups, yet the flag
        // still has to clear.
        model(Either.Value(emptyList<Any>())).fetchBadges()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, badgeGroupsLoading.value)
    }

    /** A badge groups load that fails leaves the header cards waiting for nothing. */
    @Test
    fun theHeaderCardsStopWaitingForBadgeGroupsThatFailToLoad() {
        val model = model(Either.Failure(DomainError.UnknownError))
        // loadBadgeGroups is private, so it is called by reflection and receives the failing
        // answer.
        MesraDealsViewModel::class.java.getDeclaredMethod("loadBadgeGroups").apply { isAccessible = true }.invoke(model)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, badgeGroupsLoading.value)
    }
}
