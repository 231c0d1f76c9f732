/*
 * Shows the details of one top-up transaction, chosen by an id that newInstance stores as a
 * fragment argument. The view model observes that transaction, and the fragment collects its
 * non-null emissions while its view is active. Each emission rebinds the toolbar title, icon,
 * amount, date and two optional rows. The chat button opens a help mini app whose URL includes the
 * same id.
 */
package com.alsaria.zap.topup.details

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentTopupTransactionDetailBinding
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener

class TopupTransactionDetailFragment : BaseScreenFragment(R.layout.fragment_payment_transaction_detail) {

    private var transactionId: String by argument()

    override val viewModel: TopupTransactionDetailViewModel by viewModels()

    private val binding by viewBinding(FragmentTopupTransactionDetailBinding::bind)

    private fun bindTransaction(transaction: TopupTransaction) {
        // A custom title takes priority over the subtitle resource for the toolbar, while the
        // title resource fills the subtitle text.
        val title = transaction.customTitle ?: getString(transaction.subtitleResId)
        setupToolbar(title)
        binding.headerImage.setImageResource(transaction.iconResId)
        binding.subtitleText.setText(getString(transaction.titleResId))
        binding.thirdValueText.text = transaction.amount
        binding.firstValueText.text = transaction.createdAt
        // A null badge hides the payment method row. Otherwise the row is made visible explicitly,
        // because an earlier emission may have hidden it.
        transaction.badgeResId.let {
            if (it == null) {
                binding.layoutPaymentMethod.isGone = true
                return@let
            }
            binding.layoutPaymentMethod.isVisible = true
            binding.secondValueText.setText(getString(it))
        }

        // Follows the same rule as the badge: a null wallet balance hides its row, and any value
        // shows it again.
        transaction.walletBalance.let {
            if (it == null) {
                binding.layoutWalletBalance.isGone = true
                return@let
            }
            binding.layoutWalletBalance.isVisible = true
            binding.fourthValueText.text = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Apply the top window inset to the root and the bottom inset to the content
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

        // This fixed header shows until the first transaction arrives and bindTransaction replaces
        // it.
        setupToolbarRes(R.string.payment_receipt_header)

        binding.buttonChat.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View) {
                // The id fills the %s at the end of the redirect path. For example, an id "abc"
                // ends the URL with "transaction/payment/abc".
                val url = String.format(
                    "https://help.dorvobex.com/login?utm_medium=mini&page_redirect=transaction/payment/%s",
                    transactionId,
                )
                MiniAppArgument(url, getString(R.string.help_and_service_heading), null, null, true).openMiniApp()
            }
        })

        // flowWithLifecycle pauses collection when the view drops below STARTED and restarts it on
        // return. launchIn on the view's scope ends collection when the view is destroyed.
        viewModel
            .transactions
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                bindTransaction(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        /**
         * The id is set before the fragment is attached, so it is already in place when
         * onViewCreated reads it.
         */
        fun newInstance(transactionId: String) =
            TopupTransactionDetailFragment().apply { this.transactionId = transactionId }
    }
}
