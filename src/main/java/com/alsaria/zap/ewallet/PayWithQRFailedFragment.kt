/*
 * Shows a payment failure screen whose texts and button actions depend on a FailReason.
 * newInstance stores an optional message, an optional title and the reason through argument
 * delegates. onViewCreated reads them back, sets a default message, and then branches on the
 * reason to override the texts and wire the retry button. A title or message the caller supplies
 * always wins over the resource default. The close icon and several buttons go through dismiss,
 * which returns DuitNow cases to the amount input screen and otherwise goes back one step.
 */
package com.alsaria.zap.ewallet

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.cstore.purchase.newpurchase.DuitNowFailedReason
import com.alsaria.zap.databinding.FragmentPayWithQrFailedBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.stringArgument
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.ui.DebouncedClickListener
import extensions.hasBackStackTag

class PayWithQRFailedFragment : BaseScreenFragment(R.layout.fragment_pay_with_qr_failed) {

    sealed class FailReason : Parcelable {
        @Parcelize
        data object Normal : FailReason()

        @Parcelize
        data object PayWithCardTerus : FailReason()

        @Parcelize
        data class DuitNowPayment(val reason: DuitNowFailedReason = DuitNowFailedReason.DEFAULT) : FailReason()

        @Parcelize
        data object PaymentMethodUnaccepted : FailReason()

        @Parcelize
        data object BlockCardTerus : FailReason()

        @Parcelize
        data object DuitNowBlockCardTerus : FailReason()

        @Parcelize
        data object FuelPurchaseTimeOut : FailReason()

        @Parcelize
        data object FuelPurchaseError : FailReason()

        @Parcelize
        data object FuelPurchaseDisabled : FailReason()

        @Parcelize
        data object DuitNowP2pUnavailable : FailReason()
    }

    private val binding: FragmentPayWithQrFailedBinding by viewBinding(FragmentPayWithQrFailedBinding::bind)

    override val viewModel: WalletPayTabNavigator by viewModels()

    /**
     * Kept only in this field and not in the arguments. A fragment the system recreates has it
     * null, so the change-payment button then just goes back.
     */
    private var onChangePaymentMethod: (() -> Unit)? = null

    private var errorMessage: String? by stringArgument()
    /**
     * Has no fallback in the delegate. newInstance always assigns it, with Normal as its default.
     */
    private var failReason: FailReason by argument()

    private var errorTitle: String? by stringArgument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Routed through dismiss so that DuitNow reasons pop to the amount input screen rather
        // than going back one step.
        binding.imageClose.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    dismiss()
                }
            },
        )
        // Set before the branch so that Normal, PayWithCardTerus and PaymentMethodUnaccepted show
        // this text. The other branches replace it.
        binding.titleText.text = errorMessage ?: getString(R.string.card_payment_failed_default_error)

        // Binding the value to reason lets the DuitNowPayment branch smart-cast it and read
        // reason.reason.
        when (val reason = failReason) {
            is FailReason.Normal -> {
                binding.buttonRetry.setOnClickListener(
                    object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    },
                )
            }

            is FailReason.DuitNowPayment -> {
                val failedReason = reason.reason
                binding.buttonRetry.text = getString(
                    when (failedReason) {
                        // BLACKLISTED_MERCHANT shows the try-again label and every other reason
                        // shows change amount. Both labels lead to navigateBackToAmountInput.
                        DuitNowFailedReason.BLACKLISTED_MERCHANT -> R.string.card_try_again
                        else -> R.string.change_amount
                    },
                )
                binding.buttonRetry.setOnClickListener(
                    object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) {
                            navigateBackToAmountInput()
                        }
                    },
                )

                // With errorTitle null, the title comes from the reason's own resource, so each
                // DuitNowFailedReason can show a different heading.
                binding.valueText.text = errorTitle ?: getString(failedReason.titleResourceId)
                binding.titleText.text = errorMessage ?: getString(failedReason.messageResourceId)
            }

            is FailReason.PayWithCardTerus -> {
                binding.buttonRetry.text = getString(R.string.done)
                binding.buttonRetry.setOnClickListener(
                    object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) {
                            // Tied to the view lifecycle, so the coroutine is cancelled if the
                            // view is destroyed first. The back press runs only after
                            // navigateToPayTab returns.
                            viewLifecycleOwner.lifecycleScope.launch {
                                viewModel.navigateToPayTab()
                                requireActivity().onBackPressedDispatcher.onBackPressed()
                            }
                        }
                    },
                )
            }

            is FailReason.BlockCardTerus, FailReason.DuitNowBlockCardTerus -> {
                // Both variants land here, but dismiss sends DuitNowBlockCardTerus to the amount
                // input screen and BlockCardTerus back one step.
                binding.buttonRetry.setOnClickListener(
                    object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) {
                            dismiss()
                        }
                    },
                )
                binding.valueText.text = errorTitle ?: getString(R.string.payment_failed)
                binding.titleText.text = errorMessage ?: getString(R.string.duitnow_blocked_card_error)
            }

            is FailReason.PaymentMethodUnaccepted -> {
                binding.buttonRetry.text = getString(R.string.change_payment_method)
                binding.buttonRetry.setOnClickListener(
                    object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) {
                            // The back press comes first and the callback runs afterwards. With no
                            // callback set, only the back press happens.
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                            onChangePaymentMethod?.invoke()
                        }
                    },
                )
            }

            is FailReason.DuitNowP2pUnavailable -> {
                // Sets the same payment-failed title default as the blocked-card branch, with a
                // P2P-specific message. The button dismisses, so it goes back one step.
                binding.valueText.text = errorTitle ?: getString(R.string.payment_failed)
                binding.titleText.text = errorMessage ?: getString(R.string.duitnow_p2p_unavailable_message)
                binding.buttonRetry.text = getString(R.string.got_it)
                binding.buttonRetry.setOnClickListener(
                    object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) {
                            dismiss()
                        }
                    },
                )
            }

            is FailReason.FuelPurchaseDisabled -> {
                // The only branch with its own title resource. The OK button just goes back.
                binding.valueText.text = errorTitle ?: getString(R.string.fuel_purchase_disabled)
                binding.titleText.text = errorMessage ?: getString(R.string.fuel_purchase_disable_description)
                binding.buttonRetry.text = getString(R.string.ok)
                binding.buttonRetry.setOnClickListener(
                    object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    },
                )
            }

            is FailReason.FuelPurchaseError -> {
                // Labelled change amount, yet it goes back one step instead of popping to the
                // amount input screen the way DuitNowPayment does.
                binding.valueText.text = errorTitle ?: getString(R.string.payment_failed)
                binding.titleText.text = errorMessage ?: getString(R.string.other_payment_method_prompt)
                binding.buttonRetry.text = getString(R.string.change_amount)
                binding.buttonRetry.setOnClickListener(
                    object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    },
                )
            }

            is FailReason.FuelPurchaseTimeOut -> {
                binding.valueText.text = errorTitle ?: getString(R.string.payment_failed)
                binding.titleText.text = errorMessage ?: getString(R.string.fuel_purchase_time_out)
                binding.buttonRetry.text = getString(R.string.got_it_exclamation)
                binding.buttonRetry.setOnClickListener(
                    object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    },
                )
            }
        }

        // Wired the same way for every reason. It hands off to live chat through
        // navigationListener.
        binding.textHelp.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    navigationListener.startLiveChat()
                }
            },
        )
    }

    /**
     * Only DuitNowPayment and DuitNowBlockCardTerus pop to the amount input screen. Every other
     * reason does a single back press.
     */
    private fun dismiss() {
        when (failReason) {
            is FailReason.DuitNowPayment, FailReason.DuitNowBlockCardTerus -> {
                navigateBackToAmountInput()
            }
            else -> {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    // Pops back to the amount input screen when it is on the back stack, otherwise goes back one step.
    private fun navigateBackToAmountInput() {
        // The class's canonical name serves as the back stack tag. It has to match the tag used
        // when the amount input screen was added, or the fallback branch runs.
        val backStackEntry = PayWithQRAmountInputFragment::class.java.canonicalName ?: ""
        if (requireActivity().hasBackStackTag(backStackEntry)) {
            // 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE. It removes the tagged amount input
            // entry itself along with everything above it.
            requireActivity().supportFragmentManager.popBackStack(backStackEntry, 1)
        } else {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Returns this same instance so that a caller can chain it after newInstance.
     */
    fun withOnChangePaymentMethod(onChangePaymentMethod: () -> Unit): PayWithQRFailedFragment = apply {
        this.onChangePaymentMethod = onChangePaymentMethod
    }

    companion object {
        /**
         * All three values are written through the argument delegates before the fragment is
         * shown. Omitting failReason gives the Normal branch, where retry simply goes back.
         */
        fun newInstance(
            errorMessage: String? = null,
            errorTitle: String? = null,
            failReason: FailReason = FailReason.Normal,
        ): PayWithQRFailedFragment = PayWithQRFailedFragment()
            .apply {
                this.errorMessage = errorMessage
                this.errorTitle = errorTitle
                this.failReason = failReason
            }
    }
}
