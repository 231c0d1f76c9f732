/*
 * Loads MembershipTierViewModel against a proxy TiersRepository that logs each method name. The
 * proxy returns tiers "silver" and "gold", and a progress whose current tier is gold. Its
 * how-to-collect answer succeeds or fails as asked. The membership reward tab flag decides whether
 * tiers are requested. After loading, the tests check the loading state, which requests went out,
 * and the combined triple of tiers, current tier id and the third list.
 */
package com.alsaria.zap.membership

import android.app.Application
import android.os.Looper
import app.featureflags.FeatureFlag
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import my.setel.client.model.membership.HowToCollectDto
import my.setel.client.model.membership.TierDto
import my.setel.client.model.membership.UserTierWithInstructionDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.TiersRepository
import testing.answering
import testing.blank
import testing.featureManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MembershipTierViewModelTest {

    /**
     * Requests are compared as sets, so only which methods ran matters, not their order or
     * repeats.
     */
    private val requests = mutableListOf<String>()
    private val tiers = listOf(blank(TierDto::class.java, "id" to "silver"), blank(TierDto::class.java, "id" to "gold"))
    /**
     * The current tier is tiers[1], so the combined triple carries "gold".
     */
    private val progress = blank(UserTierWithInstructionDto::class.java, "currentTier" to tiers[1])

    private fun tiersRepo(howToCollectFails: Boolean) = Proxy.newProxyInstance(
        TiersRepository::class.java.classLoader,
        arrayOf(TiersRepository::class.java),
    ) { _, method, _ ->
        requests += method.name
        // Every method other than the two named falls to the else branch, which includes
        // getHowToCollect.
        when (method.name) {
            "getAllTiers" -> Either.Value(tiers)
            "getCurrentProgress" -> Either.Value(progress)
            else -> if (howToCollectFails) Either.Failure(DomainError.UnknownError) else Either.Value(blank(HowToCollectDto::class.java))
        }
    } as TiersRepository

    // The info-shown preference is not read while loading.
    private fun viewModel(membershipOn: Boolean, howToCollectFails: Boolean = false) = MembershipTierViewModel(
        tiersRepo(howToCollectFails),
        blank(PreferenceManager::class.java),
        featureManager(FeatureFlag.APP_ENGAGE_MEMBERSHIP_REWARD_TAB to membershipOn),
        answering { Dispatchers.Main.immediate },
    )

    private fun load(viewModel: MembershipTierViewModel) {
        viewModel.loadMembershipData()
        // Advancing the paused main looper 200 ms lets the launched loading work finish before the
        // assertions read state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun tiersLoadWithTheUsersCurrentTier() = runBlocking {
        val viewModel = viewModel(membershipOn = true)

        load(viewModel)

        assertEquals(MembershipTierLoadingState.SUCCESSFUL, viewModel.loadingState.value)
        assertEquals(setOf("getCurrentProgress", "getHowToCollect", "getAllTiers"), requests.toSet())
        // All tiers, the current tier's id and an empty third list.
        assertEquals(Triple(tiers, "gold", emptyList<Any>()), viewModel.combinedTiers.first())
        // The loading event is back to false once loading has finished.
        assertEquals(false, viewModel.getLoadingEvent().value)
    }

    @Test
    fun withTheTabOffNoTiersAreAskedOrShownAndOneFailedRequestFailsTheLoad() = runBlocking {
        val viewModel = viewModel(membershipOn = false, howToCollectFails = true)

        load(viewModel)

        // A single failed how-to-collect request is enough to mark the whole load FAILED.
        assertEquals(MembershipTierLoadingState.FAILED, viewModel.loadingState.value)
        // With the tab off, getAllTiers is never called.
        assertEquals(setOf("getCurrentProgress", "getHowToCollect"), requests.toSet())
        // Tiers are empty, but the current tier is still "gold" because progress was fetched.
        assertEquals(Triple(emptyList<TierDto>(), "gold", emptyList<Any>()), viewModel.combinedTiers.first())
    }
}
