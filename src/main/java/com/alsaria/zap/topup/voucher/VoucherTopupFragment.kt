/*
 * Lets the user enter a voucher code, redeem it through VoucherViewModel and route the outcome.
 * Text edits go into the view model, and its flows drive the field, the button's enabled state,
 * click action and spinner, the errors and the navigation, each collected only while the view
 * lifecycle is at least STARTED. An error either opens a failure screen, shows a limit alert whose
 * dismissal refocuses the field, or shows an inline message. On success the fragment posts an
 * activity-level result and then navigates according to the VoucherSource from its navigation
 * arguments.
 */
package com.alsaria.zap.topup.voucher

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.analytics.events.SupportEvent
import com.alsaria.zap.databinding.FragmentVoucherTopupBinding
import com.alsaria.zap.model.errors.VoucherPresentationError
import com.alsaria.zap.topup.voucher.success.RedeemInfoItem
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.ui.InputModeLifecycleHelper
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import app.ui.sheets.setDialogResultListener
import app.ui.DebouncedClickListener
import extensions.clear
import extensions.focusAndShowKeyboard
import extensions.launchWhenResumed
import app.ui.showSnackbar
import java.math.BigDecimal
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.alsaria.zap.utils.setOnDebouncedClickListener

class VoucherTopupFragment : BaseScreenFragment(R.layout.fragment_voucher_topup) {
    private val binding by viewBinding(FragmentVoucherTopupBinding::bind)
    override val viewModel: VoucherViewModel by viewModels()

    private val args by navArgs<VoucherTopupFragmentArgs>()

    /**
     * Both read lazily from the navigation arguments on first use; balance is only compared with
     * the redeemed balance in the else branch of handleTopupSuccess.
     */
    private val source by lazy { args.source }
    private val balance by lazy { args.amount }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so the listener already exists when the limit alert is shown;
        // dismissing that alert returns focus and the keyboard to the code field.
        setDialogResultListener(REQUEST_KEY_DISMISS_TOPUP_LIMIT) { binding.editVoucherCode.focusAndShowKeyboard() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycle.addObserver(InputModeLifecycleHelper(activity?.window))

        // Only the payment-method entry gets an explicit back arrow; other sources keep the
        // toolbar's own icon.
        if (source == VoucherSource.PAYMENT_METHOD) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_nav_back)
        }

        onBackPressed {
            findNavController().popBackStack()
        }
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding.buttonHelp.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                analyticManager.trackEventModel(
                    SupportEvent.SupportChatStarted(viewModel.getCurrentAccountId(), "voucher_topup"),
                )
                navigationListener.startLiveChat(ZendeskChatTag.PAYMENT_VOUCHER_ENTER_CODE)
            }
        })

        launchWhenResumed {
            binding.editVoucherCode.focusAndShowKeyboard()
        }

        binding.editVoucherCode.addTextChangedListener {
            viewModel.onVoucherCodeChanged(it.toString())
        }

        // Go clicks the button only while it is enabled, so keyboard submission obeys the same
        // canRedeem gate; Go is reported as handled even when nothing is clicked, and other
        // actions return false for default handling.
        binding.editVoucherCode.setOnEditorActionListener { v, actionId, event ->
            val handled = actionId == EditorInfo.IME_ACTION_GO
            if (handled) {
                binding.button.takeIf { it.isEnabled }?.performClick()
            }
            handled
        }

        viewModel.voucherCode
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Clearing and then appending replaces the text and leaves the cursor at the end;
                // both edits fire the text listener above, so the view model sees an empty code
                // first and then the new one.
                binding.editVoucherCode.apply {
                    setText("")
                    append(it)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.canRedeem
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isEnabled ->
                binding.button.isEnabled = isEnabled
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.input
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { input ->
                binding.inputLayout.apply {
                    // Every input emission clears any inline error, so a shown error disappears
                    // once the input changes again.
                    isErrorEnabled = false
                    error = null
                }

                // The click action is rebuilt on each emission so it redeems the latest input;
                // invalid input removes it, and a click then does nothing even if the button is
                // enabled.
                binding.button.apply {
                    if (input.isVoucherCodeValid()) {
                        setOnDebouncedClickListener {
                            // Clearing the field before redeeming also sends an empty code through
                            // the text listener.
                            binding.editVoucherCode.clear()
                            viewModel.redeem(input)
                        }
                    } else {
                        setOnClickListener(null)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.loading
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isLoading ->
                if (isLoading) {
                    binding.button.showLoading()
                } else {
                    binding.button.hideLoading()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.errors
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { error ->
                if (error == VoucherPresentationError.UNKNOWN) {
                    findNavController().navigate(
                        VoucherTopupFragmentDirections
                            .actionVoucherTopupFragmentToVoucherTopupFailureFragment(),
                    )
                    return@onEach
                }

                // A reached limit is shown as a bottom sheet instead of an inline error; its
                // dismissal key links it to the listener set in onCreate.
                if (error == VoucherPresentationError.LIMIT_REACHED) {
                    AlertBottomSheetDialogFragment
                        .newAlertInstance(
                            title = getString(R.string.voucher_topup_limit_reached),
                            message = getString(R.string.voucher_topup_limit_reached_message),
                        )
                        .withDismissRequestKey(REQUEST_KEY_DISMISS_TOPUP_LIMIT)
                        .show(childFragmentManager, AlertBottomSheetDialogFragment::class.java.simpleName)

                    return@onEach
                }

                // Any other error shows its resId text inline, then selects the whole code so
                // typing overwrites it.
                binding.inputLayout.apply {
                    isErrorEnabled = true
                    this.error = getString(error.resId)
                }

                binding.editVoucherCode.selectAll()

                binding.editVoucherCode.focusAndShowKeyboard()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each result is destructured into the new balance and the items for the success screen;
        // the snackbar is shown on the activity, so it is not tied to this fragment's view.
        viewModel.results
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (balance, redeemInfoItems) ->
                requireActivity().showSnackbar(
                    message = getString(R.string.voucher_topup_success),
                    type = SnackbarType.SUCCESS,
                )

                handleTopupSuccess(balance, redeemInfoItems)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleTopupSuccess(balance: BigDecimal, items: List<RedeemInfoItem>) {
        // Set on the activity's fragment manager, with an empty bundle, before any navigation, so
        // listeners outside this fragment can react to a completed top-up.
        requireActivity().supportFragmentManager
            .setFragmentResult(REQUEST_KEY_VOUCHER_TOPUP_SUCCESS, Bundle.EMPTY)

        when (source) {
            VoucherSource.PAYMENT_METHOD,
            VoucherSource.DEFAULT,
            -> {
                findNavController().navigate(
                    VoucherTopupFragmentDirections
                        .actionVoucherTopupFragmentToVoucherTopupSuccessFragment(
                            items = items.toTypedArray(),
                        ),
                )
            }

            // Checkout pops this fragment, inclusive, from the activity's nav host without showing
            // the success screen.
            VoucherSource.SHOP_IN_CAR_CHECKOUT -> {
                navController.popBackStack(R.id.voucherTopupFragment, true)
            }

            else -> {
                // For example, a redeemed balance of 50 against an argument amount of 40 stores
                // true, while 30 stores false.
                val isFullBalance = balance >= this.balance
                preferenceManager.putBoolean("KEY_TOPUP_VOUCHER_READY_PUMP_FUEL", isFullBalance)

                navController.popBackStack(R.id.voucherTopupFragment, true)
            }
        }
    }

    /**
     * Resolves the activity's nav host controller on every access, unlike findNavController() used
     * elsewhere, which finds the controller nearest this fragment.
     */
    private val navController: NavController
        get() = requireActivity().findNavController(R.id.nav_host_fragment)

    companion object {
        private const val REQUEST_KEY_DISMISS_TOPUP_LIMIT = "request_key_dismiss_topup_limit"
        private const val REQUEST_KEY_VOUCHER_TOPUP_SUCCESS = "request_key_voucher_topup_success"
    }
}
