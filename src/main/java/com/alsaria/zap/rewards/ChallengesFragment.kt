/*
 * Fills the challenges screen by giving the base rewards fragment the chat button, list and
 * pull-to-refresh layout from this fragment's own binding. On each goal load, the error header is
 * hidden and the maintenance explainer is refreshed before the base receives the goals. An error
 * shows the header only when the list is empty, and the header's retry button asks the view model
 * to load goals again.
 */
package com.alsaria.zap.rewards

import android.widget.Button
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentRewardsBinding
import com.alsaria.zap.rewards.base.BaseRewardsFragment
import com.alsaria.zap.utils.viewBinding

internal class ChallengesFragment : BaseRewardsFragment(R.layout.fragment_rewards) {

    private val bindingDelegate = viewBinding(FragmentRewardsBinding::bind)
    private val binding: FragmentRewardsBinding by bindingDelegate

    override fun getChatButton(): Button = binding.buttonChat

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeRefreshLayout

    /**
     * Keeps the explainer's visibility in step with the flag. The sub-label is set only during
     * maintenance, and only when it differs, so repeated calls leave unchanged text alone.
     */
    override fun onRewardsMaintenanceChanged(isRewardsOnMaintenance: Boolean) {
        super.onRewardsMaintenanceChanged(isRewardsOnMaintenance)
        with(binding.emptyBinding) {
            layoutMaintenanceExplainerCommon.isVisible = isRewardsOnMaintenance
            if (isRewardsOnMaintenance) {
                val label = getString(R.string.challenge_empty_sub_label)
                if (labelSecond.text != label) {
                    labelSecond.text = label
                }
            }
        }
    }

    override fun showGoals(goals: List<RewardsItem>) {
        binding.headerBinding.root.isGone = true
        // Re-reads the view model's maintenance state on every goal load, so the explainer matches
        // the data just received.
        onRewardsMaintenanceChanged(viewModel.isOnMaintenance())
        super.showGoals(goals)
    }

    override fun showErrorMessage(errorMessage: String?) {
        super.showErrorMessage(errorMessage)
        // Read after the base call. While goals are already listed, the header stays hidden and
        // only its text is updated.
        val isEmptyError = adapter.itemCount == 0
        binding.headerBinding.root.isVisible = isEmptyError
        with(binding.headerBinding) {
            textErrorMessage.text = errorMessage
        }
    }

    override fun setupViews() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.headerBinding.btnRetry.setOnClickListener {
            viewModel.loadGoals()
        }
    }

    companion object {

        fun newInstance(): ChallengesFragment {
            return ChallengesFragment()
        }
    }
}
