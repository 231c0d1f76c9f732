/*
 * Checks how MyCircleViewModel2 turns a SetelCircle into its access state: who the current user
 * is, which members are listed and what monthly limit applies. The feature manager's flag cache is
 * filled by reflection with a master monthly limit of 300, and the account flow names user u2.
 * Each case builds a fresh model, loads a circle, idles the main looper and then reads state.
 */
package com.alsaria.zap.circles.ui.mycircle

import android.app.Application
import android.os.Looper
import app.featureflags.FeatureFlag
import app.model.Account
import com.alsaria.zap.domain.entity.circles.CirclesChargeLimit
import com.alsaria.zap.domain.entity.circles.CirclesMember
import com.alsaria.zap.domain.entity.circles.CirclesMemberStatus
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethod
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethodType
import com.alsaria.zap.domain.entity.circles.CirclesStatus
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.repo.AccountRepository
import java.math.BigDecimal
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.blank
import testing.featureManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyCircleViewModel2Test {

    /**
     * Arguments in order: the name, the status, a zero amount, the m- id, the t- id, the user id
     * and null.
     */
    private fun member(name: String, userId: String, status: CirclesMemberStatus) =
        CirclesMember(name, status, BigDecimal.ZERO, "m-$userId", "t-$userId", userId, null)

    /**
     * Matches the account u2 given to the model, so this member must come back as the current
     * user.
     */
    private val me = member("Aina", "u2", CirclesMemberStatus.JOINED)

    /**
     * Three members, with Ravi invited and Aina and Mei joined; only the monthly charge limit
     * changes between cases, while the other two limits stay at 50 and 6000.
     */
    private fun circle(status: CirclesStatus, monthly: String) = SetelCircle(
        id = "c1",
        userId = "owner",
        status = status,
        ownerName = "Hafiz",
        paymentMethod = CirclesPaymentMethod("w1", CirclesPaymentMethodType.WALLET_SETEL, BigDecimal.TEN),
        availablePaymentMethods = emptyList(),
        members = listOf(member("Ravi", "u1", CirclesMemberStatus.INVITED), me, member("Mei", "u3", CirclesMemberStatus.JOINED)),
        circlesChargeLimit = CirclesChargeLimit(BigDecimal("50"), BigDecimal(monthly), BigDecimal("6000")),
        circlePaymentMethodName = null,
    )

    private fun model(): MyCircleViewModel2 {
        val flags: FeatureManager = featureManager()
        // The flag is written straight into flagCache, so the model reads 300 as the master
        // monthly limit.
        @Suppress("UNCHECKED_CAST")
        (FeatureManager::class.java.getDeclaredField("flagCache").apply { isAccessible = true }.get(flags) as MutableMap<String, Any?>)[
            FeatureFlag.CircleMaximumMonthlyMasterLimit.key,
        ] = 300.0
        return MyCircleViewModel2(flags, blank(AccountRepository::class.java, "badgeFlow" to flowOf(Account(accountId = "u2", phone = "60123"))))
    }

    /**
     * loadMembers is followed by an idle looper, so the state read is the one settled after
     * loading.
     */
    private fun loaded(circle: SetelCircle) = model().run {
        loadMembers(circle)
        shadowOf(Looper.getMainLooper()).idle()
        state.value
    }

    @Test
    fun anActiveCircleListsTheOwnerFirstThenJoinedMembersCappedByTheMasterLimit() {
        val active = loaded(circle(CirclesStatus.ACTIVE, "500")) as CircleAccessState.Active

        assertEquals(me, active.currentUser)
        // The owner comes first, under its user id and owner name, then the joined members under
        // their m- ids; invited Ravi is left out.
        assertEquals(
            listOf(
                MemberItemViewState("owner", "Hafiz", MemberItemViewType.OWNER),
                MemberItemViewState("m-u2", "Aina", MemberItemViewType.MEMBER),
                MemberItemViewState("m-u3", "Mei", MemberItemViewType.MEMBER),
            ),
            active.members,
        )
        // compareTo is used rather than equals because BigDecimal equals also compares scale; a
        // requested 500 is capped at the 300 master limit.
        assertEquals(0, BigDecimal("300").compareTo(active.monthlyLimit))
        // A limit under the cap, such as 120, is kept as it is.
        assertEquals(0, BigDecimal("120").compareTo((loaded(circle(CirclesStatus.ACTIVE, "120")) as CircleAccessState.Active).monthlyLimit))
    }

    @Test
    fun aBlockedCircleShowsOnlyTheBlock() {
        // A blocked circle yields the Blocked state and no member data.
        assertEquals(CircleAccessState.Blocked, loaded(circle(CirclesStatus.BLOCKED, "500")))
    }
}
