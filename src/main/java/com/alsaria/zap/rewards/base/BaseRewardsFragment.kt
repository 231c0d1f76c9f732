/*
 * Provides the shared behaviour of rewards screens whose views come from subclasses through
 * nullable getters. When the view is created, it passes a config string to RewardsGoalsViewModel,
 * attaches the adapter and swipe-to-refresh, wires the chat button, requests goals and then lets
 * the subclass set up its views. Lists from the view model go to showGoals and on to the adapter,
 * and pull-to-refresh requests the same load again.
 */
package com.alsaria.zap.rewards.base

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.rewards.RewardsAdapter
import com.alsaria.zap.rewards.RewardsItem
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import viewmodel.di.RewardsGoalsViewModel

abstract class BaseRewardsFragment(
    @LayoutRes contentLayoutId: Int,
) : BaseScreenFragment(contentLayoutId) {

    /**
     * The click callback ignores which row was tapped, so every item click leads to the same
     * navigation call.
     */
    internal val adapter = RewardsAdapter { handleRewardsItemClick() }

    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout?
    abstract fun getRecyclerView(): RecyclerView?
    abstract fun getChatButton(): Button?

    abstract fun setupViews()

    private fun handleRewardsItemClick() {
        homeNavigationListener.onRewardsItemClick()
    }

    override val viewModel: RewardsGoalsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate rather than onViewCreated, so the event fires once per fragment
        // instance and not again when only its view is recreated.
        analyticManager.trackEvent(EventName.REWARDS_MAIN_VIEW)
    }

    private fun refreshRewards() {
        viewModel.loadGoals()
    }

    private fun openChat(view: View) {
        homeNavigationListener.startLiveChat(ZendeskChatTag.REWARDS_HOME)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val remoteLabel = requireContext().getString(R.string.rewards_config)
        // Set before the first loadGoals call below, so the view model already holds this text
        // when loading starts.
        viewModel.archivedText = remoteLabel

        setupRecyclerView()

        getChatButton()?.setOnClickListener { openChat(it) }

        // Load goals
        viewModel.loadGoals()

        setupViews()

        // Collection runs only while the view lifecycle is at least STARTED and is cancelled with
        // the view lifecycle scope, so lists stop reaching the adapter once the view is destroyed.
        viewModel.goals
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { uiEvent ->
                showGoals(uiEvent)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupRecyclerView() {
        with(getRecyclerView()) {
            this?.adapter = this@BaseRewardsFragment.adapter
            this?.layoutManager = object : LinearLayoutManager(activity) {
                override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
                    super.onItemsAdded(recyclerView, positionStart, itemCount)
                    // Scroll back to the top when a single item is inserted right above the first visible one
                    if (positionStart == 0 && itemCount == 1 && this.findFirstVisibleItemPosition() == 1) {
                        scrollToPosition(0)
                    }
                }
            }
        }
        getSwipeRefreshLayout()?.run {
            setColorSchemeResources(R.color.primaryColor)
            setOnRefreshListener { refreshRewards() }
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        // Below RESUMED the call is dropped rather than deferred, so the spinner keeps whatever
        // state it last had.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            getSwipeRefreshLayout()?.isRefreshing = visible
        }
    }

    /**
     * Empty by default, and nothing in this class calls it.
     */
    open fun onRewardsMaintenanceChanged(isRewardsOnMaintenance: Boolean) {
        // To be implemented by subclasses
    }

    open fun showGoals(goals: List<RewardsItem>) {
        adapter.submitList(goals)
    }
}
