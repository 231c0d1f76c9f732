/*
 * Shows a paged list of payment transactions, grouped by month, with date and category filters,
 * pull-to-refresh, retry and a statement-email action. The view model owns the filter, date and
 * paging state. The fragment collects its flows with the view lifecycle, submits paging data to
 * the adapter, and reacts to the adapter's load states to switch the spinner, empty text, retry
 * layout and selection decoration. Date choices come back from child bottom sheets through
 * fragment-result keys registered in onCreate. Two decorations read the same adapter: a divider
 * between rows of one month and a sticky header on each month's first row.
 */
package com.alsaria.zap.payments.history

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.AccountEvent
import com.alsaria.zap.analytics.events.PaymentEvent
import com.alsaria.zap.manager.WifiState
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.payments.history.customdate.CustomDateBottomSheetDialogFragment
import com.alsaria.zap.payments.history.filter.FilterHistoryBottomSheetDialogFragment
import com.alsaria.zap.payments.history.filter.TransactionFilter
import com.alsaria.zap.payments.history.selectdate.ItemDate
import com.alsaria.zap.payments.history.selectdate.SelectDateBottomSheetDialogFragment
import com.alsaria.zap.payments.history.selectdate.adapter.PaymentHistoryAdapter
import com.alsaria.zap.payments.history.selectdate.adapter.LoadStateAdapter
import com.alsaria.zap.payments.history.sendemail.SendEmailBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.itemdecoration.ConditionalDividerItemDecoration
import com.alsaria.zap.utils.formatDateOnly
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentPaymentHistoryBinding
import decoration.SelectionHelper
import dev.chrisbanes.insetter.applyInsetter
import ui.decoration.StickyHeaderDecoration
import app.ui.sheets.setDialogResultListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui.DebouncedClickListener

class PaymentHistoryFragment : BaseScreenFragment(R.layout.fragment_payment_history) {

    private val binding: FragmentPaymentHistoryBinding by viewBinding(FragmentPaymentHistoryBinding::bind)
    override val viewModel: PaymentHistoryViewModel by viewModels()

    private val navArgs: PaymentHistoryFragmentArgs by navArgs()
    /**
     * A null nav argument becomes NONE, which onCreate treats as "do not send the history-opened
     * analytics event".
     */
    private val source by lazy { navArgs.source ?: Source.NONE }
    private val showBackIcon by lazy { navArgs.slideFromBottom }

    private val adapter: PaymentHistoryAdapter by lazy {
        // The member id falls back to an empty string when the view model returns null. A row tap
        // only asks the view model to open the transaction; the receipt screen opens later, from
        // transactionEventsFlow.
        PaymentHistoryAdapter(viewModel.getMemberId() ?: "") { viewModel.openTransaction(it) }
    }

    /**
     * One instance is kept, so the remove and add calls in the load-state handler always act on
     * the same decoration object.
     */
    private val selectionHelper = SelectionHelper()

    /**
     * Lazy because it reads the binding and the adapter, which are usable only once the view
     * exists; it is first touched in onViewCreated.
     */
    private val dividerDecoration by lazy {
        ConditionalDividerItemDecoration(
            orientation = RecyclerView.VERTICAL,
            isDividerCondition = isSameGroup@{ itemProvider, position ->
                val thisItem = itemProvider.getItemOrNull(position) ?: return@isSameGroup false
                // A null lookup for either row returns false, so no divider is drawn after the
                // last loaded row. Between rows of different months no divider is drawn either,
                // and the sticky header marks the change instead.
                val nextItem = itemProvider.getItemOrNull(position + 1) ?: return@isSameGroup false
                thisItem.isSameMonth(nextItem)
            },
            itemProvider = adapter,
        ).apply {
            setDrawable(
                ContextCompat.getDrawable(binding.recyclerView.context, R.drawable.line_divider_default)!!,
            )
        }
    }

    private val stickyHeaderDecoration by lazy {
        StickyHeaderDecoration(
            isHeaderCondition = isGroupStart@{ itemProvider, position ->
                val thisItem = itemProvider.getItemOrNull(position) ?: return@isGroupStart false
                // A null lookup for the previous row counts as a group start. For rows March,
                // March, April, with position 0 having no previous item, headers fall on positions
                // 0 and 2.
                val previousItem = itemProvider.getItemOrNull(position - 1) ?: return@isGroupStart true
                !thisItem.isSameMonth(previousItem)
            },
            headerTextGenerator = { item ->
                item.createdAt.formatDateOnly(
                    shortMonth = true,
                    removeComma = true,
                )
            },
            itemProvider = adapter,
            true,
        )
    }

    override val isScreenSecure: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The event is tracked once per fragment creation and only when a caller passed a source.
        if (source != Source.NONE) {
            analyticManager.trackEventModel(PaymentEvent.PaymentHistory(source))
        }
        // The date picker returns its choice here. applyDate either stores a preset range or opens
        // the custom-range sheet. A bundle without a readable ItemDate is ignored.
        childFragmentManager.setFragmentResultListener("date_selected_action", this) { _, bundle ->
            bundle.readItemDate()?.let { applyDate(it) }
        }
        // Backing out of the custom-range sheet reopens the preset picker rather than closing the
        // flow.
        childFragmentManager.setFragmentResultListener("back_action", this) { _, _ ->
            showDateSelector()
        }
        // The custom-range sheet's confirmed range updates the label and the view model directly.
        // No date analytics is sent here, because applyDate already tracked it when CUSTOM_DATE
        // was picked.
        childFragmentManager.setFragmentResultListener("apply_action", this) { _, bundle ->
            bundle.readItemDate()?.let {
                binding.textDate.text = it.getDateRangeText()
                viewModel.setItemDate(it)
            }
        }

        // This runs when the positive button of the alert from openEditProfile is pressed, because
        // that button carries the same request key.
        setDialogResultListener(KEY_REQUEST_EDIT_PROFILE) {
            analyticManager.trackEventModel(
                AccountEvent.AccountUpdateProfileAttempt(source = "payment_history_send_mail", needVerification = "enabled"),
            )
            navigationListener.navigator.navigateToEditProfile("payment_history_send_mail")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Top padding keeps the content below the status bar. The list and the send button get
        // bottom padding and margin so their last row and the button stay above the navigation
        // bar.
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
        binding.buttonSendEmail.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                margin(bottom = true)
            }
        }

        setupToolbar(getString(R.string.payment_history_title))
        // When the screen slides in from the bottom, the toolbar's navigation icon is replaced
        // with a cross.
        if (showBackIcon) {
            binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_s_cross_m_grey53)
        }
        // Besides the debounce, showDateSelector checks for a sheet already shown under its tag,
        // so quick taps cannot stack two pickers.
        binding.textDate.setOnClickListener(
            object : DebouncedClickListener(800) {
                override fun onDebouncedClick(v: View) {
                    showDateSelector()
                }
            },
        )
        binding.buttonRetry.setOnClickListener(
            object : DebouncedClickListener(800) {
                override fun onDebouncedClick(v: View) {
                    adapter.retry()
                }
            },
        )
        // With no item animator, refreshed pages replace rows without change animations.
        binding.recyclerView.itemAnimator = null

        // The header and footer show prepend and append load states, and their retry buttons call
        // the same paging adapter as the retry layout.
        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = LoadStateAdapter(retry = { adapter.retry() }),
            footer = LoadStateAdapter(isFooter = true, retry = { adapter.retry() }),
        )
        // The divider is added before the sticky header, so the headers are drawn after the
        // dividers.
        binding.recyclerView.addItemDecoration(dividerDecoration)
        binding.recyclerView.addItemDecoration(stickyHeaderDecoration)

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.primary)
        binding.swipeRefreshLayout.setOnRefreshListener {
            adapter.refresh()
        }

        // Each refresh request reloads paging from scratch with the current filters.
        viewModel.refreshRequestsFlow
            .asLiveData()
            .observe(viewLifecycleOwner) {
                adapter.refresh()
            }

        viewModel.transactionFilterFlow
            .asLiveData()
            .observe(viewLifecycleOwner) { transactionFilter ->
                updateFilterUi(transactionFilter)

                // The click listener is replaced on every emission, so the filter sheet always
                // opens with the latest filter instead of the one captured first.
                binding.layoutFilter.setOnClickListener(
                    object : DebouncedClickListener(800) {
                        override fun onDebouncedClick(v: View) {
                            showFilterSheet(transactionFilter)
                        }
                    },
                )
            }

        // A custom range shows its date text; every preset shows the string resource held in
        // dateType.value.
        viewModel.itemDateFlow
            .asLiveData()
            .observe(viewLifecycleOwner) {
                binding.textDate.text = if (it.dateType == ItemDate.DateType.CUSTOM_DATE) {
                    it.getDateRangeText()
                } else {
                    getString(it.dateType.value)
                }
            }

        // As with the filter, the listener is rebuilt on each login emission. A logged-in user
        // gets the send-email sheet; anyone else gets the profile-update alert.
        viewModel.isLoggedIn
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { loggedIn ->
                binding.buttonSendEmail.setOnClickListener(
                    object : DebouncedClickListener(800) {
                        override fun onDebouncedClick(v: View) {
                            if (loggedIn) openSendEmail() else openEditProfile()
                        }
                    },
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.circleSelectionsFlow
            .asLiveData()
            .observe(viewLifecycleOwner) {
                navigationListener.homeNavigationListener.showCirclesMemberScreen(it)
            }

        // A tapped row's receipt, once its view model has loaded it, opens on its own screen.
        viewModel.transactionEventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { navigationListener.homeNavigationListener.showPaymentReceipt(receipt = it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an older submitData when a new PagingData arrives, for example
            // after a filter or date change.
            viewModel.pagedTransactions.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }

        adapter.loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { loadStates ->
                val state = loadStates.toPagingUiState(adapter)
                // The list is shown only on success. The empty text appears only when nothing is
                // loading, there is no error and the list is empty. The retry layout appears only
                // for an error on an empty list, so an error with rows already loaded keeps the
                // rows.
                binding.swipeRefreshLayout.isRefreshing = state.isDataLoading
                binding.recyclerView.isVisible = state.isListSuccess
                binding.textEmptyTransaction.isVisible = !state.isDataLoading && !state.isError && state.isListEmpty
                binding.layoutRetry.isVisible = state.isError && state.isListEmpty

                // The current date is read synchronously, so every load-state change re-evaluates
                // the text and decoration against it.
                val itemDate = viewModel.itemDateFlow.value
                binding.textEmptyTransaction.text = getString(itemDate.getTitleResId(state.isListSuccess))
                // Default date with no filter removes the selection decoration; non-default date
                // with a filter re-adds it. The other two combinations leave the decoration as it
                // was.
                if (itemDate.isDefault) {
                    if (!itemDate.isFiltered) {
                        binding.recyclerView.removeItemDecoration(selectionHelper)
                    }
                } else if (itemDate.isFiltered) {
                    // Removed first so the decoration is never added twice
                    binding.recyclerView.removeItemDecoration(selectionHelper)
                    binding.recyclerView.addItemDecoration(selectionHelper)
                }
                // This view is visible only while the list is visible with a non-default date and
                // an active filter.
                binding.viewDescriptionForAutoTest.isVisible =
                    binding.recyclerView.isVisible && !itemDate.isDefault && itemDate.isFiltered

                // The source's append and prepend errors are checked first, then the combined
                // ones. A refresh error is not passed on here; it shows the retry layout instead.
                val errorState = loadStates.source.append as? LoadState.Error
                    ?: loadStates.source.prepend as? LoadState.Error
                    ?: loadStates.append as? LoadState.Error
                    ?: loadStates.prepend as? LoadState.Error
                if (errorState != null) {
                    viewModel.handleError(DomainError.SystemException(errorState.error))
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        connectivityManager.connectionState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Visibility is read before it is reassigned below, so this compares the previous
                // outage state with the new emission and reloads once the connection becomes
                // available.
                if (binding.layoutInternetOutage.isVisible && it is WifiState.Available) {
                    adapter.refresh()
                }

                binding.outageView.setStatus(it)
                // Visibility is read from the connectivity manager rather than from the emitted state;
                // its isConnected() is true while the device counts as offline.
                // The outage layout and the date row are always shown in opposite states.
                binding.layoutInternetOutage.isVisible = connectivityManager.isConnected()
                binding.layoutDate.isVisible = !connectivityManager.isConnected()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showDateSelector() {
        // The tag lookup makes a second call a no-op while the picker is already showing.
        if (childFragmentManager.findFragmentByTag("SelectDateBottomSheetDialogFragment") != null) return

        val itemDate = viewModel.itemDateFlow.value
        // The picker receives the stored date type, so it opens on the current choice.
        SelectDateBottomSheetDialogFragment
            .newInstance(itemDate.dateType)
            .show(childFragmentManager, "SelectDateBottomSheetDialogFragment")
    }

    private fun showFilterSheet(transactionFilter: TransactionFilter) {
        // The chosen filter goes only to the view model; the UI changes when transactionFilterFlow
        // emits it back.
        FilterHistoryBottomSheetDialogFragment.newInstance(transactionFilter)
            .setCallback { itemFilter ->
                viewModel.setTransactionFilter(itemFilter)
            }
            .show(childFragmentManager, "FilterHistoryBottomSheetDialogFragment")
    }

    private fun updateFilterUi(transactionFilter: TransactionFilter) {
        // The count badge is hidden and the chevron shown only for None; any other filter shows
        // its code as the detail text.
        binding.layoutFilterCount.isVisible = transactionFilter != TransactionFilter.None
        binding.detailView.text = transactionFilter.toFilterCode()
        binding.subtitleView.apply {
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                if (transactionFilter is TransactionFilter.None) {
                    ContextCompat.getDrawable(context, R.drawable.ic_s_chevron_small_m_grey53)
                } else {
                    null
                },
                null,
            )
        }
    }

    /**
     * Example: Fuel maps to "1", FuelSetelShare to "2" and AllSetelShare to "3". Any filter not
     * listed, None included, falls to "0".
     */
    private fun TransactionFilter.toFilterCode(): String {
        return when (this) {
            TransactionFilter.Fuel,
            TransactionFilter.Others,
            TransactionFilter.NoneSetelShare,
            -> "1"

            TransactionFilter.All,
            TransactionFilter.FuelSetelShare,
            TransactionFilter.OthersSetelShare,
            -> "2"

            TransactionFilter.AllSetelShare -> "3"
            else -> "0"
        }
    }

    private fun openEditProfile() {
        // The positive button's request key links this alert to the listener registered in
        // onCreate; the negative button only dismisses it.
        AlertBottomSheetDialogFragment
            .newInstance(
                title = getString(R.string.request_forgot_password_dialog_title),
                message = getString(R.string.request_forgot_password_dialog_message),
            )
            .withPositiveButton(getString(R.string.account_update_profile), KEY_REQUEST_EDIT_PROFILE)
            .withNegativeButton(getString(R.string.request_forgot_password_dialog_dismiss))
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    private fun openSendEmail() {
        // first() suspends until sendEmailOptions emits once, and only then is the sheet shown. If
        // the view is destroyed first, the coroutine is cancelled and no sheet opens.
        viewLifecycleOwner.lifecycleScope.launch {
            val sendOptions = viewModel.sendEmailOptions.first()
            SendEmailBottomSheetDialogFragment.newInstance(sendOptions)
                .setCallback {
                    viewModel.sendStatementEmail(it)
                }
                .show(childFragmentManager, "SendEmailBottomSheetDialogFragment")
        }
    }

    private fun Bundle.readItemDate(): ItemDate? {
        // On API 33 and above the typed getter is used; older versions use the deprecated untyped
        // one with a safe cast. Either path yields null for a missing key or the wrong type.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable("item_date", ItemDate::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelable<Parcelable>("item_date") as? ItemDate
        }
    }

    private fun applyDate(itemDate: ItemDate) {
        // Every picker result is tracked, CUSTOM_DATE included, before any custom range has been
        // chosen.
        analyticManager.trackEventModel(PaymentEvent.PaymentDateRange(itemDate.dateType))
        when (itemDate.dateType) {
            ItemDate.DateType.CUSTOM_DATE -> {
                // The custom sheet starts from the stored from and to dates; its outcome returns
                // through the apply_action or back_action listeners.
                CustomDateBottomSheetDialogFragment
                    .newInstance(itemDate.fromDate, itemDate.toDate)
                    .show(childFragmentManager, "CustomDateBottomSheetDialogFragment")
            }

            else -> {
                binding.textDate.text = getString(itemDate.dateType.value)
                viewModel.setItemDate(itemDate)
            }
        }
    }

    /**
     * NONE stands for "no caller given" and turns off the history-opened event.
     */
    enum class Source {
        MORE,
        PAY,
        NONE,
    }

    companion object {
        /**
         * The same key is used when building the alert button and when registering its listener,
         * so the two must match.
         */
        private const val KEY_REQUEST_EDIT_PROFILE = "request_key_show_edit_profile"
    }
}
