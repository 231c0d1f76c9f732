/*
 * Shows the rewards list through the base fragment, always placing a banner row first. A
 * maintenance row is appended while the view model reports maintenance. The second button asks the
 * navigation listener to start live chat.
 */
package com.alsaria.zap.rewards

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentRewardsNoMesraBinding
import com.alsaria.zap.rewards.base.BaseRewardsFragment
import com.alsaria.zap.utils.viewBinding

internal class RewardsNoMesraFragment : BaseRewardsFragment(R.layout.fragment_rewards_no_mesra) {

    private val bindingDelegate = viewBinding(FragmentRewardsNoMesraBinding::bind)
    private val binding: FragmentRewardsNoMesraBinding by bindingDelegate

    override fun getChatButton(): Button = binding.buttonChat

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeRefreshLayout

    override fun showGoals(goals: List<RewardsItem>) {
        // Works on a copy so the caller's list is left as given. For example, goals [A, B] during
        // maintenance become [Banner, A, B, Maintenance].
        val copy = goals.toMutableList()
        copy.add(0, RewardsItem.BannerItem)

        if (viewModel.isOnMaintenance()) {
            copy += RewardsItem.RewardsMaintenanceItem(R.string.challenge_empty_sub_label)
        }

        super.showGoals(copy)
    }

    override fun setupViews() {
        binding.secondButton.setOnClickListener {
            navigationListener.startLiveChat()
        }
    }

    companion object {

        fun newInstance(): RewardsNoMesraFragment {
            return RewardsNoMesraFragment()
        }
    }
}
