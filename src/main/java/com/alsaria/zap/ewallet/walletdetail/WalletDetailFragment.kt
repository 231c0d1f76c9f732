/*
 * Shows a wallet's total balance split into transferable and non-transferable parts, each section
 * with feature-flag-driven descriptions and a source-of-funds list. When the view is created, the
 * adapters and click handlers are wired first, and then three flows are collected while the view
 * lifecycle is active. Two settings flows fill each section's texts and adapter. The view model's
 * balance flow fills the amounts and the progress bar, and a null balance keeps pulsing skeleton
 * placeholders on screen. The launch source decides whether leaving the screen posts a fragment
 * result first.
 */
package com.alsaria.zap.ewallet.walletdetail

import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.PrefixFormat
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentWalletDetailBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.equalsDecimal
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.payments.SubWalletBalancesResponse
import ui.startPulseAnimation
import java.math.BigDecimal

class WalletDetailFragment : BaseScreenFragment(R.layout.fragment_wallet_detail) {
    /**
     * Tells the screen who opened it; only P2P_INSUFFICIENT changes back-navigation behaviour.
     */
    enum class Source {
        P2P_INSUFFICIENT,
        DEFAULT,
    }

    private val binding by viewBinding(FragmentWalletDetailBinding::bind)
    /**
     * Each section has its own adapter instance, so the two source-of-funds lists update
     * independently; setupViews reattaches them whenever the view is recreated.
     */
    private val transferableAdapter = SourceOfFundAdapter()
    private val nonTransferableAdapter = SourceOfFundAdapter()

    override val viewModel: WalletDetailViewModel by viewModels()

    /**
     * Assigned through newInstance before the fragment is shown and read when back is pressed.
     */
    private var source: Source by argument()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The lambda's receiver is the registered back callback, which handleBackPressed must
        // remove before re-dispatching.
        onBackPressed {
            handleBackPressed(this)
        }

        setupViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        // flowWithLifecycle pauses collection below STARTED and resumes it afterwards, and
        // launchIn on the view lifecycle scope cancels it once the view is destroyed.
        featureManager
            .observeValue(FeatureFlag.DuitNowP2pTransferableBalanceDescriptions, null, WalletDetailSettings::class.java)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { bindTransferableSettings(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        featureManager
            .observeValue(FeatureFlag.DuitNowP2pNonTransferableBalanceDescriptions, null, WalletDetailSettings::class.java)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { bindNonTransferableSettings(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.subWalletBalances
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { bindBalances(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun bindBalances(balances: SubWalletBalancesResponse?) =
        with(binding) {
            // A null response means loading, so the skeleton stays visible and the rest of the
            // block is skipped.
            setSkeletonVisible(balances == null)

            balances?.let { balances ->
                textTotalBalance.text = getString(
                    R.string.balance_details_high_level,
                    balances.totalBalances?.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
                )
                footerText.text = balances.totalTransferable?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                amountText.text = balances.totalNonTransferable?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)

                // Picks the bar background: grey when all three totals are zero, full when total
                // equals transferable, and red otherwise. For example, total 100 with transferable
                // 40 gets the red background with 40 of 100 filled.
                progressBar.progressDrawable = when {
                    // Because of the == true check, a null amount never matches, so a response
                    // with any null total falls through to a later branch.
                    balances.totalBalances?.equalsDecimal(BigDecimal.ZERO) == true &&
                        balances.totalTransferable?.equalsDecimal(BigDecimal.ZERO) == true &&
                        balances.totalNonTransferable?.equalsDecimal(BigDecimal.ZERO) == true -> {
                        ContextCompat.getDrawable(requireContext(), R.drawable.vd_progress_bg_grey)
                    }
                    balances.totalBalances?.equalsDecimal(balances.totalTransferable) == true -> {
                        ContextCompat.getDrawable(requireContext(), R.drawable.vd_progress_100)
                    }
                    else -> {
                        ContextCompat.getDrawable(requireContext(), R.drawable.vd_progress_bg_red)
                    }
                }
                // toInt drops the fraction, so a total of 12.75 with a transferable amount of
                // 12.40 gives max 12 and progress 12. Null amounts become 0.
                progressBar.max = balances.totalBalances?.toInt() ?: 0
                progressBar.progress = balances.totalTransferable?.toInt() ?: 0
            }
        }

    private fun bindTransferableSettings(settings: WalletDetailSettings?) =
        with(binding) {
            subtitleText.text = settings?.intro?.localizeMultilingual
            valueText.text = settings?.title?.localizeMultilingual
            val localizedNote = settings?.note?.localizeMultilingual
            textNoteTransferable.text = localizedNote
            // A null or blank localized note removes the view from layout instead of leaving an
            // empty gap.
            textNoteTransferable.visibility = if (localizedNote.isNullOrBlank()) {
                HIDDEN_VISIBILITY
            } else {
                View.VISIBLE
            }

            // Null settings submit a null list, which empties the section.
            transferableAdapter.submitList(settings?.sourceOfFunds)
        }

    private fun bindNonTransferableSettings(settings: WalletDetailSettings?) =
        with(binding) {
            titleText.text = settings?.intro?.localizeMultilingual
            detailText.text = settings?.title?.localizeMultilingual
            val localizedNote = settings?.note?.localizeMultilingual
            textNoteNonTransferable.text = localizedNote
            textNoteNonTransferable.visibility = if (localizedNote.isNullOrBlank()) {
                HIDDEN_VISIBILITY
            } else {
                View.VISIBLE
            }
            nonTransferableAdapter.submitList(settings?.sourceOfFunds)
        }

    private fun setSkeletonVisible(isSkeletonEnabled: Boolean) =
        with(binding) {
            // Real content and skeleton placeholders take opposite visibility, so exactly one of
            // each pair shows.
            layoutTransferable.visibility = if (!isSkeletonEnabled) View.VISIBLE else HIDDEN_VISIBILITY
            bottomSection.root.visibility = if (isSkeletonEnabled) View.VISIBLE else HIDDEN_VISIBILITY
            layoutNonTransferable.visibility = if (!isSkeletonEnabled) View.VISIBLE else HIDDEN_VISIBILITY
            topSection.root.visibility = if (isSkeletonEnabled) View.VISIBLE else HIDDEN_VISIBILITY
            textTotalBalance.visibility = if (!isSkeletonEnabled) View.VISIBLE else HIDDEN_VISIBILITY
            textTotalBalanceSkeleton.visibility = if (!isSkeletonEnabled) HIDDEN_VISIBILITY else View.VISIBLE

            // The pulse animation runs only while loading, and the other branch clears it so the
            // hidden views stop animating.
            if (isSkeletonEnabled) {
                bottomSection.messageText.text = getString(R.string.shimmer_modal_message)
                bottomSection.root.startPulseAnimation()

                topSection.messageText.text = getString(R.string.shimmer_accountdetails_message)
                topSection.root.startPulseAnimation()

                textTotalBalanceSkeleton.startPulseAnimation()
            } else {
                bottomSection.root.visibility = HIDDEN_VISIBILITY
                bottomSection.root.clearAnimation()

                topSection.root.visibility = HIDDEN_VISIBILITY
                topSection.root.clearAnimation()

                textTotalBalanceSkeleton.clearAnimation()
            }
        }

    private fun setupViews() =
        with(binding) {
            // The transferable list is shown in secondRecyclerView and the non-transferable list
            // in recyclerView.
            secondRecyclerView.adapter = transferableAdapter
            recyclerView.adapter = nonTransferableAdapter

            // Opens the help article in a custom tab.
            button.setOnDebouncedClickListener { onHelpClicked(it) }
            toolbar.setNavigationOnClickListener { onNavigateUpClicked(it) }
        }

    /**
     * Posts the result only for the P2P_INSUFFICIENT source, then hands the back press on to the
     * next handler.
     */
    private fun handleBackPressed(callback: OnBackPressedCallback) {
        when (source) {
            Source.P2P_INSUFFICIENT -> setFragmentResult(P2P_INSUFFICIENT_TRANSFERABLE_REQUEST_KEY, Bundle.EMPTY)
            Source.DEFAULT -> Unit
        }
        // Without removing itself, this callback would receive the re-dispatched back press again
        // and loop.
        callback.remove()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onHelpClicked(view: View) {
        CustomTabsHelper.openUrl(requireActivity(), HELP_URL)
    }

    private fun onNavigateUpClicked(view: View) {
        // Going through the dispatcher means the toolbar's up arrow runs the same back callback,
        // so the fragment result is still posted.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }


    companion object {
        private const val HIDDEN_VISIBILITY = View.GONE

        /**
         * Listeners registered with this key learn that the screen was closed; the bundle is
         * empty, so the key itself is the signal.
         */
        const val P2P_INSUFFICIENT_TRANSFERABLE_REQUEST_KEY = "request_key_show_p2p_insufficient_transferable"

        private const val HELP_URL = "https://help.example/article/24956898005133/what-are-transferable-and-non-transferable-balances"

        /**
         * Defaults to DEFAULT, which leaves the screen without posting any result.
         */
        fun newInstance(source: Source = Source.DEFAULT): WalletDetailFragment =
            WalletDetailFragment().apply {
                this.source = source
            }
    }
}
