/*
 * Shows a point-of-sale order receipt from a POSReceiptResponse and a reference id stored as
 * fragment arguments. The static receipt fields are bound once in setupView. Several
 * PosReceiptViewModel flows are then collected against the view lifecycle: loyalty transaction,
 * timeline transactions, account verification state, resend results and downloaded files. Each
 * flow updates its own part of the screen when it emits. The verification sheet reports success
 * through a listener attached in onCreate, and help routes either to a help mini app or to live
 * chat.
 */
package com.alsaria.zap.payments.pos

import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.formatCurrencyDouble
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentPayPosTransactionDetailBinding
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.settings.emailverification.EmailVerificationBottomSheetDialogFragment
import com.alsaria.zap.settings.emailverification.EmailVerificationItem
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.usecase.download.PdfSaveHelper
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.capitalizeFirst
import com.alsaria.zap.utils.formatDateTime
import com.alsaria.zap.utils.formatDigitsAsNumber
import com.alsaria.zap.utils.getPaymentMethodLabel
import com.alsaria.zap.utils.getPaymentSubmethodLabel
import com.alsaria.zap.utils.getReceiptIconRes
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.ui.SnackbarType
import dev.chrisbanes.insetter.applyInsetter
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.model.LoyaltyTransaction
import my.setel.client.model.loyalty.TransactionDto
import my.setel.client.model.payments.POSOrderItemDto
import my.setel.client.model.payments.POSReceiptResponse
import my.setel.client.model.payments.TimelineTransactionDto
import app.ui.DebouncedClickListener
import app.ui.showSnackbar

/**
 * Must be created through newInstance so that both argument-backed properties are set before
 * setupView reads them.
 */
class POSReceiptFragment : BaseScreenFragment(R.layout.fragment_pay_pos_transaction_detail) {

    private val binding by viewBinding(FragmentPayPosTransactionDetailBinding::bind)

    /**
     * Set only by newInstance. Every field in the footer block, the status text and the loyalty
     * lookup key come from this object.
     */
    private var data: POSReceiptResponse by argument()

    /**
     * One id drives the PDF download, the resend request, the timeline lookup and the live chat
     * tag.
     */
    private var referenceId: String by argument()

    /**
     * Built with this fragment at construction. It either reopens an already saved PDF or starts
     * document creation for files emitted by documentFiles.
     */
    private val pdfSaveHelper = PdfSaveHelper(this)

    override val viewModel by viewModels<PosReceiptViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The listener is added once, before super.onCreate, so a verification sheet restored
        // into childFragmentManager after recreation also gets its callback, not only one opened
        // by this screen.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is EmailVerificationBottomSheetDialogFragment) {
                fragment.setVerificationListener(object : EmailVerificationBottomSheetDialogFragment.VerificationListener {
                    override fun onVerified() {
                        requireActivity().showSnackbar(
                            message = getString(EmailVerificationItem.Receipt.successMessageRes),
                            type = SnackbarType.SUCCESS
                        )
                    }
                })
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root takes only the top inset and the content only the bottom one, so the toolbar
        // clears the status bar and the content clears the navigation bar without doubling
        // padding.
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

        setupView()
    }

    private fun setupView() {
        // A saved PDF that opens successfully skips the network call. Otherwise the download is
        // requested, and the resulting file arrives later through documentFiles below.
        binding.primaryButton.setOnDebouncedClickListener {
            if (!pdfSaveHelper.openSavedPdf(it.context)) {
                viewModel.downloadReceipt(type = "PosOrder", referenceId = referenceId)
            }
        }

        // Collection runs only while the view lifecycle is at least STARTED. Each emitted file
        // starts one create-document request.
        viewModel.documentFiles
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { file ->
                pdfSaveHelper.launchCreateDocument(this, file)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The help link uses its own 800 ms debounce listener rather than
        // setOnDebouncedClickListener.
        binding.textHelp.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                onHelpClicked()
            }
        })
        // The string resource is picked by receipt kind, and the merchant name fills the same
        // placeholder in both strings.
        binding.statusText.text = getString(
            if (data.isFuelReceipt()) {
                R.string.fuel_transacted_at_merchant
            } else {
                R.string.payment_transacted_at_merchant
            },
            data.merchant.name
        )

        binding.footerBlock.apply {
            // compareTo ignores scale, so 0.00 counts as zero and hides the row just as
            // BigDecimal.ZERO does.
            layoutRounding.isVisible = data.rounding.compareTo(BigDecimal.ZERO) != 0

            layoutDiscount.isVisible = data.totalDiscount.compareTo(BigDecimal.ZERO) != 0
            // The fee block shows when either adjustment is non-zero. For example, with rounding
            // 0.00 and discount 1.50, the rounding row hides while the discount row and the fee
            // block show.
            layoutPosFee.isVisible = data.rounding.compareTo(BigDecimal.ZERO) != 0 || data.totalDiscount.compareTo(BigDecimal.ZERO) != 0

            // The type is lowercased with the default locale and then passed to capitalizeFirst.
            textLabel19.text = data.transactionType.lowercase(Locale.getDefault()).capitalizeFirst()
            textLabel2.text = data.amount.formatCurrencyDecimal(format = PrefixFormat.WithoutSpace)
            // A null creation time shows as empty text.
            textLabel18.text = data.createdOn?.formatDateTime().orEmpty()
            textLabel13.text = data.subTotal.formatCurrencyDecimal(format = PrefixFormat.WithoutSpace)
            // Rounding and discount are shown as positive amounts wrapped in the minus format
            // string.
            textLabel9.text = getString(R.string.brand_format_minus, data.rounding.formatCurrencyDecimal(format = PrefixFormat.WithoutSpace))
            textLabel4.text = getString(R.string.brand_format_minus, data.totalDiscount.formatCurrencyDecimal(format = PrefixFormat.WithoutSpace))
            textLabel16.text = data.amount.formatCurrencyDecimal(format = PrefixFormat.WithoutSpace)
            textLabel14.text = data.receiptNumber

            // The adapter receives a new ArrayList copy of the item collection.
            itemList.setAdapter(PosOrderItemAdapter(ArrayList<POSOrderItemDto>().apply { addAll(data.itemCollection) }))

            textLabel11.text = data.merchant.name
            textLabel10.text = data.merchant.info.address
        }

        // The lookup is keyed by the loyalty reference id inside the receipt, not by the
        // fragment's referenceId.
        viewModel.loadLoyaltyTransaction(data.loyalty.referenceId)

        // Null values are dropped, so bindLoyaltyTransaction only ever sees a real transaction.
        viewModel.loyaltyTransactionState
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { transaction ->
                bindLoyaltyTransaction(transaction)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        observeTransactions()

        binding.buttonResendTransactionDetail.setOnDebouncedClickListener {
            viewModel.resendReceipt(referenceId = referenceId)
        }

        // A non-empty email means success: the resend button is disabled and the address appears
        // in the snackbar. A null or empty value is treated as failure.
        viewModel.emailEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { email ->
                if (!email.isNullOrEmpty()) {
                    binding.buttonResendTransactionDetail.isEnabled = false
                    requireActivity().showSnackbar(
                        message = getString(R.string.receipt_send_success, email),
                        type = SnackbarType.SUCCESS
                    )
                } else {
                    showErrorMessage(getString(R.string.receipt_send_fail))
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // An unverified account gets the warning banner instead of the resend button. The banner
        // text is the emitted email value when non-null, otherwise the default receipt banner
        // message.
        viewModel.paymentState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (verified, email) ->
                binding.notificationEmailValidation.isVisible = verified.not()
                binding.buttonResendTransactionDetail.isVisible = verified
                if (verified.not()) {
                    binding.notificationEmailValidation.showMessage(
                        notificationType = NotificationStyle.Warning,
                        message = email ?: getString(EmailVerificationItem.Receipt.bannerMessageRes),
                        onClick = { showEmailVerificationSheet() }
                    )
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Called after the paymentState collector is set up, so the refreshed state updates the
        // banner and button.
        viewModel.refreshAccount()
    }

    private fun showEmailVerificationSheet() {
        // Shown in childFragmentManager so the attach listener registered in onCreate installs its
        // verification callback.
        EmailVerificationBottomSheetDialogFragment.newInstance(EmailVerificationItem.Receipt).show(childFragmentManager, null)
    }

    /**
     * Only a SUCCESSFUL transaction fills the card, and tapping it opens loyalty details by the
     * transaction's id. Any other state hides the whole receiptView, and nothing here makes it
     * visible again.
     */
    private fun bindLoyaltyTransaction(transaction: LoyaltyTransaction) {
        binding.receiptView.apply {
            transaction.takeIf { it.state == TransactionDto.StatusEnum.SUCCESSFUL }?.let {
                setEarnedPoints(points = it.points)
                setTotalPoints(it.balanceAfter)
                setCardNumber(it.reference)
                setOnClick { navigationListener.homeNavigationListener.openLoyaltyTransactionDetails(it.id) }
            } ?: run {
                isVisible = false
            }
        }
    }

    /**
     * Only the first CHARGE entry of the timeline feeds the header block. An empty list, or one
     * without a charge, leaves the header as laid out.
     */
    private fun observeTransactions() {
        viewModel.loadTransactions(referenceId = referenceId)
        viewModel.transactionsState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { transactions ->
                if (transactions.isNotEmpty()) {
                    val paymentInfoBlock = binding.headerBlock
                    transactions.find { it.type == TimelineTransactionDto.TimelineTypeEnum.CHARGE }?.let { transaction ->
                        paymentInfoBlock.valueText.text =
                            if (transaction.paymentSubmethod == TimelineTransactionDto.PaymentSubMethod.MESRA_CARD) {
                                // A null points balance becomes an empty string inside the
                                // receipt_zap_points text.
                                val pointsBalance = transaction.paymentMethodData?.pointsBalance?.toString()?.formatDigitsAsNumber().orEmpty()
                                getString(R.string.receipt_zap_points, pointsBalance)
                            } else {
                                // Other submethods show the formatted wallet balance, or null text
                                // when none is reported.
                                transaction.walletBalance?.let { it.formatCurrencyDouble(format = PrefixFormat.WithoutSpace) }
                            }
                        // balance is shown for wallet payments, and for card payments that report a points balance
                        paymentInfoBlock.groupWalletBalance.isVisible = transaction.paymentSubmethod == TimelineTransactionDto.PaymentSubMethod.WALLET_SETEL ||
                            (transaction.paymentSubmethod == TimelineTransactionDto.PaymentSubMethod.MESRA_CARD && transaction.paymentMethodData?.pointsBalance != null)
                        // The mask image shows only for card methods that carry last four digits.
                        paymentInfoBlock.imageMask.isVisible = transaction.isCardPaymentMethodWithLastFourDigits()
                        val context = requireContext()
                        paymentInfoBlock.labelText.text = transaction.getPaymentMethodLabel(context)
                        paymentInfoBlock.footerText.text = transaction.getPaymentSubmethodLabel(context)
                        paymentInfoBlock.secondImageView.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                /* res = */ context.resources,
                                /* id = */ transaction.getReceiptIconRes(),
                                /* theme = */ null
                            )
                        )
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onHelpClicked() {
        // The current transaction id is read at click time. Without one, the user goes to live
        // chat tagged with this receipt's referenceId. With one, the id is substituted into the
        // help page URL.
        viewModel.transactionIdState.value.let { id ->
            if (id == null) {
                // fallback to talk to us chat
                navigationListener.startLiveChat(zendeskChatTag = ZendeskChatTag.PosOrderTransaction(referenceId))
            } else {
                navigationListener.openMiniApp(
                    miniAppArgument = MiniAppArgument(
                        url = String.format("https://help.example/login?utm_medium=mini&page_redirect=transaction/payment/%s", id),
                        title = getString(R.string.mini_app_help_page),
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Both delegated arguments are assigned here on a fresh instance before it is returned.
         */
        fun newInstance(posReceiptResponse: POSReceiptResponse, referenceId: String): POSReceiptFragment {
            val fragment = POSReceiptFragment()
            fragment.data = posReceiptResponse
            fragment.referenceId = referenceId
            return fragment
        }
    }
}
