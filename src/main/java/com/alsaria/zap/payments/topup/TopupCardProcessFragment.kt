/*
 * Shows a card top-up web page and closes itself when that flow ends. When the view is created it
 * loads the redirect URL from the TopupCardData it was given. If the web view starts loading that
 * data's response URL, the screen is popped and a pending top-up dialog is requested. If the view
 * model emits a transaction whose id equals the data's reference id, the web view is cleared and
 * the screen is popped.
 */
package com.alsaria.zap.payments.topup

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentTopupBankProcessBinding
import com.alsaria.zap.ewallet.model.TopupState
import com.alsaria.zap.payments.webview.PaymentWebFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.ui.InputModeLifecycleHelper
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TopupCardProcessFragment : PaymentWebFragment(R.layout.fragment_topup_bank_process) {

    override val viewModel: TopupViewModel by viewModels()

    private val binding by viewBinding(FragmentTopupBankProcessBinding::bind)

    private var topupCardData: TopupCardData by argument()

    /**
     * The URL must match responseUrl exactly as a string, so an extra query parameter or trailing
     * slash means no pop and no dialog.
     */
    override fun onPageStartedLoad(view: WebView, url: String) {
        if (url == topupCardData.responseUrl) {
            // Finish fragment
            activity?.onBackPressedDispatcher?.onBackPressed()
            // This is requested after the back press, and the state passed here is always PENDING.
            navigationListener.homeNavigationListener.showTopupDialog(
                amount = topupCardData.amount,
                state = TopupState.PENDING,
                referenceId = topupCardData.referenceId
            )
        }
    }

    override fun isInterceptUrl(url: String): Boolean {
        // This uses the same exact match as onPageStartedLoad, so both agree on which URL ends the
        // flow.
        return topupCardData.responseUrl == url
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(
            InputModeLifecycleHelper(activity?.window)
        )
        binding.header.toolbar?.apply {
            setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            title = getString(R.string.payment_topup_card_title)
        }
        // With no redirect URL nothing is loaded and the web view stays empty.
        topupCardData.redirectUrl?.let {
            loadPageUrl(it)
        }
        viewModel.transactionFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Transactions with other ids are ignored. flowWithLifecycle collects only while
                // the view lifecycle is at least STARTED, so events emitted while the view is
                // stopped are not seen here.
                if (it.id == topupCardData.referenceId) {
                    clearWebView()
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        fun newInstance(topupCardData: TopupCardData): TopupCardProcessFragment {
            return TopupCardProcessFragment().apply {
                this.topupCardData = topupCardData
            }
        }
    }
}
