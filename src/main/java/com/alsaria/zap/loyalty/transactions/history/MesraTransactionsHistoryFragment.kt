/*
 * Shows a paged list of loyalty history items grouped by month, with pull-to-refresh and a
 * maintenance state. onViewCreated sets up insets, the recycler view, its decorations and the
 * scroll listener. It then requests the first page and collects the view model's transactions,
 * maintenance and selected-transaction streams, each tied to the view lifecycle. Scrolling reports
 * the last fully visible position so the view model can fetch more pages. An item click goes to
 * the view model, which emits the id that opens the details screen. The recycler view and both
 * decorations share one adapter, created lazily once per fragment instance.
 */
package com.alsaria.zap.loyalty.transactions.history

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.loyalty.transactions.LoyaltyHistory
import com.alsaria.zap.loyalty.transactions.LoyaltyTransactionsAdapter
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.itemdecoration.ConditionalDividerItemDecoration
import com.alsaria.zap.utils.formatDateOnly
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentMesraTransactionsHistoryBinding
import dev.chrisbanes.insetter.applyInsetter
import ui.decoration.StickyHeaderDecoration
import extensions.getWindowBackground
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Calendar

internal class MesraTransactionsHistoryFragment :
    BaseScreenFragment(R.layout.fragment_mesra_transactions_history) {

    private val binding by viewBinding(FragmentMesraTransactionsHistoryBinding::bind)

    override val viewModel: TransactionHistoryViewModel by viewModels()

    /**
     * The lazy adapter outlives each view; the recycler view drops it when its view lifecycle is
     * destroyed.
     */
    private val adapter by lazy {
        createAdapter(this)
    }

    private var scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) { }
        // The divider under the toolbar shows unless item 0 is fully visible, so it also shows
        // when no item is fully visible (position -1).
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager

            layoutManager.apply {
                // first receives the last completely visible position and second the first one;
                // the last position is what goes to loadMoreIfNeeded.
                val first = findLastCompletelyVisibleItemPosition()
                val second = findFirstCompletelyVisibleItemPosition()

                binding.divider.isVisible = second != 0

                viewModel.loadMoreIfNeeded(first)
            }
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        // Fragment.isVisible is false when there is no attached view, so the binding is not
        // touched then.
        if (!isVisible) return
        binding.refreshLayout.isRefreshing = visible
    }

    private var background: Drawable? = null

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            itemAnimator = null

            // A divider goes below an item only when a next item exists and falls in the same
            // month, so month boundaries and the last item get none.
            addItemDecoration(
                ConditionalDividerItemDecoration(
                    orientation = LinearLayoutManager.VERTICAL,
                    isDividerCondition = { item, position ->
                        val curItem = item.getItemOrNull(position) ?: return@ConditionalDividerItemDecoration false
                        val nextItem = item.getItemOrNull(position + 1) ?: return@ConditionalDividerItemDecoration false // always return false at last item

                        curItem.isSameMonth(nextItem)
                    },
                    itemProvider = this@MesraTransactionsHistoryFragment.adapter
                ).apply {
                    // The non-null assertion throws if the divider drawable cannot be loaded.
                    setDrawable(
                        ContextCompat.getDrawable(requireActivity(), R.drawable.bg_divider)!!
                    )
                }
            )

            // A header goes at position 0 and wherever the month differs from the previous item;
            // for March, March, February there are headers at 0 and 2. A missing item at the
            // position gives no header.
            addItemDecoration(
                StickyHeaderDecoration(
                    itemProvider = this@MesraTransactionsHistoryFragment.adapter,
                    isSticky = true,
                    isHeaderCondition = { p, position ->
                        val curItem = p.getItemOrNull(position)
                            ?: return@StickyHeaderDecoration false
                        val previousItem = p.getItemOrNull(position - 1)
                            ?: return@StickyHeaderDecoration true
                        !curItem.isSameMonth(previousItem)
                    },
                    headerTextGenerator = { item ->
                        val calendar = Calendar.getInstance()
                        calendar.time = item.createdAt
                        val monthYear = calendar.time.formatDateOnly(includeYear = true, shortMonth = true)

                        monthYear
                    }
                ).apply {
                    // The header colour is a resource, so it needs an attached context when the
                    // decoration is built.
                    setHeaderTextColor(ContextCompat.getColor(requireContext(), R.color.zapBlackMaterial))
                    setHeaderLetterSpacing(0.1f)
                }
            )
        }
    }

    private fun submitItems(items: List<LoyaltyHistory>) {
        adapter.submitList(items)
    }

    private fun updateMaintenanceState(isLoyaltyMaintenance: Boolean) {
        binding.layoutMaintenance.isVisible = isLoyaltyMaintenance
        binding.recyclerView.isVisible = !isLoyaltyMaintenance
    }

    private fun openTransaction(id: String) {
        homeNavigationListener.openLoyaltyTransactionDetails(id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The window background is kept so showTransactions can put it back after the empty-state
        // background has been used.
        background = requireContext().getWindowBackground()

        // The root takes top padding for the status bar and the list takes bottom padding for the
        // navigation bar, so the list can scroll under the bottom system bar.
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true)
            }
        }

        binding.recyclerView.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(bottom = true)
            }
        }

        binding.toolbar.setNavigationOnClickListener(::onBackClicked)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setupRecyclerView()
            addOnScrollListener(scrollListener)

            this.adapter = this@MesraTransactionsHistoryFragment.adapter

            val recyclerView = this
            // The adapter is created once per fragment instance and outlives each view, so
            // detaching it here lets the destroyed recycler view be released.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    recyclerView.adapter = null
                }
            })
        }

        binding.refreshLayout.setOnRefreshListener(::onRefreshRequested)
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)


        // The view model receives this string resource as its search text before the first load is
        // requested.
        requireContext().getString(R.string.free_for_wallet_with_release_duration_ends).let {
            viewModel.setSearchText(it)
        }

        // The first page is requested on every view creation, including a return from the back
        // stack.
        viewModel.loadTransactions(firstPage = true)

        // The maintenance flag swaps the maintenance layout for the list.
        viewModel.wildCardFlow.asLiveData().observe(viewLifecycleOwner, ::onMaintenanceChanged)
        // flowWithLifecycle collects only while the view is at least STARTED and starts collecting
        // again each time it returns to that state.
        viewModel.transactionsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showTransactions(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.selectedTransactionIdFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { openTransaction(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onBackClicked(view: View) {
        this@MesraTransactionsHistoryFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Pull-to-refresh reloads from the first page; setProgressVisible drives the spinner.
     */
    private fun onRefreshRequested() {
        viewModel.loadTransactions(firstPage = true)
    }

    private fun onMaintenanceChanged(isLoyaltyMaintenance: Boolean) {
        updateMaintenanceState(isLoyaltyMaintenance)
    }

    private fun onTransactionClicked(it: LoyaltyHistory.LoyaltyTransaction) {
        viewModel.selectTransaction(it)
    }

    private fun showTransactions(transactions: List<LoyaltyHistory>) {
        // an empty-state item gets a plain background instead of the window background
        if (transactions.any { it is LoyaltyHistory.EmptyListMessage }) {
            binding.recyclerView.setBackgroundResource(R.color.colorBackground)
        } else {
            // The stored background may be null, which leaves the list with no background.
            binding.recyclerView.background = background
        }
        submitItems(transactions)
    }

    companion object {
        fun newInstance(): MesraTransactionsHistoryFragment {
            return MesraTransactionsHistoryFragment()
        }

        /**
         * The companion has no instance, so the fragment comes in as f; the observer reads
         * f.binding when items are inserted, so it needs the view to exist then.
         */
        private fun createAdapter(f: MesraTransactionsHistoryFragment): LoyaltyTransactionsAdapter {
            return LoyaltyTransactionsAdapter(
                onLoyaltyTransactionClick = f::onTransactionClicked
            ).apply {
                registerAdapterDataObserver(
                    object : RecyclerView.AdapterDataObserver() {
                        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                            super.onItemRangeInserted(positionStart, itemCount)
                            val layoutManager = f.binding
                                .recyclerView
                                .layoutManager

                            // Items inserted at position 0 while the list already shows its top
                            // item would otherwise appear above the viewport. For example, a
                            // refresh that adds 3 items at 0 while item 0 is visible scrolls back
                            // to 0 so they are shown.
                            if (layoutManager is LinearLayoutManager
                                && positionStart == 0
                                && layoutManager.findFirstVisibleItemPosition() == 0
                            ) {
                                f.binding.recyclerView.scrollToPosition(0)
                            }
                        }
                    }
                )
            }
        }
    }
}
