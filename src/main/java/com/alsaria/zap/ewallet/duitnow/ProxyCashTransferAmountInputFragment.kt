/*
 * Collects the amount and reference of a DuitNow proxy transfer and routes to whatever follows.
 * The transfer session comes in as a fragment argument, while the amount and reference live in
 * DuitNowStatusViewModel, which the amount field, the reference sheet's result and both Continue
 * and the confirm step read and write. Continue asks the view model for the limit check, and the
 * Event that comes back picks the confirm sheet, a shortfall sheet, the top-up flow or a limit
 * dialog. The confirm sheet's result then puts the PIN, amount and reference into a copy of the
 * session for the progress screen.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentProxyCashTransferAmountInputBinding
import com.alsaria.zap.ewallet.duitnow.DuitNowStatusViewModel.Event
import com.alsaria.zap.ewallet.model.PurchaseLimitType
import com.alsaria.zap.ewallet.p2prestrictions.DuitNowExceedDailyTransactionLimitBottomSheet
import com.alsaria.zap.ewallet.walletdetail.WalletDetailFragment
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.navigateIfReachable
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import java.math.BigDecimal
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The amount step of a DuitNow proxy transfer, as its Args, Directions and the sheets
 * that it opens show: the amount and reference go through the limit and balance checks of
 * DuitNowStatusViewModel, then the confirm sheet, whose PIN starts the transfer's progress screen.
 */
class ProxyCashTransferAmountInputFragment : BaseScreenFragment(R.layout.fragment_proxy_cash_transfer_amount_input) {

    /**
     * Fragment-scoped, so the amount and reference outlive a rotation but start fresh each time
     * this screen is created anew.
     */
    override val viewModel: DuitNowStatusViewModel by viewModels()

    private val binding by viewBinding(FragmentProxyCashTransferAmountInputBinding::bind)

    private val args by navArgs<ProxyCashTransferAmountInputFragmentArgs>()

    /**
     * Read from the fragment arguments; here it is only read and copied, never reassigned.
     */
    private var proxyCashTransferSession: ProxyCashTransferSession by argument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The settings decide whether the confirm sheet asks for the terms checkbox; while they
        // are still null the sheet asks for it.
        viewModel.loadDuitNowSettings()

        binding.textName.text = proxyCashTransferSession.receiverName
        binding.textProxyValue.text = proxyCashTransferSession.getDisplayProxyValueWithCountry()
        // Taken from the view model, so a reference kept through a rotation shows again.
        binding.textTransferReference.text = viewModel.reference.value
        binding.editAmount.doAfterTextChanged { text ->
            viewModel.setAmount(text.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO)
            // Text that is not a number, such as "" or ".", counts as zero and "-5" is negative,
            // so both leave Continue disabled; "12.50" has signum 1 and enables it.
            binding.buttonContinue.isEnabled = viewModel.amount.value.signum() > 0
        }
        binding.textTransferReference.setOnDebouncedClickListener {
            // The sheet opens with the current reference and answers under "add_action".
            findNavController().navigateIfReachable(
                ProxyCashTransferAmountInputFragmentDirections
                    .actionProxyCashTransferAmountInputFragmentToEditReferenceBottomSheetFragment(viewModel.reference.value),
            )
        }
        // Starts the limit and balance check; its outcome comes back as an Event on the events
        // flow, not as a return value.
        binding.buttonContinue.setOnDebouncedClickListener { viewModel.checkCustomerLimit() }

        // A missing "key_reference" becomes an empty string, which clears the reference.
        setFragmentResultListener("add_action") { _, result ->
            viewModel.setReference(result.getString("key_reference").orEmpty())
            binding.textTransferReference.text = viewModel.reference.value
        }
        // A missing or non-numeric top-up amount opens the top-up with zero.
        setFragmentResultListener("top_up_action") { _, result ->
            homeNavigationListener.showTopup(
                TopupSource.P2P_INSUFFICIENT_TRANSFERABLE,
                result.getString("key_top_up_amount")?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
            )
        }
        // The top-up and wallet-detail screens that the shortfall sheet leads to ask for it again
        // when they close, on the activity's manager: the amount is checked again.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            WalletDetailFragment.P2P_INSUFFICIENT_TRANSFERABLE_REQUEST_KEY,
            viewLifecycleOwner,
        ) { _, _ -> viewModel.checkCustomerLimit() }
        setFragmentResultListener("confirm_transfer_action") { _, result ->
            // The confirm sheet sends the PIN before it dismisses itself: it is closed first, since
            // only this screen holds the action to the progress screen.
            findNavController().popBackStack(R.id.proxyCashTransferAmountInputFragment, false)
            // toPlainString keeps the amount free of exponents: an amount of 1E+1 is sent as "10".
            findNavController().navigateIfReachable(
                ProxyCashTransferAmountInputFragmentDirections
                    .actionProxyCashTransferAmountInputFragmentToProxyCashTransferProgressFragment(
                        proxyCashTransferSession.copy(
                            pin = result.getString("key_pin"),
                            amount = viewModel.amount.value.toPlainString(),
                            reference = viewModel.reference.value,
                        ),
                    ),
            )
        }

        // Collected only while the view is at least started and cancelled with the view's scope,
        // so no event navigates from a hidden or destroyed view.
        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::handleEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Each Event opens exactly one screen, sheet or dialog, except an incomplete
     * InsufficientTransferableBalance, which does nothing. The daily limit falls back to the
     * default limit and then to zero, and a missing usage counts as zero; the single-transaction
     * limit may reach the dialog as null.
     */
    private fun handleEvent(event: Event) {
        // None means no check failed and leads to the confirm sheet, which gets the amount,
        // reference and settings as they are at that moment.
        when (event) {
            is Event.None -> findNavController().navigateIfReachable(
                ProxyCashTransferAmountInputFragmentDirections
                    .actionProxyCashTransferAmountInputFragmentToConfirmProxyCashTransferBottomSheetFragment(
                        amount = viewModel.amount.value.toPlainString(),
                        reference = viewModel.reference.value,
                        proxyName = proxyCashTransferSession.receiverName,
                        proxyValue = proxyCashTransferSession.getDisplayProxyValueWithCountry(),
                        isRequireTermsAgreement = viewModel.settings.value?.isRequiredCheckBoxTermsAndConditions ?: true,
                        shouldTrackMfaCompleteEvent = args.shouldTrackMfaCompleteEvent,
                    ),
            )
            is Event.InsufficientTransferableBalance -> if (event.isComplete) {
                // Shown only for a complete event, which must carry all three amounts, since each
                // is asserted non-null here.
                findNavController().navigateIfReachable(
                    ProxyCashTransferAmountInputFragmentDirections
                        .actionProxyCashTransferAmountInputFragmentToInsufficientTransferableDetalBottomSheet(
                            walletBalance = event.totalBalance!!,
                            transferableBalance = event.transferableBalance!!,
                            topupAmount = event.topupAmount!!,
                            isShowLearnMore = false,
                        ),
                )
            }
            is Event.InsufficientWalletBalance -> homeNavigationListener.showTopup(
                amountTopup = event.insufficientBalanceData.getMinimumTopUp(),
                insufficientBalanceData = event.insufficientBalanceData,
            )
            is Event.ExceedDailyLimit -> DuitNowExceedDailyTransactionLimitBottomSheet.newInstance(
                dailyLimit = event.details.limit ?: event.details.defaultLimit ?: BigDecimal.ZERO,
                currentUsage = event.details.accumulation?.chargeAccumulation ?: BigDecimal.ZERO,
            ).show(childFragmentManager, DuitNowExceedDailyTransactionLimitBottomSheet::class.java.canonicalName)
            is Event.ExceedSingleTransactionLimit -> homeNavigationListener.showExceedPurchaseLimitDialog(
                null, null, event.details.limit ?: event.details.defaultLimit, PurchaseLimitType.SINGLE_TRANSACTION_LIMIT,
            )
        }
    }
}
