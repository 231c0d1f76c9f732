/*
 * Shows the detail screen for one expiring-rewards transaction, whose id reaches the fragment as
 * an argument set by newInstance. Once the view exists, it applies window insets and wires the
 * back and help buttons. It then collects the view model's transactions flow and renders each
 * non-null model with showTransaction. Help opens a mini app at a URL built from the id. The
 * voucher row appears only when the model has a voucher, and it pushes a vouchers flow onto the
 * activity back stack; both listeners are debounced at 800 ms.
 */
package com.alsaria.zap.expirywallet

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.databinding.FragmentExpiringTransactionDetailBinding
import com.alsaria.zap.deals.vouchers.VouchersFlowFragment
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.formatDate
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener
import extensions.addFragment
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ExpiringTransactionDetailFragment : BaseScreenFragment(R.layout.details_screen) {

    private val binding: FragmentExpiringTransactionDetailBinding by viewBinding(FragmentExpiringTransactionDetailBinding::bind)

    override val viewModel: ExpiringRewardsViewModel by viewModels()

    /**
     * Read by HelpClickListener to build the help URL; newInstance is the only place shown that
     * sets it.
     */
    private var transactionId: String by argument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Window insets: top side on the root, bottom side on the content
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

        // goBack takes a View, so it fits as a click listener, and it goes through the back
        // dispatcher so any registered back callbacks run.
        binding.toolbar.setNavigationOnClickListener(::goBack)

        binding.buttonHelp.setOnClickListener(
            HelpClickListener(
                800L,
                this
            )
        )

        // Nulls are dropped before rendering. Collection runs only while the view lifecycle is at
        // least STARTED and is cancelled with the view's scope, so showTransaction never touches
        // the binding after the view is destroyed.
        viewModel.transactions
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::showTransaction)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun goBack(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun showTransaction(transaction: ExpiringTransactionPresentationModel) {
        // A missing header falls back to the generic receipt title.
        setupToolbar(transaction.headerText ?: getString(R.string.transaction_receipt))

        binding.badgeExpired.isVisible = transaction.isExpired
        binding.badgeProcessing.isVisible = transaction.isPending

        binding.feeText.text = transaction.createdDate.formatDate()

        // A null expiry date gives empty text instead of the string "null".
        binding.totalText.text = transaction.expiryDate?.let {
            it.formatDate()
        }.orEmpty()

        binding.statusText.text = getString(transaction.headerResId)
        binding.amountText.text = transaction.displayAmount

        // The else branch also clears the listener, so a model without a voucher cannot keep a
        // listener that holds an earlier model's voucher.
        if (transaction.hasVoucher) {
            binding.dateText.apply {
                isVisible = true
                setOnClickListener(
                    VouchersClickListener(
                        800L,
                        transaction,
                        this@ExpiringTransactionDetailFragment
                    )
                )
            }
        } else {
            binding.dateText.isVisible = false
            binding.dateText.setOnClickListener(null)
        }
    }

    companion object {
        fun newInstance(transactionId: String): ExpiringTransactionDetailFragment =
            ExpiringTransactionDetailFragment().apply {
                this.transactionId = transactionId
            }
    }

    private class HelpClickListener(
        timeInMillis: Long,
        private val fragment: ExpiringTransactionDetailFragment
    ) : DebouncedClickListener(timeInMillis) {
        override fun onDebouncedClick(view: View) {
            // The transaction id fills the single %s placeholder at the end of the redirect path.
            val url = String.format(
                "https://help.app.example/login?utm_medium=mini&page_redirect=transaction/payment/%s",
                fragment.transactionId
            )
            val title = fragment.getString(R.string.title_help)
            // openMiniApp is called with the fragment as receiver, which is why it is wrapped in
            // with(fragment).
            with(fragment) { MiniAppArgument(url, title, null, null, true).openMiniApp() }
        }
    }
}

/**
 * Holds the transaction captured when the listener was set, so a click opens that model's voucher
 * code even if a newer model has since arrived.
 */
private class VouchersClickListener(
    timeInMillis: Long,
    private val transaction: ExpiringTransactionPresentationModel,
    private val fragment: ExpiringTransactionDetailFragment
) : DebouncedClickListener(timeInMillis) {
    override fun onDebouncedClick(view: View) {
        val vouchersFragment = VouchersFlowFragment.newInstance(
            EventValue.SOURCE_RECEIPT_DETAIL,
            transaction.voucherCode
        )

        // The fragment is added to the back stack, so pressing back returns to this detail screen.
        fragment.requireActivity().addFragment(vouchersFragment, addToBackStack = true)
    }
}
