/*
 * Shows badge groups in a scrolling list, opens badge details on tap, and keeps the list position
 * when the user leaves and comes back. Data from the view model's badgeGroups flow goes to
 * submitGroups, which builds BadgeGroup rows and scrolls to the group whose id matches badgeId.
 * The isLoading flow drives the scroll position: true freezes layout and records the first visible
 * item and its top offset, and false restores them. The view model's currentPage and totalPages
 * fields hold that position and offset, and pull-to-refresh zeroes them before fetching again.
 */
package com.alsaria.zap.badges.gallery

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.BadgeEvent
import com.alsaria.zap.databinding.FragmentBadgesGalleryBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.rewards.BadgeGroupDto

class BadgeGalleryFragment : BaseScreenFragment(R.layout.fragment_badges_gallery) {
    companion object {
        /**
         * The id stored here later picks which group submitGroups scrolls to.
         */
        fun newInstance(badgeId: String) = BadgeGalleryFragment().apply {
            this.badgeId = badgeId
        }
    }

    private val binding by viewBinding(FragmentBadgesGalleryBinding::bind)
    override val viewModel by viewModels<BadgeGalleryViewModel>()

    private var badgeId by nullableArgument<String>()

    private val adapter = BadgeGroupGalleryAdapter(::onBadgeClick)

    /**
     * Marks loading on pause so the isLoading collector records where the user left the list.
     */
    override fun onPause() {
        viewModel.setLoadingAfterDelay(true)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // On the first load, submitGroups clears loading when data arrives; later resumes clear it
        // here instead, which restores the saved position.
        if (!viewModel.isFirstLoad) {
            viewModel.setLoadingAfterDelay(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticManager.trackEventModel(BadgeEvent.ViewBadgeGallery)

        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true)
            }
        }

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        binding.recyclerView.apply {
            adapter = this@BadgeGalleryFragment.adapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(-1) is true once the list has moved away from its top,
                    // so the shadow and opaque toolbar appear together.
                    binding.toolbarShadow.isVisible = recyclerView.canScrollVertically(-1)
                    if (recyclerView.canScrollVertically(-1)) {
                        showToolbarBackground()
                    } else if (recyclerView.canScrollVertically(1)) {
                        hideToolbarBackground()
                    }
                }
            })

            applyInsetter {
                type(navigationBars = true, statusBars = true) {
                    padding(bottom = true)
                }
            }
        }

        // Zeroing the saved position first makes the restore after the refresh land on the first
        // row's top.
        binding.swipeRefresh.setOnRefreshListener {
            resetScrollPosition()
            viewModel.fetchBadgeGroups()
        }

        viewModel.badgeGroups
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::submitGroups)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel
            .getViewErrors()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // An error hides the list only when nothing has been shown yet, so earlier data
                // stays visible.
                if (adapter.itemCount == 0) {
                    hideGroups()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel
            .isLoading
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isLoading ->
                binding.recyclerView.suppressLayout(isLoading)
                // Layout is suppressed while loading, so the saved position is the one the user
                // left.
                if (isLoading) saveScrollPosition() else scrollToSelectedPosition()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun setProgressVisible(isProgressVisible: Boolean) {
        // A running pull-to-refresh outside full-screen loading is ended through the swipe
        // spinner; every other case uses the screen's progress indicator.
        if (!viewModel.isFullScreenLoading && binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = isProgressVisible
        } else {
            showProgress(isProgressVisible, null)
        }
    }

    private fun addBadgeGroup(viewModels: ArrayList<BadgeGroup>, model: BadgeGroupDto) {
        // A null or empty badge list yields no row, so such groups are dropped.
        val badgeModels = ArrayList(model.badges?.map { it.toBadgeItem() } ?: emptyList())
        if (badgeModels.isNotEmpty()) {
            viewModels += BadgeGroup(
                name = model.name,
                description = model.description,
                action = model.action,
                badges = badgeModels,
                onActionClick = ::openLink
            )
        }
    }

    private fun openLink(link: String) {
        navigationListener.showDeeplinkPageOrWebView(uriString = link)
    }

    private fun onBadgeClick(presentationModel: Badge) {
        // Decides how returning from details behaves: a submitted verification refetches all
        // groups, otherwise loading clears after 100 ms and full-screen mode ends.
        setFragmentResultListener("request_is_badge_verification_submitted") { _, bundle ->
            if (bundle.getBoolean("bundle_key_is_badge_verification_submitted", false)) {
                viewModel.fetchBadgeGroups()
            } else {
                viewModel.setLoadingAfterDelay(false, 100L)
                viewModel.setFullScreenLoading(false)
            }
        }

        // Set before navigating so the position gets saved and setProgressVisible routes progress
        // to the full-screen indicator rather than the swipe spinner.
        viewModel.setFullScreenLoading(true)
        viewModel.setLoadingAfterDelay(true)

        navigationListener.homeNavigationListener.showBadgeDetailsFlow(
            presentationModel.id,
            presentationModel.periodIndex
        )
    }

    private fun resetScrollPosition() {
        // currentPage holds an item position and totalPages a pixel offset; zero and zero mean the
        // top of the first row.
        viewModel.currentPage = 0
        viewModel.totalPages = 0
    }

    private fun scrollToSelectedPosition() {
        requireActivity().runOnUiThread { restoreScrollPosition() }
    }

    private fun restoreScrollPosition() {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(viewModel.currentPage, viewModel.totalPages)
    }

    private fun saveScrollPosition() {
        requireActivity().runOnUiThread { saveScrollPositionNow() }
    }

    private fun saveScrollPositionNow() {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        viewModel.currentPage = layoutManager.findFirstVisibleItemPosition()
        // The offset is the row's top minus the list's top padding, for example a top of 120 px
        // with 40 px padding saves 80, and restoring with 80 puts the row back; if the row's view
        // is absent the offset becomes 0.
        viewModel.totalPages = layoutManager.findViewByPosition(viewModel.currentPage)?.top?.minus(binding.recyclerView.paddingTop) ?: 0
    }

    private fun hideToolbarBackground() {
        binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun showToolbarBackground() {
        // windowBackground is resolved from the toolbar's theme so the opaque toolbar matches the
        // screen behind it.
        binding.toolbar.setBackgroundColor(MaterialColors.getColor(binding.toolbar, android.R.attr.windowBackground))
    }

    private fun submitGroups(itemModels: List<BadgeGroupDto>) {
        if (itemModels.isEmpty()) {
            hideGroups()
        } else {
            binding.emptyMessage.isGone = true
            binding.recyclerView.isVisible = true

            val viewModels = ArrayList<BadgeGroup>()
            var position = 0

            // position is taken before the matched group is added, so it counts only kept groups;
            // a match on the fourth group after one empty group gives 2, and no match leaves 0.
            itemModels.forEach { model ->
                if (model.id == badgeId) {
                    position = viewModels.size
                }
                addBadgeGroup(viewModels, model)
            }

            adapter.submitList(viewModels)
            viewModel.setLoadingAfterDelay(false)

            (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        }
    }

    /**
     * Used both for an empty result and for an error while the adapter is still empty.
     */
    private fun hideGroups() {
        binding.recyclerView.isGone = true
        binding.emptyMessage.isVisible = true
    }
}
