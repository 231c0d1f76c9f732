/*
 * Walks InviteNonSetelMembersViewModel from its saved members to the finished state and then the
 * share text. Members come from the SavedStateHandle, and the referral code comes from a
 * RafPerformanceRepository over a MembersApi that answers only the campaign performance call. The
 * feature manager has no flags set. The test moves uiState by hand, updates each member, and
 * collects shareTextFlow from the start with an Unconfined collector.
 */
package com.alsaria.zap.circles.ui.invitenonsetelmembers

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.remote.api.CirclesRepository
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.network.services.RafPerformanceRepository
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.CartRepo
import com.alsaria.zap.utils.GsonJsonConverter
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.setel.client.api.rewards.MembersApi
import my.setel.client.model.rewards.RafPerformanceDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.answering
import testing.blank
import testing.injected

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InviteNonSetelMembersViewModelTest {

    @Test
    fun theScreenIsDoneOnceEveryNewcomerIsInvitedAndSharingCarriesTheReferralCode() {
        // The only API call answered; its JSON gives the referral code RAF123.
        val members = answering<MembersApi> { name ->
            if (name == "getRAFCampaignUserPerformance") Gson().fromJson("""{"title":"Refer","code":"RAF123"}""", RafPerformanceDto::class.java)
            else throw UnsupportedOperationException(name)
        }
        val raf = RafPerformanceRepository(members).injected()
        // Two newcomers stored under nonSetelMembers, Zara first.
        val handle = SavedStateHandle(
            mapOf("nonSetelMembers" to listOf(CirclesMemberAdded("Zara", "60111"), CirclesMemberAdded("Ali", "60122"))),
        )
        val model = InviteNonSetelMembersViewModel(
            blank(AccountRepository::class.java),
            raf,
            answering<CirclesRepository> { throw UnsupportedOperationException(it) },
            FeatureManager(RuntimeEnvironment.getApplication(), GsonJsonConverter(Gson()), blank(CartRepo::class.java)),
            handle,
        )
        val shared = mutableListOf<Pair<MultilingualText, String>>()
        CoroutineScope(Dispatchers.Unconfined).launch { model.shareTextFlow.collect { shared += it } }
        shadowOf(Looper.getMainLooper()).idle()
        // They come back as Ali then Zara, so the model reorders them rather than keeping the
        // handle's order.
        assertEquals(listOf("Ali", "Zara"), model.membersFlow.value.map { it.fullName })

        model.setUiState(InviteState.Done)
        // Ali keeps his number under a longer name; with Zara not yet updated, the state must stay
        // Done.
        model.updateMember(CirclesMemberAdded("Ali Bin Abu", "60122"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(InviteState.Done, model.uiStateFlow.value)
        // Once the second member is updated too, the state moves on to AllMembersCreated.
        model.updateMember(CirclesMemberAdded("Zara", "60111"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(InviteState.AllMembersCreated, model.uiStateFlow.value)

        model.emitShareText()
        shadowOf(Looper.getMainLooper()).idle()
        // One share is emitted, pairing an empty MultilingualText with the code from the API.
        assertEquals(listOf(MultilingualText() to "RAF123"), shared)
    }
}
