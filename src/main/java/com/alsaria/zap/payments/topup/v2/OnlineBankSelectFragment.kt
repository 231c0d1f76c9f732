/*
 * Lists the banks available for online top-up in two groups, popular and other, and also in a
 * search result list, then records the bank the user picks. On view creation it asks the view
 * model to load banks and sets up the search box and three lists. It then collects two flows: the
 * full bank list feeds the popular and other adapters, and the filtered list feeds the search
 * adapter. Both paths mark the bank whose id matches the current payment selection. Tapping a bank
 * under maintenance shows an outage snackbar; any other tap stores the choice and pops back to the
 * top-up screen.
 */
package com.alsaria.zap.payments.topup.v2

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.google.android.material.color.MaterialColors
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.TopupEvent
import com.alsaria.zap.databinding.FragmentTopupSelectOnlineBankBinding
import com.alsaria.zap.payments.topup.TopupViewModel as TopupOutageViewModel
import com.alsaria.zap.payments.topup.TopupPaymentMethod
import com.alsaria.zap.payments.topup.TopupViewModel as TopupPaymentMethodViewModel
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.findNavHostFragment
import com.alsaria.zap.utils.formatRelativeDate
import com.alsaria.zap.utils.getTitleResourceId
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import extensions.addDivider
import app.ui.showSnackbarOnView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.payments.BankTopupMethod

class OnlineBankSelectFragment : BaseScreenFragment(R.layout.fragment_topup_select_online_bank) {
    private val binding by viewBinding(FragmentTopupSelectOnlineBankBinding::bind)

    private val bankSearchViewModel: TopupViewModel by activityViewModels()

    /**
     * Scoped to the parent of the navigation host, so the selection outlives this destination and
     * is read by the screen it pops back to.
     */
    private val topupViewModel: TopupPaymentMethodViewModel by viewModels(
        ownerProducer = { findNavHostFragment().requireParentFragment() },
    )

    private val banksViewModel: TopupOutageViewModel by activityViewModels()

    /**
     * All three adapters share one selection callback, so a tap behaves the same in every list.
     */
    private val popularBanksAdapter = BankTopupMethodAdapter(::onBankMethodSelected)
    private val otherBanksAdapter = BankTopupMethodAdapter(::onBankMethodSelected)
    private val searchResultAdapter = BankTopupMethodAdapter(::onBankMethodSelected)

    /**
     * Exposes the activity-scoped instance as the screen's view model; loadTopupBanks, banks,
     * filteredBanks and filterBanks are all reached through it.
     */
    override val viewModel: TopupViewModel
        get() = bankSearchViewModel

    /**
     * Null when nothing is selected or the selection is not a bank; the list mappers then compare
     * each bankId against null.
     */
    private val selectedBank get() = (topupViewModel.getSelectedPaymentMethod().value as? TopupPaymentMethod.Bank)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Requested on every view creation, including when the view is rebuilt after returning
        // from the back stack.
        viewModel.loadTopupBanks()
        setupViews()
        collectFlows()
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
    }

    private fun collectFlows() {
        // flowWithLifecycle defaults to STARTED, so collection pauses while the view is stopped;
        // launching in the view lifecycle scope cancels it when the view is destroyed.
        viewModel.banks.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showBankLists(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.filteredBanks.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showSearchResults(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Returns the search result RecyclerView only because the with block ends on it.
     */
    private fun setupViews(): RecyclerView =
        with(binding) {
            searchView.run {
                // Looks up the SearchView's inner text field by its platform resource name to
                // restyle it; the !! throws if no view with that id is found.
                findViewById<TextView>(resources.getIdentifier("android:id/search_src_text", null, null))!!.apply {
                    typeface = ResourcesCompat.getFont(context, R.font.vodafone_operator_text_rg)
                    TextViewCompat.setTextAppearance(this, R.style.Body1)
                    ViewCompat.setBackgroundTintList(
                        this,
                        ContextCompat.getColorStateList(context, R.color.search_field_background),
                    )
                    setTextColor(MaterialColors.getColor(this, R.attr.colorTextPrimary))
                    setHintTextColor(ResourcesCompat.getColor(resources, R.color.black_60, null))
                }
                setOnQueryTextListener(
                    object : SearchView.OnQueryTextListener {
                        // Returning false leaves submit handling to the SearchView; filtering
                        // happens as the text changes instead.
                        override fun onQueryTextSubmit(query: String?): Boolean = false

                        override fun onQueryTextChange(query: String?): Boolean {
                            // Null text is reported as unhandled; whitespace-only input such as "
                            // " trims to "" and brings back the popular and other lists; anything
                            // else is filtered in the view model and comes back through
                            // filteredBanks.
                            when (val trimmedQuery = query?.trim()) {
                                null -> return false
                                "" -> updateEmptyState(false)
                                else -> viewModel.filterBanks(trimmedQuery)
                            }
                            return true
                        }
                    },
                )
            }
            // Populate the components in this view
            recyclerPopularBanks.run {
                // With no item animator, submitList updates that re-mark the selected bank redraw
                // without change animations.
                itemAnimator = null
                adapter = popularBanksAdapter
                addDivider(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.shape_divider,
                    )!!,
                )
                // Snaps items to the start edge, and setSnapLastItem(true) lets the final item
                // snap as well.
                GravitySnapHelper(Gravity.START).apply {
                    attachToRecyclerView(this@run)
                    setSnapLastItem(true)
                }
            }
            recyclerOtherBanks.run {
                itemAnimator = null
                adapter = otherBanksAdapter
                addDivider(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.shape_divider,
                    )!!,
                )
                GravitySnapHelper(Gravity.START).apply {
                    attachToRecyclerView(this@run)
                    setSnapLastItem(true)
                }
            }
            recyclerSearchResult.run {
                itemAnimator = null
                adapter = searchResultAdapter
                addDivider(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.shape_divider,
                    )!!,
                )
                GravitySnapHelper(Gravity.START).apply {
                    attachToRecyclerView(this@run)
                    setSnapLastItem(true)
                }
                this
            }
        }

    /**
     * Marks the selected bank, sorts by name and switches the screen to search mode; for example,
     * an empty result hides the list and shows textNoResults.
     */
    private fun showSearchResults(searchResult: List<BankTopupMethod>) =
        searchResult.map { item ->
            if (item.bankId == selectedBank?.bank?.bankId) item.copy(isSelected = true) else item
        }.sortedBy { it.name }
            .apply {
                searchResultAdapter.submitList(this)
                updateEmptyState(true, isEmpty())
            }

    /**
     * shouldShow picks the mode: false shows both headed lists and hides the search views, true
     * hides them and shows either the result list or the no-results text; isEmpty is read only in
     * search mode.
     */
    private fun updateEmptyState(
        shouldShow: Boolean,
        isEmpty: Boolean = false,
    ) = with(binding) {
        textPopularBanks.visibility = if (shouldShow.not()) View.VISIBLE else View.GONE
        textOtherBanks.visibility = if (shouldShow.not()) View.VISIBLE else View.GONE
        recyclerPopularBanks.visibility = if (shouldShow.not()) View.VISIBLE else View.GONE
        recyclerOtherBanks.visibility = if (shouldShow.not()) View.VISIBLE else View.GONE
        recyclerSearchResult.visibility = if (shouldShow && isEmpty.not()) View.VISIBLE else View.GONE
        textNoResults.visibility = if (shouldShow && isEmpty) View.VISIBLE else View.GONE
    }

    /**
     * Splits by the popular flag, each part sorted by name, so every bank lands in exactly one of
     * the two lists.
     */
    private fun showBankLists(bankTopupMethods: List<BankTopupMethod>) =
        bankTopupMethods.map { item ->
            if (item.bankId == selectedBank?.bank?.bankId) item.copy(isSelected = true) else item
        }.run {
            popularBanksAdapter.submitList(filter { it.popular }.sortedBy { it.name })
            otherBanksAdapter.submitList(filter { it.popular.not() }.sortedBy { it.name })
        }

    private fun onBankMethodSelected(method: BankTopupMethod) {
        // A bank under maintenance is never stored as the selection.
        if (method.isMaintenance) {
            showMaintenanceError(method)
        } else {
            analyticManager.trackEventModel(TopupEvent.TopupPaymentMethodSelection("bank"))
            // The stored copy carries isSelected, so the top-up screen receives it already marked.
            topupViewModel.selectPaymentMethod(
                TopupPaymentMethod.Bank(bank = method.copy(isSelected = true)),
            )
            // Pops back to the topupV2Fragment destination and keeps it on the stack.
            findNavController().popBackStack(R.id.topupV2Fragment, inclusive = false)
        }
    }

    private fun showMaintenanceError(method: BankTopupMethod) {
        // Read once at tap time and may be null, in which case only the no-end message can result.
        val bankOutage = banksViewModel.getOutageState().value
        // A bank without a name shows no message at all.
        method.name?.let { name ->
            val matchingOutage = bankOutage?.outages?.firstOrNull { outage ->
                getString(outage.featureFlagState.getTitleResourceId()) == name
            }

            // Null when there is no matching outage or the schedule lacks that timestamp.
            val startTime =
                matchingOutage?.scheduleOutage
                    ?.offlineAt
                    ?.let { DateUtils2.parseTimestamp(it) }
            val endTime =
                matchingOutage?.scheduleOutage
                    ?.onlineAt
                    ?.let { DateUtils2.parseTimestamp(it) }

            // Each bound is formatted relative to the other when scheduled, otherwise it falls
            // back to the outage state's own startTime or endTime.
            val start =
                startTime?.let { startTime.formatRelativeDate(endTime) } ?: bankOutage?.startTime
            val end =
                endTime?.let { endTime.formatRelativeDate(startTime) } ?: bankOutage?.endTime

            // Either bound missing or empty picks the message that names only the bank; for
            // example, a known start with a null end still gives the no-end message.
            val message =
                if (start.isNullOrEmpty() || end.isNullOrEmpty()) {
                    getString(
                        R.string.maintenance_message_bank_no_end,
                        name,
                    )
                } else {
                    getString(
                        R.string.inform_user_bank_maintenance_message,
                        name,
                        start,
                        end,
                    )
                }
            // Shown on the parent fragment's view; with no parent or no view, the message is
            // dropped.
            parentFragment?.view?.let {
                it.showSnackbarOnView(
                    message,
                    SnackbarType.ERROR,
                )
            }
        }
    }
}
