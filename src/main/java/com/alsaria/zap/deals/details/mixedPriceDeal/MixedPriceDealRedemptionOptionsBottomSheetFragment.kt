/*
 * Shows a deal's mixed price redemption options in a bottom sheet and carries the chosen option
 * through PIN confirmation to purchase, with top-up paths when the wallet balance is short. The
 * fragment mostly reacts to flows from MixedPriceDealViewModel: the option list feeds the adapter,
 * and the selected option enables and relabels the action button. Insufficient balance, card
 * top-up, top-up redirect and purchase success events each open the next screen. Confirming calls
 * requestPurchase, and purchaseSelectedOption runs only after the PIN activity returns RESULT_OK.
 * Fragment results link it to the custom points sheet and the top-up screens, and on success it
 * posts a result to its parent and dismisses itself.
 */
package com.alsaria.zap.deals.details.mixedPriceDeal

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetMixedPriceDealRedemptionOptionsBinding
import com.alsaria.zap.domain.entity.deals.DealPurchaseValidationResult
import com.alsaria.zap.domain.entity.deals.MixedPriceRedemptionOption
import com.alsaria.zap.fuel.purchase.select.FuelInsufficientBalanceDialogFragment
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.payments.dialog.PendingTopupDialogFragment
import com.alsaria.zap.payments.topup.TopupFragment
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import extensions.addFragment
import ui.decoration.DividerItemDecoration
import java.math.BigDecimal
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MixedPriceDealRedemptionOptionsBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Binds to the contentView the base sheet provides, not to the fragment's root view.
     */
    private val binding by viewBinding(BottomSheetMixedPriceDealRedemptionOptionsBinding::bind) { contentView }
    override val contentLayoutId = R.layout.bottom_sheet_mixed_price_deal_redemption_options

    override val headerType = HeaderType.CLOSE_BUTTON
    override val alwaysShowDivider = true

    private val viewModel by viewModels<MixedPriceDealViewModel>()

    /**
     * Stored through the argument() delegate, so it must be set in newInstance before the fragment
     * is attached; showCustomPointsSheet later passes it on.
     */
    private var dealPurchaseValidationResult: DealPurchaseValidationResult.PassedMixedPrice by argument()

    /**
     * Option taps go to onOptionSelected and edit taps to onCustomPointsRequested, so each
     * selection passes through this fragment before it reaches the view model.
     */
    private val adapter = MixedPriceDealRedemptionOptionAdapter(
        onSelected = ::onOptionSelected,
        onCustomEdit = ::onCustomPointsRequested,
    )

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val pinInputLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onPinInputResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered on childFragmentManager because showCustomPointsSheet shows the custom points
        // sheet there. Passing this as the lifecycle owner removes the listener when the fragment
        // is destroyed.
        childFragmentManager.setFragmentResultListener(
            "request_key_custom_points",
            this,
            ::onCustomPointsResult,
        )

        // Listens on the activity's manager because openTopupScreen adds TopupFragment to the
        // activity and gives it this same key as topUpCancelRequestKey. A result under this key
        // reopens the insufficient balance dialog with the returned data.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_cancel_top_upMixedPriceDealRedemptionOptionsBottomSheetFragment",
            this,
            ::onInsufficientBalanceResult,
        )

        // A result without an amount string is ignored, so no PIN screen opens.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_show_topup_success",
            this,
        ) { _, bundle ->
            val amount = bundle.getString("bundle_key_topup__amount")?.let(::BigDecimal) ?: return@setFragmentResultListener
            // The formatted amount becomes the message shown on the PIN screen, so confirming the
            // purchase after a top-up also reports the top-up.
            showTopupSuccessPin(
                getString(
                    R.string.top_up_payment_success_message,
                    amount.formatCurrencyDecimal(
                        format = PrefixFormat.WithoutSpace,
                        precision = CurrencyPrecision.IntegerOrTwoDecimals
                    )
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops the window from resizing or panning when the keyboard opens over the sheet.
        requireDialog().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        setTitle(getString(R.string.mixed_price_redemption_options_title))

        binding.list.apply {
            adapter = this@MixedPriceDealRedemptionOptionsBottomSheetFragment.adapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The divider decoration is added only when the drawable resolves.
            val divider = ContextCompat.getDrawable(context, R.drawable.divider_drawable_padding_16dp)
            if (divider != null) {
                addItemDecoration(DividerItemDecoration(divider, 1))
            }
        }

        // Debounced so rapid taps do not send repeated purchase requests.
        binding.actionButton.setOnDebouncedClickListener(onClick = ::onConfirmClicked)

        // Errors are collected only while the view is started, and each one is shown anchored to
        // the separator.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getViewErrors().collectLatest { error ->
                when (error) {
                    is ViewError.ResourceError -> showError(getString(error.resId), binding.separator)
                    is ViewError.StringError -> showError(error.error, binding.separator)
                }
            }
        }

        // Loading state is collected only while RESUMED. The other flows below use
        // flowWithLifecycle's default of STARTED.
        viewModel.getLoadingEvent()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(::setProgressVisible)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.redemptionOptionsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(adapter::submitList)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A null selection disables the button. For example, an option whose
        // isMonetaryAmountZero() is true shows the begin-top-up label, and any other non-null
        // option shows the confirm label.
        viewModel.selectedOptionFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.actionButton.isEnabled = it != null
                binding.actionButton.text = getString(
                    if (it?.isMonetaryAmountZero() == true) {
                        R.string.mixed_price_redemption_options_begin_top_up_button
                    } else {
                        R.string.n_action_confirm
                    }
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // filterNotNull keeps a cleared (null) value from opening an empty dialog.
        viewModel.insufficientBalanceFlow
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::showInsufficientBalanceDialog)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emitted card value is handed to the home navigation listener's showTopupCard3DS.
        viewModel.topupCardFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                navigationListener.homeNavigationListener
                    .showTopupCard3DS(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A redirect opens PIN entry with no top-up message, unlike the success listener in
        // onCreate.
        viewModel.redirectToTopupFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                showTopupSuccessPin()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The result is set before dismiss so the parent's listener receives it while this sheet
        // is closing.
        viewModel.purchaseSuccessFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                setFragmentResult("request_key_voucher_redeemed_success", Bundle.EMPTY)
                dismiss()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * A custom option with zero points is not selected directly. It opens the custom points sheet,
     * whose result reaches selectRedemptionOption through onCustomPointsResult.
     */
    private fun onOptionSelected(option: MixedPriceRedemptionOption) {
        if (option.isCustomZero()) {
            showCustomPointsSheet()
        } else {
            viewModel.selectRedemptionOption(option)
        }
    }

    private fun onCustomPointsRequested() {
        showCustomPointsSheet()
    }

    /**
     * Uses the typed getParcelable on API 33+ and the deprecated form below that. A missing value
     * or any exception returns early and leaves the current selection unchanged.
     */
    private fun onCustomPointsResult(requestKey: String, bundle: Bundle) {
        val selectedOption = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "bundle_key_custom_points",
                    MixedPriceRedemptionOption::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<MixedPriceRedemptionOption>("bundle_key_custom_points")
            }
        } catch (e: Exception) {
            null
        } ?: return
        viewModel.selectRedemptionOption(selectedOption)
    }

    /**
     * Same read pattern as onCustomPointsResult. Nothing is shown if the data is absent or
     * unreadable.
     */
    private fun onInsufficientBalanceResult(requestKey: String, bundle: Bundle) {
        val data = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "key_insufficient_balance_data",
                    InsufficientBalanceData::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<InsufficientBalanceData>(
                    "key_insufficient_balance_data"
                )
            }
        } catch (e: Exception) {
            null
        } ?: return
        showInsufficientBalanceDialog(data)
    }

    /**
     * Only signals the view model. The outcome arrives through the flows collected in
     * onViewCreated, such as insufficientBalanceFlow or redirectToTopupFlow.
     */
    private fun onConfirmClicked(view: View) {
        viewModel.requestPurchase()
    }

    /**
     * Any result other than RESULT_OK, such as the user backing out, leaves the selection in place
     * and starts no purchase.
     */
    private fun onPinInputResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.purchaseSelectedOption()
        }
    }

    private fun showCustomPointsSheet() {
        // Shown on childFragmentManager without a tag so its result reaches the listener
        // registered in onCreate.
        CustomPointsInputBottomSheetFragment.newInstance(dealPurchaseValidationResult)
            .show(childFragmentManager, null)
    }

    private fun showInsufficientBalanceDialog(insufficientBalanceData: InsufficientBalanceData) {
        val paymentMethod = insufficientBalanceData.paymentMethod
        // Branch order matters: an unavailable payment method wins over the credit card check. For
        // example, with isPaymentMethodUnavailable false and a null paymentMethod, the safe call
        // gives null, not true, so the source is TOPUP_WITH_CARD.
        val source = when {
            insufficientBalanceData.isPaymentMethodUnavailable ->
                FuelInsufficientBalanceDialogFragment.Source.TOPUP_NO_CARD

            paymentMethod?.isCreditCard() == true ->
                FuelInsufficientBalanceDialogFragment.Source.TOPUP_WITH_CREDIT_CARD

            else -> FuelInsufficientBalanceDialogFragment.Source.TOPUP_WITH_CARD
        }

        FuelInsufficientBalanceDialogFragment.newInstance(
            source = source,
            amount = insufficientBalanceData.requiredTopUp,
            cardType = paymentMethod?.getCardScheme(),
            cardLastFour = paymentMethod?.cardLastFour,
            isFromVoucherRedemption = true
        )
            .setAmountCallback {
                // Runs in the fragment's lifecycleScope rather than the view's. A missing or
                // expired card, or card maintenance, sends the user to the top-up screen.
                // Otherwise the stored method tops up exactly requiredTopUp.
                this.lifecycleScope.launch {
                    if (paymentMethod == null ||
                        paymentMethod.isExpired() ||
                        insufficientBalanceData.isCardMaintenance
                    ) {
                        openTopupScreen(insufficientBalanceData)
                    } else {
                        viewModel.topUpWallet(paymentMethod, insufficientBalanceData.requiredTopUp)
                    }
                }
            }
            .show(childFragmentManager, FuelInsufficientBalanceDialogFragment::class.java.canonicalName)
    }

    private fun showTopupSuccessPin(
        topUpSuccessMessage: String? = null
    ) {
        // The launcher's result returns to onPinInputResult, so the purchase waits for the PIN.
        pinInputLauncher.launch(
            PinInputActivity.newIntent(
                requireContext(),
                PinInputArgument.DealPurchase(topUpSuccessMessage)
            )
        )
        // Passing 0 for both animations switches off the activity transition into the PIN screen.
        requireActivity().overridePendingTransition(0, 0)
    }

    private fun openTopupScreen(insufficientBalanceData: InsufficientBalanceData?) {
        // When topupAvailable is true, a pending top-up dialog is shown instead of a new top-up.
        // Otherwise TopupFragment is added to the activity's back stack with the required amount,
        // or zero when no data is given.
        if (viewModel.topupAvailable.value) {
            PendingTopupDialogFragment
                .newInstance(TopupSource.PARKING)
                .show(childFragmentManager, null)
        } else {
            requireActivity().addFragment(
                TopupFragment.newInstance(
                    source = TopupSource.DEAL_PURCHASE,
                    amountTopup = insufficientBalanceData?.requiredTopUp ?: BigDecimal.ZERO,
                    insufficientBalanceData = insufficientBalanceData,
                    topUpCancelRequestKey = "request_key_cancel_top_upMixedPriceDealRedemptionOptionsBottomSheetFragment"
                ),
                addToBackStack = true,
            )
        }
    }

    companion object {
        /**
         * The validation result is set through the argument delegate here, before the fragment is
         * shown.
         */
        fun newInstance(dealPurchaseValidationResult: DealPurchaseValidationResult.PassedMixedPrice) =
            MixedPriceDealRedemptionOptionsBottomSheetFragment().apply {
                this.dealPurchaseValidationResult = dealPurchaseValidationResult
            }
    }
}
