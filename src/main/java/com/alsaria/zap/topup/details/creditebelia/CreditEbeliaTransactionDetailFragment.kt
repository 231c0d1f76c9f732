/*
 * Shows the detail screen for a wallet credit by filling the cashback detail layout from the
 * TopupTransaction emitted by the view model. onViewCreated sets window insets and the close and
 * help buttons, then collects viewModel.transactions. Each non-null item goes to bindTransaction,
 * which sets the text and labels for its variant and then always calls bindAmounts for the amount,
 * date and wallet balance. transactionId and isEmadaniTransaction are delegated to argument() and
 * are assigned by newInstance.
 */
package com.alsaria.zap.topup.details.creditebelia

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.DebouncedClickListener
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentCashbackTransactionDetailBinding
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.topup.details.TopupTransaction
import com.alsaria.zap.topup.details.TopupTransactionDetailViewModel
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.formatNumber
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import java.math.BigDecimal
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CreditEbeliaTransactionDetailFragment : BaseScreenFragment(R.layout.fragment_cashback_transaction_detail) {

    private val binding: FragmentCashbackTransactionDetailBinding by viewBinding(FragmentCashbackTransactionDetailBinding::bind)
    override val viewModel: TopupTransactionDetailViewModel by viewModels()

    private var transactionId: String by argument()
    private var isEmadaniTransaction: Boolean by argument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Top padding on the root and bottom padding on the content keep the screen clear of
            // the status and navigation bars.
            root.applyInsetter {
                type(navigationBars = true, statusBars = true) {
                    padding(top = true)
                }
            }
            layoutContent.applyInsetter {
                type(navigationBars = true, statusBars = true) {
                    padding(bottom = true)
                }
            }
            // Closing goes through the activity's back dispatcher, so any registered back
            // callbacks run before the screen is popped.
            imageClose.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(v: View) = requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            )

            textHelp.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(v: View) {
                        // transactionId replaces the %s in the help address, and the page opens as
                        // a mini app titled with the get-help string.
                        MiniAppArgument(
                            "https://help.example/login?utm_medium=mini&page_redirect=transaction/payment/%s"
                                .format(transactionId),
                            getString(R.string.title_get_help),
                            null,
                            null,
                            true
                        ).openMiniApp()
                    }
                }
            )
        }

        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
        // launchIn on the view lifecycle scope stops collection when the view is destroyed. Null
        // emissions are dropped before binding.
        viewModel.transactions
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { transactions ->
                bindTransaction(transactions)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun bindTransaction(transactionItem: TopupTransaction) {
        binding.includedSection.apply {
            // Variants other than the three handled here leave detailText and the labels
            // unchanged, but their amounts are still bound below.
            when (transactionItem) {
                is TopupTransaction.EMadaniCredit -> {
                    // The amount string goes through the BigDecimal constructor, which throws
                    // NumberFormatException if the string is not a plain decimal number.
                    binding.detailText.text = getString(
                        R.string.label_credited_e_madani_to_wallet,
                        BigDecimal(transactionItem.amount).formatNumber(0)
                    )
                    groupViewExpiry.isVisible = true
                    value1.text = getString(R.string.label_e_madani_card)
                    value3.text = getString(R.string.title_bank_transfer)
                }

                is TopupTransaction.EbeliaCredit -> {
                    binding.detailText.text = getString(
                        R.string.label_credited_e_belia_to_wallet,
                        BigDecimal(transactionItem.amount).formatNumber(0)
                    )
                    groupViewExpiry.isVisible = true
                    value1.text = getString(R.string.label_e_belia_card)
                    value3.text = getString(R.string.title_pay_at_counter)
                }

                is TopupTransaction.Cashback -> {
                    binding.detailText.text = transactionItem.customTitle
                    // Cashback hides the expiry group and does not set value3, so value3 keeps
                    // whatever text it already had.
                    groupViewExpiry.isVisible = false
                    value1.text = getString(R.string.iv_rewards)
                }

                else -> Unit
            }

            // Bind common transaction amounts
            bindAmounts(transactionItem)
        }
    }

    private fun bindAmounts(
        transactionItem: TopupTransaction
    ) {
        binding.includedSection.apply {
            // For e-Madani and e-Belia credits this is the amount reformatted by the mapper. A
            // string that does not parse as a BigDecimal, such as "1,200.00", is shown as it is.
            val walletBalance = transactionItem.walletBalance?.let {
                it.toBigDecimalOrNull()?.formatCurrencyDecimal(PrefixFormat.NoSpace) ?: it
            }
            // Unlike the balance, the amount has no fallback, so a string the BigDecimal
            // constructor cannot parse throws here.
            val transactionAmount = BigDecimal(transactionItem.amount).formatCurrencyDecimal(PrefixFormat.NoSpace)

            value5.text = transactionAmount // Transaction Amount
            value6.text = transactionItem.createdAt // Transaction Date

            // A null balance hides the whole wallet-balance group. The mapper produces one for a
            // missing or unparseable value in any variant except Cashback.
            walletBalance?.let {
                groupWalletBalance.isVisible = true
                value8.text = it // Wallet Balance
            } ?: run {
                groupWalletBalance.isGone = true
            }
        }
    }

    companion object {

        /**
         * A null isEmadaniTransaction is stored as false, and both values are written through the
         * argument delegates on the new instance.
         */
        fun newInstance(
            transactionId: String,
            isEmadaniTransaction: Boolean? = false
        ): CreditEbeliaTransactionDetailFragment {
            return CreditEbeliaTransactionDetailFragment().apply {
                this.transactionId = transactionId
                this.isEmadaniTransaction = isEmadaniTransaction ?: false
            }
        }
    }
}
