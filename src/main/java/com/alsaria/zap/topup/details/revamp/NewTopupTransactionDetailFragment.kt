/*
 * Shows the detail screen for one wallet top-up transaction, built from two streams the view model
 * publishes: a payment transaction that fills the amounts, status, fees, refund and voucher rows,
 * and a timeline entry that fills the payment-method badge. The fragment only reads its
 * transaction id argument and forwards user actions (refund, resend receipt, help centre, email
 * verification) to the view model or the navigation listener. Each flow is collected on the view
 * lifecycle and re-binds the whole section on every emission, so every bind sets visibility and
 * click listeners in both branches rather than relying on earlier state.
 */
package com.alsaria.zap.topup.details.revamp

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.Constants
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.analytics.events.TopupEvent
import com.alsaria.zap.databinding.FragmentTopupTransactionDetailNewBinding
import com.alsaria.zap.deals.vouchers.VouchersFlowFragment
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.launchdarkly.SetelHelpCentreUrl
import com.alsaria.zap.settings.emailverification.EmailVerificationBottomSheetDialogFragment
import com.alsaria.zap.settings.emailverification.EmailVerificationItem
import com.alsaria.zap.ui.adapter.TransactionSubType
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.formatDate
import com.alsaria.zap.utils.formatRemainingTime
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.model.PaymentTransaction
import my.setel.client.model.payments.TimelineTransactionDto
import my.setel.client.model.payments.TransactionDto
import app.ui.DebouncedClickListener
import extensions.addFragment
import app.ui.showSnackbar
import java.util.Locale

class NewTopupTransactionDetailFragment : BaseScreenFragment(R.layout.fragment_topup_transaction_detail_new) {

    /**
     * Scoped to this fragment through viewModels(), so the state survives configuration changes
     * and is shared by every collector in onViewCreated.
     */
    override val viewModel by viewModels<TopupDetailsViewModel>()

    private val binding by viewBinding(FragmentTopupTransactionDetailNewBinding::bind)
    /**
     * Read by both help-centre paths to build the per-transaction link; it is set only through
     * newInstance, so a fragment created any other way has a null id here.
     */
    private var transactionId by nullableArgument<String>()

    companion object {
        // Creates the screen for one transaction; the id goes through the nullableArgument
        // delegate instead of a constructor so the fragment can still be recreated by the system.
        fun newInstance(transactionId: String): NewTopupTransactionDetailFragment =
            NewTopupTransactionDetailFragment().apply {
                this.transactionId = transactionId
            }
    }

    /**
     * Fills the payment-method badge from a timeline entry. A resolved icon id of 0 hides the
     * whole badge, and the drawable is only loaded for a nonzero id because 0 is not a valid
     * resource id. The mask over the icon is shown only for card sub-methods.
     */
    private fun bindHeader(header: TimelineTransactionDto) = with(binding.topBadgeSection) {
        root.isVisible = getPaymentIcon(header) != 0

        subtitleText.text = getPaymentName(header)
        imageMask.isVisible = isCardPayment(header)

        if (getPaymentIcon(header) != 0) {
            rightIcon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    getPaymentIcon(header),
                    null,
                ),
            )
        }
    }

    /**
     * Binds every field of the detail view from one transaction. Because it runs again on each
     * emission of transactionFlow, each view is set in every branch (text, visibility and
     * listener) so nothing from a previous transaction remains. The help listener set here
     * replaces the one set in onViewCreated once a transaction arrives.
     */
    private fun bindTransaction(paymentTransaction: PaymentTransaction) = with(binding) {
        // Section: Title row
        subtitleText.text = getTitle(paymentTransaction)
        textHelp.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    openHelpCentre(paymentTransaction)
                }
            },
        )

        // Section: Bottom section
        with(bottomBadgeSection) {
            val amountFormat = PrefixFormat.WithoutSpace
            val amountText = paymentTransaction.amount.toBigDecimal().formatCurrencyDecimal(amountFormat)
            // The balance arrives as text that may contain grouping commas; they are stripped
            // before parsing, e.g. "1,234.50" becomes "1234.50". A null balance leaves the label
            // text null.
            val balanceText = paymentTransaction.walletBalance?.let { balance ->
                balance.replace(",", "").toBigDecimal().formatCurrencyDecimal(amountFormat)
            }
            val dateText = paymentTransaction.createdAt.formatDate(
                "d MMM yyyy, h:mm a",
                Locale.US,
            )

            labelFive.text = amountText
            // Refunds show the same formatted amount with a leading minus, e.g. a 10.00 refund is
            // shown as "- " followed by the formatted 10.00, while labelFive always shows it
            // unsigned.
            labelOne.text = when (paymentTransaction.type) {
                TransactionDto.TypeEnum.TOPUP_REFUND -> "- $amountText"
                else -> amountText
            }
            labelTwelve.text = balanceText
            labelTen.text = paymentTransaction.id
            // Hidden before the status switch so that only the pending re-query branch below can
            // show it again.
            binding.notificationTimeoutPending.isVisible = false
            with(textReceiptStatus) {
                // Only pending and refunded transactions get a status badge with its own tint; any
                // other status hides the badge.
                when (paymentTransaction.status) {
                    TransactionDto.StatusEnum.PENDING -> {
                        text = getString(R.string.topup_details_status_pending)

                        backgroundTintList = ContextCompat.getColorStateList(context, R.color.bg_status_pending)
                        isVisible = true
                        // Set warning notification for pending top up transaction
                        if (paymentTransaction.isTransactionReQuery == true) {
                            // Time left before the top-up times out, formatted with the badge's
                            // resources and passed into the warning text.
                            val remainingTime =
                                formatRemainingTime(paymentTransaction.topupTimeout, textReceiptStatus.resources)

                            val textMessage = requireContext().getString(
                                R.string.topup_fragment_without_payment_method_notification_text,
                                remainingTime,
                            )

                            // The notification is hidden before each bind and shown again here
                            // only for a pending re-query transaction.
                            binding.notificationTimeoutPending.isVisible = true
                            // Tapping the warning goes to the same help path as the title-row help
                            // button; for a re-query transaction openHelpCentre also records the
                            // analytics event.
                            binding.notificationTimeoutPending.showMessage(
                                notificationType = NotificationStyle.Warning,
                                message = textMessage,
                                onClick = {
                                    openHelpCentre(paymentTransaction = paymentTransaction)
                                },
                            )
                        }
                    }

                    TransactionDto.StatusEnum.REFUNDED -> {
                        text = getString(R.string.topup_details_status_refunded)

                        backgroundTintList = ContextCompat.getColorStateList(context, R.color.bg_status_refunded)
                        isVisible = true
                    }

                    else -> isVisible = false
                }
            }
            labelSix.text = dateText

            // Section: Convenience fee section
            separatorConvenienceFee.isVisible = paymentTransaction.hasPositiveSetelFees()
            // The fee separator, fee row and total row share one visibility test, so they are
            // shown or hidden together.
            layoutConvenienceFee.isVisible = paymentTransaction.hasPositiveSetelFees()
            layoutTotalAmount.isVisible = paymentTransaction.hasPositiveSetelFees()

            if (paymentTransaction.hasPositiveSetelFees()) {
                labelFour.text = getString(R.string.topup_details_service_fee, paymentTransaction.setelFeePercent)
                // A missing fee amount is read as "0", so the fee label shows zero and the total
                // equals the amount.
                labelThree.text = (paymentTransaction.setelFeeAmount ?: "0").toBigDecimal().formatCurrencyDecimal(amountFormat)
                // Total is amount plus fee in BigDecimal, so no binary rounding applies, e.g.
                // "10.00" plus "0.50" gives 10.50 before formatting.
                labelEight.text = (paymentTransaction.amount.toBigDecimal())
                    .add((paymentTransaction.setelFeeAmount ?: "0").toBigDecimal())
                    .formatCurrencyDecimal(amountFormat)
            }
        }

        // Section: Others
        textRefund.apply {
            // Set refund button
            val referenceId =
                if (paymentTransaction.relatedTransactions.isNullOrEmpty()) {
                    null
                } else {
                    // Only the first related transaction is used; its reference id is what the
                    // refund request is sent with.
                    paymentTransaction.relatedTransactions?.get(0)?.referenceId
                }

            // The refund action needs both a settled-or-pending top-up and a reference id; without
            // the id there is nothing to refund against.
            isVisible = (paymentTransaction.isTopupSettled() || paymentTransaction.isTopupPending()) &&
                referenceId != null

            // The label depends on the transaction type; any type other than these two gets an
            // empty label.
            text = when (paymentTransaction.type) {
                TransactionDto.TypeEnum.TOPUP_REFUND -> getString(R.string.refundview_refund_to_wallet)
                TransactionDto.TypeEnum.TOPUP -> getString(R.string.topup_confirmation_refund_title)
                else -> ""
            }

            // The listener is cleared when there is no reference id so a re-bind does not keep the
            // previous transaction's refund target.
            referenceId?.let {
                setOnClickListener(
                    object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) {
                            viewModel.refundTransaction(it)
                        }
                    },
                )
            } ?: run { setOnClickListener(null) }
        }

        detailText.apply {
            val voucherCode = paymentTransaction.voucherCode
            // Shown only for a non-blank voucher code; a null or blank code hides the row.
            isVisible = voucherCode?.isNotBlank() == true

            // Tapping opens the vouchers flow for this code with the receipt-detail source; a null
            // code clears the listener.
            voucherCode?.let {
                setOnClickListener(
                    object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) {
                            requireActivity().addFragment(
                                VouchersFlowFragment.newInstance(
                                    source = EventValue.SOURCE_RECEIPT_DETAIL,
                                    voucherCode = it,
                                ),
                            )
                        }
                    },
                )
            } ?: run { setOnClickListener(null) }
        }

        buttonResendTopupReceipt.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // The resend request uses the bound transaction's id, not the fragment
                    // argument.
                    viewModel.resendReceipt(paymentTransaction.id)
                }
            },
        )
    }

    /**
     * Listens for child fragments attaching and reacts only to the email verification sheet; every
     * other child returns at once. Once the email is verified, the view model is told to refresh
     * and a success snackbar is shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Hook into the email verification dialog once it is attached, also when it is restored:
        // the hook is added once, before super.onCreate restores it.
        childFragmentManager.addFragmentOnAttachListener { _, childFragment ->
            val fragment =
                when (childFragment) {
                    is EmailVerificationBottomSheetDialogFragment -> childFragment
                    else -> return@addFragmentOnAttachListener
                }

            fragment.setVerificationListener(
                object : EmailVerificationBottomSheetDialogFragment.VerificationListener {
                    override fun onVerified() {
                        viewModel.emitRefreshSignal()

                        requireActivity().showSnackbar(
                            getString(EmailVerificationItem.Receipt.successMessageRes),
                            type = SnackbarType.SUCCESS,
                        )
                    }
                },
            )
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Insets are applied split: top padding on the root and bottom padding on the scrolling
        // content, each using both status and navigation bar insets.
        super.onViewCreated(view, savedInstanceState)

        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true)
            }
        }
        binding.layoutContent.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(bottom = true)
            }
        }

        // Routes the close button through the back dispatcher so any registered back callbacks run
        // as for a system back.
        binding.imageClose.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            },
        )

        binding.textHelp.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // Help link built from the fragment's transaction id argument; it applies
                    // until bindTransaction installs its own listener on the same view.
                    navigationListener.openMiniApp(
                        miniAppArgument =
                            MiniAppArgument(
                                url = String.format(
                                    "https://help.example/login?utm_medium=mini&page_redirect=transaction/payment/%s",
                                    transactionId,
                                ),
                                title = getString(R.string.page_title_help_center),
                                isNative = true,
                            ),
                    )
                }
            },
        )

        // Tapping the email notice opens the verification sheet described in onCreate.
        binding.notificationValidateEmail.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    showEmailVerification()
                }
            },
        )

        // Flows
        viewModel.canRefundFlow
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showButton ->
                binding.buttonResendTopupReceipt.isVisible = showButton
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // A non-empty value is the address the receipt went to: the resend button is disabled so
        // it cannot be sent twice, and the value is put into the success message. A null or empty
        // value is shown as a generic error.
        viewModel.receiptEmails
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                if (!it.isNullOrEmpty()) {
                    binding.buttonResendTopupReceipt.isEnabled = false

                    requireActivity().showSnackbar(
                        getString(R.string.topup_details_resend_receipt_success_message, it),
                        type = SnackbarType.SUCCESS,
                    )
                } else {
                    showErrorResource(R.string.message_error)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The email notice follows the view model's idle state and is shown only while it is true.
        viewModel.idleFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isIdle ->
                binding.notificationValidateEmail.isVisible = isIdle
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Each non-null transaction re-runs the full bind; collection stops when the view is
        // destroyed and pauses when the view lifecycle drops below STARTED.
        viewModel.transactionFlow
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { transaction ->
                bindTransaction(transaction)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The header binds independently of the transaction, so the badge and the body may fill in
        // either order.
        viewModel.timelineTransactionFlow
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { transaction ->
                bindHeader(transaction)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Utilities functions
     */

    private fun getPaymentIcon(timeline: TimelineTransactionDto) =
        when (timeline.paymentSubmethod) {
            // Maps each payment sub-method to its badge icon; both tng sub-methods share one icon,
            // and any unlisted sub-method falls back to the OTHERS wallet icon.
            TimelineTransactionDto.PaymentSubMethod.WALLET_SETEL -> WalletType.SETEL.receiptIcon
            TimelineTransactionDto.PaymentSubMethod.SMARTPAY -> WalletType.SMARTPAY.receiptIcon
            TimelineTransactionDto.PaymentSubMethod.WALLET_BOOST -> WalletType.BOOST.receiptIcon
            TimelineTransactionDto.PaymentSubMethod.ONLINE_BANKING -> com.ads.furcas.R.drawable.fur_ic_banking
            TimelineTransactionDto.PaymentSubMethod.WALLET_GRAB -> com.ads.furcas.R.drawable.fur_ic_wallet_grab
            TimelineTransactionDto.PaymentSubMethod.WALLET_TNG,
            TimelineTransactionDto.PaymentSubMethod.TOUCH_N_GO,
            -> com.ads.furcas.R.drawable.fur_ic_wallet_tng

            TimelineTransactionDto.PaymentSubMethod.WALLET_SHOPEE -> com.ads.furcas.R.drawable.fur_ic_wallet_shopee
            TimelineTransactionDto.PaymentSubMethod.CARD_VISA -> WalletType.VISA_CARD.receiptIcon
            TimelineTransactionDto.PaymentSubMethod.CARD_MASTERCARD -> WalletType.MASTER_CARD.receiptIcon
            TimelineTransactionDto.PaymentSubMethod.CARD_UNDEFINED -> com.ads.furcas.R.drawable.fur_ic_payment_debit_card
            else -> WalletType.OTHERS.receiptIcon
        }

    /**
     * Badge caption per sub-method. For cards it is the last four digits from the payment data, or
     * an empty string when those are missing; unlisted sub-methods also get an empty string.
     */
    private fun getPaymentName(timeline: TimelineTransactionDto) =
        when (timeline.paymentSubmethod) {
            TimelineTransactionDto.PaymentSubMethod.WALLET_SETEL -> getString(R.string.common_setel_wallet)
            TimelineTransactionDto.PaymentSubMethod.SMARTPAY -> getString(R.string.common_smartpay)
            TimelineTransactionDto.PaymentSubMethod.WALLET_BOOST -> getString(R.string.boost)
            TimelineTransactionDto.PaymentSubMethod.ONLINE_BANKING -> getString(R.string.online_banking)
            TimelineTransactionDto.PaymentSubMethod.WALLET_GRAB -> getString(R.string.grabpay)
            TimelineTransactionDto.PaymentSubMethod.WALLET_TNG,
            TimelineTransactionDto.PaymentSubMethod.TOUCH_N_GO,
            -> getString(R.string.tng)

            TimelineTransactionDto.PaymentSubMethod.WALLET_SHOPEE -> getString(R.string.common_shopee)
            TimelineTransactionDto.PaymentSubMethod.CARD_VISA,
            TimelineTransactionDto.PaymentSubMethod.CARD_MASTERCARD,
            TimelineTransactionDto.PaymentSubMethod.CARD_UNDEFINED,
            -> timeline.paymentMethodData?.lastFourDigits ?: ""

            else -> ""
        }

    /**
     * Picks the title in rising priority: generic top-up, then the subtype title (auto top-up or
     * one of the three refund kinds), then the voucher title, then a non-empty descriptor. For
     * example, an auto top-up paid by voucher with an empty descriptor shows the voucher title.
     */
    private fun getTitle(paymentTransaction: PaymentTransaction): String {
        var title = getString(R.string.generic_topup)

        when (TransactionSubType.fromValue(paymentTransaction.subtype)) {
            TransactionSubType.AUTO_TOPUP -> title = getString(R.string.autotopup)
            TransactionSubType.TOPUP_REFUND_CREDIT_CARD,
            TransactionSubType.TOPUP_REFUND_BANK_ACCOUNT,
            TransactionSubType.TOPUP_REFUND_DIGITAL_WALLET,
            -> title = getString(R.string.common_wallet_topup_refund)

            else -> {}
        }

        // Override title based on transaction values
        if (paymentTransaction.isVoucherTopup()) title = getString(R.string.topup_fragment_payment_method_voucher)

        return paymentTransaction.descriptor?.takeIf { it.isNotEmpty() }?.toString()
            ?: title
    }

    /**
     * True only for the three card sub-methods, the same set for which getPaymentName shows
     * digits.
     */
    private fun isCardPayment(timeline: TimelineTransactionDto) =
        when (timeline.paymentSubmethod) {
            TimelineTransactionDto.PaymentSubMethod.CARD_VISA,
            TimelineTransactionDto.PaymentSubMethod.CARD_MASTERCARD,
            TimelineTransactionDto.PaymentSubMethod.CARD_UNDEFINED,
            -> true

            else -> false
        }

    /**
     * isFromReceipt is always true because this is called only from the re-query branch of
     * openHelpCentre.
     */
    private fun trackPaymentEvent(paymentTransaction: PaymentTransaction) {
        analyticManager.trackEventModel(
            event =
                TopupEvent.ViewHelpCenter(
                    referenceId = paymentTransaction.id,
                    type = paymentTransaction.subtype,
                    amount = paymentTransaction.amount,
                    isFromReceipt = true,
                    topupTimeout = paymentTransaction.topupTimeout,
                ),
        )
    }

    private fun showEmailVerification() {
        // The dialog is shown on childFragmentManager so that the attach listener in onCreate
        // receives it.
        EmailVerificationBottomSheetDialogFragment
            .newInstance(item = EmailVerificationItem.Receipt)
            .show(childFragmentManager, null)
    }

    /**
     * Re-query transactions log the help-centre event and open the help-centre URL from the
     * feature flag with the account use case. All others open the per-transaction link built from
     * the fragment's id argument and send no event.
     */
    private fun openHelpCentre(paymentTransaction: PaymentTransaction) {
        if (paymentTransaction.isTransactionReQuery == true) {
            trackPaymentEvent(paymentTransaction = paymentTransaction)
            val helpCentreUrl = featureManager.getValue(
                FeatureFlag.HelpCentreUrl,
                clazz = SetelHelpCentreUrl::class.java,
            )?.url.orEmpty()
            navigationListener.openMiniApp(
                MiniAppArgument(
                    url = "$helpCentreUrl?utm_medium=mini&usecase=${Constants.HelpCentreUseCase.ACCOUNT.value}",
                    title = getString(R.string.page_title_help_center),
                    isNative = true,
                ),
            )
        } else {
            navigationListener.openMiniApp(
                miniAppArgument =
                    MiniAppArgument(
                        url = String.format(
                            "https://help.example/login?utm_medium=mini&page_redirect=transaction/payment/%s",
                            transactionId,
                        ),
                        title = getString(R.string.page_title_help_center),
                        isNative = true,
                    ),
            )
        }
    }

    /**
     * Reloads account data on every resume, including on return from the email verification sheet
     * or another screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshAccount()
    }
}
