package com.alsaria.zap.rewards

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.CardProgressBinding
import com.alsaria.zap.R
import com.alsaria.zap.home.constructedHomeActivity
import com.alsaria.zap.referfriend.ReferFriendFragment
import com.alsaria.zap.ui.fragment.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardsAdapterTest {
    private val binding = CardProgressBinding.inflate(
        LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Zap)),
        null,
        false,
    )

    /** A goal at its max shows the checkmark and a full 1/1 bar, with no count. */
    @Test
    fun aReachedGoalShowsTheCheckmarkInsteadOfTheCount() {
        RewardsAdapter.SingleGoalViewHolder(binding).bind(RewardsItem.SingleGoalItem(progress = 12, max = 10)) {}

        assertEquals(View.VISIBLE, binding.imageView.visibility)
        assertEquals(View.GONE, binding.textFirst.visibility)
        assertEquals(1, binding.progressBar.max)
        assertEquals(1, binding.progressBar.progress)
    }

    /** Below its max the goal counts progress over max, the unit before each number. */
    @Test
    fun aGoalInProgressCountsWithItsUnit() {
        RewardsAdapter.SingleGoalViewHolder(binding)
            .bind(RewardsItem.SingleGoalItem(progress = 3, max = 10, unit = "RM")) {}

        assertEquals(View.GONE, binding.imageView.visibility)
        assertEquals("RM3/RM10", binding.textFirst.text.toString())
        assertEquals(10, binding.progressBar.max)
    }

    /** A row that showed a reached goal, its bar at 1/1, shows the next goal's progress in full. */
    @Test
    fun aRowThatShowedAReachedGoalShowsTheNextGoalsProgress() {
        val holder = RewardsAdapter.SingleGoalViewHolder(binding)
        holder.bind(RewardsItem.SingleGoalItem(progress = 12, max = 10)) {}
        holder.bind(RewardsItem.SingleGoalItem(progress = 3, max = 10)) {}

        assertEquals(3, binding.progressBar.progress)
    }

    /** The refer-a-friend goal, tapped in a rewards screen's list, opens refer-a-friend over home. */
    @Test
    fun theReferAFriendGoalOpensReferAFriend() {
        val home = constructedHomeActivity()
        val rewards = ChallengesFragment()
        BaseFragment::class.java.getDeclaredField("navigationListener").apply { isAccessible = true }.set(rewards, home)
        rewards.adapter.submitList(listOf(RewardsItem.SingleGoalItem(title = "Refer a friend")))

        rewards.adapter.onBindViewHolder(RewardsAdapter.SingleGoalViewHolder(binding), 0)
        binding.root.performClick()
        home.supportFragmentManager.executePendingTransactions()

        assertEquals(ReferFriendFragment::class.java.canonicalName, home.supportFragmentManager.getBackStackEntryAt(0).name)
    }
}
