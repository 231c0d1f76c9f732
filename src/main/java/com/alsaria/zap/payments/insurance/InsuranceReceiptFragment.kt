/*
 * Shows the receipt screen for an insurance checkout order. The header comes from the
 * CheckoutReceiptOrderResponse argument, and the view model then adds data looked up by the
 * reference id: the charge transaction for the payment footer, the loyalty points card, the
 * account's email-validation state and the results of receipt resends. Each view-model flow is
 * collected only while the view lifecycle is at least started, and transactions arrive through
 * LiveData tied to the view lifecycle. Every click handler is debounced at 800 ms, and the email
 * verification sheet gets its success listener when it attaches rather than when it is shown.
 */
package com.alsaria.zap.payments.insurance

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentPayCheckoutTransactionDetailBinding
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.settings.emailverification.EmailVerificationBottomSheetDialogFragment
import com.alsaria.zap.settings.emailverification.EmailVerificationItem
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.usecase.download.PdfSaveHelper
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.capitalizeWords
import com.alsaria.zap.utils.formatDateTime
import com.alsaria.zap.utils.getPaymentMethodLabel
import com.alsaria.zap.utils.getPaymentSubmethodLabel
import com.alsaria.zap.utils.getReceiptIconRes
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.formatCurrencyDouble
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.model.LoyaltyTransaction
import my.setel.client.model.loyalty.TransactionDto
import my.setel.client.model.payments.CheckoutOrderItemDto
import my.setel.client.model.payments.CheckoutReceiptOrderResponse
import my.setel.client.model.payments.TimelineTransactionDto
import app.ui.DebouncedClickListener
import app.ui.showSnackbar

class InsuranceReceiptFragment : BaseScreenFragment(R.layout.fragment_pay_checkout_transaction_detail) {
    private val binding: FragmentPayCheckoutTransactionDetailBinding by viewBinding(FragmentPayCheckoutTransactionDetailBinding::bind)
    /**
     * Both arguments are meant to be set through newInstance before the fragment is shown, because
     * onViewCreated and every click handler read them.
     */
    private var data: CheckoutReceiptOrderResponse by argument()
    private var referenceId: String by argument()
    override val viewModel: InsuranceViewModel by viewModels()
    /**
     * Created with the fragment itself. openSavedPdf can skip a download, and launchCreateDocument
     * receives each file that the download flow emits.
     */
    private val pdfSaveHelper = PdfSaveHelper(this)

    companion object {
        fun newInstance(
            checkoutReceiptOrderResponse: CheckoutReceiptOrderResponse,
            referenceId: String,
        ) = InsuranceReceiptFragment().apply {
            this.data = checkoutReceiptOrderResponse
            this.referenceId = referenceId
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The listener is attached here, once and before super.onCreate, because the verification
        // sheet can be re-created by the child fragment manager after a configuration change, and
        // a listener set only at show time would be lost.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is EmailVerificationBottomSheetDialogFragment) {
                // Only the verification sheet gets this listener; any other child fragment that
                // attaches is ignored.
                fragment.setVerificationListener(
                    object : EmailVerificationBottomSheetDialogFragment.VerificationListener {
                        override fun onVerified() {
                            // The success text comes from EmailVerificationItem.Receipt, the same
                            // item that showEmailVerificationDialog passes to the sheet.
                            requireActivity().showSnackbar(
                                getString(EmailVerificationItem.Receipt.successMessageRes),
                                SnackbarType.SUCCESS,
                            )
                        }
                    },
                )
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The root takes top padding and the content takes bottom padding, so the header clears
        // the status bar and the content clears the navigation bar.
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

        // PDF Download / View
        binding.buttonDownloadPdf.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // If a saved PDF opens, no new download is requested. Otherwise the view model
                    // downloads it, and the file comes back through getDownloadedFiles below.
                    if (pdfSaveHelper.openSavedPdf(view.context)) return
                    viewModel.downloadReceipt(referenceId)
                }
            },
        )
        // Each emitted document starts the create-document flow through the helper, which ties
        // saving the downloaded receipt to this view's lifecycle.
        viewModel.getDownloadedFiles()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { documentFile -> pdfSaveHelper.launchCreateDocument(this, documentFile) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Close
        binding.imageClose.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            },
        )

        // Help
        binding.textHelp.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // When transactionIdState holds an id, the help page opens in a mini app with
                    // the id filled into the %s slot of the URL. When it holds null, the elvis
                    // branch starts live chat tagged with the reference id instead.
                    viewModel.transactionIdState.value?.let { transactionId ->
                        navigationListener.openMiniApp(
                            MiniAppArgument(
                                url =
                                    String.format(
                                        "https://help.example/login?utm_medium=mini&page_redirect=transaction/payment/%s",
                                        transactionId,
                                    ),
                                title = getString(R.string.menu_help),
                            ),
                        )
                    } ?: navigationListener.startLiveChat(ZendeskChatTag.InsuranceTransaction(referenceId))
                }
            },
        )

        binding.apply {
            // The merchant display name fills both amountText and detailText10, and the total
            // amount fills both detailText2 and detailText16, with two decimals and no space after
            // the prefix.
            amountText.text = data.getMerchantDisplayName()
            headerSection.apply {
                layoutCheckoutEcomAmount.isVisible = false
                detailText2.text =
                    data.totalAmount.formatCurrencyDecimal(
                        PrefixFormat.WithoutSpace,
                        CurrencyPrecision.TwoDecimals,
                    )
                // A null createdAt leaves the date text empty instead of failing.
                detailText18.text =
                    data.createdAt
                        ?.formatDateTime()
                        .orEmpty()
                detailText16.text =
                    data.totalAmount.formatCurrencyDecimal(
                        PrefixFormat.WithoutSpace,
                        CurrencyPrecision.TwoDecimals,
                    )
                detailText10.text = data.getMerchantDisplayName()
                detailText7.text = data.orderNumber
                itemList.apply {
                    // The order items are copied into a new ArrayList, so the adapter holds its
                    // own list rather than the argument's.
                    val items = ArrayList<CheckoutOrderItemDto>().apply { addAll(data.items) }
                    layoutManager =
                        LinearLayoutManager(
                            requireContext(),
                            RecyclerView.VERTICAL,
                            false,
                        )
                    adapter = InsuranceReceiptAdapter(items)
                }
            }
        }

        // observeTransactions also starts the transaction load, so it only needs this one call.
        observeTransactions()
        binding.buttonResendEmailReceipt.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    viewModel.resendReceiptEmail(referenceId)
                }
            },
        )
        // The load starts before collection begins. filterNotNull skips null values, so
        // renderLoyalty runs only once a transaction exists.
        viewModel.loadLoyaltyTransaction(referenceId)
        viewModel.loyaltyTransaction
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { loyaltyTransaction -> renderLoyalty(loyaltyTransaction) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A null or empty email id counts as a failed resend. On success the button is disabled,
        // so the same receipt is not resent again from this view.
        viewModel.resendEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { emailId ->
                if (emailId.isNullOrEmpty()) {
                    showErrorMessage(
                        errorMessage = getString(R.string.expense_error_message),
                    )
                } else {
                    binding.buttonResendEmailReceipt.isEnabled = false
                    requireActivity().showSnackbar(
                        getString(
                            R.string.email_resend_success,
                            emailId,
                        ),
                        SnackbarType.SUCCESS,
                    )
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // isValid switches between the warning banner and the resend button, so exactly one of
        // them is visible. When cscFailedMessage is null, the banner falls back to the receipt
        // banner text, and tapping it opens the verification sheet.
        viewModel.paymentState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (isValid, cscFailedMessage) ->
                binding.notificationEmailValidation.isVisible = isValid.not()
                binding.buttonResendEmailReceipt.isVisible = isValid
                if (!isValid) {
                    binding.notificationEmailValidation.showMessage(
                        notificationType = NotificationStyle.Warning,
                        message =
                            cscFailedMessage ?: getString(
                                EmailVerificationItem.Receipt.bannerMessageRes,
                            ),
                    ) { showEmailVerificationDialog() }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Called after every collector above is set up, so the account state it refreshes can
        // reach paymentState while the screen is observing.
        viewModel.refreshAccount()
    }

    /**
     * The sheet is shown with a null tag on the child fragment manager, which is where the attach
     * listener from onCreate picks it up and wires its callback.
     */
    private fun showEmailVerificationDialog() {
        EmailVerificationBottomSheetDialogFragment
            .newInstance(EmailVerificationItem.Receipt)
            .show(childFragmentManager, null)
    }

    private fun observeTransactions() {
        viewModel.loadTransactions(referenceId)
        // An empty list leaves the footer as laid out. Only the first CHARGE entry is used, and if
        // there is no CHARGE entry nothing changes.
        viewModel.getTransactions().observe(viewLifecycleOwner) { timelineTransactions ->
            if (timelineTransactions.isNotEmpty()) {
                binding.footerSection.apply {
                    val transaction =
                        timelineTransactions.firstOrNull {
                            it.type == TimelineTransactionDto.TimelineTypeEnum.CHARGE
                        }
                    transaction?.let {
                        val currentId = viewModel.getCurrentAccountId()
                        // Example: circleId "c1", circleOwnerId "u2" and current account "u1"
                        // gives isCircleAccount true and isCircleAdmin false. If the current
                        // account is "u2", isCircleAccount is false and isCircleAdmin is true.
                        val isCircleAccount =
                            it.circleId != null && it.circleOwnerId != currentId
                        val isCircleAdmin = it.circleOwnerId != null && it.circleOwnerId == currentId

                        if (isCircleAccount) {
                            // renderLoyalty never sets this card visible again, so it stays hidden
                            // for circle accounts even if a loyalty result arrives later.
                            binding.viewMesraReceipt.isVisible = false
                        }
                        // The member name row appears only for the circle owner, and only when the
                        // transaction carries the paying user's full name.
                        if (isCircleAdmin && it.userFullName != null) {
                            binding.headerSection.apply {
                                dividerCircleMemberName.isVisible = true
                                layoutCircleMemberName.isVisible = true
                                detailText3.text =
                                    getString(
                                        R.string.circle_member_payment,
                                        it.userFullName?.capitalizeWords(),
                                    )
                            }
                        }

                        // The wallet balance group is toggled before the balance text is set. A
                        // null walletBalance sets the text to null, which shows as empty.
                        updateWalletBalanceVisibility(transaction = it, isCircleAccount)
                        valueText.text =
                            it.walletBalance?.formatCurrencyDouble(
                                PrefixFormat.WithoutSpace,
                                CurrencyPrecision.TwoDecimals,
                            )
                        // The card mask appears only for card payments that carry their last four
                        // digits, and never for circle accounts.
                        imageMask.isVisible = it.isCardPaymentMethodWithLastFourDigits() &&
                            isCircleAccount.not()
                        // The label and icon both depend on isCircleAccount, but the submethod
                        // footer text does not.
                        labelText.text =
                            it.getPaymentMethodLabel(requireContext(), isCircleAccount)
                        footerText.text = it.getPaymentSubmethodLabel(requireContext())
                        secondImageView.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                requireContext().resources,
                                it.getReceiptIconRes(isCircleAccount),
                                null,
                            ),
                        )
                    }
                }
            }
        }
    }

    private fun renderLoyalty(loyaltyTransaction: LoyaltyTransaction) {
        binding.viewMesraReceipt.apply {
            when {
                // Only a SUCCESSFUL loyalty transaction fills in points, balance and card
                // reference and makes the card open its details. Any other state hides the card.
                loyaltyTransaction.state == TransactionDto.StatusEnum.SUCCESSFUL -> {
                    setEarnedPoints(loyaltyTransaction.points)
                    setTotalPoints(loyaltyTransaction.balanceAfter)
                    setCardNumber(loyaltyTransaction.reference)
                    setOnClick {
                        navigationListener.homeNavigationListener.openLoyaltyTransactionDetails(
                            transactionId = loyaltyTransaction.id,
                        )
                    }
                }
                else -> {
                    isVisible = false
                }
            }
        }
    }

    private fun updateWalletBalanceVisibility(
        transaction: TimelineTransactionDto,
        isCircleAccount: Boolean,
    ) {
        // WALLET_SETEL shows the balance only for non-circle accounts. SMARTPAY needs no circleId
        // and a non-null walletBalance, and it does not check isCircleAccount. Example: SMARTPAY
        // with circleId null and balance 12.5 makes the group visible; the same payment with
        // circleId "c1" hides it.
        val walletVisible =
            transaction.paymentSubmethod == TimelineTransactionDto.PaymentSubMethod.WALLET_SETEL &&
                isCircleAccount.not()
        val smartPayVisible =
            transaction.paymentSubmethod == TimelineTransactionDto.PaymentSubMethod.SMARTPAY &&
                transaction.circleId == null &&
                transaction.walletBalance != null
        binding.footerSection.groupWalletBalance.isVisible = walletVisible || smartPayVisible
    }
}
