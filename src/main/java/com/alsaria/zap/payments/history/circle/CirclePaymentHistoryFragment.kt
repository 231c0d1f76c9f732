/*
 * Shows one circle member's paged payment history, with dividers inside each month and sticky
 * headers, and offers a menu with a single removal entry. The argument-backed properties give the
 * user id to the fragment-scoped PaymentHistoryViewModel as a Circles source, and the view model's
 * paged transactions are collected into the adapter. The adapter's load states drive the refresh
 * spinner, the retry layout, the empty text and a motion-layout transition, and append or prepend
 * errors are passed back to the view model. The menu entry opens a confirmation dialog, and its
 * keyed result calls loadMemberTransactions with the member id. Each emission of
 * circleSelectionsFlow shows a success snackbar, stores the result in the circle screen's
 * arguments and pops the back stack.
 */
package com.alsaria.zap.payments.history.circle

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.core.designsystem.component.BottomSheetMenuContent
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.dorvobex.core.ui.bottomsheet.MenuBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.circles.ui.mycircle.MyCircleFragment
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.payments.history.PaymentHistoryViewModel
import com.alsaria.zap.payments.history.ReceiptDestination
import com.alsaria.zap.payments.history.selectdate.adapter.PaymentHistoryAdapter
import com.alsaria.zap.payments.history.selectdate.adapter.LoadStateAdapter
import com.alsaria.zap.payments.history.toPagingUiState
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.itemdecoration.ConditionalDividerItemDecoration
import com.alsaria.zap.utils.colorFromHash
import com.alsaria.zap.utils.firstLetter
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentCirclePaymentHistoryBinding
import dev.chrisbanes.insetter.applyInsetter
import ui.decoration.ItemProvider
import ui.decoration.StickyHeaderDecoration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import app.model.PaymentTransaction
import app.ui.sheets.setDialogResultListener
import app.ui.sheets.setMenuResultListener
import app.ui.DebouncedClickListener
import app.ui.showSnackbar

class CirclePaymentHistoryFragment : BaseScreenFragment(R.layout.motion_refresh) {

    /**
     * Overrides the base class property, so BaseScreenFragment and this fragment share the same
     * instance, created per fragment by viewModels.
     */
    override val viewModel by viewModels<PaymentHistoryViewModel>()

    private val binding by viewBinding(FragmentCirclePaymentHistoryBinding::bind)

    /**
     * userId keys the history source and the adapter, memberId is read only when the removal
     * dialog returns, fullName fills the avatar, titles and dialog text, and the flag decides
     * whether that dialog shows a warning.
     */
    private var userId by argument<String>()
    private var memberId by argument<String>()
    private var fullName by argument<String>()
    private var isMembersExceedCurrentLevel by argument<Boolean>()
    /**
     * onMenuItemSelected compares the returned content to this instance with ==, so building the
     * menu and handling its result must both use this one property.
     */
    private val removeMemberResource =
        BottomSheetMenuContent.Resource(R.string.circle_remove_member, true)

    /**
     * Lazy so that userId is read on first use, after newInstance has set the arguments, not
     * during construction, which runs before that apply block.
     */
    private val adapter: PaymentHistoryAdapter by lazy { createAdapter() }
    /**
     * Both decorations hold the adapter, and itemDecoration also reads binding, so it must first
     * be touched after the view exists, as happens in onViewCreated.
     */
    private val itemDecoration:
        ConditionalDividerItemDecoration<PaymentTransaction> by lazy {
            createItemDecoration()
        }
    private val stickyHeaderDecoration:
        StickyHeaderDecoration<PaymentTransaction> by lazy { createStickyHeaderDecoration() }

    private fun createAdapter(): PaymentHistoryAdapter = PaymentHistoryAdapter(userId, ::onTransactionClicked)

    /**
     * Only hands the click to the view model; receipt navigation happens separately, when
     * transactionEventsFlow emits and onDateSelected forwards the destination.
     */
    private fun onTransactionClicked(transaction: PaymentTransaction) {
        viewModel.openTransaction(transaction)
    }

    private fun onDateSelected(date: ReceiptDestination) {
        navigationListener.homeNavigationListener.showPaymentReceipt(date)
    }

    /**
     * refresh reloads from the first page and backs pull-to-refresh, whereas retry re-runs only
     * loads that failed.
     */
    private fun refreshPaging() {
        adapter.refresh()
    }

    private fun retryPagingAdapter() {
        adapter.retry()
    }

    private fun refreshPagingAdapter() {
        adapter.retry()
    }

    private fun createItemDecoration() = ConditionalDividerItemDecoration(
        DividerItemDecoration.VERTICAL,
        ::shouldDrawDivider,
        adapter
    ).apply {
        // The !! throws if the divider drawable cannot be loaded.
        val drawable = ContextCompat.getDrawable(
            binding.recyclerView.context,
            R.drawable.divider_recycler_view_24dp
        )!!
        setDrawable(drawable)
    }

    /**
     * A divider is drawn below a position only when the next item exists and isSameMonth matches,
     * so the last row of each month and of the list get none; for a March item at 3 and an April
     * item at 4, position 3 returns false.
     */
    private fun shouldDrawDivider(
        itemProvider: ItemProvider<PaymentTransaction>,
        position: Int
    ): Boolean {
        // A null from getItemOrNull, such as a position past the end, means no divider.
        val currentItem = itemProvider.getItemOrNull(position) ?: return false
        val nextItem = itemProvider.getItemOrNull(position + 1) ?: return false

        return currentItem.isSameMonth(nextItem)
    }

    private fun createStickyHeaderDecoration() = StickyHeaderDecoration(
        ::isHeaderStart,
        ::formatHeader,
        adapter,
        true
    )

    /**
     * A header starts where there is no previous item or where isSameMonth with it is false; a
     * null current item gets none. For items March, March, April, positions 0 and 2 start headers.
     */
    private fun isHeaderStart(
        itemProvider: ItemProvider<PaymentTransaction>,
        position: Int
    ): Boolean {
        val currentItem = itemProvider.getItemOrNull(position) ?: return false
        val previousItem = itemProvider.getItemOrNull(position - 1) ?: return true

        return currentItem.isSameMonth(previousItem).not()
    }

    /**
     * The header text is formatted from the createdAt of the transaction passed in.
     */
    private fun formatHeader(transaction: PaymentTransaction) = DateUtils2.formatDateTime(transaction.createdAt)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The remove-member dialog reports under this key, and the same key is given to its
        // positive button below; both listeners are registered in onCreate so results delivered
        // after recreation still arrive.
        setDialogResultListener("request_key_remove_member") { onRemoveMemberResult() }
        setMenuResultListener { menuContent, _ ->
            onMenuItemSelected(menuContent)
        }
    }

    /**
     * Any other content is only logged, since the menu is built with this single entry.
     */
    private fun onMenuItemSelected(menuContent: BottomSheetMenuContent) {
        when (menuContent) {
            removeMemberResource -> showRemoveMemberDialog()
            else -> Logger.d("Unhandled object")
        }
    }

    private fun showRemoveMemberDialog() {
        val removeMemberMessage = getString(R.string.circle_remove_member_message, fullName)
        val dialog = AlertBottomSheetDialogFragment
            .newVerticalInstance(
                removeMemberMessage,
                getString(R.string.circle_remove_member_submessage)
            )
            .withDestructive(true)
            .withWarningMessage(
                if (!isMembersExceedCurrentLevel) {
                    null
                } else {
                    getString(R.string.circles_members_exceed_429)
                }
            )
            .withNegativeButton(getString(R.string.common_cancel))
            .withPositiveButton(getString(R.string.circle_remove), "request_key_remove_member")

        dialog.show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * The view parameter is unused; the signature only matches the click-listener reference set in
     * onViewCreated.
     */
    private fun onMenuClicked(view: View) {
        MenuBottomSheetDialogFragment
            .newInstance()
            .withItems(listOf(removeMemberResource))
            .show(childFragmentManager, "MenuBottomSheetDialogFragment")
    }

    /**
     * Goes through the activity's back dispatcher, so registered back callbacks run before any
     * default back handling.
     */
    private fun onNavigateUp(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Reached only through the dialog result key registered in onCreate.
     */
    private fun onRemoveMemberResult() {
        viewModel.loadMemberTransactions(memberId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Insets: top for the root, bottom for the list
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

        // Runs each time the view is created, before the collectors below are started.
        viewModel.setSource(PaymentHistoryViewModel.HistorySource.Circles(userId))

        binding.header.apply {
            val icon = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_baseline_24dp_white
            )!!
            setIconButtonDrawable(icon)
            setIconButtonEnabled(true)
            setIconButtonClickListener(::onMenuClicked)
            setNavigationOnClickListener(::onNavigateUp)
        }

        // Debounced at 800 ms so quick repeated taps do not queue several retries; the listener
        // holds the fragment to reach its adapter.
        binding.buttonRetry.setOnClickListener(RetryClickListener(fragment = this))

        binding.recyclerView.apply {
            // With no item animator, paging updates are applied without change animations.
            itemAnimator = null
            // The RecyclerView sees the concatenated adapter, while both decorations index the
            // plain paging adapter; the header item calls refreshPagingAdapter and the footer,
            // built with a true flag, calls retryPagingAdapter.
            adapter = this@CirclePaymentHistoryFragment.adapter.withLoadStateHeaderAndFooter(
                header = LoadStateAdapter(retry = ::refreshPagingAdapter),
                footer = LoadStateAdapter(true, ::retryPagingAdapter)
            )

            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        // The cast throws if the list is given another layout manager;
                        // pull-to-refresh is enabled only while position 0 is fully visible, so a
                        // downward swipe mid-list scrolls instead.
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                        binding.refreshLayout.isEnabled =
                            layoutManager.findFirstCompletelyVisibleItemPosition() == 0
                    }
                }
            )

            // Decorations run in the order they are added, so dividers are handled before the
            // sticky header.
            addItemDecoration(itemDecoration)
            addItemDecoration(stickyHeaderDecoration)

            binding.refreshLayout.apply {
                setColorSchemeResources(R.color.grey)

                setOnRefreshListener { refreshPaging() }
            }
        }

        binding.thirdText.setText(fullName)
        binding.fourthText.setText(fullName)

        // The avatar tint is computed from the first letter alone, not the whole name.
        val firstLetter = fullName.firstLetter()
        binding.firstText.text = firstLetter
        binding.firstText.backgroundTintList =
            ColorStateList.valueOf(firstLetter.colorFromHash())

        // collectLatest drops work on an older PagingData when a newer one arrives, and the launch
        // ends with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagedTransactions.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }

        // asLiveData with the view owner delivers destinations only while the view is at least
        // started.
        viewModel.transactionEventsFlow.asLiveData().observe(viewLifecycleOwner, ::onDateSelected)

        adapter
            .loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { loadStates ->
                val uiState = loadStates.toPagingUiState(adapter)

                binding.run {
                    refreshLayout.isRefreshing = uiState.isDataLoading

                    recyclerView.isVisible = uiState.isListSuccess
                    // The retry layout appears only for an error with an empty list; an error
                    // after items exist keeps the list visible.
                    layoutRetry.isVisible = uiState.isError && uiState.isListEmpty
                    textEmptyTransaction.isVisible = !uiState.isDataLoading && !uiState.isError &&
                        uiState.isListEmpty

                    groupTitle.isVisible = !uiState.isListEmpty
                    // An empty list transitions to constraint set id 0 instead of state_expanded,
                    // and the title group is hidden with it.
                    val constraintSetId = if (!uiState.isListEmpty) {
                        R.id.state_expanded
                    } else {
                        0
                    }
                    root.transitionToState(constraintSetId)
                }

                // Report the first load error found, if any
                (
                    loadStates.source.append
                        .let { it as? LoadState.Error }
                        ?: loadStates.source.prepend
                            .let { it as? LoadState.Error }
                        ?: loadStates.append
                            .let { it as? LoadState.Error }
                        ?: loadStates.prepend
                            .let { it as? LoadState.Error }
                    )
                    ?.let { viewModel.handleError(DomainError.SystemException(it.error)) }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Every emission, whatever its value, shows the same generic error snackbar.
        viewModel
            .navigationEventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { requireActivity().showSnackbar(getString(R.string.global_somethingWentWrong), SnackbarType.ERROR) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel
            .circleSelectionsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { setelCircle ->
                requireActivity().showSnackbar(
                    getString(R.string.circle_removed),
                    SnackbarType.SUCCESS
                )

                // Set the result as arguments to the MyCircleFragment and pop back stack
                val myCircleTabFragment =
                    requireActivity().supportFragmentManager.findFragmentByTag(
                        MyCircleFragment::class.java.canonicalName
                    )

                // The result goes into the arguments of the MyCircleFragment found by its
                // canonical class name tag; if no such fragment or arguments exist, nothing is
                // stored but the pop still happens.
                myCircleTabFragment?.arguments?.putAll(
                    Bundle().apply { putParcelable("setel_circle_key", setelCircle) }
                )

                // Pops the activity's back stack, not childFragmentManager, returning to the
                // screen below this one.
                requireActivity().supportFragmentManager.popBackStack()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {

        /**
         * isMembersExceedCurrentLevel defaults to false, so callers that omit it get no warning in
         * the removal dialog.
         */
        fun newInstance(
            userId: String,
            memberId: String,
            fullName: String,
            isMembersExceedCurrentLevel: Boolean = false
        ) = CirclePaymentHistoryFragment().apply {
            // Arguments are stored through argument so they survive process death and
            // recreation, unlike constructor parameters.
            this.userId = userId
            this.fullName = fullName
            this.memberId = memberId
            this.isMembersExceedCurrentLevel = isMembersExceedCurrentLevel
        }
    }

    /**
     * Nested rather than inner, so it holds the fragment explicitly; being nested, it can still
     * reach the private adapter.
     */
    private class RetryClickListener(
        private val fragment: CirclePaymentHistoryFragment
    ) : DebouncedClickListener(800L) {
        /**
         * Retries only loads that failed; pages already loaded stay in place.
         */
        override fun onDebouncedClick(view: View) {
            fragment.adapter.retry()
        }
    }
}
